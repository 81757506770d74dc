/*
 * Parses a comments page into the given BookCommentsList; COMMENTS is the root, so its TOTAL is
 * written to mTotal.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import com.ixvovel.cdsz.b16.ahkj.bean.BookCommentsList;

/**
 * 评论：COMMENTS 的 TOTAL 与 COMMENT 记录
 */
public class BookCommentsXMLHandler extends ListXMLHandler<BookCommentsList.Comment> {

	public BookCommentsXMLHandler(BookCommentsList comments) {
		super(comments.mCommentList, "COMMENT", BookCommentsList.Comment.class, "COMMENTS", comments);
	}
}
