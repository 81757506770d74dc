/*
 * Appends a new Book to the caller's list for every BOOK element.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import java.util.ArrayList;

import com.ixvovel.cdsz.b16.ahkj.bean.Book;

/**
 * 书籍列表：BOOKS 下的 BOOK 记录
 */
public class BookListXMLHandler extends ListXMLHandler<Book> {

	public BookListXMLHandler(ArrayList<Book> list) {
		super(list, "BOOK", Book.class);
	}
}
