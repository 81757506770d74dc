/*
 * Main category; CategoryMainXMLHandler appends each nested CHILD element to mChildList, which
 * starts empty rather than null.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 主分类及其二级分类
 */
public class BookMainCatagory implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mCatagoryCode;
	public String mCatagoryName;
	public ArrayList<BookChildCategory> mChildList = new ArrayList<BookChildCategory>();
}
