/*
 * Launcher screen that fills three lists: the signed-in user's purchased books, the child
 * categories of the first main category, and the books of the first child category. onCreate
 * initialises the book data and reads the user ID on the main thread. It then fetches all three
 * lists on a background thread, so the network calls stay off the UI thread. showLists passes the
 * results back to the UI thread and builds the adapters there.
 */
package com.ixvovel.cdsz.b16.ahkj;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.ixvovel.cdsz.b16.ahkj.adapter.BookBuyListAdapter;
import com.ixvovel.cdsz.b16.ahkj.adapter.BookCatagoryListAdapter;
import com.ixvovel.cdsz.b16.ahkj.adapter.BookCatagoryTextAdapter;
import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.bean.BookChildCategory;
import com.ixvovel.cdsz.b16.ahkj.bean.BookMainCatagory;
import com.ixvovel.cdsz.b16.ahkj.bean.BookSum;
import com.ixvovel.cdsz.b16.ahkj.data.BookDataManager;
import com.ixvovel.cdsz.b16.ahkj.data.VipUserCache;

/**
 * 启动页：已购书籍、第一个主分类的二级分类及第一个二级分类的书籍
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		BookDataManager.initBookList(this);
		// Read before the thread starts; the result is an empty string when nobody is signed in.
		final String userId = new VipUserCache(this).getUserId();
		new Thread() {
			public void run() {
				BookSum bookSum = BookDataManager.getHasPurchaseBookList(userId, "1", 0);
				ArrayList<BookMainCatagory> mains = BookDataManager.getCategoryMainList();
				ArrayList<BookChildCategory> children = null;
				ArrayList<Book> books = null;
				// When there are no main categories, children and books stay null, and the
				// adapters receive null.
				if (mains != null && !mains.isEmpty()) {
					children = mains.get(0).mChildList;
					if (!children.isEmpty()) {
						books = BookDataManager.getBookChildCatagoryByOrderList(
								children.get(0).mChildCatagoryCode, "1", 0);
					}
				}
				// A null purchase result is passed on as a null list.
				showLists(bookSum == null ? null : bookSum.mBookList, children, books);
			}
		}.start();
	}

	private void showLists(final ArrayList<Book> purchased,
			final ArrayList<BookChildCategory> children, final ArrayList<Book> books) {
		// Views may only be touched on the UI thread, and all three adapters are set together in
		// this one runnable.
		runOnUiThread(new Runnable() {
			public void run() {
				Activity me = MainActivity.this;
				((ListView) findViewById(R.id.list_purchased))
						.setAdapter(new BookBuyListAdapter(me, purchased, null));
				((ListView) findViewById(R.id.list_category))
						.setAdapter(new BookCatagoryTextAdapter(me, children, 0));
				((ListView) findViewById(R.id.list_category_books))
						.setAdapter(new BookCatagoryListAdapter(me, books));
			}
		});
	}
}
