/*
 * Base screen that sets up the shared image loader with two display option sets and gives
 * subclasses a loading dialog and a no-network dialog. onCreate must run before subclasses load
 * images, since it fills mImageLoader, options_icon and options_item. The loading dialog lives in
 * one field, so SetWaitProgress and SetProgressGone work as a pair; onDestroy calls
 * SetProgressGone.
 */
package com.rennelor.ocular_fundus.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rennelor.ocular_fundus.utils.Utils;
import com.rennelor.ocular_fundus.view.MyLoadDialog;

public abstract class BaseActivity extends Activity {
	private MyLoadDialog waitProgress;
	private AlertDialog shownewdialog_ok;

	protected ImageLoader mImageLoader;
	protected DisplayImageOptions options_icon;
	protected DisplayImageOptions options_item;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImageLoader = ImageLoader.getInstance(); 
		// Both option sets wait 1000 ms before loading, cache in memory and on disk, scale exactly
		// to the view and decode as RGB_565. Only options_icon adds RoundedBitmapDisplayer with a
		// 90-pixel corner radius.
		options_icon = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(false)
		.delayBeforeLoading(1000)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new RoundedBitmapDisplayer(90))
		.build();
		options_item = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(false)
		.delayBeforeLoading(1000)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	/**
	 * 创建等待加载进度条
	 * 
	 * @param context
	 */
	protected void SetWaitProgress(Context context) {
		// Each call builds and shows a new dialog and overwrites waitProgress, so SetProgressGone
		// dismisses only the latest one.
		waitProgress = new MyLoadDialog(context)
				.CreateProgress_Normal(context);
		waitProgress.show();
	}

	/**
	 * 释放等待加载进度条
	 */
	protected void SetProgressGone() {
		if (waitProgress != null) {
			waitProgress.dismiss();
			waitProgress = null;
		}
	}

	/**
	 * 如果没网络
	 */
	protected void IfNoNet(final Context context, final boolean isFinish) {
		// Nothing is shown while Utils.isNetworkConnected reports a connection.
		if (!Utils.isNetworkConnected(context)) {

			// The dialog is kept in shownewdialog_ok so this listener can dismiss it; with
			// isFinish true the screen also closes.
			View.OnClickListener btn_ok = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shownewdialog_ok.dismiss();
					if(isFinish){
					finish();}
				}
			};
			shownewdialog_ok = Utils.showNewDialog(context, "您的网络出现了问题，请先检查网络",
					true, btn_ok);
		}
	}
	/**
	 * onResume and onPause only forward to the framework.
	 */
	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// A screen closed while loading takes its progress dialog with it.
		SetProgressGone();
		super.onDestroy();
	}
	
}
