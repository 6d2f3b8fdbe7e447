/*
 * Robolectric tests of StickerView's placement, drag and delete control. sticker() adds a 400x400
 * StickerView to a FrameLayout and gives it a 100x50 bitmap for a 400x400 container. The first
 * test expects the content at 200x100, half the container's width, centred and then shifted by a
 * drag. The second expects a touch on the rect's top-right corner to remove the view and notify
 * the listener, but only once the view is focusable.
 */
package com.lanvanor.PipPhotoShape.new_sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    /**
     * Builds a one-pointer event whose down time and event time are the same moment and feeds it
     * straight to onTouchEvent. The return value says whether the view consumed it.
     */
    static boolean touch(StickerView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        return view.onTouchEvent(e);
    }

    static StickerView sticker(FrameLayout parent) {
        StickerView view = new StickerView(parent.getContext());
        parent.addView(view, new FrameLayout.LayoutParams(400, 400));
        view.setWaterMark(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 400, 400);
        return view;
    }

    @Test
    public void sitsCentredAtHalfTheContainerAndMovesWithADrag() {
        FrameLayout parent = new FrameLayout(Robolectric.setupActivity(Activity.class));
        StickerView view = sticker(parent);
        // Centred 200x100 box in 400x400: left = (400 - 200) / 2 = 100, top = (400 - 100) / 2 =
        // 150.
        assertEquals(new RectF(100, 150, 300, 250), view.getContentRect());
        // (20, 20) lies outside x 100..300 and y 150..250, so the view must not consume the touch.
        assertFalse("a touch outside the sticker passes through", touch(view, MotionEvent.ACTION_DOWN, 20, 20));
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 200, 200));
        touch(view, MotionEvent.ACTION_MOVE, 230, 180);
        touch(view, MotionEvent.ACTION_UP, 230, 180);
        // The drag from (200, 200) to (230, 180) is dx = +30, dy = -20, so 100,150,300,250 becomes
        // 130,130,330,230.
        assertEquals(new RectF(130, 130, 330, 230), view.getContentRect());
    }

    @Test
    public void deleteControlRemovesTheFocusedStickerAndTellsTheListener() {
        FrameLayout parent = new FrameLayout(Robolectric.setupActivity(Activity.class));
        StickerView view = sticker(parent);
        List<StickerView> deleted = new ArrayList<>();
        view.setOnStickerDeleteListener(deleted::add);
        view.setFocusable(false);
        // (300, 150) is the content rect's top-right corner.
        touch(view, MotionEvent.ACTION_DOWN, 300, 150);
        assertEquals("no delete control while unfocused", 1, parent.getChildCount());
        // Ends the first gesture so the next DOWN starts a new one.
        touch(view, MotionEvent.ACTION_UP, 300, 150);
        view.setFocusable(true);
        touch(view, MotionEvent.ACTION_DOWN, 300, 150);
        assertEquals(List.of(view), deleted);
        assertNull(view.getParent());
    }
}
