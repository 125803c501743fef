/*
 * Shows one brand's header and the titles of its meetings. onCreate reads the brand id and an
 * optional bean from the intent, InitView binds the views and wires the clicks, and GetData asks
 * for the brand detail by id. The response can build mBean, and its "meetingList" array becomes
 * mMeetings, which the adapter renders. onClick reads mBean to open the brand info page, and the
 * row listener sends the tapped MeetingBean to MeetingDetailsActivity.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.bean.MeetingBean;
import com.rennelor.ocular_fundus.bean.Speaker;
import com.rennelor.ocular_fundus.bean.WeiXingHuiListBean;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one brand and its meetings. The header comes from the intent bean (or else the detail
 * request), and meetings come from the detail request.
 */
public class WeiXingHuiDetailsActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Holds 0 when the intent has no "brandId"; it is still sent as it is to the detail request.
	 */
	private int brandId;
	private ImageView iv_weixinghui_icon;
	private TextView tv_weixinghui_name,tv_weixinghui_netname;
	private RelativeLayout layout_xxinfo;
	private ListView lv_weixinghui_details;
	/**
	 * Null until the intent supplies it or a successful detail response builds it; onClick ignores
	 * the info area while it is null.
	 */
	private WeiXingHuiListBean mBean;
	/**
	 * Null unless the detail response had a non-empty "meetingList"; getCount treats null as zero
	 * rows.
	 */
	private ArrayList<MeetingBean> mMeetings;
	private MyAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixinghui_details);
		brandId = getIntent().getIntExtra("brandId", 0);
		// getSerializableExtra returns null when "mBean" is absent, so the screen can also open
		// with only an id.
		mBean = (WeiXingHuiListBean) getIntent().getSerializableExtra("mBean");
		
		InitTitle();
		// Views must be bound before GetData, because its response handler writes to the header
		// and the list.
		InitView();
		GetData();
	}

	private void InitTitle() {
		TextView view_title_left = (TextView) findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView view_title_center = (TextView) findViewById(R.id.view_title_center);
		view_title_center.setText("详情");
	}

	private void InitView() {
		iv_weixinghui_icon = (ImageView) findViewById(R.id.iv_weixinghui_icon);
		tv_weixinghui_name = (TextView) findViewById(R.id.tv_weixinghui_name);
		tv_weixinghui_netname = (TextView) findViewById(R.id.tv_weixinghui_netname);
		layout_xxinfo = (RelativeLayout) findViewById(R.id.layout_xxinfo);
		lv_weixinghui_details = (ListView) findViewById(R.id.lv_weixinghui_details);
		layout_xxinfo.setOnClickListener(this);
		
		lv_weixinghui_details.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(WeiXingHuiDetailsActivity.this,MeetingDetailsActivity.class);
				// The position indexes mMeetings, the same list the adapter renders.
				intent.putExtra("Meeting",mMeetings.get(position));
				startActivity(intent);
			}
		});
		
		// The header views are filled here from the intent bean, or after the detail request
		// when none came with the intent.
		if (null != mBean) {
			mImageLoader.displayImage(mBean.getBrandLogo(), iv_weixinghui_icon, options_icon);
			tv_weixinghui_name.setText(mBean.getBrandName());
			tv_weixinghui_netname.setText(mBean.getBrandBusinessName());
		}
	}

	private void GetData() {
		SetWaitProgress(this);
		NetUtil.get_Brand_QueryDetail(brandId, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Both callbacks hide the wait indicator first, so a parse exception still leaves
				// it hidden.
				SetProgressGone();
				try {
					String result = new String(responseBody,"UTF-8");
					JSONObject jsobj = new JSONObject(result);
					String status = jsobj.optString("status");
					if (status.equals("1")) {
						// From here on, jsobj is the nested "data" object, which holds both the
						// brand fields and "meetingList".
						jsobj = jsobj.optJSONObject("data");
						// Response fields fill mBean and the header only when none came with the
						// intent. An intent bean takes precedence and is never overwritten.
						if (null == mBean) {
							mBean = new WeiXingHuiListBean();
							// These are the same keys WeiXingHuiActivity parses, so a bean built
							// here carries the same fields as one passed in.
							mBean.setBrandId(jsobj.optInt("brandId"));
							mBean.setBrandLogo(jsobj.optString("brandLogo"));
							mBean.setBrandName(jsobj.optString("brandName"));
							mBean.setBrandBusinessName(jsobj.optString("brandBusinessName"));
							mBean.setBrandInfo(jsobj.optString("brandInfo"));
							mBean.setBrandBusinessLogo(jsobj.optString("brandBusinessLogo"));
							mImageLoader.displayImage(mBean.getBrandLogo(), iv_weixinghui_icon, options_icon);
							tv_weixinghui_name.setText(mBean.getBrandName());
							tv_weixinghui_netname.setText(mBean.getBrandBusinessName());
						}
						JSONArray jsarr = jsobj.optJSONArray("meetingList");
						if (null != jsarr && jsarr.length() > 0) {
							// mMeetings is replaced only when the array has entries; an empty or
							// missing list leaves it as it was, which is null on the first load.
							mMeetings = new ArrayList<MeetingBean>();
							for (int i = 0; i < jsarr.length(); i++) {
								JSONObject jsobj_meetings = jsarr.optJSONObject(i);
								MeetingBean bean = new MeetingBean();
								bean.setMeetingId(jsobj_meetings.optString("meetingId"));
								bean.setMeetingAddress(jsobj_meetings.optString("meetingAddress"));
								bean.setMeetingTitle(jsobj_meetings.optString("meetingTitle"));
								bean.setMeetingStartTime(jsobj_meetings.optString("meetingStartTime"));
								bean.setMeetingEndTime(jsobj_meetings.optString("meetingEndTime"));
								bean.setMeetingEmcee(jsobj_meetings.optString("meetingEmcee"));
								bean.setMeetingGuest(jsobj_meetings.optString("meetingGuest"));
								bean.setMeetingTypeId(jsobj_meetings.optString("meetingTypeId"));
								bean.setMeetingUrl(jsobj_meetings.optString("meetingUrl"));
								bean.setMeetingPlanarGraph(jsobj_meetings.optString("meetingPlanarGraph"));
								bean.setMeetingAddTime(jsobj_meetings.optString("meetingAddTime"));
								bean.setMeetingUpdateTime(jsobj_meetings.optString("meetingUpdateTime"));
								bean.setMeetingMeetingplace(jsobj_meetings.optString("meetingMeetingplace"));
								bean.setMeetingRoomNo(jsobj_meetings.optString("meetingRoomNo"));
								bean.setMeetingLunch(jsobj_meetings.optString("meetingLunch"));
								bean.setMeetingSummary(jsobj_meetings.optString("meetingSummary"));
								// Speakers are optional: with no "dataSpeakers" entries,
								// setDataSpeakers is never called for that meeting.
								JSONArray jsarr_dataSpeakers = jsobj_meetings.optJSONArray("dataSpeakers");
								if (null != jsarr_dataSpeakers && jsarr_dataSpeakers.length() > 0) {
									ArrayList<Speaker> speakers = new ArrayList<Speaker>();
									for (int j = 0; j < jsarr_dataSpeakers.length(); j++) {
										JSONObject js_speaker = jsarr_dataSpeakers.optJSONObject(j);
										Speaker speaker = new Speaker();
										// optInt yields 0 when "speakerId" is missing or not a
										// number.
										speaker.setSpeakerId(js_speaker.optInt("speakerId"));
										speaker.setSpeakerName(js_speaker.optString("speakerName"));
										speaker.setSpeakerMeetingId(js_speaker.optString("speakerMeetingId"));
										speaker.setSpeakerIntroduce(js_speaker.optString("speakerIntroduce"));
										speakers.add(speaker);
									}
									bean.setDataSpeakers(speakers);
								}
								mMeetings.add(bean);
							}
						}
						// A fresh adapter is attached after every successful response, even with
						// no meetings, which gives an empty list.
						adapter = new MyAdapter();
						lv_weixinghui_details.setAdapter(adapter);
					}else {
						// This branch still sees the top-level object, because jsobj is swapped
						// for "data" only on the success branch.
						ToastUtil.To_normal(getApplicationContext(),
								jsobj.optString("msg"),0);
					}
				} catch (Exception e) {
					// Encoding or JSON errors are only printed, and no adapter is attached for
					// that response.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				SetProgressGone();
			}
		});
	}

	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mMeetings == null ? 0 : mMeetings.size();
		}

		@Override
		public Object getItem(int i) {
			return mMeetings.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The row position serves as the id; meetings have no stable row id here.
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			MyHolder holder = null;
			// New rows inflate the layout and cache the title view in a MyHolder tag; recycled
			// rows reuse it, so only the text changes.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = LayoutInflater.from(WeiXingHuiDetailsActivity.this).inflate(R.layout.item_lv_weixinghuidetails_list, null);
				holder.tv_item_weixinghui_huiyi = (TextView) convertView.findViewById(R.id.tv_item_weixinghui_huiyi);
				convertView.setTag(holder);
			}else {
				holder = (MyHolder) convertView.getTag();
			}
			MeetingBean bean = mMeetings.get(position);
			holder.tv_item_weixinghui_huiyi.setText(bean.getMeetingTitle());
			return convertView;
		}
		
	}
	
	class MyHolder{
		TextView tv_item_weixinghui_huiyi;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_xxinfo:
			// the brand is only known once passed in or loaded
			if (null == mBean) {
				break;
			}
			Intent intent = new Intent(WeiXingHuiDetailsActivity.this,WebActivity.class);
			// The brand's info string is passed to WebActivity under the "url" key exactly as it
			// was parsed.
			intent.putExtra("url", mBean.getBrandInfo());
			startActivity(intent);
			break;
		}
	}
}
