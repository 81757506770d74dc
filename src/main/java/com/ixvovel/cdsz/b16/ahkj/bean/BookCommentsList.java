/*
 * One page of comments: mTotal comes from a TOTAL element directly under COMMENTS, and each
 * COMMENT element adds a Comment to the list, which is created empty.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论：总数与本页评论
 */
public class BookCommentsList implements Serializable {
	private static final long serialVersionUID = 1L;

	public int mTotal;
	public ArrayList<Comment> mCommentList = new ArrayList<Comment>();

	/** 一条评论 */
	public static class Comment implements Serializable {
		private static final long serialVersionUID = 1L;

		public String mUserName;
		public String mContent;
		public String mTime;
	}
}
