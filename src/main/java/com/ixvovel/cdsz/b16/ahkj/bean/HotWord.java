/*
 * Search hot word; through HotWordXMLHandler, its NAME element fills mName.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;

/**
 * 搜索热词
 */
public class HotWord implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mName;
}
