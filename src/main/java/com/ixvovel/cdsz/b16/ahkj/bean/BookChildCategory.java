/*
 * Second-level category, filled from the CHILDCATAGORYCODE and CHILDCATAGORYNAME children of a
 * CHILD element.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;

/**
 * 二级分类
 */
public class BookChildCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mChildCatagoryCode;
	public String mChildCatagoryName;
}
