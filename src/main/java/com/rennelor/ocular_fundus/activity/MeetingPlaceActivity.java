/*
 * Fetches the list of meeting venues and shows each with its place name, address, room number and
 * photo, opening MeetingPlaceDetailsActivity on a tap. onCreate sets up the title and list, then
 * GetData shows a wait indicator and requests the list through NetUtil. The reply's "data" array
 * is parsed into mMeetings, and only after that is a new MyAdapter attached. The item click
 * handler and MyAdapter both read mMeetings by position, so both see the list the last successful
 * reply built.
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
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.bean.MeetingBean;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MeetingPlaceActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Stays null until a reply with status "1" brings a non-empty data array; MyAdapter's count
	 * treats null as zero rows.
	 */
	private ArrayList<MeetingBean> mMeetings;
	private MyAdapter adapter;
	
	private ListView lv_meeting_place;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_place);
		
		InitTitle();
		InitView();
		GetData();
	}
	
	private void InitTitle(){
		TextView view_title_center=(TextView)findViewById(R.id.view_title_center);
		view_title_center.setText("会场信息");
		
		TextView view_title_left=(TextView)findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	private void InitView(){
		lv_meeting_place=(ListView) findViewById(R.id.lv_meeting_place);
		lv_meeting_place.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The two extras use the key names MeetingPlaceDetailsActivity reads: the
				// floor-plan image address, and the venue name it shows as its title.
				Intent in=new Intent(MeetingPlaceActivity.this,MeetingPlaceDetailsActivity.class);
				in.putExtra("meetingPlanarGraph", mMeetings.get(position).getMeetingPlanarGraph());
				in.putExtra("meetingMeetingplace", mMeetings.get(position).getMeetingMeetingplace());
				startActivity(in);
			}
		});
	}
	private void GetData(){
		IfNoNet(this, false);
		SetWaitProgress(this);
		NetUtil.get_Meeting_List(new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Both callbacks hide the wait indicator first, so it does not stay on screen
				// after a parse error or a server failure.
				SetProgressGone();
				try {
					String result=new String(responseBody,"UTF-8");
					JSONObject jsobt=new JSONObject(result);
					if(jsobt.optString("status").equals("1")){
						JSONArray jsarr=jsobt.optJSONArray("data");
						if(jsarr!=null&&jsarr.length()>0){
							int length=jsarr.length();
							// The list is rebuilt for each reply. When the array is missing or
							// empty, mMeetings is not reassigned, yet an adapter is still attached
							// below.
							mMeetings=new ArrayList<>();
							for(int i=0;i<length;i++){
								// jsobt is reused for each array element, so after this loop it no
								// longer holds the top-level reply.
								jsobt=jsarr.optJSONObject(i);
								MeetingBean bean=new MeetingBean();
								bean.setMeetingId(jsobt.optString("meetingId"));
								bean.setMeetingMeetingplace(jsobt.optString("meetingMeetingplace"));
								bean.setMeetingAddress(jsobt.optString("meetingAddress"));
								bean.setMeetingRoomNo(jsobt.optString("meetingRoomNo"));
								bean.setMeetingUrl(jsobt.optString("meetingUrl"));
								bean.setMeetingPlanarGraph(jsobt.optString("meetingPlanarGraph"));
								
								mMeetings.add(bean);
							}
						}
						adapter=new MyAdapter();
						lv_meeting_place.setAdapter(adapter);
					}else {
						ToastUtil.To_normal(getApplicationContext(), jsobt.optString("msg"), 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				SetProgressGone();
			}
		});
	}
	
	@Override
	public void onClick(View v) {
	}

	
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mMeetings==null?0:mMeetings.size();
		}

		@Override
		public Object getItem(int position) {
			return mMeetings.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder myHolder;
			// Holder pattern: a new row inflates the layout and caches its four views in a
			// MyHolder tag, while a recycled row reuses that tag and skips the lookups.
			if(convertView==null){
				myHolder=new MyHolder();
				convertView=LayoutInflater.from(MeetingPlaceActivity.this).inflate(R.layout.item_lv_meeting_place, null);
				
				myHolder.tv_item_meeting_addrees_1=(TextView)convertView.findViewById(R.id.tv_item_meeting_addrees_1);
				myHolder.tv_item_meeting_addrees_2=(TextView)convertView.findViewById(R.id.tv_item_meeting_addrees_2);
				myHolder.tv_item_meeting_addrees_3=(TextView)convertView.findViewById(R.id.tv_item_meeting_addrees_3);
				
				myHolder.iv_item_meeting_photo=(ImageView)convertView.findViewById(R.id.iv_item_meeting_photo);
				
				convertView.setTag(myHolder);
			}else{
				myHolder=(MyHolder) convertView.getTag();
			}
			MeetingBean bean=mMeetings.get(position);
			myHolder.tv_item_meeting_addrees_1.setText(bean.getMeetingMeetingplace());
			myHolder.tv_item_meeting_addrees_2.setText(bean.getMeetingAddress());
			myHolder.tv_item_meeting_addrees_3.setText(bean.getMeetingRoomNo());
			// mImageLoader and options_item come from BaseActivity; the photo is loaded from the
			// venue's meetingUrl into the row's image view.
			mImageLoader.displayImage(bean.getMeetingUrl(), myHolder.iv_item_meeting_photo, options_item);
			
			return convertView;
		}
	}
	class MyHolder{
		TextView tv_item_meeting_addrees_1;
		TextView tv_item_meeting_addrees_2;
		TextView tv_item_meeting_addrees_3;
		
		ImageView iv_item_meeting_photo;
	}
}
