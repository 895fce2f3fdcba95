/*
 * Custom View for choosing a fixed-size crop of a drawable. A crop box of the requested dp size
 * sits centered in the view, the image is scaled and centered beneath it and dragged with one
 * finger, and the area outside the box is shaded. configure() computes the box and image placement
 * lazily on the next draw or export after setDrawable or a size change, both of which clear the
 * configured flag. getCropImage renders the drawable at its current placement into a box-sized
 * bitmap, or into a centered crop when the view has no size yet.
 */
package com.cyrirex.equipment.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪图片：图片缩放到适合控件大小，中间是固定大小的裁剪框，拖动图片选择区域
 */
public class CropImageView extends View {

    private Drawable mDrawable;
    /**
     * Crop box size in pixels, converted from dp in setDrawable.
     */
    private int cropWidth;
    private int cropHeight;
    /** 图片在控件中的位置 */
    private final RectF imageRect = new RectF();
    /** 裁剪框位置 */
    private final Rect cropRect = new Rect();
    /**
     * False until configure() has placed the box and image for the current drawable and size;
     * setDrawable and onSizeChanged clear it.
     */
    private boolean configured;

    /**
     * Finger position at the previous touch event, used to turn moves into deltas.
     */
    private float lastX;
    private float lastY;

    private final Paint shadowPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
    }

    /**
     * @param cropWidthDp  裁剪框宽度(dp)
     * @param cropHeightDp 裁剪框高度(dp)
     */
    public void setDrawable(Drawable drawable, int cropWidthDp, int cropHeightDp) {
        mDrawable = drawable;
        // These are pixel sizes; configure() still limits the box to the view size.
        cropWidth = dp(cropWidthDp);
        cropHeight = dp(cropHeightDp);
        // Forces the box and image to be placed again for the new drawable on the next draw.
        configured = false;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        configured = false;
    }

    /** 计算裁剪框和图片的初始位置 */
    private void configure() {
        int w = getWidth();
        int h = getHeight();
        // The box never exceeds the view, so a 600 px box in a 400 px-wide view becomes 400 px
        // wide.
        int boxW = Math.min(cropWidth, w);
        int boxH = Math.min(cropHeight, h);
        int left = (w - boxW) / 2;
        int top = (h - boxH) / 2;
        cropRect.set(left, top, left + boxW, top + boxH);

        float dw = drawableWidth();
        float dh = drawableHeight();
        // 先适应控件，再保证能盖住裁剪框
        float scale = Math.min(w / dw, h / dh);
        // A 1000x500 drawable in a 400x800 view with a 300x300 box first fits at min(0.4, 1.6) =
        // 0.4, giving 400x200, which is shorter than the box. The scale then rises to max(0.3,
        // 0.6) = 0.6, so the image is 600x300, wider than the view but covering the box.
        scale = Math.max(scale, Math.max(boxW / dw, boxH / dh));
        float iw = dw * scale;
        float ih = dh * scale;
        // Centered on the view, so a covering image overflows equally on both sides.
        imageRect.set((w - iw) / 2f, (h - ih) / 2f, (w + iw) / 2f, (h + ih) / 2f);
        configured = true;
    }

    private float drawableWidth() {
        int dw = mDrawable.getIntrinsicWidth();
        // A drawable without an intrinsic size (0 or less) is treated as box-sized, at least 1 px,
        // which keeps the scale divisions finite.
        return dw > 0 ? dw : Math.max(cropWidth, 1);
    }

    private float drawableHeight() {
        int dh = mDrawable.getIntrinsicHeight();
        return dh > 0 ? dh : Math.max(cropHeight, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here leaves configured false, so placement waits for a drawable and a real
        // size.
        if (mDrawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!configured) {
            configure();
        }
        // Bounds are rounded to whole pixels, so the drawn image can sit up to half a pixel off
        // imageRect.
        mDrawable.setBounds(Math.round(imageRect.left), Math.round(imageRect.top),
                Math.round(imageRect.right), Math.round(imageRect.bottom));
        mDrawable.draw(canvas);

        // 裁剪框外加阴影
        int w = getWidth();
        int h = getHeight();
        // Four shade rectangles: full-width bands above and below the box, plus left and right
        // strips at the box's height, so no area is shaded twice.
        canvas.drawRect(0, 0, w, cropRect.top, shadowPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, shadowPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadowPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, shadowPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags are ignored until a draw has configured the placement.
        if (mDrawable == null || !configured) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from ACTION_DOWN, so each move
                // is applied incrementally.
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                // 图片始终盖住裁剪框
                dx = clamp(dx, cropRect.right - imageRect.right, cropRect.left - imageRect.left);
                dy = clamp(dy, cropRect.bottom - imageRect.bottom, cropRect.top - imageRect.top);
                imageRect.offset(dx, dy);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private float clamp(float value, float min, float max) {
        // When the image is narrower than the box on this axis, min exceeds max and the move on
        // that axis is cancelled instead of clamped.
        if (min > max) {
            return 0;
        }
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 取裁剪框内的图片；还没布局时取图片中心裁剪框大小的区域
     */
    public Bitmap getCropImage() {
        if (mDrawable == null) {
            return null;
        }
        Bitmap bitmap;
        Canvas canvas;
        // With a size, the export matches what the box shows on screen; the translate puts the
        // box's top-left at the bitmap origin.
        if (getWidth() > 0 && getHeight() > 0) {
            if (!configured) {
                configure();
            }
            bitmap = Bitmap.createBitmap(cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.translate(-cropRect.left, -cropRect.top);
            mDrawable.setBounds(Math.round(imageRect.left), Math.round(imageRect.top),
                    Math.round(imageRect.right), Math.round(imageRect.bottom));
        } else {
            // At least 1 px, since Bitmap.createBitmap rejects zero sizes.
            int boxW = Math.max(cropWidth, 1);
            int boxH = Math.max(cropHeight, 1);
            float dw = drawableWidth();
            float dh = drawableHeight();
            // Without layout, the image is only ever scaled up until it covers the box. A 100x200
            // drawable for a 300x300 box scales by 3 to 300x600 at top -150, so the middle 300 px
            // of its height is kept.
            float scale = Math.max(1f, Math.max(boxW / dw, boxH / dh));
            int iw = Math.round(dw * scale);
            int ih = Math.round(dh * scale);
            bitmap = Bitmap.createBitmap(boxW, boxH, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            int left = (boxW - iw) / 2;
            int top = (boxH - ih) / 2;
            mDrawable.setBounds(left, top, left + iw, top + ih);
        }
        mDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Rounds to whole pixels, so 1 dp at density 2.75 gives 3 px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
