/*
 * Appends a new BookCategory to the caller's list for every CATAGORY element.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import java.util.ArrayList;

import com.ixvovel.cdsz.b16.ahkj.bean.BookCategory;

/**
 * 一级分类：CATAGORYS 下的 CATAGORY 记录
 */
public class CategoryXMLHandler extends ListXMLHandler<BookCategory> {

	public CategoryXMLHandler(ArrayList<BookCategory> list) {
		super(list, "CATAGORY", BookCategory.class);
	}
}
