/*
 * Checks the venue and sponsor screens under Robolectric, with native graphics so that a loaded
 * floor plan can be detected by rendering the image view into a bitmap. Tests move from a list
 * screen to its details screen by taking the intent the list started and launching the details
 * activity with it. Launching this way also proves that the extras alone carry what the details
 * page shows. Further cases check that the floor-plan overlay stays dismissed on a second launch,
 * that a missing network shows a dialog, and that destroying the screen mid-load leaves no dialog
 * showing.
 */
package com.rennelor.ocular_fundus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rennelor.ocular_fundus.activity.BoothInfoActivity;
import com.rennelor.ocular_fundus.activity.BoothInfoDetailsActivity;
import com.rennelor.ocular_fundus.activity.MeetingPlaceActivity;
import com.rennelor.ocular_fundus.activity.MeetingPlaceDetailsActivity;
import com.rennelor.ocular_fundus.view.ZoomImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * In NATIVE mode draw() really paints pixels, which ShowsPlan needs because it reads a pixel back
 * to find out whether the picture is shown.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlacesTest extends AppTestBase {

	/** Whether the plan shows the backend's placeholder picture (#8FB8E8). */
	private static boolean ShowsPlan(ZoomImageView plan) {
		// The bitmap takes the view's current size, so the view must already be laid out; a zero
		// width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(plan.getWidth(), plan.getHeight(), Bitmap.Config.ARGB_8888);
		plan.draw(new Canvas(bitmap));
		// Only one pixel is sampled, at the horizontal middle and two pixels below the top. The
		// full alpha in 0xFF8FB8E8 means a blank or translucent view does not match.
		return bitmap.getPixel(plan.getWidth() / 2, 2) == 0xFF8FB8E8;
	}

	@Test
	public void VenueOpensItsFloorPlanWithTheOverlayOnce() throws Exception {
		MeetingPlaceActivity activity = Robolectric.buildActivity(MeetingPlaceActivity.class).setup().get();
		ListView lv_meeting_place = (ListView) activity.findViewById(R.id.lv_meeting_place);
		WaitFor(() -> lv_meeting_place.getAdapter() != null);
		assertEquals(3, lv_meeting_place.getAdapter().getCount());
		// Position 1 is the second venue; its name must travel in the meetingMeetingplace extra.
		lv_meeting_place.performItemClick(null, 1, 1);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals("国际会议中心B厅", open.getStringExtra("meetingMeetingplace"));

		MeetingPlaceDetailsActivity details = Robolectric.buildActivity(MeetingPlaceDetailsActivity.class, open).setup().get();
		assertEquals("国际会议中心B厅", ((TextView) details.findViewById(R.id.tv_place_detail_title)).getText().toString());
		ZoomImageView iv_place_detail = (ZoomImageView) details.findViewById(R.id.iv_place_detail);
		// The plan image arrives asynchronously, so the test polls until the sampled pixel has the
		// expected colour.
		WaitFor(() -> ShowsPlan(iv_place_detail));
		View layout_zhezhao = details.findViewById(R.id.layout_zhezhao);
		// On the first visit the overlay covers the plan, and it disappears only when
		// tv_zhezhao_ok is clicked.
		assertEquals(View.VISIBLE, layout_zhezhao.getVisibility());
		details.findViewById(R.id.tv_zhezhao_ok).performClick();
		assertEquals(View.GONE, layout_zhezhao.getVisibility());

		// A second launch with the same intent must begin with the overlay already gone, so the
		// dismissal has to outlive the first activity instance.
		MeetingPlaceDetailsActivity again = Robolectric.buildActivity(MeetingPlaceDetailsActivity.class, open).setup().get();
		assertEquals(View.GONE, again.findViewById(R.id.layout_zhezhao).getVisibility());
	}

	@Test
	public void NoNetworkShowsTheDialogUntilItsButton() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network set before the activity is built, the app sees no connection from
		// its very first check.
		shadowOf(manager).setActiveNetworkInfo(null);
		MeetingPlaceActivity activity = Robolectric.buildActivity(MeetingPlaceActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("您的网络出现了问题，请先检查网络",
				((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
		dialog.findViewById(R.id.tv_dialog_ok).performClick();
		assertFalse(dialog.isShowing());
		// Dismissing the dialog must leave the screen open.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void BoothsByLevelOpenTheirPageAndFloorPlan() throws Exception {
		BoothInfoActivity activity = Robolectric.buildActivity(BoothInfoActivity.class).setup().get();
		TextView tv_booth_type_01 = (TextView) activity.findViewById(R.id.tv_booth_type_01);
		// The first level's header becomes visible only once the sponsors have arrived, so it
		// serves as the signal that all four lists are filled.
		WaitFor(() -> tv_booth_type_01.getVisibility() == View.VISIBLE);
		int[] lists = {R.id.layout_booth_item_list_01, R.id.layout_booth_item_list_02,
				R.id.layout_booth_item_list_03, R.id.layout_booth_item_list_04};
		// counts[i] is the number of sponsor rows expected under level i+1. Level two has two
		// rows, so the child at index 1 used below exists.
		int[] counts = {1, 2, 1, 1};
		// The fifth level's sponsor is shown nowhere.
		for (int i = 0; i < 4; i++) {
			assertEquals(counts[i], ((LinearLayout) activity.findViewById(lists[i])).getChildCount());
		}
		View row = ((LinearLayout) activity.findViewById(R.id.layout_booth_item_list_02)).getChildAt(1);
		assertEquals("华瞳生物科技有限公司", ((TextView) row.findViewById(R.id.tv_item_boothinfo_name)).getText().toString());
		row.performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(BoothInfoDetailsActivity.class.getName(), open.getComponent().getClassName());

		BoothInfoDetailsActivity details = Robolectric.buildActivity(BoothInfoDetailsActivity.class, open).setup().get();
		assertEquals("华瞳生物科技有限公司", ((TextView) details.findViewById(R.id.tv_item_boothinfo_name)).getText().toString());
		// B01 is the booth shown for this sponsor; clicking layout_boothinfo_zt must open the
		// floor plan of the booth's venue.
		assertEquals("B01", ((TextView) details.findViewById(R.id.tv_boothinfo_zhantai)).getText().toString());
		details.findViewById(R.id.layout_boothinfo_zt).performClick();
		Intent plan = shadowOf(details).getNextStartedActivity();
		assertEquals(MeetingPlaceDetailsActivity.class.getName(), plan.getComponent().getClassName());
		assertEquals("国际会议中心B厅", plan.getStringExtra("meetingMeetingplace"));
		// Only the end of the image address is compared, because the part before it depends on
		// where the backend runs.
		assertTrue(plan.getStringExtra("meetingPlanarGraph").endsWith("/img/booth_plan_3.png"));

		// Built without extras, the details screen has no booth, so a click on the booth row must
		// start nothing.
		BoothInfoDetailsActivity none = Robolectric.buildActivity(BoothInfoDetailsActivity.class).setup().get();
		none.findViewById(R.id.layout_boothinfo_zt).performClick();
		assertNull(shadowOf(none).getNextStartedActivity());
	}

	@Test
	public void ClosingWhileLoadingDismissesTheDialog() {
		// The stand-in answers no one while its lock is held, so the sponsors are still loading.
		synchronized (backend) {
			// The whole lifecycle, through destroy, runs while the load is blocked, so the loading
			// dialog is still up when the activity goes away.
			Robolectric.buildActivity(BoothInfoActivity.class).setup().pause().stop().destroy();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}
}
