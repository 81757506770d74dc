/*
 * Book record used by both bookstore parsing and the shelf; XML child elements fill its public
 * fields by name, so BOOKID fills mBookID. Equality and hashing use only mBookID, so two records
 * with the same ID match in lists and sets.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;

/**
 * 书籍：书城返回的字段（见 BookListXMLHandler）与书架表 table_book 的字段
 */
public class Book implements Serializable {
	private static final long serialVersionUID = 1L;

	// 书城返回
	public String mBookID;
	public String mName;
	public String mBookauthors;
	public String mCoverurl;
	public String mBookurl;
	public String mDescription;
	public int mBookType;
	public String mPrice;
	public String mPromotionPrice;
	public int mProbationRate;
	public String mPurchaseTime;

	// 书架
	public int mOrder;
	public String mCover;
	public String mPath;
	public String mDownurl;
	public String mDesc;
	public String bookProgress;
	public String mLastReadTime;
	public String isLocal;
	public int mDownloadProgress;
	/** 书架状态，-1 已删除 */
	public int state;
	/** 按钮状态：0 未下载，1 下载中，2 已下载 */
	public int mIsRead;

	/** 同一书籍ID即同一本书 */
	@Override
	public boolean equals(Object o) {
		// Two different Book objects that both lack an ID are never equal.
		return o == this || o instanceof Book && mBookID != null && mBookID.equals(((Book) o).mBookID);
	}

	@Override
	public int hashCode() {
		return mBookID == null ? 0 : mBookID.hashCode();
	}
}
