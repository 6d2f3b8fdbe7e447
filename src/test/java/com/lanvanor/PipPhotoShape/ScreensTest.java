/*
 * Drives three standalone screens with photos written by TestUtil.writeJpeg. FilterActivity must
 * write a filtered copy and return its URI, or return cancelled on Back. TextFormatActivity must
 * return non-empty text rendered as PNG bytes in the chosen colour. ShareActivitySingle must show
 * the saved image, send it through a chooser and go home to MainActivity.
 */
package com.lanvanor.PipPhotoShape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanvanor.PipPhotoShape.edit.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    @Test
    public void filterWritesTheFilteredPhotoAndReturnsItsUri() throws Exception {
        File photo = TestUtil.writeJpeg(new File(Environment.getExternalStorageDirectory(), "in.jpg"), 64, 48);
        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, new Intent().putExtra("image", photo.getPath())).setup().get();
        ((ViewGroup) screen.findViewById(R.id.filter_row)).getChildAt(3).performClick();
        shadowOf(screen).clickMenuItem(R.id.save);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries the output as a URI string under "ImageUri", and its path is read
        // back as a file.
        String out = Uri.parse(shadowOf(screen).getResultIntent().getStringExtra("ImageUri")).getPath();
        Bitmap before = BitmapFactory.decodeFile(photo.getPath()), after = BitmapFactory.decodeFile(out);
        int a = before.getPixel(2, 2), b = after.getPixel(2, 2);
        // For an inverted pixel, each channel of the input and the output adds up to about 255.
        // For example, red 200 in becomes about 55 out, and 255 - 200 - 55 = 0. The tolerance of
        // 12 absorbs JPEG loss.
        assertTrue("inverted", Math.abs(255 - Color.red(a) - Color.red(b)) < 12 && Math.abs(255 - Color.blue(a) - Color.blue(b)) < 12);
    }

    @Test
    public void filterBackReturnsCancelled() throws Exception {
        File photo = TestUtil.writeJpeg(new File(Environment.getExternalStorageDirectory(), "in.jpg"), 64, 48);
        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, new Intent().putExtra("image", photo.getPath())).setup().get();
        // Back alone, with no save, must report RESULT_CANCELED.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void textReturnsTheTextDrawnAsPngAndRefusesEmptyText() {
        TextFormatActivity screen = Robolectric.buildActivity(TextFormatActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.text_input);
        // Whitespace-only text counts as empty: a toast appears and the screen stays open.
        input.setText("   ");
        shadowOf(screen).clickMenuItem(R.id.save);
        assertEquals("Write some text first", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        ((ViewGroup) screen.findViewById(R.id.text_colors)).getChildAt(2).performClick();
        input.setText("Hello");
        shadowOf(screen).clickMenuItem(R.id.save);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The text comes back as PNG bytes under "Bitmap". A single word like "Hello" renders
        // wider than it is tall.
        byte[] png = shadowOf(screen).getResultIntent().getByteArrayExtra("Bitmap");
        Bitmap text = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(text.getWidth() > text.getHeight());
        boolean red = false;
        // The outer loop stops at the first column holding a red pixel, so the scan ends soon
        // after the text starts.
        for (int x = 0; x < text.getWidth() && !red; x++) for (int y = 0; y < text.getHeight(); y++) red |= text.getPixel(x, y) == Color.RED;
        assertTrue("drawn in the chosen colour", red);
    }

    @Test
    public void shareShowsTheImageAndSendsIt() throws Exception {
        File saved = TestUtil.writeJpeg(new File(Environment.getExternalStorageDirectory(), "PIP Photo Shape/s.jpeg"), 40, 30);
        ShareActivitySingle screen = Robolectric.buildActivity(ShareActivitySingle.class, new Intent().putExtra("ImagePath", saved.getPath())).setup().get();
        assertNotNull(((ImageView) screen.findViewById(R.id.share_image)).getDrawable());
        screen.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, whose stream is the saved
        // file's file: URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        screen.findViewById(R.id.home_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Home starts exactly one activity, MainActivity, and nothing more.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
