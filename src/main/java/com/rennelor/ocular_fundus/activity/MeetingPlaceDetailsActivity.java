/*
 * Shows one venue's floor plan in a zoomable image view under the venue name, with a hint overlay
 * on the first visit. onCreate reads the venue name and image address from the Intent and opens
 * the "FirstStart" preferences before InitView runs, since InitView uses all three. The image
 * loads asynchronously and is placed into the view only when loading completes.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.config.Constant;
import com.rennelor.ocular_fundus.utils.Utils;
import com.rennelor.ocular_fundus.view.ZoomImageView;

/**
 * 	会场详情
 */
public class MeetingPlaceDetailsActivity extends BaseActivity{

	private ZoomImageView iv_place_detail;
	private RelativeLayout layout_zhezhao;
	private TextView tv_zhezhao_ok;
	private TextView tv_place_detail_title;
	
	private String meetingMeetingplace;
	private String meetingPlanarGraph;
	
	/**
	 * Set only by the image loader's completion callback, so it is null until the floor plan has
	 * loaded.
	 */
	private Bitmap map;
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meetingplace_details);
		Intent in=getIntent();
		meetingMeetingplace=in.getStringExtra("meetingMeetingplace");
		meetingPlanarGraph=in.getStringExtra("meetingPlanarGraph");
		preferences=getSharedPreferences("FirstStart", Constant.FirstStart);
		InitTitle();
		InitView();
	}
	private void InitTitle(){
		TextView view_title_center=(TextView)findViewById(R.id.view_title_center);
		view_title_center.setText("会场平面图");
		
		TextView view_title_left=(TextView)findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void InitView(){
		tv_place_detail_title=(TextView)findViewById(R.id.tv_place_detail_title);
		iv_place_detail=(ZoomImageView)findViewById(R.id.iv_place_detail);
		tv_zhezhao_ok=(TextView)findViewById(R.id.tv_zhezhao_ok);
		layout_zhezhao=(RelativeLayout)findViewById(R.id.layout_zhezhao);
		tv_zhezhao_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout_zhezhao.setVisibility(View.GONE);
			}
		});
		tv_place_detail_title.setText(meetingMeetingplace);
		mImageLoader.loadImage(meetingPlanarGraph, new SimpleImageLoadingListener(){
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				// If the load completes with a null bitmap, the zoom view is left unchanged.
				map=loadedImage;
				if(map!=null){
					iv_place_detail.setImage(map);
				}
			}
		});
		
		// 首次进入时显示遮罩提示
		if(preferences.getBoolean("MeetingPlaceDetailsActivity", true)){
			// The flag read above defaults to true, so the overlay appears on the first visit. The
			// flag is written false and committed before the overlay is shown, and tapping
			// tv_zhezhao_ok hides the overlay.
			editor=preferences.edit();
			editor.putBoolean("MeetingPlaceDetailsActivity", false);
			editor.commit();
			layout_zhezhao.setVisibility(View.VISIBLE);
		}else {
			layout_zhezhao.setVisibility(View.GONE);
		}
		
	}
	//得到变换的图片高度
	@SuppressWarnings("unused")
	private int SetImageHeight(){
		int mapH=map.getHeight();
		int bili=map.getWidth()/Utils.Window_Width(this);//宽度比例
		
		return mapH*bili;
	}
}
