/*
 * Parses purchases into the given BookSum: BOOKSUM is the root and receives TOTAL, and each BOOK
 * is added to mBookList.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.bean.BookSum;

/**
 * 已购书籍：BOOKSUM 的 TOTAL 与 BOOK 记录
 */
public class BookHasBuyListXMLHandler extends ListXMLHandler<Book> {

	public BookHasBuyListXMLHandler(BookSum bookSum) {
		super(bookSum.mBookList, "BOOK", Book.class, "BOOKSUM", bookSum);
	}
}
