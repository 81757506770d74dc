/*
 * Builds main categories with their children. CATAGORY elements become list entries, and CHILD
 * elements become BookChildCategory objects. These child objects are attached to the enclosing
 * category instead of the list.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import java.util.ArrayList;

import com.ixvovel.cdsz.b16.ahkj.bean.BookChildCategory;
import com.ixvovel.cdsz.b16.ahkj.bean.BookMainCatagory;

/**
 * 两级分类：CATAGORY 记录及其 CHILD 二级分类
 */
public class CategoryMainXMLHandler extends ListXMLHandler<BookMainCatagory> {

	public CategoryMainXMLHandler(ArrayList<BookMainCatagory> list) {
		super(list, "CATAGORY", BookMainCatagory.class);
	}

	@Override
	protected Object newRecord(String tag) {
		return "CHILD".equals(tag) ? new BookChildCategory() : super.newRecord(tag);
	}

	@Override
	protected void addRecord(Object parent, Object record) {
		// A CHILD must sit inside a CATAGORY, because its parent is cast to BookMainCatagory.
		if (record instanceof BookChildCategory) {
			((BookMainCatagory) parent).mChildList.add((BookChildCategory) record);
		} else {
			super.addRecord(parent, record);
		}
	}
}
