/*
 * Binds rows of a book list for one category: cover, name, author shown after "作者:", and
 * description, with no click handling. The cover size, margins and font sizes are computed once in
 * the constructor and applied only when a row is first inflated. Each bind then fills the row from
 * the Book at that position, and clears any empty field.
 */
package com.ixvovel.cdsz.b16.ahkj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hor.common.ScreenAdapter;
import com.hor.common.StringUtils;
import com.ixvovel.cdsz.b16.ahkj.R;
import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.constant.Constants;
import com.ixvovel.cdsz.b16.ahkj.fbreaderapp.MyApplication;
import com.ixvovel.cdsz.b16.ahkj.utils.CalculateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 分类书籍列表
 */
public class BookCatagoryListAdapter extends BaseAdapter {
	private Context mContext;

	private ArrayList<Book> mList;

	/**
	 * A single LayoutParams instance, shared by the cover view of every row.
	 */
	private RelativeLayout.LayoutParams iconLp;

	private int  fontSize_name, fontSize, fontSize_des;
	private MyApplication myapp;

	public BookCatagoryListAdapter(Context context, ArrayList<Book> data) {
		mContext = context;
		mList = data;

		// 设置内容缩略图大小
		iconLp = CalculateUtil.calculateParams(168, 224);
		// 设置上下外边距
		iconLp.topMargin = 50;
		// These margins are raw pixel values, not scaled through ScreenAdapter or converted from
		// dp.
		iconLp.bottomMargin = 50;
		iconLp.leftMargin = 15;
		iconLp.addRule(RelativeLayout.CENTER_VERTICAL);

		// 设置字体大小
		fontSize_name = ScreenAdapter.calcWidth(30);
		// Font sizes in pixels, scaled from design values by ScreenAdapter.calcWidth.
		fontSize = ScreenAdapter.calcWidth(25);
		fontSize_des = ScreenAdapter.calcWidth(20);
		// myapp supplies the ImageLoader display options for covers.
		myapp = (MyApplication) context.getApplicationContext();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_catagory_booklist_layout, null);

			holder.imageView = convertView.findViewById(R.id.imageView1);
			holder.textView_name = convertView.findViewById(R.id.textView_name);
			holder.textView_author = convertView.findViewById(R.id.textView_author);
			holder.textView_content = convertView.findViewById(R.id.textView_content);

			// Sizes are identical for every row, so they are applied only at inflation.
			holder.imageView.setLayoutParams(iconLp);

			holder.textView_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_name);
			holder.textView_author.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			holder.textView_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_des);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 设置数据
		Book bookDetail = mList.get(position);
		// A null entry skips all binding, so the row's views keep whatever they last showed.
		if (bookDetail != null) {
			
			String coverurl = bookDetail.mCoverurl;
			String bookName = bookDetail.mName;
			String bookauthors = bookDetail.mBookauthors;
			String description = bookDetail.mDescription;
			
	
			// 设置数据
			if (!StringUtils.isEmpty(coverurl)) {
				// The trimmed cover path is appended to the server base URL and loaded
				// asynchronously by ImageLoader.
				ImageLoader.getInstance().displayImage("http://203.0.113.10/" + coverurl.trim() , holder.imageView, myapp.options);
			} else {
				// OFFICEID is not "38", so an empty cover URL always shows temp_default_free.
				if (Constants.OFFICEID.equals("38")) {
					holder.imageView.setImageResource(R.drawable.temp_default_free_jinan);
				} else {
					holder.imageView.setImageResource(R.drawable.temp_default_free);
				}
			}
			// Empty fields are cleared, so recycled rows keep no text from an earlier book.
			if (!StringUtils.isEmpty(bookName)) {
				holder.textView_name.setText(bookName);
			} else {
				holder.textView_name.setText("");
			}
			if (!StringUtils.isEmpty(bookauthors)) {
				// The author is shown with a "作者:" prefix. An empty author clears the field with
				// no prefix.
				holder.textView_author.setText("作者:"+ bookauthors);
			} else {
				holder.textView_author.setText("");
			}
			
			if (!StringUtils.isEmpty(description)) {
				holder.textView_content.setText(description);
			} else {
				holder.textView_content.setText("");
			}

		}
		return convertView;
	}

	private class ViewHolder {
		private ImageView imageView;// 封面
		private TextView textView_name;// 标题
		private TextView textView_author;// 作者
		private TextView textView_content;//刊物说明
		
	}
}
