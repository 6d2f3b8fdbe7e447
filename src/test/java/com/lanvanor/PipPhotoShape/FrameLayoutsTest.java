/*
 * Checks that every layout resource a collage frame can inflate holds each view id the frame looks
 * up, and that the view there is of the class the frame expects. The expected ids are a shared set
 * from common(), plus either numbered photo slots from collage(n) or the single-photo set from
 * single(). The test inflates each layout with MainActivity's inflater and also checks how many
 * layouts each frame class lists. Those counts are the same as the grid template counts asserted
 * in MainActivityTest.
 */
package com.lanvanor.PipPhotoShape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jess.ui.TwoWayGridView;
import com.lanvanor.PipPhotoShape.Shape.FlowerCollageFrame;
import com.lanvanor.PipPhotoShape.Shape.OtherCollageFrame;
import com.lanvanor.PipPhotoShape.Shape.ShapeCollageFrame;
import com.lanvanor.PipPhotoShape.collage.FiveCollageFrame;
import com.lanvanor.PipPhotoShape.collage.FourCollageFrame;
import com.lanvanor.PipPhotoShape.collage.SixCollageFrame;
import com.lanvanor.PipPhotoShape.collage.ThreeCollageFrame;
import com.lanvanor.PipPhotoShape.collage.TwoCollageFrame;
import com.lanvanor.PipPhotoShape.pip.PIPCollageFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** Every layout a frame can open holds each view the frame looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class FrameLayoutsTest {
    /**
     * SLOTS and SELECTS are parallel by index: slot i pairs with selection marker i. collage(n)
     * reads the first n of each, so n must not exceed 6.
     */
    static final int[] SLOTS = {R.id.img_main1, R.id.img_main2, R.id.img_main3, R.id.img_main4, R.id.img_main5, R.id.img_main6};
    static final int[] SELECTS = {R.id.img_main_select1, R.id.img_main_select2, R.id.img_main_select3, R.id.img_main_select4, R.id.img_main_select5, R.id.img_main_select6};

    /**
     * Builds a new map on each call, so the ids that collage() and single() add never leak into
     * another frame's expectations. LinkedHashMap keeps insertion order, so a layout's ids are
     * always checked in the same order.
     */
    static Map<Integer, Class<?>> common() {
        Map<Integer, Class<?>> ids = new LinkedHashMap<>();
        ids.put(R.id.tool_bar, Toolbar.class);
        for (int id : new int[]{R.id.BackgroundBlurLayer, R.id.img_blur, R.id.Overlay, R.id.back, R.id.bigGear, R.id.smallGear,
                R.id.ImageWithTextBackground, R.id.ImageWithoutTextBackground, R.id.ImageWithTextOverlay,
                R.id.ImageWithoutTextOverlay, R.id.ImageWithTextSticker, R.id.ImageWithoutTextSticker}) ids.put(id, ImageView.class);
        for (int id : new int[]{R.id.StickerLayout, R.id.TextLayout}) ids.put(id, FrameLayout.class);
        for (int id : new int[]{R.id.processLout, R.id.rlout_full_img, R.id.rlout_background, R.id.rlout_filter}) ids.put(id, RelativeLayout.class);
        for (int id : new int[]{R.id.ad_linear1, R.id.card_view_select1, R.id.card_view_select2, R.id.card_view_select3, R.id.card_view_select4,
                R.id.card_view_unselect1, R.id.card_view_unselect2, R.id.card_view_unselect3, R.id.card_view_unselect4}) ids.put(id, LinearLayout.class);
        ids.put(R.id.gridviewForBOSTCatagory, TwoWayGridView.class);
        ids.put(R.id.gridviewForBOSTItem, TwoWayGridView.class);
        return ids;
    }

    /**
     * Adds, for each of the first slots positions, a SubsamplingScaleImageView slot and an
     * ImageView selection marker.
     */
    static Map<Integer, Class<?>> collage(int slots) {
        Map<Integer, Class<?>> ids = common();
        for (int i = 0; i < slots; i++) {
            ids.put(SLOTS[i], SubsamplingScaleImageView.class);
            ids.put(SELECTS[i], ImageView.class);
        }
        return ids;
    }

    /**
     * One-photo frames use the unnumbered img_main and its marker. They also need the filter
     * layer, its two buttons and the fifth card pair, which collage layouts are not checked for.
     */
    static Map<Integer, Class<?>> single() {
        Map<Integer, Class<?>> ids = common();
        ids.put(R.id.img_main, SubsamplingScaleImageView.class);
        ids.put(R.id.img_main_select, ImageView.class);
        ids.put(R.id.FilterLayout, FrameLayout.class);
        ids.put(R.id.card_view_select5, LinearLayout.class);
        ids.put(R.id.card_view_unselect5, LinearLayout.class);
        ids.put(R.id.ImageWithTextFilter, ImageView.class);
        ids.put(R.id.ImageWithoutTextFilter, ImageView.class);
        return ids;
    }

    @Test
    public void everyFrameLayoutHoldsTheViewsItsFrameLooksUp() {
        AppCompatActivity host = Robolectric.setupActivity(MainActivity.class);
        LayoutInflater inflater = host.getLayoutInflater();
        // Each row holds the layout array of a freshly constructed frame, read without starting
        // the activity, then the ids its layouts must hold, then the expected layout count. The
        // slot count passed is what the layouts must contain: TwoCollageFrame is checked for three
        // slots and FiveCollageFrame for six.
        Object[][] frames = {
                {new TwoCollageFrame().mLayoutFrame, collage(3), 36}, {new ThreeCollageFrame().mLayoutFrame, collage(3), 32},
                {new FourCollageFrame().mLayoutFrame, collage(4), 36}, {new FiveCollageFrame().mLayoutFrame, collage(6), 20},
                {new SixCollageFrame().mLayoutFrame, collage(6), 32}, {new ShapeCollageFrame().mLayoutFrame, single(), 24},
                {new OtherCollageFrame().mLayoutFrame, single(), 144}, {new PIPCollageFrame().mLayoutFrame, single(), 23},
                {new FlowerCollageFrame().mLayoutFrame, single(), 20}};
        for (Object[] frame : frames) {
            Integer[] layouts = (Integer[]) frame[0];
            // frame[2] is a boxed Integer and layouts.length is autoboxed, so the Object overload
            // of assertEquals compares them by value.
            assertEquals(frame[2], layouts.length);
            @SuppressWarnings("unchecked") Map<Integer, Class<?>> ids = (Map<Integer, Class<?>>) frame[1];
            for (Integer layout : layouts) {
                // A null parent is enough here, because the test only searches the inflated tree
                // and never attaches it.
                View root = inflater.inflate(layout, null);
                for (Map.Entry<Integer, Class<?>> id : ids.entrySet()) {
                    // The failure message names both the layout and the id by resource entry name,
                    // so a failing case points at one view in one file.
                    String what = host.getResources().getResourceEntryName(layout) + " / " + host.getResources().getResourceEntryName(id.getKey());
                    View view = root.findViewById(id.getKey());
                    assertNotNull(what, view);
                    // isInstance accepts subclasses, so a layout may use a more specific view than
                    // the frame casts to.
                    assertTrue(what, id.getValue().isInstance(view));
                }
            }
        }
    }
}
