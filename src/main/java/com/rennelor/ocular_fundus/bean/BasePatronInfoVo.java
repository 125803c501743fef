/*
 * Holds one partner organisation's profile as a serializable value object: an int id plus thirteen
 * String fields for contact details, image references, booth data, rank and introduction. Each
 * field is read and written through a plain getter and setter pair. No method checks or converts a
 * value, so whatever a caller stores is returned unchanged.
 */
package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be passed as whole objects; every field is a String or
 * an int, and both serialize without extra work.
 */
public class BasePatronInfoVo implements Serializable{
	 //合作机构Id
	 private int patronId;
	 //合作机构名称
	 private String patronName;
	 //合作机构链接地址
	 private String patronUrl;
	 //合作机构地址
	 private String patronAddress;
	 //合作机构邮箱
	 private String patronMail;
	 //合作机构电话
	 private String patronTelephone;
	 //合作机构logo
	 private String patronLogo;
	 //合作机构展区背景图
	 private String patronBackground;
	 //合作机构展位logo
	 private String patronMark;
	// 合作机构展位编号
	 private String patronExhibitionNo;
	// 合作机构展位平面图
	private String patronPlanarGraph;
	// 合作机构展位所在会场
	private String patronMeetingplace;
	// 合作机构级别
	private String patronRank;
	// 合作机构简介
	private String patronIntroduction;
	  
	/**
	 * An unset id reads as 0, the int default, while every unset String field reads as null, so a
	 * caller cannot tell a missing id from a real id of 0.
	 */
	public int getPatronId() {
		return patronId;
	}
	public void setPatronId(int patronId) {
		this.patronId = patronId;
	}
	public String getPatronName() {
		return patronName;
	}
	public void setPatronName(String patronName) {
		this.patronName = patronName;
	}
	public String getPatronUrl() {
		return patronUrl;
	}
	public void setPatronUrl(String patronUrl) {
		this.patronUrl = patronUrl;
	}
	public String getPatronAddress() {
		return patronAddress;
	}
	public void setPatronAddress(String patronAddress) {
		this.patronAddress = patronAddress;
	}
	public String getPatronMail() {
		return patronMail;
	}
	public void setPatronMail(String patronMail) {
		this.patronMail = patronMail;
	}
	public String getPatronTelephone() {
		return patronTelephone;
	}
	public void setPatronTelephone(String patronTelephone) {
		this.patronTelephone = patronTelephone;
	}
	public String getPatronLogo() {
		return patronLogo;
	}
	public void setPatronLogo(String patronLogo) {
		this.patronLogo = patronLogo;
	}
	public String getPatronBackground() {
		return patronBackground;
	}
	public void setPatronBackground(String patronBackground) {
		this.patronBackground = patronBackground;
	}
	public String getPatronMark() {
		return patronMark;
	}
	public void setPatronMark(String patronMark) {
		this.patronMark = patronMark;
	}
	public String getPatronExhibitionNo() {
		return patronExhibitionNo;
	}
	public void setPatronExhibitionNo(String patronExhibitionNo) {
		this.patronExhibitionNo = patronExhibitionNo;
	}
	public String getPatronPlanarGraph() {
		return patronPlanarGraph;
	}
	public void setPatronPlanarGraph(String patronPlanarGraph) {
		this.patronPlanarGraph = patronPlanarGraph;
	}
	public String getPatronMeetingplace() {
		return patronMeetingplace;
	}
	public void setPatronMeetingplace(String patronMeetingplace) {
		this.patronMeetingplace = patronMeetingplace;
	}
	/**
	 * patronRank is kept as free text; nothing here limits it to a fixed set of values or gives
	 * ranks an order.
	 */
	public String getPatronRank() {
		return patronRank;
	}
	public void setPatronRank(String patronRank) {
		this.patronRank = patronRank;
	}
	/**
	 * The introduction is returned exactly as it was set, with no trimming or length limit.
	 */
	public String getPatronIntroduction() {
		return patronIntroduction;
	}
	public void setPatronIntroduction(String patronIntroduction) {
		this.patronIntroduction = patronIntroduction;
	}
	
	
}
