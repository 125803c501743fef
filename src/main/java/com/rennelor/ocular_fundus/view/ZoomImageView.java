/*
 * Draws one bitmap through mMatrix and edits that matrix from touches. FitWidth resets the matrix
 * to a uniform scale that makes the bitmap as wide as the view, both on setImage and on each size
 * change. One finger pans by the move since the last event. Two fingers scale about their midpoint
 * by the ratio of their new distance to the last one.
 */
package com.rennelor.ocular_fundus.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 平面图：按控件宽度显示图片，双指缩放，单指拖动
 */
public class ZoomImageView extends View {

	private Bitmap mBitmap;
	private Matrix mMatrix = new Matrix();
	private float lastX, lastY;
	private float lastDistance;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		mBitmap = bitmap;
		FitWidth();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		FitWidth();
	}

	private void FitWidth() {
		// Before layout the width is 0, so scaling waits for onSizeChanged. For example, a 2160 px
		// wide bitmap in a 1080 px view gets a scale of 0.5.
		if (mBitmap != null && getWidth() > 0) {
			float scale = (float) getWidth() / mBitmap.getWidth();
			// setScale replaces the whole matrix, so a resize drops any pan and zoom.
			mMatrix.setScale(scale, scale);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBitmap != null) {
			canvas.drawBitmap(mBitmap, mMatrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = Distance(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float distance = Distance(event);
				// Fingers moving from 200 to 300 px apart give a step of 1.5.
				float scale = distance / lastDistance;
				mMatrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				lastDistance = distance;
			} else {
				mMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// 剩下的手指从它现在的位置继续拖动
			int index = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(index);
			lastY = event.getY(index);
			break;
		}
		// Returning true for every event, including the down, keeps the following moves coming to
		// this view.
		return true;
	}

	private float Distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
