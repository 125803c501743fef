/*
 * Lays out every adapter item in one row and scrolls the row by drag. onLayout rebuilds all
 * children from the adapter on each pass and places each one at the running total of widths. That
 * total is kept in mContentWidth, which bounds scrolling. The gesture detector turns drags into
 * scrollTo and taps into performItemClick. Adapter changes only request a new layout.
 */
package com.rennelor.ocular_fundus.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：适配器的各项从左到右排开，左右滑动，点击某项回调OnItemClickListener
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	private int mContentWidth;
	private GestureDetector mGesture;

	private DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}
	};

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event keeps the detector receiving the rest of the gesture;
				// returning false would lose the scrolls and taps that follow.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Example: 900 px of content in a 400 px view gives max 500, so scrollX 480
				// dragged by 40 stops at 500. Content narrower than the view gives 0, which means
				// no scrolling.
				int max = Math.max(0, mContentWidth - getWidth());
				scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) distanceX)), 0);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Children sit at unscrolled positions, so the tap is moved into content
				// coordinates: x 50 at scrollX 300 hits the child spanning 350.
				float x = e.getX() + getScrollX();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (x >= child.getLeft() && x < child.getRight()) {
						// Children are added in adapter order, so child index i is adapter
						// position i.
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
		// 不识别双击，快速连点两项时每一次点击都选中
		mGesture.setOnDoubleTapListener(null);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mObserver);
		scrollTo(0, 0);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Each pass drops the views and calls getView with no convertView, so no view is reused.
		removeAllViewsInLayout();
		mContentWidth = 0;
		if (mAdapter == null) {
			return;
		}
		int height = bottom - top;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View child = mAdapter.getView(i, null, this);
			addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			child.layout(mContentWidth, 0, mContentWidth + child.getMeasuredWidth(), child.getMeasuredHeight());
			mContentWidth += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesture.onTouchEvent(event);
	}
}
