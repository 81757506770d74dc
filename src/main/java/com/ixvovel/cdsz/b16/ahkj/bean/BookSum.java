/*
 * Purchased-books page: TOTAL under BOOKSUM fills mTotal, and each BOOK element is added to
 * mBookList.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 已购书籍：总数与本页书籍
 */
public class BookSum implements Serializable {
	private static final long serialVersionUID = 1L;

	public int mTotal;
	public ArrayList<Book> mBookList = new ArrayList<Book>();
}
