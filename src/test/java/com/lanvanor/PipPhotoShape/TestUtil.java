package com.lanvanor.PipPhotoShape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import unnamed.ImagePickerActivity;

/** Helpers shared by the tests. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Writes a real JPEG with the JDK (independent of Robolectric's graphics mode). */
    public static File writeJpeg(File f, int w, int h) throws Exception {
        f.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, Color.ORANGE, w, h, Color.BLUE));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        if (!ImageIO.write(img, "jpg", f)) throw new IllegalStateException("no jpeg writer");
        return f;
    }

    /**
     * Runs the main looper and draws the activity, as a device's frames do, until its progress
     * overlay is gone (the frames hide it once their photos are loaded).
     */
    public static boolean waitLoaded(Activity activity) throws InterruptedException {
        return waitDrawing(activity, () -> activity.findViewById(R.id.processLout).getVisibility() == View.GONE);
    }

    /** Runs the main looper and draws the activity, as a device's frames do, until cond holds. */
    public static boolean waitDrawing(Activity activity, BooleanSupplier cond) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        return waitFor(() -> {
            decor.draw(new Canvas(frame));
            return cond.getAsBoolean();
        }, 10000);
    }

    /**
     * Saves through the frame's menu; returns the saved file, which the share screen it opened
     * was given.
     */
    public static File saveFromMenu(Activity frame) {
        shadowOf(frame).clickMenuItem(R.id.save);
        Intent share = shadowOf(frame).getNextStartedActivity();
        if (!ShareActivitySingle.class.getName().equals(share.getComponent().getClassName())) throw new AssertionError(share);
        File saved = new File(share.getStringExtra("ImagePath"));
        if (!saved.getParentFile().getName().equals("PIP Photo Shape")) throw new AssertionError(saved);
        return saved;
    }

    /** Runs the main looper until cond holds (AsyncTasks run on real background threads). */
    public static boolean waitFor(BooleanSupplier cond, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (cond.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    /** Picks the first count photos on the picker screen that was opened last. */
    public static void pickPhotos(int count) {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImagePickerActivity screen = Robolectric.buildActivity(ImagePickerActivity.class, picker).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        GridView photos = (GridView) root.getChildAt(0);
        for (int i = 0; i < count; i++) photos.performItemClick(null, i, i);
        if (count > 1) root.getChildAt(1).performClick();
    }

    /** Starts the frame an intent names, as the system would, and waits for its photos. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startFrame(Intent intent) throws Exception {
        T frame = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        if (!waitLoaded(frame)) throw new AssertionError("photos not loaded");
        return frame;
    }

    /** Holds a finger on the view until its long press fires. */
    public static void longPress(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitFor(() -> false, 800);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Taps the item at position in the list dialog shown last. */
    public static void chooseInDialog(int position) throws InterruptedException {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        waitFor(() -> false, 100);
    }

    /** Taps the item at position in one of a frame's tool grids. */
    public static void tapTool(Activity frame, int gridId, int position) throws InterruptedException {
        ViewGroup row = (ViewGroup) ((ViewGroup) frame.findViewById(gridId)).getChildAt(0);
        row.getChildAt(position).performClick();
        waitFor(() -> false, 100);
    }

    /** The colour at the centre of a drawable (a cross-fade's last layer), 0 while it has no picture. */
    public static int centreColour(Drawable drawable) {
        if (drawable instanceof LayerDrawable) {
            drawable = ((LayerDrawable) drawable).getDrawable(((LayerDrawable) drawable).getNumberOfLayers() - 1);
        }
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) return 0;
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Whether every row of the recommended-apps list shows its icon. */
    public static boolean iconsShown(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.img_RecomendedAppsAdapter);
            if (centreColour(icon.getDrawable()) == 0) return false;
        }
        return list.getChildCount() > 0;
    }

    /** The first view of the given type in the tree under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Frame intent with the given photo paths, as the collage grids build it. */
    public static Intent frameIntent(Class<? extends Activity> frame, int position, int photos) throws Exception {
        java.util.List<java.io.File> files = TestMedia.install(Math.max(photos, 1));
        String[] paths = new String[photos];
        for (int i = 0; i < photos; i++) paths[i] = files.get(i).getPath();
        return new Intent(RuntimeEnvironment.getApplication(), frame).putExtra("Path", paths).putExtra("Position", position);
    }
}
