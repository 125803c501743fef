/*
 * Shows one meeting's details and lets the user add it to or remove it from their favourites.
 * onCreate reads the meeting and its favourite flag from the Intent before InitTitle, because
 * InitTitle picks the right-hand label from that flag. InitView then finds the text views, and
 * InitData fills them and builds one row per speaker. onClick sends insert or delete requests
 * through NetUtil with the device IMEI and meeting id, and treats a JSON "status" of "1" as
 * success. isKeep is shared state: the insert callback sets it, so a second tap takes the delete
 * path.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.bean.MeetingBean;
import com.rennelor.ocular_fundus.bean.Speaker;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.ToastUtil;
import com.rennelor.ocular_fundus.utils.Utils;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 *      会议详情
 */
public class MeetingDetailsActivity extends BaseActivity implements View.OnClickListener{

	private TextView tv_meeting_details_title;//会议主题
	private TextView tv_meeting_details_see;//查看演讲摘要
	private TextView tv_meeting_details_huichang;//会场
	private LinearLayout layout_zhuchiren;//主持人
	private TextView tv_meeting_details_zcr;//主持人名字
	private TextView tv_meeting_details_time;//会议时间
	private TextView tv_meeting_details_lunch;//会议午餐 
	
	/**
	 * Taken from the "Meeting" extra. If it is null, InitData fills in no fields and the favourite
	 * and summary taps do nothing.
	 */
	private MeetingBean Meeting;//传递进来的会议实体类
	
	/**
	 * Starts from the "isKeep" extra, or false when that extra is absent; it decides both the
	 * title label and which request a tap on that label sends.
	 */
	private boolean isKeep;//是否收藏
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_details);
		Meeting=(MeetingBean) getIntent().getSerializableExtra("Meeting");
		isKeep=getIntent().getBooleanExtra("isKeep", false);
		InitTitle();
		InitView();
		InitData();
	}
	
	private void InitTitle(){
		TextView view_title_left=(TextView)findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(this);
		
		TextView view_title_center=(TextView)findViewById(R.id.view_title_center);
		view_title_center.setText("会议详情");
		
		TextView view_title_right_text=(TextView)findViewById(R.id.view_title_right_text);
		if(isKeep){
			view_title_right_text.setText("取消收藏");
		}else {
			view_title_right_text.setText("收藏");
		}
		view_title_right_text.setVisibility(View.VISIBLE);
		view_title_right_text.setOnClickListener(this);
	}
	
	private void InitView(){
		tv_meeting_details_title=(TextView)findViewById(R.id.tv_meeting_details_title);
		tv_meeting_details_see=(TextView)findViewById(R.id.tv_meeting_details_see);
		tv_meeting_details_huichang=(TextView)findViewById(R.id.tv_meeting_details_huichang);
		tv_meeting_details_zcr=(TextView)findViewById(R.id.tv_meeting_details_zcr);
		tv_meeting_details_time=(TextView)findViewById(R.id.tv_meeting_details_time);
		tv_meeting_details_lunch=(TextView)findViewById(R.id.tv_meeting_details_lunch);
		layout_zhuchiren=(LinearLayout)findViewById(R.id.layout_zhuchiren);
		
		tv_meeting_details_see.setOnClickListener(this);
	}
	
	private void InitData(){
		if(Meeting!=null){
			tv_meeting_details_title.setText(Meeting.getMeetingTitle());
			tv_meeting_details_huichang.setText(Meeting.getMeetingAddress());
			tv_meeting_details_time.setText(Meeting.getMeetingStartTime()+"\n 至 \n"+Meeting.getMeetingEndTime());
			tv_meeting_details_zcr.setText(Meeting.getMeetingEmcee());
			// Only the strings "0" and "1" are mapped; any other value leaves the lunch view
			// showing its layout text.
			if(Meeting.getMeetingLunch().equals("0")){
				tv_meeting_details_lunch.setText("不提供午餐");
			}else if (Meeting.getMeetingLunch().equals("1")) {
				tv_meeting_details_lunch.setText("提供午餐");
			}
			
			// Every speaker row shares this one Drawable instance, so its bounds are set once here
			// to its minimum size; setCompoundDrawables uses those bounds as given.
			Drawable drawable = getResources().getDrawable(R.drawable.icon_person);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			//Linearlayout布局生成添加演讲人
			if(Meeting.getDataSpeakers()!=null&&Meeting.getDataSpeakers().size()>0){
				int length=Meeting.getDataSpeakers().size();
				for(int i=0;i<length;i++){
					Speaker speaker=Meeting.getDataSpeakers().get(i);
					TextView textView=new TextView(this);
					LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// The margins go through Utils.dip2px, while the 18 passed to
					// setCompoundDrawablePadding below is a plain pixel count and the text size of
					// 16 is in sp.
					params.topMargin=Utils.dip2px(this, 10.5f);
					params.bottomMargin=Utils.dip2px(this, 10.5f);
					textView.setLayoutParams(params);
					textView.setTextColor(getResources().getColor(R.color.black));
					textView.setTextSize(16);
					textView.setText(speaker.getSpeakerName());
					textView.setCompoundDrawables(drawable, null, null, null);//左边图标
					textView.setCompoundDrawablePadding(18);
					layout_zhuchiren.addView(textView);
					
					//最后一个不需要分割线
					if(length-i>1){
						// Reached for every speaker but the last: with three speakers, i=0 gives
						// 3-0=3 and i=1 gives 2, both above 1, while i=2 gives 1 and gets no
						// one-pixel divider.
						View view=new View(this);
						view.setBackgroundColor(getResources().getColor(R.color.line_color));
						LinearLayout.LayoutParams params_line=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								1);
						params_line.leftMargin=Utils.dip2px(this, 30.5f);
						view.setLayoutParams(params_line);
						layout_zhuchiren.addView(view);
					}
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_title_left:
			finish();
			break;
		case R.id.view_title_right_text://收藏
			// A null meeting makes the tap do nothing, and the Utils.isFastDoubleClick check gates
			// each request.
			if(Meeting!=null&&!Utils.isFastDoubleClick()){
				if(isKeep){//已收藏，取消收藏
					NetUtil.get_User_DeleteCollection(Utils.getImei(this), Meeting.getMeetingId(), new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							try {
								String result=new String(responseBody,"UTF-8");
								JSONObject jsobt=new JSONObject(result);
								if(jsobt.optString("status").equals("1")){
									ToastUtil.To_normal(getApplicationContext(), "已取消收藏", 0);
									// Removal returns RESULT_OK and closes the screen, so a caller
									// that started this screen for a result can tell a favourite
									// was removed; the insert branch stays open and flips the
									// label instead.
									setResult(RESULT_OK);
									finish();
								}else {
									ToastUtil.To_normal(getApplicationContext(), jsobt.optString("msg"), 0);
								}
							} catch (Exception e) {
								// A reply that is not valid JSON is only logged here, and the user
								// sees no toast.
								e.printStackTrace();
							}
						}
						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							ToastUtil.To_normal(getApplicationContext(), "数据请求失败", 0);
						}
					});
				}else{
					NetUtil.get_User_InsertCollection(Utils.getImei(this), Meeting.getMeetingId(), new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							try {
								String result=new String(responseBody,"UTF-8");
								JSONObject jsobt=new JSONObject(result);
								if(jsobt.optString("status").equals("1")){
									ToastUtil.To_normal(getApplicationContext(), "已收藏至我的日程",0);
									// Setting isKeep here makes the next tap on the label take the
									// delete branch without reopening the screen.
									isKeep=true;
									((TextView)findViewById(R.id.view_title_right_text)).setText("取消收藏");
								}else {
									ToastUtil.To_normal(getApplicationContext(), jsobt.optString("msg"), 0);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							ToastUtil.To_normal(getApplicationContext(), "数据请求失败", 0);
						}
					});
				}
			}
			break;
		case R.id.tv_meeting_details_see://查看演讲摘要
			if(Meeting!=null&&!Utils.isFastDoubleClick()){
				Intent in=new Intent(this,WebActivity.class);
				// The meeting's summary value is passed as the page URL for WebActivity.
				in.putExtra("url", Meeting.getMeetingSummary());
				startActivity(in);
			}
			break;
		}
	}

}
