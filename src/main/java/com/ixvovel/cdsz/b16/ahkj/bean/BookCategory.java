/*
 * Top-level category that CategoryXMLHandler fills from CATAGORYCODE and CATAGORYNAME elements.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;

/**
 * 分类
 */
public class BookCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mCatagoryCode;
	public String mCatagoryName;
}
