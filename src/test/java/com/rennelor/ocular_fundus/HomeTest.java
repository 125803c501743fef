/*
 * Starts the home screen from the package's launch intent and checks its six entries, the search
 * and the login. Each grid entry is checked for its label and then clicked to see which screen it
 * starts, in grid order. The search button is tried once empty and once with text, and the title's
 * right text is tried for login.
 */
package com.rennelor.ocular_fundus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.rennelor.ocular_fundus.activity.BoothInfoActivity;
import com.rennelor.ocular_fundus.activity.CanHuiGuideActivity;
import com.rennelor.ocular_fundus.activity.MainActivity;
import com.rennelor.ocular_fundus.activity.MeetingPlaceActivity;
import com.rennelor.ocular_fundus.activity.MyScheduleActivity;
import com.rennelor.ocular_fundus.activity.ScheduleInfoActivity;
import com.rennelor.ocular_fundus.activity.SearchActivity;
import com.rennelor.ocular_fundus.activity.WeiXingHuiActivity;
import com.rennelor.ocular_fundus.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

	@Test
	public void LauncherShowsSixEntriesSearchAndLogin() {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives the intent the launcher would use for this package.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		GridView gv_main = (GridView) activity.findViewById(R.id.gv_main);
		String[] names = {"我的日程", "日程概览", "会场信息", "展台信息", "卫星会", "参会指导"};
		Class<?>[] screens = {MyScheduleActivity.class, ScheduleInfoActivity.class, MeetingPlaceActivity.class,
				BoothInfoActivity.class, WeiXingHuiActivity.class, CanHuiGuideActivity.class};
		// setup lays out the grid, so all six entry views exist as children.
		assertEquals(6, gv_main.getChildCount());
		for (int i = 0; i < 6; i++) {
			TextView name = (TextView) gv_main.getChildAt(i).findViewById(R.id.tv_item_main);
			assertEquals(names[i], name.getText().toString());
			// Each started intent is popped right after its click, so the next check sees only the
			// next entry's screen.
			gv_main.performItemClick(gv_main.getChildAt(i), i, i);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}

		TextView tv_main_search = (TextView) activity.findViewById(R.id.tv_main_search);
		tv_main_search.performClick();
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		// An empty search only shows a toast and starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
		((EditText) activity.findViewById(R.id.et_main_search)).setText("黄斑");
		tv_main_search.performClick();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		// The typed text travels in the searchStr extra.
		assertEquals("黄斑", search.getStringExtra("searchStr"));

		activity.findViewById(R.id.view_title_right_text).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
