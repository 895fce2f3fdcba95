/*
 * Draws over the image a white triangle along the lower edge and a translucent dark shape covering
 * the rest, which gives the picture a slanted bottom border. Every constructor calls init, which
 * sets up both paints once. onDraw builds both paths from the measured size after the image itself
 * is drawn.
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

public class AvatarBgView extends ImageView{

    private Paint mPaint;
    private Paint mShadePaint;

    public AvatarBgView(Context context) {
        super(context);
        init();
    }

    public AvatarBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mShadePaint = new Paint();
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mShadePaint.setAntiAlias(true);// 设置画笔的锯齿效果

        mPaint.setColor(Color.parseColor("#ffffff"));
        mShadePaint.setColor(Color.parseColor("#90000000"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw runs first so both shapes land on top of the image.
        super.onDraw(canvas);

        Path path = new Path();
        // The triangle's corners are bottom-left, bottom-right, and the right edge two thirds
        // down. For a 300×300 view these are (0,300), (300,300) and (300,200), using integer h -
        // h/3.
        path.moveTo(0, getMeasuredHeight());// 此点为多边形的起点
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.lineTo(getMeasuredWidth(), (getMeasuredHeight()-(getMeasuredHeight())/3));
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, mPaint);

        // The shade shares the triangle's slanted edge, so together the two shapes cover the whole
        // rectangle. #90000000 is black with partial alpha.
        Path path1 = new Path();
        path1.moveTo(0, 0);// 此点为多边形的起点
        path1.lineTo(0, getMeasuredHeight());
        path1.lineTo(getMeasuredWidth(), (getMeasuredHeight()-(getMeasuredHeight())/3));
        path1.lineTo(getMeasuredWidth(), 0);
        path1.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path1, mShadePaint);

        Log.e("---------",getMeasuredHeight()+":"+getMeasuredWidth());

    }
}
