/*
 * Opens a book by sending an ACTION_VIEW intent for the file at mPath as text/plain, with the Book
 * itself attached under the extra "book". When requested, the read time is stored before the
 * intent is sent.
 */
package com.ixvovel.cdsz.b16.ahkj.utils;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.data.BookDataManager;

/**
 * 打开已下载的书籍
 */
public class ReadUtil {

	/** 把书籍文件交给阅读器；updateReadTime 时记下阅读时间，阅读记录因此列出它 */
	public static void read(Activity me, Book book, boolean updateReadTime) {
		if (updateReadTime) {
			BookDataManager.updateBookReadTime(me, book, System.currentTimeMillis());
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(book.mPath)), "text/plain");
		intent.putExtra("book", book);
		me.startActivity(intent);
	}
}
