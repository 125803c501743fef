package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;

/**
 * One day of the programme in the date strip; isSelect marks the day shown.
 */
public class MeetingTime implements Serializable {
	// 会议日期
	private String meetingTime;
	// 日期序号
	private int id;
	// 是否选中
	public boolean isSelect;

	public String getMeetingTime() {
		return meetingTime;
	}
	public void setMeetingTime(String meetingTime) {
		this.meetingTime = meetingTime;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
