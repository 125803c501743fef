/*
 * Fetches the schedule collection stored for this device and builds it into a list by hand.
 * onCreateView inflates the layout and calls getData, whose HTTP callback parses the JSON reply
 * into MySchedeleListBean groups, each holding MeetingBean items with their Speaker lists. A
 * second pass over the parsed groups adds one title TextView per group and one inflated row per
 * meeting to layout_myschedele_list. Tapping a row opens MeetingDetailsActivity for a result, and
 * the returning result closes the host activity. Rows are added only from the callback, so the
 * container stays empty until a reply with status "1" arrives.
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

public class MySchedeleFragment_Right extends Fragment {

    /**
     * Receives every title and meeting row. It is looked up in onCreateView before getData runs,
     * so the callback can add to it.
     */
    private LinearLayout layout_myschedele_list;
    /**
     * Groups parsed from the last successful reply, one per element of the data array, kept in
     * reply order.
     */
    private ArrayList<MySchedeleListBean> mListBeans;
    /**
     * Meeting list of the group being parsed. A new list is made for each group that has meetings,
     * and that same list is handed to the group, so afterwards the field points at the last such
     * group's list.
     */
    private ArrayList<MeetingBean> mMeetings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_myschedele, container, false);
        layout_myschedele_list = (LinearLayout)mView.findViewById(R.id.layout_myschedele_list);
        // The request is asynchronous, so the view is returned empty here and filled in later from
        // onSuccess.
        getData();
        return mView;
    }

    private void getData() {
        // Sends the device IMEI and the fixed value 3. The reply is read as JSON with a status
        // string and a data array.
        NetUtil.get_User_Collection(Utils.getImei(getActivity()), 3, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    // The body is decoded as UTF-8. Text that is not valid JSON throws into the
                    // catch below, and nothing is drawn.
                    String result = new String(bytes, "UTF-8");
                    JSONObject jsobt = new JSONObject(result);
                    // A status other than the string "1" is ignored. So is a missing or empty data
                    // array. In either case no rows are added.
                    if (jsobt.optString("status").equals("1")) {
                        JSONArray jsarr_data = jsobt.optJSONArray("data");
                        if (jsarr_data != null && jsarr_data.length() > 0) {
                            int length_data = jsarr_data.length();
                            mListBeans = new ArrayList<>();
                            for (int i = 0; i < length_data; i++) {
                                MySchedeleListBean bean_all = new MySchedeleListBean();
                                // jsobt is reused for the current element, because the outer reply
                                // object is no longer needed once the data array has been read. If
                                // the element is not an object, optJSONObject returns null, and
                                // the next call throws into the catch.
                                jsobt = jsarr_data.optJSONObject(i);
                                bean_all.setUserId(jsobt.optString("userId"));
                                bean_all.setMeetingRoomNo(jsobt.optString("meetingRoomNo"));
                                // A group without a dataMeetings array keeps a null meeting list.
                                // The drawing pass checks for that case.
                                JSONArray jsarr = jsobt.optJSONArray("dataMeetings");
                                if (jsarr != null && jsarr.length() > 0) {
                                    int length = jsarr.length();
                                    mMeetings = new ArrayList<MeetingBean>();
                                    for (int j = 0; j < length; j++) {
                                        MeetingBean bean = new MeetingBean();
                                        JSONObject jsobj_meetings = jsarr.optJSONObject(j);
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
                                        JSONArray jsarr_dataSpeakers = jsobj_meetings.optJSONArray("dataSpeakers");
                                        // Speakers are set only when the array has entries.
                                        // Otherwise the bean keeps whatever speaker list it
                                        // defaults to.
                                        if (jsarr_dataSpeakers != null && jsarr_dataSpeakers.length() > 0) {
                                            ArrayList<Speaker> speakers = new ArrayList<>();
                                            for (int z = 0; z < jsarr_dataSpeakers.length(); z++) {
                                                JSONObject js_speaker = jsarr_dataSpeakers.optJSONObject(z);
                                                Speaker speaker = new Speaker();
                                                // speakerId is read as an int. optInt gives 0 when
                                                // the key is absent or the value is not numeric.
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
                                    bean_all.setDataMeetings(mMeetings);
                                }
                                mListBeans.add(bean_all);
                            }
                            // Second pass. Groups are drawn in parse order, each heading followed
                            // by its meetings, all into the one container.
                            int length_all = mListBeans.size();
                            for (int i = 0; i < length_all; i++) {
                                MySchedeleListBean bean_all = mListBeans.get(i);
                                TextView textTitle = new TextView(getActivity());
                                textTitle.setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                // Padding is given in pixels and text size in scaled pixels, as
                                // these TextView setters take them.
                                textTitle.setPadding(20, 20, 0, 10);
                                textTitle.setTextSize(20);
                                textTitle.setTextColor(getResources().getColor(R.color.Nomal_text));
                                // The group's meetingRoomNo becomes its heading.
                                textTitle.setText(bean_all.getMeetingRoomNo());
                                layout_myschedele_list.addView(textTitle);
                                // A group with a null or empty meeting list gets a heading and no
                                // rows.
                                if (mListBeans.get(i).getDataMeetings() != null
                                        && mListBeans.get(i).getDataMeetings().size() > 0) {
                                    int length_meeting = mListBeans.get(i).getDataMeetings().size();
                                    for (int j = 0; j < length_meeting; j++) {
                                        // Declared final so that the click listener below captures
                                        // this row's own meeting rather than a loop variable.
                                        final MeetingBean bean_ = mListBeans.get(i).getDataMeetings().get(j);
                                        LayoutInflater inflate = LayoutInflater.from(getActivity());
                                        // The row is inflated with a null parent, so layout_
                                        // attributes on its root are not applied. addView then
                                        // gives it the container's default layout parameters.
                                        View view = inflate.inflate(R.layout.item_lv_myschedele, null);
                                        TextView tv_myschedele_title = (TextView)view.findViewById(R.id.tv_myschedele_title);
                                        TextView tv_myschedele_huichang = (TextView)view.findViewById(R.id.tv_myschedele_huichang);
                                        TextView tv_myschedele_time = (TextView)view.findViewById(R.id.tv_myschedele_time);
                                        tv_myschedele_title.setText(bean_.getMeetingTitle());
                                        tv_myschedele_huichang.setText(bean_.getMeetingMeetingplace());
                                        // Start and end are joined with " - ". For example, a
                                        // start of 09:00 and an end of 10:30 show as "09:00 -
                                        // 10:30".
                                        tv_myschedele_time.setText(bean_.getMeetingStartTime() + " - " + bean_.getMeetingEndTime());
                                        layout_myschedele_list.addView(view);
                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getActivity(), MeetingDetailsActivity.class);
                                                // The whole bean travels as an extra, so MeetingBean
                                                // has to be Serializable or Parcelable for putExtra
                                                // to accept it. isKeep is sent as true for every row
                                                // in this list.
                                                intent.putExtra("Meeting",bean_);
                                                intent.putExtra("isKeep", true);
                                                // Request code 100 is the only one this fragment
                                                // starts. onActivityResult does not read it.
                                                startActivityForResult(intent, 100);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // A parse or view error is only printed. Rows added before the error stay on
                    // screen.
                    e.printStackTrace();
                }
            }

            // A failed request does nothing, so the list simply stays empty.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked, so any return, a cancelled one included,
        // reaches the finish below.
        super.onActivityResult(requestCode, resultCode, data);
        //当从议程详情页面返回时，也finish掉该页面
        getActivity().finish();
    }
}
