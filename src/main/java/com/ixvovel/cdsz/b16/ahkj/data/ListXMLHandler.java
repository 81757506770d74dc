package com.ixvovel.cdsz.b16.ahkj.data;

import java.util.List;

/**
 * 把名为 tag 的每条记录解析成 type 的对象，依次加入列表
 */
public class ListXMLHandler<T> extends BeanXMLHandler {
	private final List<T> mList;
	private final String mTag;
	private final Class<T> mType;

	public ListXMLHandler(List<T> list, String tag, Class<T> type) {
		mList = list;
		mTag = tag;
		mType = type;
	}

	@Override
	protected Object newRecord(String tag) {
		if (!mTag.equals(tag)) {
			return null;
		}
		try {
			return mType.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addRecord(Object parent, Object record) {
		mList.add((T) record);
	}
}
