/*
 * Loads the brand list once on creation and shows each brand as a row with a logo, a background
 * image and a name. GetData parses the response's "data" array into mBeans and attaches a new
 * adapter, which reads mBeans for its count and rows. Tapping a row opens
 * WeiXingHuiDetailsActivity with the brand's id and the whole bean, and the title's left view
 * closes the screen. mImageLoader and the display options are not declared here, so they come from
 * the BaseActivity chain.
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
import com.rennelor.ocular_fundus.bean.WeiXingHuiListBean;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.ToastUtil;
import com.rennelor.ocular_fundus.utils.Utils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class WeiXingHuiActivity extends BaseActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener{
	private ListView lv_weixinghui;
	private MyAdapter adapter;
	/**
	 * Null until a response with a non-empty "data" array arrives; getCount treats null as zero
	 * rows.
	 */
	private ArrayList<WeiXingHuiListBean> mBeans;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixinghui);
		InitTitle();
		InitView();
		GetData();
	}

	private void InitTitle() {
		TextView view_title_left = (TextView) findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(this);

		TextView view_title_center = (TextView) findViewById(R.id.view_title_center);
		view_title_center.setText("卫星会");
	}

	private void InitView() {
		lv_weixinghui = (ListView) findViewById(R.id.lv_weixinghui);
		lv_weixinghui.setOnItemClickListener(this);
	}

	
	/**
	 * Unlike the search and details screens, this request shows no wait indicator.
	 */
	private void GetData() {
		NetUtil.get_Brand_Listbyexample(new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					String result = new String(responseBody,"UTF-8");
					JSONObject jsobt = new JSONObject(result);
					// No status field is checked: any response that carries a "data" array is
					// listed.
					JSONArray jsarr = jsobt.optJSONArray("data");
					if (null != jsarr && jsarr.length() > 0) {
						int length = jsarr.length();
						// The list is replaced only when the array has entries; otherwise mBeans
						// keeps its previous value, which is null on the first load, giving zero
						// rows.
						mBeans = new ArrayList<WeiXingHuiListBean>();
						for (int i = 0; i < length; i++) {
							JSONObject jsobj = jsarr.optJSONObject(i);
							WeiXingHuiListBean bean = new WeiXingHuiListBean();
							bean.setBrandId(jsobj.optInt("brandId"));
							bean.setBrandLogo(jsobj.optString("brandLogo"));
							bean.setBrandName(jsobj.optString("brandName"));
							bean.setBrandBusinessName(jsobj.optString("brandBusinessName"));
							bean.setBrandInfo(jsobj.optString("brandInfo"));
							bean.setBrandBusinessLogo(jsobj.optString("brandBusinessLogo"));
							mBeans.add(bean);
						}
					}
					// The adapter is attached even when nothing was parsed, which shows an empty
					// list.
					adapter = new MyAdapter();
					lv_weixinghui.setAdapter(adapter);
				} catch (Exception e) {
					// Encoding or JSON errors are only printed and leave the list unset.
					e.printStackTrace();
				}
			}

			// On failure the list stays as it was, with a message.
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtil.To_normal(getApplicationContext(), "数据请求失败", 0);
			}
		});
	}

	class MyAdapter extends BaseAdapter{
		
		@Override
		public int getCount() {
			return mBeans == null ? 0 : mBeans.size();
		}

		@Override
		public Object getItem(int i) {
			return mBeans.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			MyHolder holder = null;
			// New rows inflate the layout and cache their views in a MyHolder tag; recycled rows
			// reuse the tag and keep the sizes set below.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = LayoutInflater.from(WeiXingHuiActivity.this).inflate(R.layout.item_lv_weixinghui, null);
				holder.iv_item_weixinghui_bg = (ImageView) convertView.findViewById(R.id.iv_item_weixinghui_bg);
				holder.iv_item_weixinghui_bg_transparent_70 = (ImageView) convertView.findViewById(R.id.iv_item_weixinghui_bg_transparent_70);
				
				// The image height is 7/15 of the screen width, divided first in integers: a 1080
				// px width gives 1080/15 = 72, times 7 = 504 px, while a 1000 px width gives 66 ×
				// 7 = 462 rather than 466.
				int pingmu_w = Utils.Window_Width(WeiXingHuiActivity.this);
				holder.iv_item_weixinghui_bg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,pingmu_w/15*7));
				// The overlay gets the same size as the background image, so the two images match.
				holder.iv_item_weixinghui_bg_transparent_70.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,pingmu_w/15*7));
				
				holder.iv_item_weixinghui = (ImageView) convertView.findViewById(R.id.iv_item_weixinghui);
				holder.tv_item_weixinghui_name = (TextView) convertView.findViewById(R.id.tv_item_weixinghui_name);
				convertView.setTag(holder);
			}else {
				holder = (MyHolder) convertView.getTag();
			}
			
			WeiXingHuiListBean bean = mBeans.get(position);
			
			// The logo uses options_icon and the background image uses options_item, both
			// inherited display settings.
			mImageLoader.displayImage(bean.getBrandLogo(), holder.iv_item_weixinghui,options_icon);
			mImageLoader.displayImage(bean.getBrandBusinessLogo(), holder.iv_item_weixinghui_bg,options_item);
			holder.tv_item_weixinghui_name.setText(bean.getBrandName());
			
			return convertView;
		}
		
	}

	class MyHolder{
		ImageView iv_item_weixinghui_bg,iv_item_weixinghui_bg_transparent_70;
		ImageView iv_item_weixinghui;
		TextView tv_item_weixinghui_name;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_title_left:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(WeiXingHuiActivity.this,WeiXingHuiDetailsActivity.class);
		// These two keys are the ones WeiXingHuiDetailsActivity.onCreate reads; the id goes
		// separately because the details screen requests its data by id.
		intent.putExtra("brandId", mBeans.get(position).getBrandId());
		intent.putExtra("mBean", mBeans.get(position));
		startActivity(intent);
	}
}
