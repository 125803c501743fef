/*
 * Follows a brand from the brand list to its details screen, and from there to one of its meetings
 * and to its info web page. The details screen is also built from a bare brandId, in which case
 * the name has to arrive from the server rather than from the intent. An unknown id must make the
 * app toast the message the server sends back.
 */
package com.rennelor.ocular_fundus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.rennelor.ocular_fundus.activity.MeetingDetailsActivity;
import com.rennelor.ocular_fundus.activity.WebActivity;
import com.rennelor.ocular_fundus.activity.WeiXingHuiActivity;
import com.rennelor.ocular_fundus.activity.WeiXingHuiDetailsActivity;
import com.rennelor.ocular_fundus.bean.MeetingBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WeiXingHuiTest extends AppTestBase {

	@Test
	public void BrandOpensItsPageMeetingsAndInfo() throws Exception {
		WeiXingHuiActivity activity = Robolectric.buildActivity(WeiXingHuiActivity.class).setup().get();
		ListView lv_weixinghui = (ListView) activity.findViewById(R.id.lv_weixinghui);
		WaitFor(() -> lv_weixinghui.getAdapter() != null);
		assertEquals(3, lv_weixinghui.getAdapter().getCount());
		lv_weixinghui.performItemClick(null, 0, 0);
		Intent open = shadowOf(activity).getNextStartedActivity();
		// The first brand has id 1. Since 0 is the fallback for a missing extra, a missing extra
		// fails here.
		assertEquals(1, open.getIntExtra("brandId", 0));

		WeiXingHuiDetailsActivity details = Robolectric.buildActivity(WeiXingHuiDetailsActivity.class, open).setup().get();
		// The name is checked without waiting, so it must come with the intent from the list
		// rather than from a later load.
		assertEquals("明视抗VEGF", ((TextView) details.findViewById(R.id.tv_weixinghui_name)).getText().toString());
		ListView lv_weixinghui_details = (ListView) details.findViewById(R.id.lv_weixinghui_details);
		WaitFor(() -> lv_weixinghui_details.getAdapter() != null);
		// The brand's meetings load separately, and two are expected.
		assertEquals(2, lv_weixinghui_details.getAdapter().getCount());
		lv_weixinghui_details.performItemClick(null, 1, 1);
		Intent meeting = shadowOf(details).getNextStartedActivity();
		assertEquals(MeetingDetailsActivity.class.getName(), meeting.getComponent().getClassName());
		// The second of the brand's meetings must be m9.
		assertEquals("m9", ((MeetingBean) meeting.getSerializableExtra("Meeting")).getMeetingId());

		details.findViewById(R.id.layout_xxinfo).performClick();
		Intent info = shadowOf(details).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), info.getComponent().getClassName());
		// Only the end of the address is compared, since the part before it depends on where the
		// backend runs.
		assertTrue(info.getStringExtra("url").endsWith("/page/brand_1.html"));

		// Only brandId is given here, so the name appears only after the details load, which is
		// why this check waits.
		WeiXingHuiDetailsActivity byId = Robolectric.buildActivity(WeiXingHuiDetailsActivity.class,
				new Intent().putExtra("brandId", 1)).setup().get();
		TextView tv_weixinghui_name = (TextView) byId.findViewById(R.id.tv_weixinghui_name);
		WaitFor(() -> "明视抗VEGF".equals(tv_weixinghui_name.getText().toString()));
	}

	@Test
	public void UnknownBrandShowsTheServersMsg() throws Exception {
		Intent open = new Intent().putExtra("brandId", 99);
		Robolectric.buildActivity(WeiXingHuiDetailsActivity.class, open).setup();
		// Id 99 matches no brand, and the toast must show the msg text the server returns rather
		// than a message of the app's own.
		WaitFor(() -> "品牌不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
