package com.rennelor.ocular_fundus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): with the backend stand-in on 127.0.0.1 and a phone with an id, starts
 * the app from its launcher under Robolectric, as a phone would, and prints what the home screen
 * shows. mvn test leaves it out; run it with -Dtest=StartApp.
 */
public class StartApp extends AppTestBase {

	@Test
	public void Start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		Print(activity.getWindow().getDecorView());
	}

	/** Each text on screen in order, a hint in brackets. */
	private static void Print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
