/*
 * Collects fixed int codes, six index labels matched by position to six drawable icons, and a row
 * of time labels.
 */
package com.rennelor.ocular_fundus.config;

import com.rennelor.ocular_fundus.R;

public class Constant {

	public static final int SendCode = 1001;
	public static final int FirstStart = 1002;
	public static final int Setting = 1003;
	public static final String[] INDEXS = {"我的日程", "日程概览", "会场信息", "展台信息", "卫星会", "参会指导"};
	/**
	 * Must keep the same length and order as INDEXS, since entry i here is the icon for label i
	 * there.
	 */
	public static final int[] INDEXS_IV = {R.drawable.icon_main_gv_01, R.drawable.icon_main_gv_02, R.drawable.icon_main_gv_03, R.drawable.icon_main_gv_04, R.drawable.icon_main_gv_05,R.drawable.icon_main_gv_06};
	/**
	 * Hour labels from 7:00 to 21:00 alternate with blank entries, giving fifteen labels and
	 * fourteen blanks; single-digit hours get a leading space so every label is five characters
	 * wide.
	 */
	public static final String[] TIMES = {" 7:00", "", " 8:00", "", " 9:00","", "10:00","", "11:00","", "12:00","", "13:00","", "14:00","", "15:00","", "16:00","", "17:00","", "18:00","", "19:00","", "20:00","", "21:00"};

}
