/*
 * ImageView whose image matrix is the product of two matrices: a base one that fits the drawable
 * centered in the view, and a supplementary one that holds the user's zoom and pan. Any change to
 * either is pushed to the view by recomputing the product. The base matrix is rebuilt when the
 * drawable or the view size changes, and a new drawable also clears the user's zoom. Gestures are
 * ignored until enable() is called, and getInfo reports the resulting on-screen rectangle and
 * zoom.
 */
package com.cyrirex.equipment.utils.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：enable() 之后双指缩放、双击放大/还原、放大后可拖动。图片先按 fitCenter 摆放
 */
public class PhotoView extends ImageView {
    /**
     * Upper bound on the zoom held in suppMatrix, relative to the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Gates onTouchEvent: while false, touches behave as in a plain ImageView.
     */
    private boolean enabled;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The matrix scale type is needed for setImageMatrix in apply() to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = getScale() * detector.getScaleFactor();
                // A pinch step that would take the zoom below 1 or above 4 is dropped whole rather
                // than clamped. At 3.9, a factor of 1.1 (4.29) is ignored and the zoom stays at
                // 3.9.
                if (target < 1f || target > MAX_SCALE) {
                    return true;
                }
                suppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles the zoom: any zoom above 1 resets to the fitted view,
                // otherwise the image zooms 2x around the tap point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning applies only while zoomed in. The distances are negated because onScroll
                // reports the previous position minus the current one.
                if (getScale() > 1f) {
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    /** 打开缩放手势 */
    public void enable() {
        enabled = true;
    }

    /** 当前显示区域与缩放比例 */
    public Info getInfo() {
        return new Info(getDisplayRect(), getScale());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before this class's fields exist
        if (suppMatrix != null) {
            suppMatrix.reset();
            layoutBase();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consuming the event once enabled keeps both detectors receiving the whole
        // gesture.
        return true;
    }

    /**
     * Reads the zoom from the X scale alone; suppMatrix only ever gets equal X and Y scales and
     * translations, so this equals the Y scale.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Maps the drawable's intrinsic bounds through the current draw matrix into view coordinates;
     * with no drawable an empty rect at 0,0 is returned.
     */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
        }
        return rect;
    }

    /** 把图片按 fitCenter 放进视图 */
    private void layoutBase() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out size, or positive intrinsic dimensions (a ColorDrawable
        // reports -1), the base stays identity.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        // Base first, then the user's matrix: postConcat applies suppMatrix after fitting, so zoom
        // and pan act in view coordinates.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /** 显示区域（视图坐标）与缩放比例 */
    public static class Info {
        public final RectF rect;
        public final float scale;

        Info(RectF rect, float scale) {
            this.rect = rect;
            this.scale = scale;
        }
    }
}
