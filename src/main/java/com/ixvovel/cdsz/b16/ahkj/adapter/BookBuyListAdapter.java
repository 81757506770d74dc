/*
 * Shows the user's purchased books, each row with a cover, name, author, purchase date and one
 * button whose label follows the book's mIsRead value: 0 means download, 1 means downloading, 2
 * means read. In state 2 a click opens the stored copy of the book. In state 0 a click checks the
 * Wi-Fi-only setting, marks the book as 1, replaces its database record, broadcasts progress and
 * starts a BookDownLoadTask with mHandler, the clicked button and the list entry. mHandler then
 * sets the entry to 2 and updates the database on success, or back to 0 with a toast on failure.
 * Each button carries its book as its tag, so a finished download relabels only a button that
 * still shows that book.
 */
package com.ixvovel.cdsz.b16.ahkj.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hor.common.ScreenAdapter;
import com.hor.common.StringUtils;
import com.ixvovel.cdsz.b16.ahkj.R;
import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.constant.Constants;
import com.ixvovel.cdsz.b16.ahkj.data.BookDataManager;
import com.ixvovel.cdsz.b16.ahkj.data.VipUserCache;
import com.ixvovel.cdsz.b16.ahkj.fbreaderapp.MyApplication;
import com.ixvovel.cdsz.b16.ahkj.utils.BookDownLoadTask;
import com.ixvovel.cdsz.b16.ahkj.utils.CalculateUtil;
import com.ixvovel.cdsz.b16.ahkj.utils.ConversionUtil;
import com.ixvovel.cdsz.b16.ahkj.utils.ReadUtil;
import com.ixvovel.cdsz.b16.ahkj.utils.WifiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BookBuyListAdapter extends BaseAdapter {
	/**
	 * Activity used to inflate rows, show toasts, reach BookDataManager and send the progress
	 * broadcast.
	 */
	private Activity mContext;
	/**
	 * Held by reference: mIsRead is written back into these Book objects, so a book's download
	 * state survives row recycling and rebinding.
	 */
	private ArrayList<Book> mList;

	// 定义Handler对象，接收下载结果
	private Handler mHandler = new Handler() {
		// Expects msg.obj to be an Object[] of {result String, Book, Button}. Because the Handler
		// is created with no Looper argument, it runs on the thread that built the adapter.
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			// 更新界面
			Object[] objects = (Object[]) msg.obj;
			// A null or empty result counts as a failed download.
			String result = (String) objects[0];
			Book book = (Book) objects[1];
			Button btn = (Button) objects[2];
			if (result == null || result.equals("")) {
				// 下载失败
				book.mIsRead = 0;
				// The Button is the one captured at click time; it is only written while its row
				// still shows this book (the tag set in getView), not after it was recycled.
				if (btn.getTag() == book) {
					btn.setText("下载");
				}
				Toast.makeText(mContext, book.mName + "下载失败，请重新下载。",
						Toast.LENGTH_LONG).show();

			} else {
				// 下载成功
				book.mIsRead = 2;
				if (btn.getTag() == book) {
					btn.setText("阅读");
				}
				// 数据库更新
				BookDataManager.updateBookState(mContext, book.mBookID, 1);

			}
		}
	};
	/**
	 * A single LayoutParams instance, shared by every row's cover view.
	 */
	private RelativeLayout.LayoutParams iconLp;
	private int calcHeight;
	private int fontSize;
	private int fontSize_name;
	private int fontSize_des;
	private MyApplication myapp;
	private int item_gray_bg;

	public BookBuyListAdapter(Activity context, ArrayList<Book> data,
			ArrayList<Book> downList) {
		mContext = context;
		mList = data;
		calcHeight = ScreenAdapter.calcWidth(Constants.ITEM_HEIGHT);
		iconLp = CalculateUtil.calculateParams(Constants.COVER_WIDTH,
				Constants.COVER_HEIGHT);
		// A 15 dp left margin, converted to pixels for this screen.
		iconLp.leftMargin = ConversionUtil.dip2px(mContext, 15.0f);
		iconLp.addRule(RelativeLayout.CENTER_VERTICAL);
		fontSize_name = ScreenAdapter.calcWidth(36);
		fontSize = ScreenAdapter.calcWidth(28);
		fontSize_des = ScreenAdapter.calcWidth(20);

		// myapp supplies the display options that ImageLoader uses for covers.
		myapp = (MyApplication) context.getApplicationContext();
		item_gray_bg = context.getResources().getColor(R.color.item_gray_bg);

	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_bookbuylist_layout, null);

			holder.item_layout = convertView.findViewById(R.id.item_layout);
			holder.imageView = convertView.findViewById(R.id.imageView1);
			holder.textView_name = convertView.findViewById(R.id.textView_name);
			holder.textView_author = convertView.findViewById(R.id.textView_author);
			holder.textView_content = convertView.findViewById(R.id.textView_content);
			holder.btn = convertView.findViewById(R.id.button1);
			// 设置控件大小、字体大小
			holder.item_layout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, calcHeight));
			holder.imageView.setLayoutParams(iconLp);
			holder.textView_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_name);
			holder.textView_author.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			holder.textView_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_des);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 隔行换颜色
		if (position % 2 == 0) {
			holder.item_layout.setBackgroundColor(Color.WHITE);
		} else {
			holder.item_layout.setBackgroundColor(item_gray_bg);
		}

		// The listener is replaced on every bind, so it always holds the position that is
		// currently bound.
		holder.btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Book bookDetail = mList.get(position);
				// A click in state 1 (downloading) matches neither branch and does nothing.
				final int st = bookDetail.mIsRead;
				if (st == 2) {// 已下载，可阅读

					BookDataManager.initBookList(mContext);

					// The record from the database, not the list entry, is passed to
					// ReadUtil.read. If no record has this ID, nothing opens.
					Book book = BookDataManager.getBookByID(mContext,
							bookDetail.mBookID);
						if (book != null) {
							ReadUtil.read(mContext, book,true);
						}
				} else if (st == 0) {// 去下载


					// When Wi-Fi-only download is set and Wi-Fi is not connected, the click
					// returns before any state or label changes.
					boolean isOnlyDownLoadByWifi = new VipUserCache(mContext).getWifiIsOpen();

					if (isOnlyDownLoadByWifi) {
						boolean wifiConnected = WifiUtils.isWifiConnected(mContext);

						if (!wifiConnected) {
							Toast.makeText(mContext, "wifi没有连接，已设置只有在wifi情况下下载。",
									Toast.LENGTH_SHORT).show();
							return;
						}
					}


					// 更新下载状态
					bookDetail.mIsRead = 1;
					((Button) v).setText("下载中");

					// mBook is a new Book built for the database and the task. Its path is
					// localbookbasepath + ID + "/book.zip", so ID "42" gives localbookbasepath +
					// "42/book.zip".
					final Book mBook = new Book();

					mBook.mName = bookDetail.mName;
					mBook.mBookauthors = bookDetail.mBookauthors;
					mBook.mBookID = bookDetail.mBookID;
					mBook.mCoverurl = "http://203.0.113.10/"
							+ bookDetail.mCoverurl;
					mBook.mPath = Constants.localbookbasepath
							+ bookDetail.mBookID + "/book.zip";
					mBook.mDownurl = bookDetail.mBookurl;
					mBook.mDesc = bookDetail.mDescription;
					try {
						// If mBookType is not numeric, valueOf throws, and mBookType and
						// mProbationRate keep the values new Book() gives them.
						mBook.mBookType = Integer.valueOf(bookDetail.mBookType);

						mBook.mProbationRate = 0;
					} catch (Exception e) {

					}
					// 先删除 后插入
					BookDataManager.deleteBook(mContext, mBook);
					// The record is deleted first and then created with state 0, so each book has
					// at most one record from this path.
					mBook.state = 0;
					// 更新下载状态
					BookDataManager.createNewBook(mContext, mBook);

					// Tells any ACTION_PROGRESS receiver about the new download, with mBook as the
					// "book" extra.
					Intent intent = new Intent();
					intent.putExtra("book", mBook);
					intent.setAction(Constants.ACTION_PROGRESS);
					mContext.sendBroadcast(intent);

					String sdk = Build.VERSION.SDK; // sdk版本

					// The task gets the list entry bookDetail, not mBook, so the handler updates
					// the object that getView reads.
					BookDownLoadTask task = new BookDownLoadTask(mContext,
							mHandler, (Button) v, bookDetail);
					// Parses the SDK string. From Honeycomb on, the task runs on the shared
					// AsyncTask thread pool; earlier versions use execute().
					if (!StringUtils.isEmpty(sdk)
							&& Double.valueOf(sdk) >= Build.VERSION_CODES.HONEYCOMB) {
						task.executeOnExecutor(BookDownLoadTask.THREAD_POOL_EXECUTOR,
								mBook);
					} else {
						task.execute(mBook);
					}
				}
			}
		});

		// 读取数据
		Book bookDetail = mList.get(position);
		// Set before the state is read, so mHandler can check that this button still belongs to
		// this book.
		holder.btn.setTag(bookDetail);
		if (bookDetail != null) {
			String coverurl = bookDetail.mCoverurl;
			String bookName = bookDetail.mName;
			String bookauthors = bookDetail.mBookauthors;
			String purchaseTime = bookDetail.mPurchaseTime;
			final String id = bookDetail.mBookID;
			// 下载状态
			int st = bookDetail.mIsRead;
			// States 2 and 1 are trusted as they are. Any other value is settled by a database
			// lookup, which sets mIsRead to 2 if a record exists and to 0 if not.
			if (st == 2) {
				// 已下载
				holder.btn.setText("阅读");
			} else if (st == 1) {
				// 下载中
				holder.btn.setText("下载中");
			} else {
				// 检查数据库是否存在该书
				Book book = BookDataManager.getBookByID(mContext, id);
				if (book != null) {
					holder.btn.setText("阅读");
					bookDetail.mIsRead = 2;
				} else {
					holder.btn.setText("下载");
					bookDetail.mIsRead = 0;
				}

			}

			// 设置数据
			if (!StringUtils.isEmpty(coverurl)) {
				// The cover path is trimmed and appended to the server base URL.
				ImageLoader.getInstance().displayImage(
						"http://203.0.113.10/" + coverurl.trim(),
						holder.imageView, myapp.options);
			} else {
				// OFFICEID is not "38", so the default cover is always temp_default_free.
				if (Constants.OFFICEID.equals("38")) {
					holder.imageView
							.setImageResource(R.drawable.temp_default_free_jinan);

				} else {
					holder.imageView
							.setImageResource(R.drawable.temp_default_free);
				}

			}

			// Empty fields are cleared, so a recycled row shows none of the previous book's text.
			if (!StringUtils.isEmpty(bookName)) {
				holder.textView_name.setText(bookName);
			} else {
				holder.textView_name.setText("");
			}
			if (!StringUtils.isEmpty(bookauthors)) {
				holder.textView_author.setText(bookauthors);
			} else {
				holder.textView_author.setText("");
			}

			if (!StringUtils.isEmpty(purchaseTime)) {
				// The purchase time is shown after a "购买日期：" label.
				holder.textView_content.setText("购买日期："
						+ purchaseTime);
			} else {
				holder.textView_content.setText("");
			}
		}

		return convertView;
	}

	/**
	 * Caches a row's child views, so findViewById runs only once for each inflated row.
	 */
	private class ViewHolder {
		private View item_layout;
		private ImageView imageView;
		private TextView textView_name;
		private TextView textView_author;
		private TextView textView_content;
		private Button btn;
	}

}
