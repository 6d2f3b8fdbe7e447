package com.lanvanor.PipPhotoShape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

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
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        return waitFor(() -> {
            decor.draw(new Canvas(frame));
            return activity.findViewById(R.id.processLout).getVisibility() == View.GONE;
        }, 10000);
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
}
