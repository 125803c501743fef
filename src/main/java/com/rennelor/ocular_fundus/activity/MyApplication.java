package com.rennelor.ocular_fundus.activity;

import android.app.Application;

/**
 * Adds no start-up work; onCreate only calls the framework default.
 */
public class MyApplication extends Application{
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
