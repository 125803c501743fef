/*
 * Sets the layout and makes the title's left view finish the activity, which returns to the
 * previous screen. It then loads the extra's address into the WebView. The layout must be set
 * before InitTitle looks up its views.
 */
package com.rennelor.ocular_fundus.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rennelor.ocular_fundus.R;

/**
 * Shows the page of the "url" extra.
 */
public class WebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		InitTitle();
		WebView wv_web = (WebView) findViewById(R.id.wv_web);
		wv_web.loadUrl(getIntent().getStringExtra("url"));
	}

	private void InitTitle() {
		TextView view_title_left = (TextView) findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
