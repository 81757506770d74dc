/*
 * Extracts a zip file into a folder, recreating each entry's relative path and creating parent
 * folders as needed. The input stream is closed even when extraction throws, and so is each output
 * file.
 */
package com.mouee.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压工具
 */
public class ZipUtil {

	/** 把 zipPath 的每个条目解压到 folder */
	public static void UnZipFolder(String zipPath, String folder) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
		try {
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File file = new File(folder, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				try {
					int count;
					// On a ZipInputStream, read returns -1 at the end of the current entry, so
					// this loop copies the data of one entry only.
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} finally {
					out.close();
				}
			}
		} finally {
			in.close();
		}
	}
}
