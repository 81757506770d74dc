/*
 * Runs a book download off the UI thread. doInBackground passes four things to
 * BookDataManager.startDownBook: the constructor's book, the book given to execute, the handler
 * and the button. The task itself returns no result.
 */
package com.ixvovel.cdsz.b16.ahkj.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;

import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.data.BookDataManager;

/**
 * 下载书籍：执行时传入要下载的书籍，结果 {result, 行的书籍, 按钮} 发给 handler
 */
@SuppressWarnings("deprecation")
public class BookDownLoadTask extends AsyncTask<Book, Void, Void> {
	private Handler mHandler;
	private Button mButton;
	private Book mBook;

	public BookDownLoadTask(Activity context, Handler handler, Button button, Book book) {
		mHandler = handler;
		mButton = button;
		mBook = book;
	}

	@Override
	protected Void doInBackground(Book... books) {
		BookDataManager.startDownBook(mBook, books[0], mHandler, mButton);
		return null;
	}
}
