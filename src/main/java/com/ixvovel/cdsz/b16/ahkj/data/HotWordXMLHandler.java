/*
 * Appends a new HotWord to the caller's list for every HOTWORD element.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import java.util.ArrayList;

import com.ixvovel.cdsz.b16.ahkj.bean.HotWord;

/**
 * 热词：HOTWORDS 下的 HOTWORD 记录
 */
public class HotWordXMLHandler extends ListXMLHandler<HotWord> {

	public HotWordXMLHandler(ArrayList<HotWord> list) {
		super(list, "HOTWORD", HotWord.class);
	}
}
