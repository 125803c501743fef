/*
 * Requests the user's collected schedule with NetUtil.get_User_Collection, passing the value from
 * Utils.getImei and 1, and shows the result as a list grouped by meeting type. The layout is
 * inflated and its container is stored before getData runs, because the asynchronous success
 * callback fills that container. The response is first turned into MySchedeleListBean groups of
 * MeetingBean entries, each with optional Speaker lists, and only then turned into views. Each
 * group shows a header with its type name, followed by one clickable row per meeting that opens
 * the meeting's details. Any returning activity result finishes the host activity.
 */
package com.rennelor.ocular_fundus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.activity.MeetingDetailsActivity;
import com.rennelor.ocular_fundus.bean.MeetingBean;
import com.rennelor.ocular_fundus.bean.MySchedeleListBean;
import com.rennelor.ocular_fundus.bean.Speaker;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.Utils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MySchedeleFragment_Left extends Fragment {

	
	/**
	 * Filled only by the success callback and read right after it to build views.
	 */
	private ArrayList<MySchedeleListBean> mListBeans;
	/**
	 * Gets a new list for each group during parsing, so each group keeps its own meetings.
	 */
	private ArrayList<MeetingBean> mMeetings;
	/**
	 * Receives header and row views; nothing here removes its children, so each response appends
	 * to what is already there.
	 */
	private LinearLayout layout_myschedele_list;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mView = inflater.inflate(R.layout.fragment_myschedele,
				container, false);
		
		layout_myschedele_list = (LinearLayout) mView
				.findViewById(R.id.layout_myschedele_list);

		// Called after the container is stored, because the response handler writes into it.
		getData();
		return mView;
	}

	

	
	
	private void getData() {
		NetUtil.get_User_Collection(Utils.getImei(getActivity()), 1,
				new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] bytes) {
				try {
					String result = new String(bytes, "UTF-8");
					JSONObject jsobt = new JSONObject(result);
					// Anything other than status "1", or a data array that is missing or empty,
					// adds nothing to the list.
					if (jsobt.optString("status").equals("1")) {
						JSONArray jsarr_data = jsobt
								.optJSONArray("data");
						if (jsarr_data != null
								&& jsarr_data.length() > 0) {
							int length_data = jsarr_data.length();
							mListBeans = new ArrayList<MySchedeleListBean>();

							for (int i = 0; i < length_data; i++) {
								MySchedeleListBean bean_all = new MySchedeleListBean();
								// jsobt now holds the current group. A non-object element gives
								// null, the next call throws, and the catch block skips rendering
								// for every group.
								jsobt = jsarr_data.optJSONObject(i);
								bean_all.setUserId(jsobt
										.optString("userId"));
								bean_all.setMeetingRoomNo(jsobt
										.optString("meetingRoomNo"));
								// Unlike the time-based screen, groups here carry meetingTypeName,
								// which later becomes the group header.
								bean_all.setMeetingTypeName(jsobt
										.optString("meetingTypeName"));
								JSONArray jsarr = jsobt
										.optJSONArray("dataMeetings");

								// With no dataMeetings array the group's meeting list is never
								// set, and the render loop shows only its header.
								if (jsarr != null && jsarr.length() > 0) {
									int length = jsarr.length();
									mMeetings = new ArrayList<MeetingBean>();
									for (int j = 0; j < length; j++) {
										MeetingBean bean = new MeetingBean();
										JSONObject jsobj_meetings = jsarr
												.optJSONObject(j);
										bean.setMeetingId(jsobj_meetings
												.optString("meetingId"));
										bean.setMeetingAddress(jsobj_meetings
												.optString("meetingAddress"));
										bean.setMeetingTitle(jsobj_meetings
												.optString("meetingTitle"));
										bean.setMeetingStartTime(jsobj_meetings
												.optString("meetingStartTime"));
										bean.setMeetingEndTime(jsobj_meetings
												.optString("meetingEndTime"));
										bean.setMeetingEmcee(jsobj_meetings
												.optString("meetingEmcee"));
										bean.setMeetingGuest(jsobj_meetings
												.optString("meetingGuest"));
										bean.setMeetingTypeId(jsobj_meetings
												.optString("meetingTypeId"));
										bean.setMeetingUrl(jsobj_meetings
												.optString("meetingUrl"));
										bean.setMeetingPlanarGraph(jsobj_meetings
												.optString("meetingPlanarGraph"));
										bean.setMeetingAddTime(jsobj_meetings
												.optString("meetingAddTime"));
										bean.setMeetingUpdateTime(jsobj_meetings
												.optString("meetingUpdateTime"));
										bean.setMeetingMeetingplace(jsobj_meetings
												.optString("meetingMeetingplace"));
										bean.setMeetingRoomNo(jsobj_meetings
												.optString("meetingRoomNo"));
										bean.setMeetingLunch(jsobj_meetings
												.optString("meetingLunch"));
										bean.setMeetingSummary(jsobj_meetings
												.optString("meetingSummary"));
										JSONArray jsarr_dataSpeakers = jsobj_meetings
												.optJSONArray("dataSpeakers");

										// Speakers are set only when the array has at least one
										// entry.
										if (jsarr_dataSpeakers != null
												&& jsarr_dataSpeakers.length() > 0) {
											ArrayList<Speaker> speakers = new ArrayList<Speaker>();
											for (int z = 0; z < jsarr_dataSpeakers.length(); z++) {
												JSONObject js_speaker = jsarr_dataSpeakers
														.optJSONObject(z);
												Speaker speaker = new Speaker();
												// optInt yields 0 for a missing or non-numeric
												// speakerId.
												speaker.setSpeakerId(js_speaker
														.optInt("speakerId"));
												speaker.setSpeakerName(js_speaker
														.optString("speakerName"));
												speaker.setSpeakerMeetingId(js_speaker
														.optString("speakerMeetingId"));
												speaker.setSpeakerIntroduce(js_speaker
														.optString("speakerIntroduce"));
												speakers.add(speaker);
											}
											bean.setDataSpeakers(speakers);
										}
										mMeetings.add(bean);
									}
									bean_all.setDataMeetings(mMeetings);
								}
								mListBeans.add(bean_all);
							}

							// Rendering runs only after all groups parse. For example, groups with
							// 2 and 1 meetings add a header, two rows, a header and one row, which
							// is five views.
							int length_all = mListBeans.size();
							for (int i = 0; i < length_all; i++) {
								final MySchedeleListBean bean_all = mListBeans
										.get(i);

								TextView textTitle = new TextView(
										MySchedeleFragment_Left.this
												.getActivity());
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT);
								textTitle.setLayoutParams(layoutParams);
								textTitle.setPadding(20, 20, 0, 10);
								textTitle.setTextSize(20);
								textTitle.setTextColor(getResources()
										.getColor(R.color.Nomal_text));// 根据名称填充title
								// A group without meetingTypeName gets an empty header, because
								// optString returned an empty string.
								textTitle.setText(bean_all
										.getMeetingTypeName());
								
								layout_myschedele_list
								.addView(textTitle);

									// Skips rows for groups whose meeting list is null or empty.
									if (mListBeans.get(i).getDataMeetings() != null
											&& mListBeans
													.get(i)
													.getDataMeetings()
													.size() > 0) {
										int length_meeting = mListBeans
												.get(i).getDataMeetings()
												.size();

										for (int j = 0; j < length_meeting; j++) {
											final MeetingBean bean_ = mListBeans
													.get(i)
													.getDataMeetings()
													.get(j);
												//添加会议
												LayoutInflater inflate = LayoutInflater.from(MySchedeleFragment_Left.this.getActivity());
												// A null parent means the item root's layout
												// attributes are ignored, and the container gives it
												// default parameters.
												View view = inflate.inflate(R.layout.item_lv_myschedele, null);

												TextView tv_myschedele_title = (TextView) view.findViewById(R.id.tv_myschedele_title);
												TextView tv_myschedele_huichang = (TextView) view.findViewById(R.id.tv_myschedele_huichang);
												TextView tv_myschedele_time = (TextView) view.findViewById(R.id.tv_myschedele_time);
												
												tv_myschedele_title.setText(bean_.getMeetingTitle());
												tv_myschedele_huichang.setText(bean_.getMeetingMeetingplace());
												// Shows start and end as stored, joined by " - ",
												// for example "14:00 - 15:30".
												tv_myschedele_time.setText(bean_.getMeetingStartTime()+" - "+bean_.getMeetingEndTime() );
												layout_myschedele_list
												.addView(view);

												// The listener captures the final bean_, so each row
												// opens its own meeting.
												view.setOnClickListener(new View.OnClickListener() {

													@Override
													public void onClick(
															View v) {

														Intent intent = new Intent(
																MySchedeleFragment_Left.this
																		.getActivity(),
																MeetingDetailsActivity.class);

														// The details screen receives the meeting under
														// "Meeting" and isKeep true. Request code 100
														// returns the result to onActivityResult below.
														intent.putExtra(
																"Meeting",
																bean_);
														intent.putExtra(
																"isKeep",
																true);

														startActivityForResult(
																intent, 100);

													}
												});
										}
										
								}
							}

				}
			}

		} catch (Exception e) {
		// Errors are only logged. Views already added remain.
		e.printStackTrace();
	}

}

// Failures are ignored, so the list stays empty.
@Override
public void onFailure(int statusCode, Header[] headers,
	byte[] bytes, Throwable throwable) {

}
});
}

/**
 * Closes the host activity on any returning result, whatever the request code or result code.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {

super.onActivityResult(requestCode, resultCode, data);

getActivity().finish();

}


}
