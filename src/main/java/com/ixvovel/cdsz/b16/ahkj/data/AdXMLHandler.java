/*
 * Adds each AD element to the caller's list as a new AD object.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import java.util.ArrayList;

import com.ixvovel.cdsz.b16.ahkj.bean.AD;

/**
 * 广告：ADS 下的 AD 记录
 */
public class AdXMLHandler extends ListXMLHandler<AD> {

	public AdXMLHandler(ArrayList<AD> list) {
		super(list, "AD", AD.class);
	}
}
