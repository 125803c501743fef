/*
 * Shows the details of one sponsor passed in as the extra "infoVo": logo, name, booth number,
 * meeting place, introduction and a combined contact text. Tapping the booth row opens
 * MeetingPlaceDetailsActivity. Only the patron's meeting place and planar graph strings go to that
 * screen, not the whole patron.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.bean.BasePatronInfoVo;

public class BoothInfoDetailsActivity extends BaseActivity implements View.OnClickListener{

	private ImageView iv_item_boothinfo_icon;
	private TextView tv_item_boothinfo_name;
	private RelativeLayout layout_boothinfo_zt;
	private TextView tv_boothinfo_zhantai;
	private TextView tv_boothinfo_huichang;
	private TextView tv_boothinfo_miaoshu;
	private TextView tv_boothinfo_lianxifangshi;
	private BasePatronInfoVo infoVo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boothinfo_details);
		// This is null when the screen is started without the extra; InitData then leaves the
		// views unfilled and the booth row opens nothing.
		infoVo = (BasePatronInfoVo) getIntent().getSerializableExtra("infoVo");
		// InitView binds the fields that InitData fills, so the two must keep this order.
		InitTitle();
		InitView();
		InitData();
	}

	private void InitTitle() {
		TextView view_title_left = (TextView) findViewById(R.id.view_title_left);
		TextView view_title_center = (TextView) findViewById(R.id.view_title_center);
		view_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		view_title_center.setText("展台详情");
	}

	private void InitView() {
		iv_item_boothinfo_icon = (ImageView) findViewById(R.id.iv_item_boothinfo_icon);
		tv_item_boothinfo_name = (TextView) findViewById(R.id.tv_item_boothinfo_name);
		layout_boothinfo_zt = (RelativeLayout) findViewById(R.id.layout_boothinfo_zt);
		tv_boothinfo_zhantai = (TextView) findViewById(R.id.tv_boothinfo_zhantai);
		tv_boothinfo_huichang = (TextView) findViewById(R.id.tv_boothinfo_huichang);
		tv_boothinfo_miaoshu = (TextView) findViewById(R.id.tv_boothinfo_miaoshu);
		tv_boothinfo_lianxifangshi = (TextView) findViewById(R.id.tv_boothinfo_lianxifangshi);
		// This layout is the only view given the activity as its click listener here.
		layout_boothinfo_zt.setOnClickListener(this);
	}
	private void InitData(){
		if(infoVo!=null){
			mImageLoader.displayImage(infoVo.getPatronLogo(), iv_item_boothinfo_icon, options_icon);
			tv_item_boothinfo_name.setText(infoVo.getPatronName());
			tv_boothinfo_zhantai.setText(infoVo.getPatronExhibitionNo());
			tv_boothinfo_huichang.setText(infoVo.getPatronMeetingplace());
			tv_boothinfo_miaoshu.setText(infoVo.getPatronIntroduction());
			// Three labelled lines joined with "\n". An empty field leaves its label with nothing
			// after it; with telephone "123", mail "" and address "A", the middle line reads just
			// the mail label.
			tv_boothinfo_lianxifangshi.setText("电话："+infoVo.getPatronTelephone()+"\n邮箱："+infoVo.getPatronMail()+"\n地址："+infoVo.getPatronAddress());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_boothinfo_zt://展台
			if(infoVo==null){
				break;
			}
			Intent intent = new Intent(BoothInfoDetailsActivity.this,MeetingPlaceDetailsActivity.class);
			// Both values come straight from the patron's optString fields, so they are "" when
			// the server left them out.
			intent.putExtra("meetingMeetingplace", infoVo.getPatronMeetingplace());
			intent.putExtra("meetingPlanarGraph", infoVo.getPatronPlanarGraph());
			startActivity(intent);
			
			break;

		default:
			break;
		}
	}
}
