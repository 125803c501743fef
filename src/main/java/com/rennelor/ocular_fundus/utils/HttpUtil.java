package com.rennelor.ocular_fundus.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * One shared AsyncHttpClient for every request of the app.
 */
public class HttpUtil {
	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler Respo) {
		client.post(url, params, Respo);
	}
}
