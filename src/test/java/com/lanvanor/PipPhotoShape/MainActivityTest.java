/*
 * Tests MainActivity's home screen. Clicking each entry in the kinds row must show a grid with
 * that kind's template count. Back must open the recommended-apps dialog with icons served by
 * IconServer, and a tap on a card must open its store link. Another test bounds how often the
 * list's pulse animation rebinds the rows.
 */
package com.lanvanor.PipPhotoShape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import iconserver.IconServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsEveryKindOfGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout kinds = main.findViewById(R.id.kinds);
        // Counts follow the child order of the kinds row and MainActivity.KINDS, which also names
        // each failing case.
        int[] counts = {36, 32, 36, 20, 32, 24, 144, 23, 20};
        for (int i = 0; i < counts.length; i++) {
            kinds.getChildAt(i).performClick();
            GridView grid = main.findViewById(R.id.art_grid_view);
            assertEquals(MainActivity.KINDS[i], counts[i], grid.getAdapter().getCount());
        }
    }

    /**
     * Native graphics is needed so the served icons decode and their centre colour can be read.
     * The server is stopped in finally even when an assertion fails.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backShowsTheRecommendedAppsWithTheirIconsAndATapViewsTheLink() throws Exception {
        IconServer icons = IconServer.start();
        try {
            backShowsTheRecommendedApps();
        } finally {
            icons.stop();
        }
    }

    @Test
    public void theRecommendedAppsKeepOnePulseARow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        RecyclerView list = TestUtil.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // A one-element array lets the anonymous observer increment a counter captured from the
        // method.
        int[] rebinds = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebinds[0]++;
            }
        });
        // Runs main-looper tasks one at a time for up to 5.5 s of uptime. The loop stops early
        // once more than 4 × 6 = 24 data-change notifications have been counted.
        long end = SystemClock.uptimeMillis() + 5500;
        while (SystemClock.uptimeMillis() < end && rebinds[0] <= 4 * 6) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue("each pulse rebinds the rows once: " + rebinds[0], rebinds[0] <= 4 * 6);
    }

    private void backShowsTheRecommendedApps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = TestUtil.find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // Icons load over the network from IconServer, so the test waits up to 10 s for them
        // before reading any card.
        assertTrue(TestUtil.waitFor(() -> TestUtil.iconsShown(list), 10000));
        assertEquals(4, list.getAdapter().getItemCount());
        View card = list.getChildAt(1);
        // The second card's icon must show the colour served for it and the title "Photo Frames".
        assertEquals(0xFF1E88E5, TestUtil.centreColour(((ImageView) card.findViewById(R.id.img_RecomendedAppsAdapter)).getDrawable()));
        assertEquals("Photo Frames", ((TextView) card.findViewById(R.id.key_RecomendedAppsAdapter)).getText().toString());
        float rating = ((RatingBar) card.findViewById(R.id.ratingBar1)).getRating();
        assertTrue(rating >= 3.5f && rating <= 5f);
        card.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=com.lanvanor.photoframes"), view.getData());
        // From here on, Robolectric resolves started intents against installed activities. Nothing
        // handles market:, so the second tap must show the toast instead of starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        card.performClick();
        assertEquals("No app can open market://details?id=com.lanvanor.photoframes", ShadowToast.getTextOfLatestToast());
        // The dialog's positive button is what finishes MainActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestUtil.waitFor(main::isFinishing, 1000));
    }
}
