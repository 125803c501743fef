/*
 * Shows a three-page screen: a ViewPager holds three fragments from a fixed list, above which a
 * row of three clickable tabs marks the current page with black text and a visible indicator view.
 * Tab clicks and page swipes both call the same highlight methods (GetOne, GetTwo, GetThree), so
 * the tabs and the pager stay in step. InitView must run after setContentView, because it looks up
 * every view from that layout.
 */
package com.rennelor.ocular_fundus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.fragment.MySchedeleFragment_Center;
import com.rennelor.ocular_fundus.fragment.MySchedeleFragment_Left;
import com.rennelor.ocular_fundus.fragment.MySchedeleFragment_Right;

import java.util.ArrayList;

//我的日程
public class MyScheduleActivity extends FragmentActivity implements View.OnClickListener{

	/**
	 * Parallel triples: the tab text, indicator and layout at index 01, 02 and 03 belong to pager
	 * positions 0, 1 and 2.
	 */
	private TextView tv_page_01, tv_page_02, tv_page_03;
	private View view_page_01, view_page_02, view_page_03;
	private RelativeLayout layout_page_01, layout_page_02, layout_page_03;
	private ViewPager viewpager;
	// Tab页面列表
	private ArrayList<Fragment> fragmentList;
	// 三个Fragment界面
	private MySchedeleFragment_Left mF_Left;
	private MySchedeleFragment_Center mF_Center;
	private MySchedeleFragment_Right mF_Right;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myschedule);
		InitView();
	}
	
	private void InitView(){
		TextView tv_title_center = (TextView) findViewById(R.id.view_title_center);
		tv_title_center.setText("我的日程");
		TextView tv_title_left = (TextView) findViewById(R.id.view_title_left);
		tv_title_left.setOnClickListener(this);
		tv_page_01 = (TextView) findViewById(R.id.tv_page_01);
		tv_page_02 = (TextView) findViewById(R.id.tv_page_02);
		tv_page_03 = (TextView) findViewById(R.id.tv_page_03);
		view_page_01 = findViewById(R.id.view_page_01);
		view_page_02 = findViewById(R.id.view_page_02);
		view_page_03 = findViewById(R.id.view_page_03);
		layout_page_01 = (RelativeLayout) findViewById(R.id.layout_page_01);
		layout_page_02 = (RelativeLayout) findViewById(R.id.layout_page_02);
		layout_page_03 = (RelativeLayout) findViewById(R.id.layout_page_03);
		layout_page_01.setOnClickListener(this);
		layout_page_02.setOnClickListener(this);
		layout_page_03.setOnClickListener(this);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		// List order fixes page order: Left is position 0, Center 1 and Right 2.
		fragmentList = new ArrayList<Fragment>(3);
		mF_Left = new MySchedeleFragment_Left();
        mF_Center = new MySchedeleFragment_Center();
        mF_Right = new MySchedeleFragment_Right();
		fragmentList.add(mF_Left);
		fragmentList.add(mF_Center);
		fragmentList.add(mF_Right);
		// The adapter hands back the same three instances on every request, so getCount is 3 and
		// valid positions are 0 to 2.
		viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragmentList.size();
			}
			@Override
			public Fragment getItem(int position) {
				return fragmentList.get(position);
			}
		});
		// The page listener is attached only after this call, so GetOne is called directly to
		// paint the starting highlight.
		viewpager.setCurrentItem(0);
		GetOne();
		viewpager.setOnPageChangeListener(listener);
	}
	
	/**
	 * The field is initialized when the activity is constructed, before onCreate, so it is already
	 * set when InitView attaches it.
	 */
	private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Any position other than 0, 1 or 2 leaves the highlight as it was.
			if (position == 0) {
				GetOne();
			} else if (position == 1) {
				GetTwo();
			} else if (position == 2) {
				GetThree();
			}				
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}
		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_title_left:
			finish();
			break;
		// Each tab repaints the highlight itself before moving the pager, so the tabs update even
		// if the pager raises no selection event. When it does raise one, the same method runs
		// again with the same result.
		case R.id.layout_page_01:
			GetOne();
			viewpager.setCurrentItem(0);
			break;
		case R.id.layout_page_02:
			GetTwo();
			viewpager.setCurrentItem(1);
			break;
		case R.id.layout_page_03:
			GetThree();
			viewpager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	
	/**
	 * Each highlight method sets one tab to black with its indicator VISIBLE, and sets the other
	 * two to Nomal_text with their indicators GONE. Every call writes all three tabs, so the
	 * previous state never matters.
	 */
	private void GetOne(){
		tv_page_01.setTextColor(getResources().getColor(R.color.black));
		tv_page_02.setTextColor(getResources().getColor(R.color.Nomal_text));
		tv_page_03.setTextColor(getResources().getColor(R.color.Nomal_text));
		view_page_01.setVisibility(View.VISIBLE);
		view_page_02.setVisibility(View.GONE);
		view_page_03.setVisibility(View.GONE);
	}
	
	private void GetTwo(){
		tv_page_01.setTextColor(getResources().getColor(R.color.Nomal_text));
		tv_page_02.setTextColor(getResources().getColor(R.color.black));
		tv_page_03.setTextColor(getResources().getColor(R.color.Nomal_text));
		view_page_01.setVisibility(View.GONE);
		view_page_02.setVisibility(View.VISIBLE);		
		view_page_03.setVisibility(View.GONE);
	}
	
	private void GetThree(){
		tv_page_01.setTextColor(getResources().getColor(R.color.Nomal_text));
		tv_page_02.setTextColor(getResources().getColor(R.color.Nomal_text));
		tv_page_03.setTextColor(getResources().getColor(R.color.black));
		view_page_01.setVisibility(View.GONE);
		view_page_02.setVisibility(View.GONE);		
		view_page_03.setVisibility(View.VISIBLE);
	}
}
