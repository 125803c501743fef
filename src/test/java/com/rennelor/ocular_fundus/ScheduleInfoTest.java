/*
 * Checks the schedule grid, made of a strip of days, a left list of room names and a right list
 * whose rows hold one positioned text block per meeting. The helpers read rows by asking each
 * adapter for a fresh view. AssertUnder turns expected half-hour columns into pixel margins, using
 * the width of the header's first cell. The test then clicks a meeting block, and taps the second
 * day with synthetic touch events, expecting the title to change at once and the new rooms to
 * arrive later.
 */
package com.rennelor.ocular_fundus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennelor.ocular_fundus.activity.MeetingDetailsActivity;
import com.rennelor.ocular_fundus.activity.ScheduleInfoActivity;
import com.rennelor.ocular_fundus.bean.MeetingBean;
import com.rennelor.ocular_fundus.view.HorizontialListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScheduleInfoTest extends AppTestBase {

	/**
	 * Set by the test before Room and Block are called; both helpers read the lists through these
	 * fields.
	 */
	private ListView lv_left_table, lv_right_table;

	private String Room(int position) {
		// getView with a null convertView builds a new row, so the result does not depend on what
		// the list has laid out or scrolled to.
		View row = lv_left_table.getAdapter().getView(position, null, lv_left_table);
		return ((TextView) row.findViewById(R.id.tv_right_table_title)).getText().toString();
	}

	/** The meeting blocks of one room's row, the row's own text view left out. */
	private TextView Block(int position, int index) {
		View row = lv_right_table.getAdapter().getView(position, null, lv_right_table);
		RelativeLayout layout_table_content = (RelativeLayout) row.findViewById(R.id.layout_table_content);
		// Child 0 of layout_table_content is the row's own text view, so meeting index 0 is child
		// 1.
		return (TextView) layout_table_content.getChildAt(index + 1);
	}

	private static void AssertUnder(TextView block, int column, float startColumns, float endColumns) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) block.getLayoutParams();
		// The left edge must sit startColumns columns in. For example, a start of 4 with a
		// 60-pixel column expects a margin of 240; the tolerance of 2 pixels absorbs rounding of
		// fractional columns.
		assertEquals(startColumns * column, params.leftMargin, 2);
		// The right edge is the margin plus the width, checked against endColumns in the same way.
		assertEquals(endColumns * column, params.leftMargin + params.width, 2);
	}

	@Test
	public void DaysRoomsAndBlocksUnderTheirHalfHours() throws Exception {
		ScheduleInfoActivity activity = Robolectric.buildActivity(ScheduleInfoActivity.class).setup().get();
		lv_left_table = (ListView) activity.findViewById(R.id.lv_left_table);
		lv_right_table = (ListView) activity.findViewById(R.id.lv_right_table);
		HorizontialListView hlv_schedule_info_date = (HorizontialListView) activity.findViewById(R.id.hlv_schedule_info_date);
		WaitFor(() -> lv_left_table.getAdapter() != null && hlv_schedule_info_date.getChildCount() == 3);
		TextView view_title_center = (TextView) activity.findViewById(R.id.view_title_center);
		assertEquals("2016年10月14日", view_title_center.getText().toString());
		assertEquals("15", ((TextView) hlv_schedule_info_date.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());

		assertEquals(2, lv_left_table.getAdapter().getCount());
		assertEquals("第一会议室", Room(0));
		assertEquals("第二会议室", Room(1));
		// The header gives one column to each half hour from 7:00.
		LinearLayout layout_right_title = (LinearLayout) activity.findViewById(R.id.layout_right_title);
		// Index 4 counts 7:00, 7:30, 8:00, 8:30 and then 9:00; the leading space is part of the
		// expected text.
		assertEquals(" 9:00", ((TextView) layout_right_title.getChildAt(4)).getText().toString());
		// Every column is assumed to share the width of the first header cell.
		int column = layout_right_title.getChildAt(0).getLayoutParams().width;
		TextView opening = Block(0, 0);
		assertEquals("开幕式暨主题报告：黄斑疾病诊疗进展\n9:00 - 10:30", opening.getText().toString());
		// 9:00 to 10:30 spans columns 4 to 7.
		AssertUnder(opening, column, 4, 7);
		// 7 + 1/3 columns is 10:40, since a third of a half hour is ten minutes, and 10 columns is
		// 12:00.
		AssertUnder(Block(0, 1), column, 7 + 1 / 3f, 10);
		// 2 + 2/3 columns is 8:20 and 5 + 2/3 is 9:50, so a block may start and end off the half
		// hour.
		AssertUnder(Block(1, 0), column, 2 + 2 / 3f, 5 + 2 / 3f);

		opening.performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(MeetingDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("m1", ((MeetingBean) details.getSerializableExtra("Meeting")).getMeetingId());

		// A tap on the second day loads that day's rooms.
		ListAdapter first = lv_left_table.getAdapter();
		// HorizontialListView is tapped with raw touch events. The x coordinate adds getLeft so
		// the point falls on the centre of the second day within the strip's own coordinates.
		View day = hlv_schedule_info_date.getChildAt(1);
		float x = day.getLeft() + day.getWidth() / 2f, y = day.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		hlv_schedule_info_date.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event follows the down by 50 ms at the same point, so the pair forms a tap with
		// no movement.
		hlv_schedule_info_date.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The title must change as soon as the tap is handled, before the new day's rooms arrive.
		assertEquals("2016年10月15日", view_title_center.getText().toString());
		// Loading a day replaces the adapter, so a different adapter instance marks the end of the
		// load.
		WaitFor(() -> lv_left_table.getAdapter() != first);
		assertEquals("第三会议室", Room(1));
		assertTrue(Block(1, 0).getText().toString().startsWith("卫星会：眼底激光治疗新技术"));
	}
}
