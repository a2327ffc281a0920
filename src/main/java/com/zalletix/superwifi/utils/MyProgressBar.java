/*
 * Pill-shaped horizontal progress bar. It draws a white outline made of two straight lines and two
 * semicircular end caps, a white interior, and a purple fill that grows from the left end in
 * proportion to progress from 0 to 100. All geometry is recomputed in onDraw from the view size
 * and a fixed 250 dp track length, so the bar stays centred at any width. setProgress uses
 * postInvalidate, so worker threads such as EnhancingProgressThread can call it directly.
 */
package com.zalletix.superwifi.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MyProgressBar extends View {
	private Context context;
	private int centerX;
	private int centerY;
	private RectF leftCapBounds;
	private RectF rightCapBounds;
	private RectF innerLeftBounds;
	private RectF innerRightBounds;
	private Paint fillPaint;
	private Paint strokePaint;
	private Paint innerFillPaint;
	private int progress;

	public MyProgressBar(Context context) {
		super(context);
		this.context = context;
		initShapes();
	}

	public MyProgressBar(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		initShapes();
	}

	public void initShapes() {
		leftCapBounds = new RectF();
		rightCapBounds = new RectF();
		innerLeftBounds = new RectF();
		innerRightBounds = new RectF();
		fillPaint = new Paint();
		innerFillPaint = new Paint();
		strokePaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;
		Log.i("wo", centerX + ":");
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
		strokePaint.setColor(0xFFFFFFFF);
		// The cap radius fills the height minus the 2 dp stroke on both sides; for example, a view
		// 60 px tall at 3x density gives (60 - 2*6) / 2 = 24 px.
		int radius = (getHeight() - DensityUtil.dip2px(context, 2) * 2) / 2;
		Log.i("wo", radius + "radius");
		int sweepWidth = DensityUtil.dip2px(context, 250);
		// Each cap's bounding square is centred on one end of the track, so its semicircle bulges
		// outward by the radius.
		leftCapBounds.left = centerX - sweepWidth / 2 - radius;
		leftCapBounds.top = centerY - radius;
		leftCapBounds.right = centerX - sweepWidth / 2 + radius;
		leftCapBounds.bottom = centerY + radius;

		rightCapBounds.left = centerX + sweepWidth / 2 - radius;
		rightCapBounds.top = centerY - radius;
		rightCapBounds.right = centerX + sweepWidth / 2 + radius;
		rightCapBounds.bottom = centerY + radius;

		canvas.drawLine(centerX - sweepWidth / 2, centerY - radius, centerX + sweepWidth / 2, centerY - radius,
				strokePaint);
		canvas.drawLine(centerX - sweepWidth / 2, centerY + radius, centerX + sweepWidth / 2, centerY + radius,
				strokePaint);

		// The range 90 to 270 degrees draws the left half of the left cap, and -90 to 90 draws the
		// right half of the right cap.
		canvas.drawArc(leftCapBounds, 90, 180, false, strokePaint);
		canvas.drawArc(rightCapBounds, -90, 180, false, strokePaint);

		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xff7a58e9);
		innerFillPaint.setAntiAlias(true);
		innerFillPaint.setStyle(Paint.Style.FILL);
		innerFillPaint.setColor(0xFFFFFFFF);

		Log.i("wo", "ddddd1");
		// The interior is inset by half the stroke so its fill meets the inner edge of the
		// outline.
		int margin = DensityUtil.dip2px(context, 2) / 2;
		innerLeftBounds.left = centerX - sweepWidth / 2 - radius + margin;
		innerLeftBounds.top = centerY - radius + margin;
		innerLeftBounds.right = centerX - sweepWidth / 2 + radius - margin;
		innerLeftBounds.bottom = centerY + radius - margin;

		innerRightBounds.left = centerX + sweepWidth / 2 - radius + margin;
		innerRightBounds.top = centerY - radius + margin;
		innerRightBounds.right = centerX + sweepWidth / 2 + radius - margin;
		innerRightBounds.bottom = centerY + radius - margin;

		canvas.drawArc(innerLeftBounds, 90, 180, false, innerFillPaint);
		canvas.drawArc(innerRightBounds, -90, 180, false, innerFillPaint);
		canvas.drawRect(centerX - sweepWidth / 2, centerY - radius + margin, centerX + sweepWidth / 2, centerY + radius
				- margin, innerFillPaint);

		// The left cap is filled as soon as progress reaches 1, and the straight part grows by
		// progress percent of the track; for example, a 750 px track at progress 40 fills 300 px.
		if (progress >= 1) {
			Log.i("wo", "ddddd");
			canvas.drawArc(innerLeftBounds, 90, 180, false, fillPaint);
			canvas.drawRect(centerX - sweepWidth / 2, centerY - radius + margin, centerX - sweepWidth / 2 + progress
					* sweepWidth / 100, centerY + radius - margin, fillPaint);
		}
		// The right cap fills only at 100, which completes the pill.
		if (progress >= 100) {
			canvas.drawArc(innerRightBounds, -90, 180, false, fillPaint);
		}
	}

	public void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}
}
