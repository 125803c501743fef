/*
 * Shows a one-day conference schedule as a grid with a strip of dates above it, a column of room
 * names on the left and a wide row of meeting blocks for each room on the right. GetData requests
 * the outline for a date and parses it into the date list mTimes and the room list mRoomNos, where
 * each room carries its own meetings. It then installs fresh adapters on the date strip and on
 * both lists. The two lists scroll together through SetCascading. Each meeting block is sized and
 * placed at two columns per hour, counted from 7 o'clock. Tapping a date reloads the grid for that
 * date, and tapping a block opens MeetingDetailsActivity.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.bean.MeetingBean;
import com.rennelor.ocular_fundus.bean.MeetingPreviewBean;
import com.rennelor.ocular_fundus.bean.MeetingTime;
import com.rennelor.ocular_fundus.bean.Speaker;
import com.rennelor.ocular_fundus.bean.UserMeeting;
import com.rennelor.ocular_fundus.config.Constant;
import com.rennelor.ocular_fundus.utils.DateUtils;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.ToastUtil;
import com.rennelor.ocular_fundus.utils.Utils;
import com.rennelor.ocular_fundus.view.HorizontialListView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日程表
 * 
 */
public class ScheduleInfoActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {

	/**
	 * Date strip backed by MyAdapter over mTimes; taps reach onItemClick.
	 */
	private HorizontialListView hlv_schedule_info_date;// 横向控件

	/**
	 * Shows the formatted date of the selected day and is written both by GetData and by
	 * onItemClick.
	 */
	private TextView view_title_center;

	/**
	 * One entry per day returned by the server; each id is its index, which GetData compares with
	 * time_num to mark the selected day.
	 */
	private ArrayList<MeetingTime> mTimes;
	/**
	 * Row data shared by the left and right lists, so row i in both lists is the same room.
	 */
	private ArrayList<UserMeeting> mRoomNos;
	/**
	 * Scratch list that is replaced for each room while parsing, so each UserMeeting keeps the
	 * list it was given at its turn.
	 */
	private ArrayList<MeetingBean> mMeetings;

	private MeetingPreviewBean mBean_all;

	/**
	 * All three adapters are created again on every successful response that carries the matching
	 * array.
	 */
	private MyAdapter adapter;
	private MyAdapter_TableLeft left_adapter;
	private MyAdapter_TableContent content_adapter;

	/**
	 * Header row of time cells, filled once by SetRightTimeList.
	 */
	private LinearLayout layout_right_title;
	private ListView lv_left_table, lv_right_table;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_info);

		// The title and the lists must be bound before GetData, because its response writes into
		// view_title_center and sets adapters on the lists.
		InitTitle();
		InitView();
		// No date filter is sent, and index 0 marks the first returned day as selected.
		GetData(null, 0);
	}

	private void InitTitle() {
		TextView view_title_left = (TextView) findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(this);

		view_title_center = (TextView) findViewById(R.id.view_title_center);
	}

	private void InitView() {
		hlv_schedule_info_date = (HorizontialListView) findViewById(R.id.hlv_schedule_info_date);
		hlv_schedule_info_date.setOnItemClickListener(this);

		layout_right_title = (LinearLayout) findViewById(R.id.layout_right_title);
		lv_left_table = (ListView) findViewById(R.id.lv_left_table);
		lv_right_table = (ListView) findViewById(R.id.lv_right_table);

		SetRightTimeList();
		SetCascading();
	}

	/**
	 * times is passed to the request as the date filter, and time_num is the index of the day to
	 * mark selected. When meetingTimes or meetingRoomNos is missing or empty, the earlier list and
	 * adapter for that part stay on screen unchanged.
	 */
	private void GetData(String times, final int time_num) {
		SetWaitProgress(this);
		NetUtil.get_Meeting_OutLineList(times, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// The progress view is hidden before parsing, so it is cleared even when parsing
				// throws into the catch below.
				SetProgressGone();
				try {
					String result = new String(responseBody, "UTF-8");
					JSONObject jsobt = new JSONObject(result);
					// optString returns an empty string for a missing status, so that case takes
					// the else branch and the server message is shown.
					if (jsobt.optString("status").equals("1")) {
						jsobt = jsobt.optJSONObject("data");

						// meetingTimes
						JSONArray jsarr_time = jsobt
								.optJSONArray("meetingTimes");
						if (jsarr_time != null && jsarr_time.length() > 0) {
							int length_time = jsarr_time.length();

							mTimes = new ArrayList<MeetingTime>();
							for (int i = 0; i < length_time; i++) {
								MeetingTime time = new MeetingTime();
								JSONObject jsobt_time = jsarr_time
										.optJSONObject(i);
								time.setMeetingTime(jsobt_time
										.optString("meetingTime"));
								time.setId(i);
								// Only the day whose index equals time_num is selected and shown
								// in the title, so a time_num past the end selects no day and
								// leaves the title unchanged.
								if (i == time_num) {
									time.setIsSelect(true);
									view_title_center.setText(DateUtils
											.getDataInfo(jsobt_time
													.optString("meetingTime")));
								} else {
									time.setIsSelect(false);
								}

								mTimes.add(time);
							}
							// A new adapter is set instead of calling notifyDataSetChanged,
							// because mTimes now points to a new list.
							adapter = new MyAdapter();
							hlv_schedule_info_date.setAdapter(adapter);
						}

						// meetingRoomNos
						JSONArray jsarr_nos = jsobt
								.optJSONArray("meetingRoomNos");
						if (jsarr_nos != null && jsarr_nos.length() > 0) {
							int length_nos = jsarr_nos.length();

							mRoomNos = new ArrayList<UserMeeting>();
							for (int i = 0; i < length_nos; i++) {
								UserMeeting umeeting = new UserMeeting();
								JSONObject jsobt_u = jsarr_nos.optJSONObject(i);
								umeeting.setMeetingRoomNo(jsobt_u
										.optString("meetingRoomNo"));

								// dataMeetings
								JSONArray jsarr_meeting = jsobt_u
										.optJSONArray("dataMeetings");
								if (jsarr_meeting != null && jsarr_meeting.length() > 0) {
									int length_meeting = jsarr_meeting.length();
									// A fresh list per room keeps one room's meetings out of
									// another room's list.
									mMeetings = new ArrayList<MeetingBean>();
									for (int j = 0; j < length_meeting; j++) {
										MeetingBean bean = new MeetingBean();
										
										JSONObject jsobt_meeting = jsarr_meeting
												.optJSONObject(j);
										bean.setMeetingId(jsobt_meeting
												.optString("meetingId"));
										bean.setMeetingAddress(jsobt_meeting
												.optString("meetingAddress"));
										bean.setMeetingTitle(jsobt_meeting
												.optString("meetingTitle"));
										bean.setMeetingStartTime(jsobt_meeting
												.optString("meetingStartTime"));
										bean.setMeetingEndTime(jsobt_meeting
												.optString("meetingEndTime"));
										bean.setMeetingEmcee(jsobt_meeting
												.optString("meetingEmcee"));
										bean.setMeetingGuest(jsobt_meeting
												.optString("meetingGuest"));
										bean.setMeetingTypeId(jsobt_meeting
												.optString("meetingTypeId"));
										bean.setMeetingUrl(jsobt_meeting
												.optString("meetingUrl"));
										bean.setMeetingPlanarGraph(jsobt_meeting
												.optString("meetingPlanarGraph"));
										bean.setMeetingAddTime(jsobt_meeting
												.optString("meetingAddTime"));
										bean.setMeetingUpdateTime(jsobt_meeting
												.optString("meetingUpdateTime"));
										bean.setMeetingMeetingplace(jsobt_meeting
												.optString("meetingMeetingplace"));

										bean.setMeetingRoomNo(jsobt_meeting
												.optString("meetingRoomNo"));

										bean.setMeetingLunch(jsobt_meeting
												.optString("meetingLunch"));
										bean.setMeetingSummary(jsobt_meeting
												.optString("meetingSummary"));
										bean.setMeetingColour(jsobt_meeting
												.optString("meetingColour"));

										// dataSpeakers
										JSONArray jsarr_dataSpeakers = jsobt_meeting
												.optJSONArray("dataSpeakers");
										// setDataSpeakers is called only when the meeting lists at
										// least one speaker.
										if (jsarr_dataSpeakers != null
												&& jsarr_dataSpeakers.length() > 0) {
											ArrayList<Speaker> speakers = new ArrayList<Speaker>();
											for (int z = 0; z < jsarr_dataSpeakers
													.length(); z++) {
												JSONObject js_speaker = jsarr_dataSpeakers
														.optJSONObject(z);

												Speaker speaker = new Speaker();
												// optInt yields 0 when speakerId is missing or not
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
								} else {
									// a room without meetings must not reuse the previous room's list
									mMeetings = new ArrayList<MeetingBean>();
								}
								umeeting.setDataMeetings(mMeetings);
								mRoomNos.add(umeeting);
							}
							// Both adapters read mRoomNos, which keeps the row counts equal for
							// the linked scrolling.
							left_adapter = new MyAdapter_TableLeft();
							lv_left_table.setAdapter(left_adapter);

							content_adapter = new MyAdapter_TableContent();
							lv_right_table.setAdapter(content_adapter);
						}
					} else {
						ToastUtil.To_normal(getApplicationContext(),
								jsobt.optString("msg"), 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// The lists already on screen are left as they are when the request fails.
				SetProgressGone();
				ToastUtil.To_normal(getApplicationContext(), "数据请求失败", 0);
			}
		});
	}

	/**
	 * Adds one header cell per entry of Constant.TIMES. Each cell is a fifth of the screen width
	 * left over beside the 90.5dp room column; for example, a 1080 px screen with a 270 px left
	 * column gives (1080 - 270) / 5 = 162 px. The same formula gives one_table in
	 * MyAdapter_TableContent, which lines the blocks up with the header.
	 */
	private void SetRightTimeList() {
		for (int i = 0; i < Constant.TIMES.length; i++) {
			TextView tv_right_title = new TextView(this);
			int left_width = Utils.dip2px(this, 90.5f);
			tv_right_title.setLayoutParams(new LayoutParams(
					(Utils.Window_Width(this) - left_width) / 5,
					LayoutParams.MATCH_PARENT));
			tv_right_title.setBackgroundColor(getResources().getColor(
					R.color.little_black));
			tv_right_title.setTextColor(getResources().getColor(R.color.white));
			tv_right_title.getPaint().setFakeBoldText(true);
			tv_right_title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			// The padding is in raw pixels, not dp.
			tv_right_title.setPadding(10, 0, 0, 0);
			tv_right_title.setText(Constant.TIMES[i]);
			layout_right_title.addView(tv_right_title);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_title_left:

			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int length = mTimes.size();
		for (int i = 0; i < length; i++) {
			mTimes.get(i).isSelect = false;
		}
		mTimes.get(position).isSelect = true;
		adapter.notifyDataSetChanged();

		GetData(mTimes.get(position).getMeetingTime(), mTimes.get(position)
				.getId());
		view_title_center.setText(DateUtils.getDataInfo(mTimes.get(position)
				.getMeetingTime()));
	}

	/**
	 * 联动
	 */
	private void SetCascading() {
		lv_right_table.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lv_left_table.setSelection(firstVisibleItem);
			}
		});

		lv_left_table.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lv_right_table.setSelection(firstVisibleItem);
			}
		});
	}

	/**
	 * Draws each date as a day number, with the selected day on the pressed background in blue and
	 * the others on the normal background.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// mTimes is null until the first response arrives, so the strip starts empty.
			return mTimes == null ? 0 : mTimes.size();
		}

		@Override
		public Object getItem(int i) {
			return mTimes.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup viewGroup) {
			MyHolder holder;

			if (convertView == null) {
				holder = new MyHolder();
				convertView = LayoutInflater.from(ScheduleInfoActivity.this)
						.inflate(R.layout.item_date_hlv_list, null);
				holder.tv_date = (TextView) convertView
						.findViewById(R.id.tv_date);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}

			MeetingTime bean = mTimes.get(position);

			int day = DateUtils.getDayOrMonthOrYear(bean.getMeetingTime(), 1);

			// The empty string concatenation turns the int into text, since setText with an int
			// would be read as a resource id.
			holder.tv_date.setText(day + "");

			if (bean.isSelect) {
				holder.tv_date
						.setBackgroundResource(R.drawable.icon_date_bg_p);
				holder.tv_date.setTextColor(getResources().getColor(
						R.color.Nomal_blue));
			} else {
				holder.tv_date
						.setBackgroundResource(R.drawable.icon_date_bg_n);
				holder.tv_date.setTextColor(getResources().getColor(
						R.color.Nomal_text));
			}
			return convertView;
		}
	}

	class MyHolder {
		TextView tv_date;
	}

	/**
	 * Shows each room's name in the left column, reusing recycled rows through the holder.
	 */
	class MyAdapter_TableLeft extends BaseAdapter {

		@Override
		public int getCount() {
			return mRoomNos == null ? 0 : mRoomNos.size();
		}

		@Override
		public Object getItem(int i) {
			return mRoomNos.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			MyHolder_hc holder;

			if (convertView == null) {
				holder = new MyHolder_hc();
				convertView = LayoutInflater.from(ScheduleInfoActivity.this)
						.inflate(R.layout.item_left_table, null);
				holder.tv_right_table_title = (TextView) convertView
						.findViewById(R.id.tv_right_table_title);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder_hc) convertView.getTag();
			}

			UserMeeting bean = mRoomNos.get(position);

			holder.tv_right_table_title.setText(bean.getMeetingRoomNo());

			return convertView;
		}
	}

	/**
	 * Holder kept in the tag of a left-column row.
	 */
	class MyHolder_hc {
		TextView tv_right_table_title;
	}

	/**
	 * Builds one row per room with a positioned, colored block for each of that room's meetings.
	 */
	class MyAdapter_TableContent extends BaseAdapter {

		@Override
		public int getCount() {
			return mRoomNos == null ? 0 : mRoomNos.size();
		}

		@Override
		public Object getItem(int i) {
			return mRoomNos.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			MyHolder_content holder;

			// convertView is ignored and a new row is inflated on every call, so blocks added to a
			// recycled row cannot pile up on top of new ones.
			holder = new MyHolder_content();
			convertView = LayoutInflater.from(ScheduleInfoActivity.this)
					.inflate(R.layout.item_right_table_content, null);
			holder.tv_right_table_content = (TextView) convertView
					.findViewById(R.id.tv_right_table_content);
			holder.layout_table_content = (RelativeLayout) convertView
					.findViewById(R.id.layout_table_content);

			int left_width = Utils.dip2px(ScheduleInfoActivity.this, 90.5f);
			// one_table must match the header cell width in SetRightTimeList.
			final int one_table = (Utils.Window_Width(ScheduleInfoActivity.this) - left_width) / 5;

			// Keeps each row at least 29 column widths wide, for example 29 * 162 = 4698 px, even
			// when a room has few meetings.
			holder.layout_table_content.setMinimumWidth(one_table * 29);

			final UserMeeting umeet = mRoomNos.get(position);
			if (umeet.getDataMeetings() != null
					&& umeet.getDataMeetings().size() > 0) {
				int length = umeet.getDataMeetings().size();
				for (int i = 0; i < length; i++) {
					MeetingBean bean = umeet.getDataMeetings().get(i);
					TextView textView = new TextView(ScheduleInfoActivity.this);

					int start_Hour = DateUtils.getHourOrMinute(
							bean.getMeetingStartTime(), 1);
					int end_Hour = DateUtils.getHourOrMinute(
							bean.getMeetingEndTime(), 1);
					int start_Minute = DateUtils.getHourOrMinute(
							bean.getMeetingStartTime(), 2);
					int end_Minute = DateUtils.getHourOrMinute(
							bean.getMeetingEndTime(), 2);

					int view_Width_for = 0;
					// The whole-hour part of the width is two columns per hour, and a zero or
					// negative hour difference adds nothing.
					if ((end_Hour - start_Hour) > 0) {
						view_Width_for = ((end_Hour - start_Hour) * 2)
								* one_table;
					}

					int view_Width;
					// Each full 10 minutes of minute difference adds one third of a column, and a
					// negative difference (end minute below start minute) subtracts the same way.
					// Differences of 1 to 9 minutes add nothing. For example, with one_table =
					// 200, 9:00 to 10:30 gives 2*200 + 66*3 = 598 px, and 9:40 to 11:10 gives
					// 4*200 - 66*3 = 602 px.
					if ((end_Minute - start_Minute) >= 50) {
						view_Width = view_Width_for
								+ ((one_table / 3) * 5);
					} else if (((end_Minute - start_Minute) >= 40)
							&& ((end_Minute - start_Minute) < 50)) {
						view_Width = view_Width_for
								+ ((one_table / 3) * 4);
					} else if (((end_Minute - start_Minute) >= 30)
							&& ((end_Minute - start_Minute) < 40)) {
						view_Width = view_Width_for
								+ ((one_table / 3) * 3);
					} else if (((end_Minute - start_Minute) >= 20)
							&& ((end_Minute - start_Minute) < 30)) {
						view_Width = view_Width_for
								+ ((one_table / 3) * 2);
					} else if (((end_Minute - start_Minute) >= 10)
							&& ((end_Minute - start_Minute) < 20)) {
						view_Width = view_Width_for
								+ ((one_table / 3) * 1);
					} else if ((end_Minute - start_Minute) == 0) {
						view_Width = view_Width_for;
					} else if (((start_Minute - end_Minute) >= 50)) {
						view_Width = view_Width_for
								- ((one_table / 3) * 5);
					} else if (((start_Minute - end_Minute) >= 40)
							&& ((start_Minute - end_Minute) < 50)) {
						view_Width = view_Width_for
								- ((one_table / 3) * 4);
					} else if (((start_Minute - end_Minute) >= 30)
							&& ((start_Minute - end_Minute) < 40)) {
						view_Width = view_Width_for
								- ((one_table / 3) * 3);
					} else if (((start_Minute - end_Minute) >= 20)
							&& ((start_Minute - end_Minute) < 30)) {
						view_Width = view_Width_for
								- ((one_table / 3) * 2);
					} else if (((start_Minute - end_Minute) >= 10)
							&& ((start_Minute - end_Minute) < 20)) {
						view_Width = view_Width_for
								- ((one_table / 3) * 1);
					} else {
						view_Width = view_Width_for;
					}

					int Margin_Width_for = 0;
					// The left offset is measured from 7 o'clock at two columns per hour. Start
					// hours of 7 or earlier get no hour offset, and each full 10 minutes adds one
					// third of a column. For example, with one_table = 200, a start of 8:20 gives
					// 2*200 + 66*2 = 532 px.
					if ((start_Hour - 7) > 0) {
						Margin_Width_for = ((start_Hour - 7) * 2) * one_table;
					}

					int Margin_Width;
					if (start_Minute >= 50) {
						Margin_Width = Margin_Width_for
								+ ((one_table / 3) * 5);
					} else if ((start_Minute >= 40)
							&& (start_Minute < 50)) {
						Margin_Width = Margin_Width_for
								+ ((one_table / 3) * 4);
					} else if ((start_Minute >= 30)
							&& (start_Minute < 40)) {
						Margin_Width = Margin_Width_for
								+ ((one_table / 3) * 3);
					} else if ((start_Minute >= 20)
							&& (start_Minute < 30)) {
						Margin_Width = Margin_Width_for
								+ ((one_table / 3) * 2);
					} else if ((start_Minute >= 10)
							&& (start_Minute < 20)) {
						Margin_Width = Margin_Width_for
								+ ((one_table / 3) * 1);
					} else {
						Margin_Width = Margin_Width_for;
					}

					// Every block has the same 77.5dp height, and its horizontal place comes only
					// from leftMargin inside the RelativeLayout.
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							view_Width, Utils.dip2px(
									ScheduleInfoActivity.this, 77.5f));
					layoutParams.leftMargin = Margin_Width;
					textView.setLayoutParams(layoutParams);

					textView.setBackgroundColor(Color.parseColor(bean.getMeetingColour()));
					textView.setTextColor(getResources().getColor(
							R.color.black));
					// Minutes are printed without zero padding, so the zero cases below replace a
					// bare 0 with 00. For example, 9:00 to 10:00 first reads "9:0 - 10:0". The
					// end-only branch then gives "9:0 - 10:00", so the last branch is needed to
					// produce "9:00 - 10:00".
					textView.setText(bean.getMeetingTitle() + "\n" + start_Hour
							+ ":" + start_Minute + " - " + end_Hour + ":"
							+ end_Minute);

					if (start_Minute == 0) {
						textView.setText(bean.getMeetingTitle() + "\n"
								+ start_Hour + ":" + "00" + " - " + end_Hour
								+ ":" + end_Minute);
					}

					if (end_Minute == 0) {
						textView.setText(bean.getMeetingTitle() + "\n"
								+ start_Hour + ":" + start_Minute + " - "
								+ end_Hour + ":" + "00");
					}

					if (start_Minute == 0 && end_Minute == 0) {
						textView.setText(bean.getMeetingTitle() + "\n"
								+ start_Hour + ":" + "00" + " - " + end_Hour
								+ ":" + "00");
					}

					textView.setGravity(Gravity.CENTER);
					// The tag is the block's index in this room's meeting list and is read back in
					// the click handler.
					textView.setTag(i);
					holder.layout_table_content.addView(textView);

					textView.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The meeting object is put into the intent directly, so MeetingBean
							// must be Serializable or Parcelable for putExtra to accept it.
							int tag = (Integer) v.getTag();

							Intent intent = new Intent(
									ScheduleInfoActivity.this,
									MeetingDetailsActivity.class);
							intent.putExtra("Meeting", umeet
									.getDataMeetings().get(tag));
							startActivity(intent);
						}
					});
				}
			}

			return convertView;
		}
	}

	/**
	 * Holder filled for each new row; it is not stored in a tag because content rows are never
	 * reused.
	 */
	class MyHolder_content {
		TextView tv_right_table_content;
		RelativeLayout layout_table_content;
	}
}
