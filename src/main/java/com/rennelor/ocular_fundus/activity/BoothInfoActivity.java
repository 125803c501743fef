/*
 * Loads the sponsor list from NetUtil.get_Patron_List behind a loading dialog and turns the JSON
 * into PatronLevelVo levels, each with its own list of BasePatronInfoVo. It then shows one section
 * per level whose name exactly matches one of four literals, revealing that section's header and
 * filling its container with one row per patron. Tapping a row opens BoothInfoDetailsActivity with
 * that patron as the extra "infoVo". Parsing and rendering both run inside the success callback,
 * so the view fields must be bound before GetData starts the request.
 */
package com.rennelor.ocular_fundus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.bean.BasePatronInfoVo;
import com.rennelor.ocular_fundus.bean.PatronLevelVo;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class BoothInfoActivity extends BaseActivity {

	/**
	 * Gets a fresh list for each level that has patrons, so levels never share a list; after
	 * parsing it still points at the last such level's list.
	 */
	ArrayList<BasePatronInfoVo> patronList;
	private LinearLayout layout_booth_item_list_01;
	private LinearLayout layout_booth_item_list_02;
	private LinearLayout layout_booth_item_list_03;
	private LinearLayout layout_booth_item_list_04;
	private TextView tv_booth_type_01;
	private TextView tv_booth_type_02;
	private TextView tv_booth_type_03;
	private TextView tv_booth_type_04;
	/**
	 * One entry per element of "data", in server order, rebuilt on each successful response.
	 */
	private ArrayList<PatronLevelVo> mPatrons;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boothinfo);
		InitTitle();
		// InitView has to run before GetData, because the response callback writes into the view
		// fields it sets.
		InitView();
		GetData();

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
		view_title_center.setText("展台信息");
	}

	private void InitView() {
		tv_booth_type_01 = (TextView) findViewById(R.id.tv_booth_type_01);
		tv_booth_type_02 = (TextView) findViewById(R.id.tv_booth_type_02);
		tv_booth_type_03 = (TextView) findViewById(R.id.tv_booth_type_03);
		tv_booth_type_04 = (TextView) findViewById(R.id.tv_booth_type_04);

		layout_booth_item_list_01 = (LinearLayout) findViewById(R.id.layout_booth_item_list_01);
		layout_booth_item_list_02 = (LinearLayout) findViewById(R.id.layout_booth_item_list_02);
		layout_booth_item_list_03 = (LinearLayout) findViewById(R.id.layout_booth_item_list_03);
		layout_booth_item_list_04 = (LinearLayout) findViewById(R.id.layout_booth_item_list_04);
	}

	private void GetData() {
		SetWaitProgress(this);
		NetUtil.get_Patron_List(new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				// Dismissed before parsing, so the dialog goes away even if the parsing below
				// throws.
				SetProgressGone();
				try {
					String result = new String(response, "UTF-8");
					JSONObject jsobt = new JSONObject(result);

					// optString turns a numeric 1 into "1" and a missing key into "", so a status
					// of 1 or "1" passes and a missing status goes to the message branch.
					if (jsobt.optString("status").equals("1")) {
						JSONArray jsarr = jsobt.optJSONArray("data");
						// A missing or empty "data" array adds no rows and changes no header.
						if(jsarr != null && jsarr.length() > 0){
							int length = jsarr.length();
							mPatrons = new ArrayList<PatronLevelVo>();
							BasePatronInfoVo bean = null;
							PatronLevelVo bean_all = null;
							JSONObject jsobt_all = null;
							JSONArray jsarr_patronList = null;
							JSONObject jsobt_patronList = null;
							for (int i = 0; i < length; i++) {
								bean_all = new PatronLevelVo();
								jsobt_all = jsarr.optJSONObject(i);
								// Missing keys fall back to 0 for optInt and "" for optString,
								// here and for every patron field below.
								bean_all.setLevel(jsobt_all.optInt("level"));
								bean_all.setName(jsobt_all.optString("name"));
								jsarr_patronList = jsobt_all
										.optJSONArray("patronList");
								// A level with no patrons is still added to mPatrons, but
								// setPatronList is never called for it.
								if (jsarr_patronList != null
										&& jsarr_patronList.length() > 0) {
									int length_patronList = jsarr_patronList
											.length();
									patronList = new ArrayList<BasePatronInfoVo>();
									// Each element of "patronList" becomes one BasePatronInfoVo,
									// copied field by field from same-named keys.
									for (int j = 0; j < length_patronList; j++) {
										bean = new BasePatronInfoVo();
										jsobt_patronList = jsarr_patronList
												.optJSONObject(j);
										bean.setPatronId(jsobt_patronList
												.optInt("patronId"));
										bean.setPatronName(jsobt_patronList
												.optString("patronName"));
										bean.setPatronLogo(jsobt_patronList
												.optString("patronLogo"));
										bean.setPatronBackground(jsobt_patronList
												.optString("patronBackground"));
										bean.setPatronAddress(jsobt_patronList
												.optString("patronAddress"));
										bean.setPatronMail(jsobt_patronList
												.optString("patronMail"));
										bean.setPatronTelephone(jsobt_patronList
												.optString("patronTelephone"));
										bean.setPatronUrl(jsobt_patronList
												.optString("patronUrl"));
										bean.setPatronIntroduction(jsobt_patronList
												.optString("patronIntroduction"));
										bean.setPatronExhibitionNo(jsobt_patronList
												.optString("patronExhibitionNo"));

										bean.setPatronMark(jsobt_patronList
												.optString("patronMark"));
										bean.setPatronMeetingplace(jsobt_patronList
												.optString("patronMeetingplace"));
										bean.setPatronPlanarGraph(jsobt_patronList
												.optString("patronPlanarGraph"));
										bean.setPatronRank(jsobt_patronList
												.optString("patronRank"));
										patronList.add(bean);
									}
									bean_all.setPatronList(patronList);
								}
								mPatrons.add(bean_all);
							}
							
							int size_1= mPatrons.size();
							
							// Second pass: each level goes to a section by exact name match. Names
							// outside the four literals are skipped. A repeated name appends to
							// the same container. Example: one level named "黄金" with three patrons
							// shows tv_booth_type_02 and adds three rows to
							// layout_booth_item_list_02.
							for (int i = 0; i < size_1; i++) {
								final ArrayList<BasePatronInfoVo> infoVos = mPatrons
										.get(i).getPatronList();
								// Created once per level and used to inflate every row of that
								// level.
								LayoutInflater inflate = LayoutInflater.from(BoothInfoActivity.this);
								if (mPatrons.get(i).getName().equals("钻石")) {
									// The header is made visible even when this level has no
									// patrons.
									tv_booth_type_01.setVisibility(View.VISIBLE);
									if(infoVos != null && infoVos.size()>0){
										int length_info = infoVos.size();
										
										for (int j = 0; j < length_info; j++) {
											// With a null parent, the row's root layout_
											// attributes are not applied until addView gives it
											// default parameters.
											View view = inflate.inflate(R.layout.layout_item_boothinfo, null);
											ImageView iv_item_boothinfo_bg = (ImageView) view.findViewById(R.id.iv_item_boothinfo_bg);
											ImageView iv_item_boothinfo_icon = (ImageView) view.findViewById(R.id.iv_item_boothinfo_icon);
											TextView tv_item_boothinfo_name = (TextView) view.findViewById(R.id.tv_item_boothinfo_name);
											// The background uses options_item, so it stays
											// square. The logo uses options_icon and is drawn with
											// rounded corners.
											mImageLoader.displayImage(infoVos.get(j).getPatronBackground(), iv_item_boothinfo_bg, options_item);
											mImageLoader.displayImage(infoVos.get(j).getPatronLogo(), iv_item_boothinfo_icon, options_icon);
											tv_item_boothinfo_name.setText(infoVos.get(j).getPatronName());
											layout_booth_item_list_01.addView(view);
											// The anonymous listener can only capture final
											// locals, so the index is copied here and infoVos is
											// declared final. For example, the third row keeps
											// finalJ 2 and opens infoVos.get(2).
											final int finalJ = j;
											view.setOnClickListener(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													Intent intent = new Intent(BoothInfoActivity.this,BoothInfoDetailsActivity.class);
													intent.putExtra("infoVo",infoVos.get(finalJ));
													startActivity(intent);
												}
											});
										}
									}
								} else if (mPatrons.get(i).getName()
										.equals("黄金")) {
									// Same row building as the "钻石" branch, but the rows go into
									// layout_booth_item_list_02.
									tv_booth_type_02.setVisibility(View.VISIBLE);
									if(infoVos != null && infoVos.size()>0){
										int length_info = infoVos.size();
										for (int j = 0; j < length_info; j++) {
											View view = inflate.inflate(R.layout.layout_item_boothinfo, null);
											ImageView iv_item_boothinfo_bg = (ImageView) view.findViewById(R.id.iv_item_boothinfo_bg);
											ImageView iv_item_boothinfo_icon = (ImageView) view.findViewById(R.id.iv_item_boothinfo_icon);
											TextView tv_item_boothinfo_name = (TextView) view.findViewById(R.id.tv_item_boothinfo_name);
											mImageLoader.displayImage(infoVos.get(j).getPatronBackground(), iv_item_boothinfo_bg, options_item);
											mImageLoader.displayImage(infoVos.get(j).getPatronLogo(), iv_item_boothinfo_icon, options_icon);
											tv_item_boothinfo_name.setText(infoVos.get(j).getPatronName());
											layout_booth_item_list_02.addView(view);
											final int finalJ = j;
											view.setOnClickListener(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													Intent intent = new Intent(BoothInfoActivity.this,BoothInfoDetailsActivity.class);
													intent.putExtra("infoVo",infoVos.get(finalJ));
													startActivity(intent);
												}
											});
										}
									}
								} else if (mPatrons.get(i).getName()
										.equals("白银")) {
									// Same row building again, with rows added to
									// layout_booth_item_list_03.
									tv_booth_type_03.setVisibility(View.VISIBLE);
									if(infoVos != null && infoVos.size()>0){
										int length_info = infoVos.size();
										for (int j = 0; j < length_info; j++) {
											View view = inflate.inflate(R.layout.layout_item_boothinfo, null);
											ImageView iv_item_boothinfo_bg = (ImageView) view.findViewById(R.id.iv_item_boothinfo_bg);
											ImageView iv_item_boothinfo_icon = (ImageView) view.findViewById(R.id.iv_item_boothinfo_icon);
											TextView tv_item_boothinfo_name = (TextView) view.findViewById(R.id.tv_item_boothinfo_name);
											mImageLoader.displayImage(infoVos.get(j).getPatronBackground(), iv_item_boothinfo_bg, options_item);
											mImageLoader.displayImage(infoVos.get(j).getPatronLogo(), iv_item_boothinfo_icon, options_icon);
											tv_item_boothinfo_name.setText(infoVos.get(j).getPatronName());
											layout_booth_item_list_03.addView(view);
											final int finalJ = j;
											view.setOnClickListener(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													Intent intent = new Intent(BoothInfoActivity.this,BoothInfoDetailsActivity.class);
													intent.putExtra("infoVo",infoVos.get(finalJ));
													startActivity(intent);
												}
											});
										}
									}
								} else if (mPatrons.get(i).getName()
										.equals("青铜")) {
									// Same row building again, with rows added to
									// layout_booth_item_list_04.
									tv_booth_type_04.setVisibility(View.VISIBLE);
									if(infoVos != null && infoVos.size()>0){
										int length_info = infoVos.size();
										for (int j = 0; j < length_info; j++) {
											View view = inflate.inflate(R.layout.layout_item_boothinfo, null);
											ImageView iv_item_boothinfo_bg = (ImageView) view.findViewById(R.id.iv_item_boothinfo_bg);
											ImageView iv_item_boothinfo_icon = (ImageView) view.findViewById(R.id.iv_item_boothinfo_icon);
											TextView tv_item_boothinfo_name = (TextView) view.findViewById(R.id.tv_item_boothinfo_name);
											mImageLoader.displayImage(infoVos.get(j).getPatronBackground(), iv_item_boothinfo_bg, options_item);
											mImageLoader.displayImage(infoVos.get(j).getPatronLogo(), iv_item_boothinfo_icon, options_icon);
											tv_item_boothinfo_name.setText(infoVos.get(j).getPatronName());
											layout_booth_item_list_04.addView(view);
											final int finalJ = j;
											view.setOnClickListener(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													Intent intent = new Intent(BoothInfoActivity.this,BoothInfoDetailsActivity.class);
													intent.putExtra("infoVo",infoVos.get(finalJ));
													startActivity(intent);
												}
											});
										}
									}
								}

							}
						}
					} else {
						// Any status other than "1" shows the server's "msg" text as a short
						// toast, and the data is ignored.
						ToastUtil.To_normal(getApplicationContext(),
								jsobt.optString("msg"), Toast.LENGTH_SHORT);
					}
				} catch (Exception e) {
					// Bad encoding, malformed JSON or a non-object element ends up here. The stack
					// trace is printed, and rows already added stay on screen.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] response,
					Throwable error) {
				// A failed request only dismisses the dialog; no message is shown and the sections
				// stay as the layout defines them.
				SetProgressGone();
			}
		});
	}

}
