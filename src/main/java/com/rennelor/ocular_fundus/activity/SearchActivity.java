/*
 * Runs a meeting search and lists the titles of the meetings it finds. onCreate takes the first
 * query from the "searchStr" intent extra and requests it at once, and the search button sends the
 * edit-box text through the same GetData. Each successful response replaces mMeetings and attaches
 * a new adapter that reads that list for its row count and titles. A tapped row's MeetingBean is
 * sent to MeetingDetailsActivity under "Meeting". The adapter, the response handler and the
 * item-click listener all share mMeetings.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.bean.MeetingBean;
import com.rennelor.ocular_fundus.bean.Speaker;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private TextView tv_main_search;
	private EditText et_search_text;
	private ListView lv_search;
	/**
	 * Null until the first successful search; getCount treats null as zero rows.
	 */
	private ArrayList<MeetingBean> mMeetings;
	private MyAdapter adapter;
	/**
	 * Holds the query from the launching intent only; later searches pass the edit text straight
	 * to GetData and leave this field unchanged.
	 */
	private String searchStr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Null when the launcher set no "searchStr" extra; the value is passed to GetData as it
		// is.
		searchStr = getIntent().getStringExtra("searchStr");
		// Views must be bound before GetData, because its success handler attaches the adapter to
		// lv_search.
		InitView();
		GetData(searchStr);
	}

	private void InitView() {
		tv_main_search = (TextView) findViewById(R.id.tv_main_search);
		et_search_text = (EditText) findViewById(R.id.et_search_text);
		lv_search = (ListView) findViewById(R.id.lv_search);

		tv_main_search.setOnClickListener(this);
		lv_search.setOnItemClickListener(this);
	}

	
	/**
	 * 获取会议列表
	 * @param searchStr
	 */
	private void GetData(String searchStr) {
		SetWaitProgress(this);
		NetUtil.get_Meeting_List_Search(searchStr,new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Both callbacks hide the wait indicator before doing anything else, so a parse
				// exception below still leaves it hidden.
				SetProgressGone();
				try {
					String result = new String(responseBody, "UTF-8");
					JSONObject jsobt = new JSONObject(result);
					String status = jsobt.optString("status");
					// Only status "1" builds a list; any other value, including a missing field
					// that optString returns as empty, shows the response's "msg" instead.
					if (status.equals("1")) {
						JSONArray jsarr = jsobt.optJSONArray("data");
						// Each successful search builds a new list instead of appending, so
						// only the latest results are shown; a missing or empty "data" array
						// gives no rows.
						mMeetings = new ArrayList<MeetingBean>();
						if (null != jsarr && jsarr.length() > 0) {
							int length = jsarr.length();
							for (int i = 0; i < length; i++) {
								MeetingBean bean = new MeetingBean();
								// jsobt is reused for each item, but the else branch below still
								// reads the top-level object because it runs only when this loop
								// did not.
								jsobt = jsarr.optJSONObject(i);
								bean.setMeetingId(jsobt
										.optString("meetingId"));
								bean.setMeetingAddress(jsobt
										.optString("meetingAddress"));
								bean.setMeetingTitle(jsobt
										.optString("meetingTitle"));
								bean.setMeetingStartTime(jsobt
										.optString("meetingStartTime"));
								bean.setMeetingEndTime(jsobt
										.optString("meetingEndTime"));
								bean.setMeetingEmcee(jsobt
										.optString("meetingEmcee"));
								bean.setMeetingGuest(jsobt
										.optString("meetingGuest"));
								bean.setMeetingTypeId(jsobt
										.optString("meetingTypeId"));
								bean.setMeetingUrl(jsobt.optString("meetingUrl"));
								bean.setMeetingPlanarGraph(jsobt
										.optString("meetingPlanarGraph"));
								bean.setMeetingAddTime(jsobt
										.optString("meetingAddTime"));
								bean.setMeetingUpdateTime(jsobt
										.optString("meetingUpdateTime"));
								bean.setMeetingMeetingplace(jsobt.optString("meetingMeetingplace"));
								bean.setMeetingRoomNo(jsobt.optString("meetingRoomNo"));
								bean.setMeetingLunch(jsobt.optString("meetingLunch"));
								bean.setMeetingSummary(jsobt.optString("meetingSummary"));
								// Speakers are optional: when "dataSpeakers" is missing or empty,
								// setDataSpeakers is never called for that bean.
								JSONArray jsarr_dataSpeakers = jsobt.optJSONArray("dataSpeakers");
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
						// A fresh adapter is attached after every successful search, even with
						// zero rows, so results from the previous search leave the list.
						adapter = new MyAdapter();
						lv_search.setAdapter(adapter);
					}else{
						ToastUtil.To_normal(getApplicationContext(), 
								jsobt.optString("msg"), 0);
					}
				} catch (Exception e) {
					// Bad encoding or malformed JSON is only printed, and no adapter is attached
					// for that response.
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
			// The row position serves as the id; rows carry no stable id.
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			MyHolder holder = null; 
			// Rows are recycled: a new row inflates the layout and caches its TextView in a
			// MyHolder tag, and a recycled row reuses that tag, so only the title changes per
			// position.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_lv_search, null);
				holder.item_search = (TextView) convertView.findViewById(R.id.item_search);
				convertView.setTag(holder);
			}else{
				holder = (MyHolder) convertView.getTag();
			}
			MeetingBean bean = mMeetings.get(position);
			holder.item_search.setText(bean.getMeetingTitle());
			return convertView;
		}
		
	}
	
	class MyHolder{
		TextView item_search;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_main_search:
			String search = et_search_text.getText().toString();
			// TextUtils.isEmpty rejects only null or zero-length text, so a query made only of
			// spaces is still sent.
			if (TextUtils.isEmpty(search)) {
				ToastUtil.To_normal(getApplicationContext(), "搜索内容不能为空", 0);
			}else{
				GetData(search);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(SearchActivity.this, MeetingDetailsActivity.class);
		// The position indexes the same mMeetings the adapter renders, so the bean sent is the one
		// shown in the tapped row.
		intent.putExtra("Meeting",mMeetings.get(position));
		startActivity(intent);
	}
}
