/*
 * Shows a title-less dialog holding only a spinning ProgressBar. CreateProgress_Normal must run
 * before any content is added, because requestWindowFeature has to precede setContentView.
 */
package com.rennelor.ocular_fundus.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中的等待框：一个转圈的进度条
 */
public class MyLoadDialog extends Dialog {

	public MyLoadDialog(Context context) {
		super(context);
	}

	public MyLoadDialog CreateProgress_Normal(Context context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
		return this;
	}
}
