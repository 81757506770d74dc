/*
 * Scales a length by screen width over design width and rounds to the nearest pixel; on a screen
 * twice the design width, 100 becomes 200.
 */
package com.hor.common;

import android.content.res.Resources;

import com.ixvovel.cdsz.b16.ahkj.constant.Constants;

/**
 * 屏幕适配：按设计稿宽度（Constants.DESIGN_WIDTH）换算尺寸
 */
public class ScreenAdapter {

	/** 设计稿上的尺寸换算为当前屏幕宽度下的像素 */
	public static int calcWidth(int size) {
		int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		return Math.round((float) size * screenWidth / Constants.DESIGN_WIDTH);
	}
}
