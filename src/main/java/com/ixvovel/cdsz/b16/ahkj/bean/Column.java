/*
 * A column with its books; ColumnListXMLHandler keys it by mColumnId, which is parsed from
 * COLUMNID as an int.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 专栏及其书籍
 */
public class Column implements Serializable {
	private static final long serialVersionUID = 1L;

	public int mColumnId;
	public String mColumnName;
	public ArrayList<Book> mBookList = new ArrayList<Book>();
}
