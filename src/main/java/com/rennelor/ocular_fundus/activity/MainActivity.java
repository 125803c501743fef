/*
 * Builds the home screen and routes its taps. onCreate sets the layout before InitTitle and
 * InitView look up views in it. The grid's entries come from Constant.INDEXS and
 * Constant.INDEXS_IV, and a grid tap starts the screen at the same position of INDEXS_ACTIVITY. A
 * single onClick serves both the title's login text and the search button and tells them apart by
 * view id. A non-empty search opens SearchActivity with the typed text.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.config.Constant;
import com.rennelor.ocular_fundus.login.LoginActivity;
import com.rennelor.ocular_fundus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页：六个入口，会议搜索，登录
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	// Same order as Constant.INDEXS.
	private static final Class<?>[] INDEXS_ACTIVITY = {MyScheduleActivity.class, ScheduleInfoActivity.class,
			MeetingPlaceActivity.class, BoothInfoActivity.class, WeiXingHuiActivity.class, CanHuiGuideActivity.class};

	private EditText et_main_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		InitTitle();
		InitView();
	}

	private void InitTitle() {
		// INVISIBLE hides the back slot on the home screen but keeps its space in the title bar.
		findViewById(R.id.view_title_left).setVisibility(View.INVISIBLE);
		TextView view_title_center = (TextView) findViewById(R.id.view_title_center);
		view_title_center.setText(R.string.app_name);
		TextView view_title_right_text = (TextView) findViewById(R.id.view_title_right_text);
		view_title_right_text.setText("登录");
		view_title_right_text.setVisibility(View.VISIBLE);
		view_title_right_text.setOnClickListener(this);
	}

	private void InitView() {
		et_main_search = (EditText) findViewById(R.id.et_main_search);
		findViewById(R.id.tv_main_search).setOnClickListener(this);

		// The keys "icon" and "name" must match the from-array given to SimpleAdapter, which binds
		// them to iv_item_main and tv_item_main. INDEXS_IV must be at least as long as INDEXS.
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < Constant.INDEXS.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("icon", Constant.INDEXS_IV[i]);
			item.put("name", Constant.INDEXS[i]);
			items.add(item);
		}
		GridView gv_main = (GridView) findViewById(R.id.gv_main);
		gv_main.setAdapter(new SimpleAdapter(this, items, R.layout.item_gv_main, new String[] {"icon", "name"},
				new int[] {R.id.iv_item_main, R.id.tv_item_main}));
		gv_main.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes INDEXS_ACTIVITY directly, so Constant.INDEXS must keep this order
		// and hold no more than six entries.
		startActivity(new Intent(this, INDEXS_ACTIVITY[position]));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_title_right_text:
			startActivity(new Intent(this, LoginActivity.class));
			break;
		case R.id.tv_main_search:
			String search = et_main_search.getText().toString();
			// Only null or empty text is refused; text made of spaces still goes to the search.
			if (TextUtils.isEmpty(search)) {
				ToastUtil.To_normal(getApplicationContext(), "搜索内容不能为空", 0);
			} else {
				Intent intent = new Intent(this, SearchActivity.class);
				intent.putExtra("searchStr", search);
				startActivity(intent);
			}
			break;
		}
	}
}
