/*
 * Appends a new Subject to the caller's list for every SUBJECT element.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import java.util.ArrayList;

import com.ixvovel.cdsz.b16.ahkj.bean.Subject;

/**
 * 主题：SUBJECTS 下的 SUBJECT 记录
 */
public class SubjectXMLHandler extends ListXMLHandler<Subject> {

	public SubjectXMLHandler(ArrayList<Subject> list) {
		super(list, "SUBJECT", Subject.class);
	}
}
