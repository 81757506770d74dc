package com.ixvovel.cdsz.b16.ahkj.data;

import com.ixvovel.cdsz.b16.ahkj.bean.BookSum;

/**
 * 已购书籍：BOOKSUM 的 TOTAL 与 BOOK 记录
 */
public class BookHasBuyListXMLHandler extends BookListXMLHandler {
	private final BookSum mBookSum;

	public BookHasBuyListXMLHandler(BookSum bookSum) {
		super(bookSum.mBookList);
		mBookSum = bookSum;
	}

	@Override
	protected Object newRecord(String tag) {
		return "BOOKSUM".equals(tag) ? mBookSum : super.newRecord(tag);
	}

	@Override
	protected void addRecord(Object parent, Object record) {
		if (record != mBookSum) {
			super.addRecord(parent, record);
		}
	}
}
