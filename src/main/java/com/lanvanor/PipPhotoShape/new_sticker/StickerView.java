/*
 * All drawing and hit testing read one Matrix that maps bitmap pixels to view coordinates. The
 * bitmap is first centred at half the container size, at one of three points: when setWaterMark is
 * given sizes, when the view already has a size, or on the first onSizeChanged. After that, only
 * touch gestures change the matrix. onTouchEvent shifts the matrix by finger deltas when dragging,
 * or scales and rotates it about the two fingers' midpoint when pinching. It then invalidates, so
 * onDraw repaints the bitmap and, while in focus, its border and delete mark.
 */
package com.lanvanor.PipPhotoShape.new_sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bitmap that is dragged with one finger and scaled and rotated with two. While focused it shows
 * a border and a delete control at its top-right corner; a tap there removes the view from its
 * parent and tells the OnStickerDeleteListener.
 */
public class StickerView extends View {

    public interface OnStickerDeleteListener {
        void onDelete(StickerView currentSticker);
    }

    /**
     * Used both for the drawn red circle and for the tap test, so the hit area matches what is
     * shown.
     */
    private static final float DELETE_RADIUS = 24f;

    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap waterMark;
    /**
     * Whether the matrix holds an initial placement; while false, the next size change places the
     * bitmap.
     */
    private boolean placed;
    /**
     * Starts true, so a new sticker shows its border and delete mark until setFocusable(false) is
     * called.
     */
    private boolean inFocus = true;
    private OnStickerDeleteListener deleteListener;
    /**
     * 0 is idle, 1 is a one-finger drag, and 2 is a two-finger scale and rotate.
     */
    private int mode;
    private float lastX, lastY, lastSpacing, lastAngle;

    public StickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setStrokeWidth(4f);
    }

    public void setWaterMark(Bitmap bitmap) {
        waterMark = bitmap;
        placed = false;
        // Before layout the view's sizes are 0, so placement waits for onSizeChanged.
        if (getWidth() > 0 && getHeight() > 0) place(getHeight(), getWidth());
        invalidate();
    }

    /** Shows bitmap at half the size of a container height by width, in its middle. */
    public void setWaterMark(Bitmap bitmap, int height, int width) {
        waterMark = bitmap;
        place(height, width);
        invalidate();
    }

    private void place(int height, int width) {
        if (waterMark == null || height <= 0 || width <= 0) return;
        // The smaller ratio lets both sides fit. A 400 by 200 bitmap in a container 1000 wide and
        // 800 high gets min(500 / 400, 400 / 200) = 1.25, so it is drawn 500 by 250 and moved to
        // (250, 275).
        float scale = Math.min(width / 2f / waterMark.getWidth(), height / 2f / waterMark.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - waterMark.getWidth() * scale) / 2f, (height - waterMark.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Later resizes leave the user's moves, scales and rotations alone.
        if (!placed) place(h, w);
    }

    /** The bitmap's drawn bounds in this view's coordinates. */
    public RectF getContentRect() {
        RectF rect = new RectF();
        if (waterMark != null) {
            rect.set(0, 0, waterMark.getWidth(), waterMark.getHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        inFocus = focusable;
        invalidate();
    }

    public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
        deleteListener = listener;
    }

    /** The bitmap's four corners as drawn, clockwise from top-left; index 2 and 3 hold top-right. */
    private float[] corners() {
        float[] pts = {0, 0, waterMark.getWidth(), 0, waterMark.getWidth(), waterMark.getHeight(), 0, waterMark.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (waterMark == null) return;
        canvas.drawBitmap(waterMark, matrix, null);
        if (!inFocus) return;
        float[] c = corners();
        for (int i = 0; i < 4; i++) {
            // Wraps 3 back to 0 so the fourth edge closes the outline.
            int j = (i + 1) % 4;
            canvas.drawLine(c[i * 2], c[i * 2 + 1], c[j * 2], c[j * 2 + 1], borderPaint);
        }
        deletePaint.setColor(Color.rgb(229, 57, 53));
        // The mark sits on the mapped top-right corner, so it follows scaling and rotation.
        canvas.drawCircle(c[2], c[3], DELETE_RADIUS, deletePaint);
        deletePaint.setColor(Color.WHITE);
        float d = DELETE_RADIUS / 2.5f;
        canvas.drawLine(c[2] - d, c[3] - d, c[2] + d, c[3] + d, deletePaint);
        canvas.drawLine(c[2] - d, c[3] + d, c[2] + d, c[3] - d, deletePaint);
    }

    private boolean onDelete(float x, float y) {
        float[] c = corners();
        return Math.hypot(x - c[2], y - c[3]) <= DELETE_RADIUS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (waterMark == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Checked before the bounds test because most of the circle lies outside the
                // bitmap.
                if (inFocus && onDelete(event.getX(), event.getY())) {
                    if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
                    if (deleteListener != null) deleteListener.onDelete(this);
                    return true;
                }
                // This rect is the axis-aligned bounds of the transformed bitmap, so on a rotated
                // sticker its empty corners also start a drag. Returning false leaves the touch to
                // the views underneath.
                if (!getContentRect().contains(event.getX(), event.getY())) return false;
                mode = 1;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger is ignored.
                if (event.getPointerCount() == 2) {
                    mode = 2;
                    lastSpacing = spacing(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (mode == 2 && event.getPointerCount() >= 2) {
                    float spacing = spacing(event), angle = angle(event);
                    float mx = (event.getX(0) + event.getX(1)) / 2, my = (event.getY(0) + event.getY(1)) / 2;
                    // Scales by the ratio of finger distances, so going from 100 to 120 px scales
                    // by 1.2; the guard skips scaling while lastSpacing is 0 to avoid dividing by
                    // zero.
                    if (lastSpacing > 0) matrix.postScale(spacing / lastSpacing, spacing / lastSpacing, mx, my);
                    // Rotates by the change in angle since the last move, about the same midpoint.
                    matrix.postRotate(angle - lastAngle, mx, my);
                    lastSpacing = spacing;
                    lastAngle = angle;
                }
                invalidate();
                return mode != 0;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture, and the remaining finger does not drag
                // until a new touch starts.
                mode = 0;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mode != 0;
                mode = 0;
                return handled;
        }
        return false;
    }

    private static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    /**
     * Degrees of the line from the second pointer to the first, in the range -180 to 180.
     */
    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(0) - e.getY(1), e.getX(0) - e.getX(1)));
    }
}
