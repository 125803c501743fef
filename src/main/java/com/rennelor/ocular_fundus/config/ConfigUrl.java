package com.rennelor.ocular_fundus.config;

public class ConfigUrl {
	/**
	 * Not final, but the URL constants below are built from it once, when the class initializes.
	 * Reassigning BaseUrl later does not change them. The system property ocular_fundus.base_url,
	 * when given, replaces the fixed address.
	 */
	public static String BaseUrl = System.getProperty("ocular_fundus.base_url", "http://203.0.113.10:8080/eyeground-main/");
	// 收藏合作机构，收藏会议和其它产品或服务
	public static final String USER_COLLECTION = ConfigUrl.BaseUrl+"user/userCollection.shtml";
	// 全部会议列表
	public static final String MEETING_OUTLINE_LIST  = ConfigUrl.BaseUrl+"meeting/meetingOutlineList.shtml";
	// 所有会议信息
	public static final String MEETING_LIST  = ConfigUrl.BaseUrl+"meeting/meetingList.shtml";
	// 搜索会议
	public static final String MEETING_LIST_SEARCH  = ConfigUrl.BaseUrl+"meeting/searchMeetingList.shtml";
	// 分页获取合作机构列表
	public static final String BRAND_LISTBYEXAMPLE  = ConfigUrl.BaseUrl+"brand/queryListByExample.shtml";
	// 获取合作机构详细信息
	public static final String BRAND_QUERYDETAIL  = ConfigUrl.BaseUrl+"brand/queryDetail.shtml";
	/**
	 * Each endpoint is BaseUrl followed by a relative path.
	 */
	public static final String USER_INSERT_COLLECTION = ConfigUrl.BaseUrl + "user/insertCollection.shtml";
	public static final String USER_DELETE_COLLECTION = ConfigUrl.BaseUrl + "user/deleteCollection.shtml";
	public static final String PATRON_QUERYLIST = ConfigUrl.BaseUrl + "patron/queryList.shtml";
	
}
