/*
 * Builds and shows a Toast in one call; To_normal keeps the system position and To_center centers
 * it. time is the Toast duration, where 0 means short.
 */
package com.rennelor.ocular_fundus.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

//普通的toast并设置显示的位置(对toast的封装)
public class ToastUtil {
	public static void To_normal(Context context,String mes,int time){	
		Toast toast=Toast.makeText(context, mes, time);
		toast.show();
	}	
	
	
	public static void To_center(Context context,String mes,int time){	
		Toast toast=Toast.makeText(context, mes, time);
		toast.setGravity(Gravity.CENTER, 0, 0);//设置toast显示的位置
		toast.show();
	}
}
