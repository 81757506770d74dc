/*
 * Advertisement record that AdXMLHandler fills from IMAGEURL and LINKURL elements.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;

/**
 * 广告
 */
public class AD implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mImageUrl;
	public String mLinkUrl;
}
