/*
 * Parses columns into the caller's SparseArray. Each COLUMN becomes a Column keyed by mColumnId,
 * and each BOOK inside it is added to that column's book list.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import android.util.SparseArray;

import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.bean.Column;

/**
 * 专栏：COLUMN 记录及其 BOOK，按 COLUMNID 存入 SparseArray
 */
public class ColumnListXMLHandler extends BeanXMLHandler {
	private final SparseArray<Column> mColumns;

	public ColumnListXMLHandler(SparseArray<Column> columns) {
		mColumns = columns;
	}

	@Override
	protected Object newRecord(String tag) {
		if ("COLUMN".equals(tag)) {
			return new Column();
		}
		return "BOOK".equals(tag) ? new Book() : null;
	}

	@Override
	protected void addRecord(Object parent, Object record) {
		if (record instanceof Book) {
			((Column) parent).mBookList.add((Book) record);
		} else {
			Column column = (Column) record;
			// A column with the same ID as an earlier one replaces it, and a column with no
			// COLUMNID is stored under key 0.
			mColumns.put(column.mColumnId, column);
		}
	}
}
