package com.ixvovel.cdsz.b16.ahkj.data;

import com.ixvovel.cdsz.b16.ahkj.bean.BookCommentsList;

/**
 * 评论：COMMENTS 的 TOTAL 与 COMMENT 记录
 */
public class BookCommentsXMLHandler extends ListXMLHandler<BookCommentsList.Comment> {
	private final BookCommentsList mComments;

	public BookCommentsXMLHandler(BookCommentsList comments) {
		super(comments.mCommentList, "COMMENT", BookCommentsList.Comment.class);
		mComments = comments;
	}

	@Override
	protected Object newRecord(String tag) {
		return "COMMENTS".equals(tag) ? mComments : super.newRecord(tag);
	}

	@Override
	protected void addRecord(Object parent, Object record) {
		if (record != mComments) {
			super.addRecord(parent, record);
		}
	}
}
