/*
 * Makes blocking HTTP calls with HttpURLConnection: a GET read into a string, a UTF-8 form POST,
 * and a download written to a file. GET and POST both finish in readBody, which returns null
 * unless the status is 200. readBody and the download both use copy. Any IOException becomes a
 * null result, so callers test for null and never catch anything. On Android these calls must run
 * off the main thread.
 */
package com.hor.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP 请求：GET、表单 POST 与文件下载；请求失败或状态码不是 200 时返回 null
 */
public class HttpManager {

	/** GET 请求，返回按 charset 解码的内容 */
	public static String getUrlContent(String url, String charset) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			return readBody(conn, charset);
		} catch (IOException e) {
			return null;
		}
	}

	/** 以 UTF-8 表单方式 POST 参数，返回内容 */
	public static String postDataToUrl(String url, Map<String, String> params) {
		try {
			StringBuilder form = new StringBuilder();
			// Builds key=value pairs joined by &, with each key and value URL-encoded; {q: "a b"}
			// gives q=a+b. A null value becomes the text null through String.valueOf.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// The body is written and closed before readBody asks for the response code.
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			return readBody(conn, "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	/** 下载资源保存到 path，成功返回 path */
	public static String downLoadResource(String url, String path) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Checked before the file is created, so a reply other than 200 leaves nothing on
			// disk.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			File file = new File(path);
			// Creates any missing folders; path must name a file inside a folder, because
			// getParentFile is null otherwise.
			file.getParentFile().mkdirs();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				copy(in, out);
			} finally {
				in.close();
				out.close();
			}
			return path;
		} catch (IOException e) {
			return null;
		}
	}

	private static String readBody(HttpURLConnection conn, String charset) throws IOException {
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			return null;
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			copy(in, out);
		} finally {
			in.close();
		}
		// Decoding waits until the whole body is buffered, so a multibyte character split across
		// two reads still decodes correctly.
		return out.toString(charset);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		// read returns -1 at end of stream; count can be smaller than the buffer, so only the
		// filled part is written.
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}
}
