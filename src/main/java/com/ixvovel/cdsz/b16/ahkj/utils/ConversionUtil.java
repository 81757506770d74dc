/*
 * Multiplies dp by the display density and rounds half up: 10 dp at density 1.5 gives 15.
 */
package com.ixvovel.cdsz.b16.ahkj.utils;

import android.content.Context;

/**
 * 单位换算
 */
public class ConversionUtil {

	/** dp 换算为像素 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
