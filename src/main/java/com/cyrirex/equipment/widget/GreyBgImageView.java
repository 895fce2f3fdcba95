/*
 * ImageView that dims its whole picture by drawing a translucent black rectangle after the image.
 * The one- and two-argument constructors chain to the three-argument one, which sets up the single
 * paint through init.
 */
package com.cyrirex.equipment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class GreyBgImageView extends ImageView {

    private Paint mPaint;

    public GreyBgImageView(Context context) {
        this(context, null);
    }

    public GreyBgImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GreyBgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init reads none of its arguments; it only sets anti-aliasing and the color.
        init(context,attrs,0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mPaint.setColor(Color.parseColor("#90000000"));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super.onDraw so the shade lies over the image, not under it.
        super.onDraw(canvas);
        Log.e("---------",getMeasuredHeight()+":"+getMeasuredWidth());
        // The path runs through all four corners of the measured size, so for a 200×120 view it
        // covers 0..200 by 0..120, the full view.
        Path path = new Path();
        path.moveTo(0, 0);// 此点为多边形的起点
        path.lineTo(0, getMeasuredHeight());
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.lineTo(getMeasuredWidth(), 0);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, mPaint);
    }
}
