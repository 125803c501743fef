/*
 * Serializable holder for a speaker's id, name, meeting id and introduction, with plain accessors
 * that do no checks.
 */
package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;

/**
 * One speaker of a meeting, kept in MeetingBean's dataSpeakers.
 */
public class Speaker implements Serializable {
	// 演讲者Id
	private int speakerId;
	// 演讲者名字
	private String speakerName;
	// 所属会议Id
	private String speakerMeetingId;
	// 演讲者简介
	private String speakerIntroduce;

	public int getSpeakerId() {
		return speakerId;
	}
	public void setSpeakerId(int speakerId) {
		this.speakerId = speakerId;
	}
	public String getSpeakerName() {
		return speakerName;
	}
	public void setSpeakerName(String speakerName) {
		this.speakerName = speakerName;
	}
	/**
	 * The meeting id is a String while speakerId is an int, so compare meeting ids with equals
	 * rather than ==.
	 */
	public String getSpeakerMeetingId() {
		return speakerMeetingId;
	}
	public void setSpeakerMeetingId(String speakerMeetingId) {
		this.speakerMeetingId = speakerMeetingId;
	}
	public String getSpeakerIntroduce() {
		return speakerIntroduce;
	}
	public void setSpeakerIntroduce(String speakerIntroduce) {
		this.speakerIntroduce = speakerIntroduce;
	}
}
