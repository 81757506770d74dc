/*
 * Fills the caller's Book from any BOOK element. Repeated BOOK elements overwrite the same object,
 * and nothing is collected into a list.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import com.ixvovel.cdsz.b16.ahkj.bean.Book;

/**
 * 书籍详情：BOOKS 下的一条 BOOK，填入传入的书籍
 */
public class BookDetailXMLHandler extends BeanXMLHandler {
	private final Book mBook;

	public BookDetailXMLHandler(Book book) {
		mBook = book;
	}

	@Override
	protected Object newRecord(String tag) {
		return "BOOK".equals(tag) ? mBook : null;
	}

	@Override
	protected void addRecord(Object parent, Object record) {
	}
}
