package com.zalletix.superwifi.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Signal ring of the boost screen: a faint circle, an arc for the progress and three lines of
 * text (state, SSID, percent) in the middle. The setters may be called from any thread.
 */
public class WifiSignalEnhanceView extends View {
	private Paint circlePaint;
	private Paint arcPaint;
	private Paint textPaint;
	/**
	 * Reused on every draw so that onDraw allocates nothing.
	 */
	private RectF oval;
	/**
	 * Read as a percentage of the ring, and written from any thread. Values above 100 just draw
	 * the full circle.
	 */
	private int progress;
	private String state;
	private String ssid;
	private String percent;

	public WifiSignalEnhanceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private void initPaints() {
		// The circle and the arc share one stroke so the arc covers the circle exactly: 6 dp is 18
		// px at density 3.
		float strokeWidth = DensityUtil.dip2px(getContext(), 6);
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(strokeWidth);
		circlePaint.setColor(0xffdde2f7);

		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setColor(0xff4b67e2);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(0xff4b67e2);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(DensityUtil.dip2px(getContext(), 16));
		oval = new RectF();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int centerX = getWidth() / 2;
		int centerY = getHeight() / 2;
		// The ring fits the smaller side, inset by the stroke.
		float radius = Math.min(centerX, centerY) - circlePaint.getStrokeWidth();
		// For a 300x200 view with an 18 px stroke, the radius is 100 - 18 = 82.
		canvas.drawCircle(centerX, centerY, radius, circlePaint);
		oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		// Starts at twelve o'clock; 50 of 100 gives half the ring.
		canvas.drawArc(oval, -90, 360 * progress / 100f, false, arcPaint);

		// The three lines sit one line height apart around the centre: state above, SSID in the
		// middle, percent below. Null texts are left out.
		float lineHeight = textPaint.getTextSize() * 1.5f;
		// A third of the text size lowers the baseline so the middle line looks centred. With 48
		// px text, the middle line sits 16 px below centre and the others 72 px above and below
		// it.
		float baseline = centerY + textPaint.getTextSize() / 3;
		if (state != null) {
			canvas.drawText(state, centerX, baseline - lineHeight, textPaint);
		}
		if (ssid != null) {
			canvas.drawText(ssid, centerX, baseline, textPaint);
		}
		if (percent != null) {
			canvas.drawText(percent, centerX, baseline + lineHeight, textPaint);
		}
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// postInvalidate rather than invalidate, so this may run off the main thread.
		postInvalidate();
	}

	public void setInfo(String state, String ssid, String percent) {
		this.state = state;
		this.ssid = ssid;
		this.percent = percent;
		postInvalidate();
	}
}
