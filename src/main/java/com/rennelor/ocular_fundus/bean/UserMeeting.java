/*
 * Holds the same eight fields as MySchedeleListBean in a separate serializable type with plain
 * accessors: a meeting type's id, name, colour, time, user id, room, venue and list of MeetingBean
 * entries. The two classes share no common type, so moving values between them means copying field
 * by field.
 */
package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserMeeting implements Serializable  {
	//类型Id
	private String meetingTypeId;
	//类型名称
	private String meetingTypeName;
	// 会议类型颜色
	private String meetingColour;
	// 会议类型时间
	private String meetingTime;
	// 会议所属用户
	private String userId;
	// 会议室
	private String meetingRoomNo;
	// 会议类型会场
	private String meetingMeetingplace;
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
	/**
	 * meetingTime is free text, not a parsed time.
	 */
	public String getMeetingTime() {
		return meetingTime;
	}
	public void setMeetingTime(String meetingTime) {
		this.meetingTime = meetingTime;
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
	public String getMeetingMeetingplace() {
		return meetingMeetingplace;
	}
	public void setMeetingMeetingplace(String meetingMeetingplace) {
		this.meetingMeetingplace = meetingMeetingplace;
	}
	/**
	 * The list is handed out by reference and starts as null; changes made through the returned
	 * list show up in this object.
	 */
	public ArrayList<MeetingBean> getDataMeetings() {
		return dataMeetings;
	}
	public void setDataMeetings(ArrayList<MeetingBean> dataMeetings) {
		this.dataMeetings = dataMeetings;
	}
	
	
}
