/*
 * Scales both width and height by screen width, so a square in the design stays square on any
 * screen.
 */
package com.ixvovel.cdsz.b16.ahkj.utils;

import android.widget.RelativeLayout;

import com.hor.common.ScreenAdapter;

/**
 * 按设计稿尺寸计算控件大小
 */
public class CalculateUtil {

	/** 设计稿上 w x h 的控件在当前屏幕上的布局参数 */
	public static RelativeLayout.LayoutParams calculateParams(int w, int h) {
		return new RelativeLayout.LayoutParams(ScreenAdapter.calcWidth(w), ScreenAdapter.calcWidth(h));
	}
}
