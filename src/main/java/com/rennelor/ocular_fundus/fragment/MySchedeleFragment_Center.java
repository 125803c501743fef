/*
 * Fetches the user's collected schedule through NetUtil.get_User_Collection, passing the value
 * from Utils.getImei and 2, and builds a vertical list from the response. onCreateView sets the
 * list container field before getData starts the request, because the asynchronous success
 * callback later appends views to it. The JSON is parsed completely into MySchedeleListBean
 * groups, each holding MeetingBean entries with optional Speaker lists. Views are built only after
 * that: a time header for each group, then one clickable row for each meeting. Tapping a row opens
 * its details, and any returning activity result finishes the host activity.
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

public class MySchedeleFragment_Center extends Fragment {
	/**
	 * Parsed groups, replaced on each successful response whose data array is non-empty and read
	 * back only while views are built.
	 */
	private ArrayList<MySchedeleListBean> mListBeans;
	/**
	 * Meeting list of the group currently being parsed; each group gets a new list, so groups
	 * never share one even though the field ends up holding the last group's list.
	 */
	private ArrayList<MeetingBean> mMeetings;
	private LinearLayout layout_myschedele_list;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework attaches the returned view itself.
		View mView = inflater.inflate(R.layout.fragment_myschedele,
				container, false);
		layout_myschedele_list = (LinearLayout) mView
				.findViewById(R.id.layout_myschedele_list);

		// Must come after the container lookup, since the success callback adds views to
		// layout_myschedele_list.
		getData();
		return mView;

	}

	/**
	 * A failed request reaches the empty onFailure below and leaves the list blank.
	 */
	private void getData() {
		NetUtil.get_User_Collection(Utils.getImei(getActivity()), 2,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] bytes) {
						try {
							String result = new String(bytes, "UTF-8");
							JSONObject jsobt = new JSONObject(result);
							// Only a status string of "1" is processed; any other status, a
							// missing status (optString then gives an empty string), or a missing
							// or empty data array leaves the screen unchanged.
							if (jsobt.optString("status").equals("1")) {
								JSONArray jsarr_data = jsobt
										.optJSONArray("data");
								if (jsarr_data != null
										&& jsarr_data.length() > 0) {
									int length_data = jsarr_data.length();
									mListBeans = new ArrayList<MySchedeleListBean>();

									for (int i = 0; i < length_data; i++) {
										MySchedeleListBean bean_all = new MySchedeleListBean();
										// Reuses jsobt for the current group, since the top-level
										// object is no longer needed. If an element is not a JSON
										// object this gives null, the next call throws, and the
										// catch block stops everything; no group is shown because
										// views are built only after parsing finishes.
										jsobt = jsarr_data.optJSONObject(i);
										// optString returns an empty string for absent keys, so
										// missing fields show as empty text rather than null.
										bean_all.setUserId(jsobt
												.optString("userId"));
										bean_all.setMeetingRoomNo(jsobt
												.optString("meetingRoomNo"));
										bean_all.setMeetingTime(jsobt
												.optString("meetingTime"));
										JSONArray jsarr = jsobt
												.optJSONArray("dataMeetings");

										// A group without a dataMeetings array keeps no meeting
										// list; the render loop checks for this and shows only its
										// header.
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

												// setDataSpeakers is called only when the meeting
												// has at least one speaker.
												if (jsarr_dataSpeakers != null
														&& jsarr_dataSpeakers
																.length() > 0) {
													ArrayList<Speaker> speakers = new ArrayList<Speaker>();
													for (int z = 0; z < jsarr_dataSpeakers
															.length(); z++) {
														JSONObject js_speaker = jsarr_dataSpeakers
																.optJSONObject(z);
														Speaker speaker = new Speaker();
														// optInt gives 0 when speakerId is absent or not
														// numeric.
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
								

								// Example: two groups with 3 and 0 meetings add a header, three
								// rows and another header, which is five child views in that
								// order.
								int length_all = mListBeans.size();
								for (int i = 0; i < length_all; i++) {
									final MySchedeleListBean bean_all = mListBeans
											.get(i);

									TextView textTitle = new TextView(
											MySchedeleFragment_Center.this.getActivity());
									LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT,
											ViewGroup.LayoutParams.WRAP_CONTENT);
									textTitle.setLayoutParams(layoutParams);
									// Padding is in pixels, and setTextSize with one argument uses
									// scaled pixels.
									textTitle.setPadding(20, 20, 0, 10);
									textTitle.setTextSize(20);
									textTitle.setTextColor(getResources()
											.getColor(R.color.Nomal_text));
									// On this screen each header shows the group's meeting time.
									textTitle.setText(bean_all.getMeetingTime());
									layout_myschedele_list.addView(textTitle);

									if (mListBeans.get(i).getDataMeetings() != null
											&& mListBeans.get(i)
													.getDataMeetings().size() > 0) {
										int length_meeting = mListBeans.get(i)
												.getDataMeetings().size();

										for (int j = 0; j < length_meeting; j++) {
											// Final so the click listener below captures this
											// row's own meeting.
											final MeetingBean bean_ = mListBeans
													.get(i).getDataMeetings()
													.get(j);
											// 添加会议
											LayoutInflater inflate = LayoutInflater
													.from(MySchedeleFragment_Center.this
															.getActivity());
											// Inflated with a null parent, so the item root's
											// layout attributes are dropped and the LinearLayout
											// gives it default parameters when it is added.
											View view = inflate.inflate(
													R.layout.item_lv_myschedele,
													null);

											TextView tv_myschedele_title = (TextView) view
													.findViewById(R.id.tv_myschedele_title);
											TextView tv_myschedele_huichang = (TextView) view
													.findViewById(R.id.tv_myschedele_huichang);
											TextView tv_myschedele_time = (TextView) view
													.findViewById(R.id.tv_myschedele_time);

											tv_myschedele_title.setText(bean_
													.getMeetingTitle());
											tv_myschedele_huichang.setText(bean_
													.getMeetingMeetingplace());
											// Joins the raw start and end strings, so "09:00" and
											// "10:30" become "09:00 - 10:30".
											tv_myschedele_time.setText(bean_
													.getMeetingStartTime()
													+ " - "
													+ bean_.getMeetingEndTime());
											layout_myschedele_list
													.addView(view);
											view.setOnClickListener(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {

													// Sends the tapped meeting and an isKeep flag of
													// true to MeetingDetailsActivity. Request code 100
													// brings the result back to this fragment's
													// onActivityResult.
													Intent intent = new Intent(MySchedeleFragment_Center.this.getActivity(), MeetingDetailsActivity.class);
													
													intent.putExtra("Meeting", bean_);
													intent.putExtra("isKeep", true);
													
													startActivityForResult(intent, 100);
													
												}
											});
										}

									}
								}

								}
							}

						} catch (Exception e) {
							// A parse or rendering error is only logged. Any views added before
							// the error stay on screen.
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] bytes, Throwable throwable) {

					}
				});
	}
	
	
	
	
	/**
	 * Finishes the host activity whenever a started activity returns, whatever the request code,
	 * result code or data, so coming back from a meeting's details closes this screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		getActivity().finish();
		
	}
	
}
