package com.zalletix.superwifi.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述：信号增强波纹动画View. Three rings spread outward as the progress grows; setProgress may be
 * called from any thread.
 */
public class WifilEnhance extends View {
	private Paint ripplePaint;
	private int progress;

	public WifilEnhance(Context context, AttributeSet attrs) {
		super(context, attrs);
		ripplePaint = new Paint();
		ripplePaint.setAntiAlias(true);
		ripplePaint.setStyle(Paint.Style.STROKE);
		ripplePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
		ripplePaint.setColor(0xffffffff);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int centerX = getWidth() / 2;
		int centerY = getHeight() / 2;
		float maxRadius = Math.min(centerX, centerY) - ripplePaint.getStrokeWidth();
		// Each ring is a third of the way further out than the one inside it; the rings move out
		// by a tenth of the largest radius per step and wrap round, so the ripple keeps going.
		for (int i = 0; i < 3; i++) {
			// At progress 0 the radii are 0, a third and two thirds of maxRadius. Each step adds a
			// tenth, and the modulo wraps, so progress 10 draws the same rings as progress 0.
			float radius = (maxRadius * i / 3 + maxRadius * progress / 10) % maxRadius;
			canvas.drawCircle(centerX, centerY, radius, ripplePaint);
		}
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// postInvalidate makes calls from a background thread allowed.
		postInvalidate();
	}
}
