package com.rennelor.ocular_fundus.utils;

/**
 * Reads the server's texts: a day is "yyyy-MM-dd", a time of day is "HH:mm".
 */
public class DateUtils {

	/**
	 * 日期标题，如2016年10月14日
	 */
	public static String getDataInfo(String day) {
		return getDayOrMonthOrYear(day, 3) + "年" + getDayOrMonthOrYear(day, 2) + "月"
				+ getDayOrMonthOrYear(day, 1) + "日";
	}

	/**
	 * which：1日，2月，3年
	 */
	public static int getDayOrMonthOrYear(String day, int which) {
		return Integer.parseInt(day.split("-")[3 - which]);
	}

	/**
	 * which：1时，2分
	 */
	public static int getHourOrMinute(String time, int which) {
		return Integer.parseInt(time.split(":")[which - 1]);
	}
}
