/*
 * Lists the names of child categories, one TextView per row, and marks the row at mPosition in red
 * and every other row in black. mPosition is set only in the constructor, so the highlighted row
 * stays fixed for the adapter's lifetime.
 */
package com.ixvovel.cdsz.b16.ahkj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hor.common.ScreenAdapter;
import com.hor.common.StringUtils;
import com.ixvovel.cdsz.b16.ahkj.R;
import com.ixvovel.cdsz.b16.ahkj.bean.BookChildCategory;

import java.util.ArrayList;

/**
 * 二级目录的适配器
 */
public class BookCatagoryTextAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<BookChildCategory> mList;
	private int fontSize;
	/**
	 * The index of the highlighted row. A value outside 0..getCount()-1, such as -1, highlights no
	 * row.
	 */
	private int mPosition;

	public BookCatagoryTextAdapter(Context context,ArrayList<BookChildCategory> data,int position) {
		mContext = context;
		mList=data;
		mPosition=position;
		// 设置字体大小
		fontSize = ScreenAdapter.calcWidth(34);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return  mList==null?0:mList.size();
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_allcatagory_layout, null);
			holder.tv_name = convertView.findViewById(R.id.tv_name);

			// The font size is the same for all rows, so it is set only when a row is first
			// inflated.
			holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		 
		BookChildCategory category = mList.get(position);
		// 读取数据
		if (category != null) {
			String tv = category.mChildCatagoryName;
			// An empty name clears the recycled view's earlier text.
			if (!StringUtils.isEmpty(tv)) {
				holder.tv_name.setText(tv);
			} else {
				holder.tv_name.setText("");
			}
		}
		// 选中项标红
		if (mPosition == position) {
			// Both branches set a colour on every bind; otherwise a recycled row that was once
			// highlighted would stay red.
			holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.red));
		} else {
			holder.tv_name.setTextColor(Color.BLACK);
		}

		return convertView;
	}

	private class ViewHolder {
		private TextView tv_name;
	}

}
