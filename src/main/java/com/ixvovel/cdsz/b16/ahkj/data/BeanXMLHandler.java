/*
 * SAX handler that maps XML records onto plain objects. It keeps a stack of open records with
 * their tags. startElement pushes whatever newRecord returns. endElement pops a record when that
 * record's own tag closes and passes it to addRecord, with the record below it as parent. Any
 * other element that closes inside an open record sets a field from the buffered text, and
 * elements that close with no record open are ignored.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 书城返回 XML 的解析基类：每条记录一个元素，记录的字段是以字段名（去掉开头的 m，大写）命名的子元素，
 * 如 mBookID 对应 BOOKID。子类用 newRecord 说明哪个元素开始一条记录，用 addRecord 收下填好的记录。
 */
public abstract class BeanXMLHandler extends DefaultHandler {
	private final StringBuilder mText = new StringBuilder();
	private final ArrayList<String> mTags = new ArrayList<String>();
	private final ArrayList<Object> mRecords = new ArrayList<Object>();

	/** 元素 tag 开始一条记录时返回要填的对象，否则返回 null */
	protected abstract Object newRecord(String tag);

	/** 记录 record 已填好；parent 是包含它的记录，没有时为 null */
	protected abstract void addRecord(Object parent, Object record);

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Cleared at each start tag, so text that comes before a child element is not added to the
		// front of the child's value.
		mText.setLength(0);
		Object record = newRecord(qName);
		if (record != null) {
			mTags.add(qName);
			mRecords.add(record);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may deliver the text of one element in several chunks, so each chunk is appended.
		mText.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		int last = mRecords.size() - 1;
		// Only the innermost open record can be closed here, which keeps nested records such as a
		// CHILD inside a CATAGORY in the right order.
		if (last >= 0 && mTags.get(last).equals(qName)) {
			mTags.remove(last);
			Object record = mRecords.remove(last);
			addRecord(last > 0 ? mRecords.get(last - 1) : null, record);
		} else if (last >= 0) {
			setField(mRecords.get(last), qName, mText.toString().trim());
		}
		mText.setLength(0);
	}

	private static void setField(Object record, String tag, String text) {
		for (Field field : record.getClass().getFields()) {
			// Removes a leading m only when a capital follows, so mBookID becomes BookID and state
			// stays state; the match then ignores case, so BOOKID matches.
			String name = field.getName().replaceFirst("^m(?=[A-Z])", "");
			if (!name.equalsIgnoreCase(tag)) {
				continue;
			}
			try {
				if (field.getType() == int.class) {
					// Only int and String fields are written; a field of any other type matches
					// the tag but is left unchanged.
					field.setInt(record, Integer.parseInt(text));
				} else if (field.getType() == String.class) {
					field.set(record, text);
				}
			} catch (Exception e) {
				// 数字格式不对时保留默认值
			}
			// The first matching public field wins, and getFields includes inherited ones.
			return;
		}
	}
}
