package com.lanvanor.PipPhotoShape;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import iconserver.IconServer;

/**
 * The start command (see README): starts the icon server's stand-in and MainActivity under
 * Robolectric and writes a picture of its first screen to the file named by -Dstart.out
 * (target/start-screen.png by default); with -Dstart.back=true it presses Back first, so the
 * picture shows the recommended-apps dialog over the screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        IconServer icons = IconServer.start();
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            String kind = System.getProperty("start.kind"), out = System.getProperty("start.out");
            if (kind != null && !kind.isEmpty()) ((MainActivity) main).show(Integer.parseInt(kind));
            Dialog dialog = null;
            if (Boolean.getBoolean("start.back")) {
                main.onBackPressed();
                dialog = ShadowDialog.getLatestDialog();
                RecyclerView list = TestUtil.find(dialog.getWindow().getDecorView(), RecyclerView.class);
                TestUtil.waitFor(() -> TestUtil.iconsShown(list), 10000);
            } else {
                TestUtil.waitFor(() -> false, 300);
            }
            File file = new File(out == null || out.isEmpty() ? "target/start-screen.png" : out);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                draw(main.getWindow().getDecorView(), dialog).compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Wrote " + file.getAbsolutePath());
        } finally {
            icons.stop();
        }
    }

    /** Draws the screen and, dimmed beneath it, the dialog in the middle, as the window shows them. */
    static Bitmap draw(View view, Dialog dialog) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((view.getWidth() - window.getWidth()) / 2f, (view.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        return bitmap;
    }
}
