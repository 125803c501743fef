/*
 * Shows a conference-guidance menu of eight rows and opens each row's page in WebActivity.
 * onCreate inflates the layout first. InitTitle then wires the back button, and InitView looks up
 * the eight rows and registers this activity as their click listener. onClick switches on the
 * tapped view's id: the title's left view finishes the activity, and each row builds an Intent
 * with a "url" extra for WebActivity to load.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennelor.ocular_fundus.R;

/**
 *      参会指导
 */
public class CanHuiGuideActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * These fields are held only so InitView can attach the click listener; onClick tells rows
	 * apart by view id, not by these fields.
	 */
	private RelativeLayout layout_guide_01;
	private RelativeLayout layout_guide_02;
	private RelativeLayout layout_guide_03;
	private RelativeLayout layout_guide_04;
	private RelativeLayout layout_guide_05;
	private RelativeLayout layout_guide_06;
	private RelativeLayout layout_guide_07;
	private RelativeLayout layout_guide_08;
	
	
	/**
	 * setContentView must run before InitTitle and InitView, because both look views up with
	 * findViewById and would get null without the inflated layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_canhui_guide);
		InitTitle();
		InitView();
	}
	private void InitTitle(){
		TextView view_title_left=(TextView)findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(this);
		TextView view_title_center=(TextView)findViewById(R.id.view_title_center);
		view_title_center.setText("参会指导");
	}
	private void InitView(){
		layout_guide_01=(RelativeLayout)findViewById(R.id.layout_guide_01) ;
		layout_guide_02=(RelativeLayout)findViewById(R.id.layout_guide_02);
		layout_guide_03=(RelativeLayout)findViewById(R.id.layout_guide_03);
		layout_guide_04=(RelativeLayout)findViewById(R.id.layout_guide_04);
		layout_guide_05=(RelativeLayout)findViewById(R.id.layout_guide_05);
		layout_guide_06=(RelativeLayout)findViewById(R.id.layout_guide_06);
		layout_guide_07=(RelativeLayout)findViewById(R.id.layout_guide_07);
		layout_guide_08=(RelativeLayout)findViewById(R.id.layout_guide_08);
		
		layout_guide_01.setOnClickListener(this);
		layout_guide_02.setOnClickListener(this);
		layout_guide_03.setOnClickListener(this);
		layout_guide_04.setOnClickListener(this);
		layout_guide_05.setOnClickListener(this);
		layout_guide_06.setOnClickListener(this);
		layout_guide_07.setOnClickListener(this);
		layout_guide_08.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Every row branch reuses this variable but builds a fresh Intent, so no extra from an
		// earlier tap carries over.
		Intent in;
		switch (v.getId()) {
		case R.id.view_title_left:
			finish();
			break;
		case R.id.layout_guide_01:
			in=new Intent(this,WebActivity.class);
			in.putExtra("url", "http://203.0.113.10:8080/eyeground-web/guidance/guidanceLook.do?id=1");
			startActivity(in);
			break;
		// The id query value does not follow row order: row 1 asks for id 1, rows 2 to 4 ask for 6
		// to 8, and rows 5 to 8 ask for 2 to 5, so reordering rows in the layout means updating
		// these pairs.
		case R.id.layout_guide_02:
			in=new Intent(this,WebActivity.class);
			in.putExtra("url", "http://203.0.113.10:8080/eyeground-web/guidance/guidanceLook.do?id=6");
			startActivity(in);
			break;
		case R.id.layout_guide_03:
			in=new Intent(this,WebActivity.class);
			in.putExtra("url", "http://203.0.113.10:8080/eyeground-web/guidance/guidanceLook.do?id=7");
			startActivity(in);
			break;
		case R.id.layout_guide_04:
			in=new Intent(this,WebActivity.class);
			in.putExtra("url", "http://203.0.113.10:8080/eyeground-web/guidance/guidanceLook.do?id=8");
			startActivity(in);
			break;
		case R.id.layout_guide_05:
			in=new Intent(this,WebActivity.class);
			in.putExtra("url", "http://203.0.113.10:8080/eyeground-web/guidance/guidanceLook.do?id=2");
			startActivity(in);
			break;
		case R.id.layout_guide_06:
			in=new Intent(this,WebActivity.class);
			in.putExtra("url", "http://203.0.113.10:8080/eyeground-web/guidance/guidanceLook.do?id=3");
			startActivity(in);
			break;
		case R.id.layout_guide_07:
			in=new Intent(this,WebActivity.class);
			in.putExtra("url", "http://203.0.113.10:8080/eyeground-web/guidance/guidanceLook.do?id=4");
			startActivity(in);
			break;
		case R.id.layout_guide_08:
			in=new Intent(this,WebActivity.class);
			in.putExtra("url", "http://203.0.113.10:8080/eyeground-web/guidance/guidanceLook.do?id=5");
			startActivity(in);
			break;
		}
	}
}
