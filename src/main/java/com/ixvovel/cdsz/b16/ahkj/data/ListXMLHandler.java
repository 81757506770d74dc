/*
 * Generic handler that turns each element named tag into a new instance of type and appends it to
 * the caller's list. An optional root tag maps to an object the caller owns, and fields directly
 * under the root are set on that object.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import java.util.List;

/**
 * 把名为 tag 的每条记录解析成 type 的对象，依次加入列表；有 rootTag 时，根元素下的字段（如 TOTAL）填入 root
 */
public class ListXMLHandler<T> extends BeanXMLHandler {
	private final List<T> mList;
	private final String mTag;
	private final Class<T> mType;
	private final String mRootTag;
	private final Object mRoot;

	public ListXMLHandler(List<T> list, String tag, Class<T> type) {
		this(list, tag, type, null, null);
	}

	public ListXMLHandler(List<T> list, String tag, Class<T> type, String rootTag, Object root) {
		mList = list;
		mTag = tag;
		mType = type;
		mRootTag = rootTag;
		mRoot = root;
	}

	@Override
	protected Object newRecord(String tag) {
		if (tag.equals(mRootTag)) {
			return mRoot;
		}
		if (!mTag.equals(tag)) {
			return null;
		}
		try {
			// type needs an accessible constructor with no arguments; otherwise parsing stops with
			// IllegalStateException.
			return mType.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addRecord(Object parent, Object record) {
		// The root object is filled in place and is never added to the list.
		if (record != mRoot) {
			mList.add((T) record);
		}
	}
}
