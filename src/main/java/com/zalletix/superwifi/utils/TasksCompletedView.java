/*
 * Circular progress indicator. It draws a filled background circle and a dark outer band, and once
 * progress is positive it adds a gradient arc starting at the top, whose sweep is progress out of
 * max, with the caller's text centred on it. Sizes and colours come from the TasksCompletedView
 * styled attributes, read in the constructor before the paints are built because initPaints uses
 * them. setProgress redraws through postInvalidate, while setText only stores the text for the
 * next draw.
 */
package com.zalletix.superwifi.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.wifizn.wnxhzq.R;

public class TasksCompletedView extends View {
	private int centerX;
	private int centerY;
	private Paint bgPaint;

	private float radius;

	private float strokeWidth;

	private Paint progressPaint;

	/**
	 * 圆弧半径
	 */
	private float arcRadius;

	private Paint textPaint;
	private int max = 100;

	private int progress = 0;
	private String text;
	private int bgColor;
	private int progressColor;
	private float textSize;
	private float textWidth;
	private float textHeight;

	public TasksCompletedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		initPaints();
	}

	private void initPaints() {
		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		bgPaint.setColor(bgColor);
		bgPaint.setStyle(Paint.Style.FILL);

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setColor(progressColor);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(0xff52596a);
		textPaint.setTextSize(textSize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Full text height from ascent to descent, used later to shift the baseline so the text
		// sits near the vertical centre.
		textHeight = (int) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * 获取自定义属性的值
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
		// The fallback values are used as raw pixels, since getDimension returns them unconverted.
		radius = typedArray.getDimension(R.styleable.TasksCompletedView_circleRadius, 80);
		strokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_circleStrokeWidth, 10);
		bgColor = typedArray.getColor(R.styleable.TasksCompletedView_colorCircle, 0xffffffff);
		progressColor = typedArray.getColor(R.styleable.TasksCompletedView_colorProgress, 0xffffffff);
		textSize = typedArray.getDimension(R.styleable.TasksCompletedView_progressTextSize, 20);
		typedArray.recycle();

		// Places the progress stroke's centre line half a stroke outside the background circle;
		// for example, radius 80 and stroke 10 give 85, so the arc covers 80 to 90.
		arcRadius = radius + strokeWidth / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;

		canvas.drawCircle(centerX, centerY, radius, bgPaint);

		int[] gradients = { 0xff3499da, 0xff31b1a7, 0xff55c45f };
		// The gradient is rebuilt on each draw because its centre depends on the current view
		// size.
		SweepGradient shader = new SweepGradient(centerX, centerY, gradients, null);
		progressPaint.setShader(shader);

		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(0xff313643);
		p.setStrokeWidth(radius / 3);
		// This band's centre lies at radius + stroke + radius/6 with a width of radius/3, so its
		// inner edge is exactly radius + stroke; with 80 and 10 it spans 90 to about 116.7, just
		// outside the arc.
		canvas.drawCircle(centerX, centerY, radius + strokeWidth + radius / 6, p);

		if (progress > 0) {
			RectF oval = new RectF();
			oval.left = (centerX - arcRadius);
			oval.top = (centerY - arcRadius);
			oval.right = arcRadius * 2 + (centerX - arcRadius);
			oval.bottom = arcRadius * 2 + (centerY - arcRadius);
			canvas.save();
			// Rotating -90 degrees about the centre makes the arc start at the top; for example,
			// progress 25 of 100 sweeps 90 degrees clockwise.
			canvas.rotate(-90, centerX, centerY);
			canvas.drawArc(oval, 0, 360 * ((float) progress / max), false, progressPaint);
			canvas.restore();
			// The text must be set before progress turns positive, since it is measured here.
			textWidth = textPaint.measureText(text, 0, text.length());
			canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight / 4, textPaint);
		}

	}

	public void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
	}
}
