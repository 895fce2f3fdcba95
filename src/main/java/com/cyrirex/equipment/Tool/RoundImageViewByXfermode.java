/*
 * Circular image view that adds nothing of its own: each of its three constructors passes straight
 * to CircleImageView, so all of its behaviour comes from that class.
 */
package com.cyrirex.equipment.Tool;

import android.content.Context;
import android.util.AttributeSet;

import com.cyrirex.equipment.widget.CircleImageView;

/**
 * 圆形头像：与 CircleImageView 相同，图片照常绘制后用 Xfermode 擦掉圆以外的部分
 */
public class RoundImageViewByXfermode extends CircleImageView {

    public RoundImageViewByXfermode(Context context) {
        super(context);
    }

    public RoundImageViewByXfermode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageViewByXfermode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
