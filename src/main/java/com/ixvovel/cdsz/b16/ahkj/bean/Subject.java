/*
 * Subject record whose two fields are filled from SUBJECTID and SUBJECTNAME elements.
 */
package com.ixvovel.cdsz.b16.ahkj.bean;

import java.io.Serializable;

/**
 * 主题
 */
public class Subject implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mSubjectId;
	public String mSubjectName;
}
