/*
 * Groups the meetings of one meeting type for a user's schedule. The type id and name, display
 * colour, time text, venue, room and owning user id sit beside the list of MeetingBean entries
 * that belong to the group. Every field is a String except that list, and each is read and written
 * through a plain getter and setter.
 */
package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MySchedeleListBean implements Serializable {
	//类型Id
	private String meetingTypeId;
	//类型名称
	private String meetingTypeName;
	// 会议类型颜色
	private String meetingColour;
	// 会议类型时间
	private String meetingTime;
	// 会议类型会场
	private String meetingMeetingplace;
	// 会议所属用户
	private String userId;
	// 会议类型会议室Id
	private String meetingRoomNo;
	// 会议信息
	private ArrayList<MeetingBean> dataMeetings;
	
	
	public String getMeetingTypeId() {
		return meetingTypeId;
	}
	public void setMeetingTypeId(String meetingTypeId) {
		this.meetingTypeId = meetingTypeId;
	}
	public String getMeetingTypeName() {
		return meetingTypeName;
	}
	public void setMeetingTypeName(String meetingTypeName) {
		this.meetingTypeName = meetingTypeName;
	}
	public String getMeetingColour() {
		return meetingColour;
	}
	public void setMeetingColour(String meetingColour) {
		this.meetingColour = meetingColour;
	}
	public String getMeetingTime() {
		return meetingTime;
	}
	public void setMeetingTime(String meetingTime) {
		this.meetingTime = meetingTime;
	}
	public String getMeetingMeetingplace() {
		return meetingMeetingplace;
	}
	public void setMeetingMeetingplace(String meetingMeetingplace) {
		this.meetingMeetingplace = meetingMeetingplace;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getMeetingRoomNo() {
		return meetingRoomNo;
	}
	public void setMeetingRoomNo(String meetingRoomNo) {
		this.meetingRoomNo = meetingRoomNo;
	}
	/**
	 * Returns the stored list by reference; it is null until setDataMeetings runs, so callers that
	 * iterate it must handle null. Serialization also writes each contained MeetingBean.
	 */
	public ArrayList<MeetingBean> getDataMeetings() {
		return dataMeetings;
	}
	public void setDataMeetings(ArrayList<MeetingBean> dataMeetings) {
		this.dataMeetings = dataMeetings;
	}

}
