/*
 * Wraps the app's server calls as static methods. Each one puts its documented fields into a new
 * RequestParams and posts them with HttpUtil.post to a ConfigUrl endpoint. The caller's
 * AsyncHttpResponseHandler is passed through as it is, so the reply arrives there. The class keeps
 * no state and needs no order of calls.
 */
package com.rennelor.ocular_fundus.utils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.rennelor.ocular_fundus.config.ConfigUrl;

public class NetUtil {
	
	/**
	 * 接口 *获取用户收藏的会议列表
	 * telIme    String   手机唯一标示
	 * pattern   int      1表示获取会议的精简信息，0表示获取会议的详细信息
	 * */
	public static void get_User_Collection(String telIme,int pattern,AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		params.put("telIme", telIme);
		// pattern picks the level of detail: 1 returns short meeting info and 0 returns full info.
		params.put("pattern", pattern);
		HttpUtil.post(ConfigUrl.USER_COLLECTION, params, Respo);
	}
	
	/**
	 * 接口 *获取会议信息列表
	 * time    String   指定时间获取数据
	 * */
	public static void get_Meeting_OutLineList(String time,AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		// time is optional, so a null leaves the field out of the request and the endpoint gets no
		// time at all.
		if (time!=null) {
			params.put("time",time);
		}
		HttpUtil.post(ConfigUrl.MEETING_OUTLINE_LIST, params, Respo);
	}	
	/**
	 *  接口*获取会议老列表*
	 * */
	public static void get_Meeting_List(AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		// The list, brand and sponsor calls send empty params, so only the endpoint decides what
		// comes back.
		HttpUtil.post(ConfigUrl.MEETING_LIST, params, Respo);
	}	
	
	/**
	 *  接口*模糊搜索会议列表*
	 * search    String   模糊词
	 * */
	public static void get_Meeting_List_Search(String search,AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		// The search word is passed as given, with no check for null or empty input.
		params.put("search",search);
		HttpUtil.post(ConfigUrl.MEETING_LIST_SEARCH, params, Respo);
	}	
	
	/**
	 *  接口*获得品牌列表接口*
	 * */
	public static void get_Brand_Listbyexample(AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		HttpUtil.post(ConfigUrl.BRAND_LISTBYEXAMPLE, params, Respo);
	}	
	
	/**
	 * 接口*获得品牌详情
	 * brandId  int   品牌id
	 * */
	public static void get_Brand_QueryDetail(int brandId,AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		params.put("brandId",brandId);
		HttpUtil.post(ConfigUrl.BRAND_QUERYDETAIL, params, Respo);
	}
	
	/**
	 * 接口*收藏会议
	 * telIme     String     手机唯一标示
	 * meetingId  String     会议id
	 * */
	public static void get_User_InsertCollection(String telIme,String meetingId,AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		params.put("telIme",telIme);
		params.put("meetingId",meetingId);
		// Adding and removing a saved meeting send the same two fields; only the endpoint differs.
		HttpUtil.post(ConfigUrl.USER_INSERT_COLLECTION, params, Respo);
	}
	
	/**
	 * 接口*取消收藏会议
	 * telIme     String     手机唯一标示
	 * meetingId  String     会议id
	 * */
	public static void get_User_DeleteCollection(String telIme,String meetingId,AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		params.put("telIme",telIme);
		params.put("meetingId",meetingId);
		HttpUtil.post(ConfigUrl.USER_DELETE_COLLECTION, params, Respo);
	}
	
	/**
	 *  接口*查询赞助商列表*
	 * */
	public static void get_Patron_List(AsyncHttpResponseHandler Respo){
		RequestParams params=new RequestParams();
		HttpUtil.post(ConfigUrl.PATRON_QUERYLIST, params, Respo);
	}	
}
