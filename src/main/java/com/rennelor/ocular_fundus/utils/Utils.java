/*
 * Static helpers the screens share for connectivity, a message dialog, input checks, the device id
 * and screen sizes. Only the tap guard keeps state: the time of the last accepted tap, held in one
 * static value.
 */
package com.rennelor.ocular_fundus.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennelor.ocular_fundus.R;

public class Utils {

	/**
	 * One value is shared by every caller, so a tap on one button can make a tap on another button
	 * within 500 ms count as a double click.
	 */
	private static long lastClickTime;

	/**
	 * 是否有网络连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 显示提示框，确定按钮执行btn_ok（由它关闭提示框）
	 */
	public static AlertDialog showNewDialog(Context context, String message, boolean cancelable,
			View.OnClickListener btn_ok) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_new, null);
		((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
		view.findViewById(R.id.tv_dialog_ok).setOnClickListener(btn_ok);
		AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 是否为手机号码：1开头的11位数字
	 */
	public static boolean isMobile(String mobiles) {
		// matches needs the whole string to fit. 13800138000 passes, while 1380013800 (ten digits)
		// and 23800138000 fail. A null argument throws.
		return mobiles.matches("1\\d{10}");
	}

	/**
	 * 500毫秒内的再次点击返回true
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		// Only accepted taps move lastClickTime. Taps at 0, 400 and 800 ms give false, true,
		// false, because 800 is measured from 0, not from 400.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 手机唯一标示
	 */
	public static String getImei(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getDeviceId();
	}

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
		// 0.5 = 5 px.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 屏幕宽度（像素）
	 */
	public static int Window_Width(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
