/*
 * Drives three screens under Robolectric and checks where each leads. Every guide row starts the
 * web screen with its own page id, and the web screen loads whatever url extra it is given. The
 * search screen lists matching meetings, refuses an empty box with a toast and opens a meeting's
 * details on a tap. Results that arrive asynchronously are awaited with the inherited WaitFor
 * before anything is asserted.
 */
package com.rennelor.ocular_fundus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.rennelor.ocular_fundus.activity.CanHuiGuideActivity;
import com.rennelor.ocular_fundus.activity.MeetingDetailsActivity;
import com.rennelor.ocular_fundus.activity.SearchActivity;
import com.rennelor.ocular_fundus.activity.WebActivity;
import com.rennelor.ocular_fundus.bean.MeetingBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends AppTestBase {

	@Test
	public void EachGuideRowOpensItsPage() {
		CanHuiGuideActivity activity = Robolectric.buildActivity(CanHuiGuideActivity.class).setup().get();
		int[] rows = {R.id.layout_guide_01, R.id.layout_guide_02, R.id.layout_guide_03, R.id.layout_guide_04,
				R.id.layout_guide_05, R.id.layout_guide_06, R.id.layout_guide_07, R.id.layout_guide_08};
		// pages[i] is the id expected for rows[i], and the order is not ascending: the second row
		// (layout_guide_02) must open id 6 and the fifth opens id 2.
		int[] pages = {1, 6, 7, 8, 2, 3, 4, 5};
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i]).performClick();
			// getNextStartedActivity takes the queued intent off the queue, so each pass of the
			// loop sees only the start caused by its own click.
			Intent page = shadowOf(activity).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
			// The greedy replaceAll keeps only what follows the last slash, so only the page and
			// query are compared, whatever base address comes before them:
			// ".../guidanceLook.do?id=6" becomes "guidanceLook.do?id=6".
			assertEquals("guidanceLook.do?id=" + pages[i], page.getStringExtra("url").replaceAll(".*/", ""));
		}
	}

	@Test
	public void WebPageLoadsItsUrl() {
		String url = "http://127.0.0.1/page/summary_m1.html";
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
		// The shadow records the last url given to the WebView, so this proves the activity loads
		// the extra unchanged.
		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wv_web)).getLastLoadedUrl());
	}

	@Test
	public void SearchFindsMeetingsAndRefusesAnEmptyBox() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
				new Intent().putExtra("searchStr", "黄斑")).setup().get();
		ListView lv_search = (ListView) activity.findViewById(R.id.lv_search);
		// The results load asynchronously, so the count is read only after an adapter has been
		// set.
		WaitFor(() -> lv_search.getAdapter() != null);
		assertEquals(2, lv_search.getAdapter().getCount());

		// The first query came through the intent, and the test expects the box itself to be
		// empty, so this click must be refused with the toast.
		activity.findViewById(R.id.tv_main_search).performClick();
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.et_search_text)).setText("卫星");
		activity.findViewById(R.id.tv_main_search).performClick();
		WaitFor(() -> lv_search.getAdapter().getCount() == 3);
		// Position 1 is the second result of the new search, expected to be meeting m7.
		lv_search.performItemClick(null, 1, 1);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(MeetingDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("m7", ((MeetingBean) open.getSerializableExtra("Meeting")).getMeetingId());

		((EditText) activity.findViewById(R.id.et_search_text)).setText("无此会议");
		activity.findViewById(R.id.tv_main_search).performClick();
		// A term that no meeting contains must empty the list rather than leave the previous three
		// rows.
		WaitFor(() -> lv_search.getAdapter().getCount() == 0);
	}
}
