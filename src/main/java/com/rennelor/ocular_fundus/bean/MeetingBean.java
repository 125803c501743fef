/*
 * Describes one meeting session as a serializable value object: identity, title, place, room,
 * host, guests, type and colour, summary, lunch note, timestamps and the list of speakers, all
 * reached through plain getters and setters. Every field except the speaker list is a String,
 * including the start, end, add and update times. No parsing, ordering or range check happens
 * here, so callers must interpret the text themselves.
 */
package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Instances are grouped by meeting type inside MySchedeleListBean and UserMeeting through their
 * dataMeetings lists.
 */
public class MeetingBean implements Serializable {
	// 会议Id
	private String meetingId;
	// 会议所在地址
	private String meetingAddress;
	// 会议名称
	private String meetingTitle;
	// 会议开始时间
	private String meetingStartTime;
	// 会议结束时间
	private String meetingEndTime;
	// 会议主持
	private String meetingEmcee;
	// 贵宾
	private String meetingGuest;
	// 会议类型Id
	private String meetingTypeId;
	// 会议链接
	private String meetingUrl;
	// 会议平面图
	private String meetingPlanarGraph;
	// 会议添加时间
	private String meetingAddTime;
	// 会议更新时间
	private String meetingUpdateTime;
	// 会议纪要
	private String meetingSummary;
	// 会场
	private String meetingMeetingplace;
	// 会议室
	private String meetingRoomNo;
	// 会议类型颜色
	private String meetingColour;
	// 午餐
	private String meetingLunch;
	// 演讲者
	private ArrayList<Speaker> dataSpeakers;

	public String getMeetingColour() {
		return meetingColour;
	}

	public void setMeetingColour(String meetingColour) {
		this.meetingColour = meetingColour;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getMeetingAddress() {
		return meetingAddress;
	}

	public void setMeetingAddress(String meetingAddress) {
		this.meetingAddress = meetingAddress;
	}

	public String getMeetingTitle() {
		return meetingTitle;
	}

	public void setMeetingTitle(String meetingTitle) {
		this.meetingTitle = meetingTitle;
	}

	/**
	 * Start and end times are independent strings; nothing checks that the end comes after the
	 * start or that either follows a particular format.
	 */
	public String getMeetingStartTime() {
		return meetingStartTime;
	}

	public void setMeetingStartTime(String meetingStartTime) {
		this.meetingStartTime = meetingStartTime;
	}

	public String getMeetingEndTime() {
		return meetingEndTime;
	}

	public void setMeetingEndTime(String meetingEndTime) {
		this.meetingEndTime = meetingEndTime;
	}

	public String getMeetingEmcee() {
		return meetingEmcee;
	}

	public void setMeetingEmcee(String meetingEmcee) {
		this.meetingEmcee = meetingEmcee;
	}

	public String getMeetingGuest() {
		return meetingGuest;
	}

	public void setMeetingGuest(String meetingGuest) {
		this.meetingGuest = meetingGuest;
	}

	/**
	 * meetingTypeId is a String, the same type as the type id held by MySchedeleListBean and
	 * UserMeeting.
	 */
	public String getMeetingTypeId() {
		return meetingTypeId;
	}

	public void setMeetingTypeId(String meetingTypeId) {
		this.meetingTypeId = meetingTypeId;
	}

	public String getMeetingUrl() {
		return meetingUrl;
	}

	public void setMeetingUrl(String meetingUrl) {
		this.meetingUrl = meetingUrl;
	}

	public String getMeetingPlanarGraph() {
		return meetingPlanarGraph;
	}

	public void setMeetingPlanarGraph(String meetingPlanarGraph) {
		this.meetingPlanarGraph = meetingPlanarGraph;
	}

	public String getMeetingAddTime() {
		return meetingAddTime;
	}

	public void setMeetingAddTime(String meetingAddTime) {
		this.meetingAddTime = meetingAddTime;
	}

	public String getMeetingUpdateTime() {
		return meetingUpdateTime;
	}

	public void setMeetingUpdateTime(String meetingUpdateTime) {
		this.meetingUpdateTime = meetingUpdateTime;
	}

	public String getMeetingSummary() {
		return meetingSummary;
	}

	public void setMeetingSummary(String meetingSummary) {
		this.meetingSummary = meetingSummary;
	}

	public String getMeetingMeetingplace() {
		return meetingMeetingplace;
	}

	public void setMeetingMeetingplace(String meetingMeetingplace) {
		this.meetingMeetingplace = meetingMeetingplace;
	}

	public String getMeetingRoomNo() {
		return meetingRoomNo;
	}

	public void setMeetingRoomNo(String meetingRoomNo) {
		this.meetingRoomNo = meetingRoomNo;
	}

	public String getMeetingLunch() {
		return meetingLunch;
	}

	public void setMeetingLunch(String meetingLunch) {
		this.meetingLunch = meetingLunch;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing speakers through the
	 * result changes this bean; it is null until setDataSpeakers is called.
	 */
	public ArrayList<Speaker> getDataSpeakers() {
		return dataSpeakers;
	}

	/**
	 * Keeps the caller's list by reference. Java serialization of the bean succeeds only if each
	 * Speaker element is itself serializable; ArrayList alone is not enough.
	 */
	public void setDataSpeakers(ArrayList<Speaker> dataSpeakers) {
		this.dataSpeakers = dataSpeakers;
	}

}
