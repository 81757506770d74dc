/*
 * A null-safe emptiness test in which a string of only spaces counts as non-empty.
 */
package com.hor.common;

/**
 * 字符串工具
 */
public class StringUtils {

	/** 是否为null或空串 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
