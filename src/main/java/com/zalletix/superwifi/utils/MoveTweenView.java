/*
 * Custom view that draws two identical 130 dp rings stroked with the same sweep gradient, the
 * second turned 180 degrees from the first, so the gradient's visible segments appear twice,
 * opposite each other. initPaints runs from the constructor, builds both paints and starts a
 * RotateThread for this view. onDraw turns the whole drawing by rotateDegrees.
 */
package com.zalletix.superwifi.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述：旋转圆环动画View
 */
public class MoveTweenView extends View {

    /**
     * 主Paint
     */
    private Paint primaryPaint;

    /**
     * 辅Paint
     */
    private Paint secondaryPaint;

    private int centerX;

    private int centerY;

    public MoveTweenView(Context context, AttributeSet attributes) {
        super(context, attributes);
        initPaints();
    }

    public void initPaints() {
        // Colours are ARGB ints, so entries with a zero top byte are fully transparent. Only the
        // white entry and the partly transparent entries show, as short bright segments of the
        // ring.
        int[] colors = {0x4b67e2, 0x4b67e2, 0x4b67e2, 0xffffffff, 0x224b67e2,
                0x4b67e2, 0x4b67e2, 0x4b67e2, 0x4b67e2, 0x4b67e2, 0x4b67e2,
                0x114b67e2,};
        // Both centres are still 0 here because onDraw sets them later, so the gradient is centred
        // at the origin, which onDraw moves to the ring's centre.
        SweepGradient gradient = new SweepGradient(centerX, centerY, colors,
                null);
        primaryPaint = new Paint();
        primaryPaint.setShader(gradient);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setAntiAlias(true);// 抗锯齿
        primaryPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        secondaryPaint = new Paint();
        secondaryPaint.setAntiAlias(true);// 抗锯齿
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        secondaryPaint.setShader(gradient);
        // A new thread is started for every view that is constructed.
        RotateThread animate = new RotateThread(this);
        animate.start();
    }

    // 当前旋转角度
    float rotateDegrees;

    @Override
    protected void onDraw(Canvas canvas) {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Moving the origin to the view centre lines up the origin-centred gradient with the
        // rings, and the rotation then turns the drawing around that centre.
        canvas.translate(centerX, centerY);
        canvas.rotate(rotateDegrees);
        canvas.drawCircle(0, 0, DensityUtil.dip2px(getContext(), 130),
                primaryPaint);
        // A further half-turn before drawing the same circle moves the gradient pattern to the
        // opposite side.
        canvas.rotate(180);
        canvas.drawCircle(0, 0, DensityUtil.dip2px(getContext(), 130),
                secondaryPaint);
    }

}
