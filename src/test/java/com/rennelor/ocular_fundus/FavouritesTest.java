/*
 * Checks the meeting details screen and My Schedule against the backend's data. A meeting is
 * opened the way a user reaches it, from the first search result. The details screen is checked
 * for its texts, its save and unsave requests, its summary link and the case of no meeting at all.
 * Saves are made for the test's own phone id, so My Schedule lists only the meetings saved here,
 * grouped in three tabs.
 */
package com.rennelor.ocular_fundus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rennelor.ocular_fundus.activity.MeetingDetailsActivity;
import com.rennelor.ocular_fundus.activity.MyScheduleActivity;
import com.rennelor.ocular_fundus.activity.SearchActivity;
import com.rennelor.ocular_fundus.activity.WebActivity;
import com.rennelor.ocular_fundus.bean.MeetingBean;
import com.rennelor.ocular_fundus.utils.NetUtil;
import com.rennelor.ocular_fundus.utils.Utils;

import org.apache.http.Header;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppTestBase {

	/** Opens a meeting as the search screen does: the first result of the words. */
	private static Intent Searched(String words) throws Exception {
		Intent search = new Intent().putExtra("searchStr", words);
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
		ListView lv_search = (ListView) activity.findViewById(R.id.lv_search);
		// The test treats the list's adapter as the sign that the search answer was handled on the
		// main looper, and waits for it before clicking the first row.
		WaitFor(() -> lv_search.getAdapter() != null);
		lv_search.performItemClick(null, 0, 0);
		// getNextStartedActivity pops the intent, so each started screen is read once.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String Text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void DetailsShowTheMeetingThenSaveAndRemoveIt() throws Exception {
		Intent open = Searched("黄斑");
		MeetingDetailsActivity activity = Robolectric.buildActivity(MeetingDetailsActivity.class, open).setup().get();
		assertEquals("开幕式暨主题报告：黄斑疾病诊疗进展", Text(activity, R.id.tv_meeting_details_title));
		// The time shows start and end on separate lines around 至.
		assertEquals("09:00\n 至 \n10:30", Text(activity, R.id.tv_meeting_details_time));
		assertEquals("李明华", Text(activity, R.id.tv_meeting_details_zcr));
		assertEquals("不提供午餐", Text(activity, R.id.tv_meeting_details_lunch));
		LinearLayout layout_zhuchiren = (LinearLayout) activity.findViewById(R.id.layout_zhuchiren);
		assertEquals(3, layout_zhuchiren.getChildCount());
		assertEquals("张海涛", ((TextView) layout_zhuchiren.getChildAt(0)).getText().toString());

		TextView view_title_right_text = (TextView) activity.findViewById(R.id.view_title_right_text);
		assertEquals("收藏", view_title_right_text.getText().toString());
		// Saving is a request, so the toast appears only after WaitFor has run the answer through
		// the main looper.
		Tap(view_title_right_text);
		WaitFor(() -> "已收藏至我的日程".equals(ShadowToast.getTextOfLatestToast()));

		Tap(activity.findViewById(R.id.tv_meeting_details_see));
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("url").endsWith("/page/summary_m1.html"));

		// putExtra changes open itself. With isKeep true the screen offers 取消收藏, and removal ends
		// the activity with RESULT_OK once the answer arrives.
		MeetingDetailsActivity saved = Robolectric.buildActivity(MeetingDetailsActivity.class, open.putExtra("isKeep", true)).setup().get();
		view_title_right_text = (TextView) saved.findViewById(R.id.view_title_right_text);
		assertEquals("取消收藏", view_title_right_text.getText().toString());
		Tap(view_title_right_text);
		WaitFor(saved::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(saved).getResultCode());
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

		// Built with no extras, the screen has no meeting, so neither tap starts a screen.
		MeetingDetailsActivity none = Robolectric.buildActivity(MeetingDetailsActivity.class).setup().get();
		Tap(none.findViewById(R.id.view_title_right_text));
		Tap(none.findViewById(R.id.tv_meeting_details_see));
		assertNull(shadowOf(none).getNextStartedActivity());
	}

	@Test
	public void LunchOneOffersLunch() throws Exception {
		MeetingDetailsActivity activity = Robolectric.buildActivity(MeetingDetailsActivity.class, Searched("糖尿病")).setup().get();
		assertEquals("提供午餐", Text(activity, R.id.tv_meeting_details_lunch));
	}

	@Test
	public void SaveRefusedByTheServerShowsItsMsg() throws Exception {
		Intent open = Searched("黄斑");
		// The phone id is cleared only after the search, so the save goes out without one and the
		// toast shows the server's message.
		GivePhoneId(null);
		MeetingDetailsActivity activity = Robolectric.buildActivity(MeetingDetailsActivity.class, open).setup().get();
		Tap(activity.findViewById(R.id.view_title_right_text));
		WaitFor(() -> "缺少手机标识".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static LinearLayout Tab(MyScheduleActivity activity, int position) {
		// Pager fragments are found by the tag FragmentPagerAdapter gives them: android:switcher,
		// the pager id, then the position.
		return (LinearLayout) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView()
				.findViewById(R.id.layout_myschedele_list);
	}

	private static String Line(LinearLayout list, int index, int id) {
		// An id of 0 means the child itself is the TextView, as group headers are; otherwise the
		// text is looked up inside the row.
		return ((TextView) (id == 0 ? list.getChildAt(index) : list.getChildAt(index).findViewById(id))).getText().toString();
	}

	@Test
	public void MyScheduleGroupsThisPhonesMeetingsInThreeTabs() throws Exception {
		String[] saved = {"m9", "m1"};
		int[] answers = {0};
		for (String meetingId : saved) {
			NetUtil.get_User_InsertCollection(Utils.getImei(RuntimeEnvironment.getApplication()), meetingId, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					// Only successes are counted, so a failed save leaves the count short and
					// WaitFor fails on its time limit.
					answers[0]++;
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				}
			});
		}
		WaitFor(() -> answers[0] == 2);

		MyScheduleActivity activity = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
		// Each tab holds two groups of one meeting each, a header followed by a row, which makes
		// four children. In the type tab, 主题报告 is at 0, its meeting at 1 and 卫星会 at 2.
		WaitFor(() -> Tab(activity, 0).getChildCount() == 4 && Tab(activity, 1).getChildCount() == 4);
		LinearLayout byType = Tab(activity, 0);
		assertEquals("主题报告", Line(byType, 0, 0));
		assertEquals("开幕式暨主题报告：黄斑疾病诊疗进展", Line(byType, 1, R.id.tv_myschedele_title));
		assertEquals("09:00 - 10:30", Line(byType, 1, R.id.tv_myschedele_time));
		assertEquals("卫星会", Line(byType, 2, 0));
		assertEquals("2016-10-14", Line(Tab(activity, 1), 0, 0));
		assertEquals("2016-10-16", Line(Tab(activity, 1), 2, 0));

		// The third tab is selected and the looper idled before its fragment is looked up, which
		// the first two lookups did not need.
		activity.findViewById(R.id.layout_page_03).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WaitFor(() -> Tab(activity, 2).getChildCount() == 4);
		LinearLayout byRoom = Tab(activity, 2);
		assertEquals("第一会议室", Line(byRoom, 0, 0));
		assertEquals("第三会议室", Line(byRoom, 2, 0));

		byRoom.getChildAt(1).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		// Row 1 of the room tab is meeting m1, opened in saved mode.
		assertEquals("m1", ((MeetingBean) details.getSerializableExtra("Meeting")).getMeetingId());
		assertTrue(details.getBooleanExtra("isKeep", false));
		shadowOf(activity).receiveResult(details, Activity.RESULT_CANCELED, null);
		// Even a RESULT_CANCELED result is expected to finish the schedule screen.
		assertTrue(activity.isFinishing());
	}
}
