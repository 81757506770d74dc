/*
 * Deletes depth-first, removing children before their folder because a non-empty directory cannot
 * be deleted. Failures are silent.
 */
package com.mouee.common;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

	/** 删除文件或文件夹及其中的一切；不存在时什么也不做 */
	public static void delFolder(String path) {
		if (path != null) {
			delete(new File(path));
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
