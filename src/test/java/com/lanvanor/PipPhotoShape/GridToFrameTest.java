/*
 * Drives MainActivity's template grids from a tap through to the opened frame. Collage kinds 0 to
 * 4 take several photos through TestUtil.pickPhotos and pass "Position" and a "Path" array. Shape
 * kinds 5 to 8 go through an ACTION_PICK result, then a uCrop activity, then pass a single cropped
 * "Path". Each case then starts the frame and checks that its image views actually loaded the
 * photos.
 */
package com.lanvanor.PipPhotoShape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanvanor.PipPhotoShape.Shape.FlowerCollageFrame;
import com.lanvanor.PipPhotoShape.Shape.OtherCollageFrame;
import com.lanvanor.PipPhotoShape.Shape.ShapeCollageFrame;
import com.lanvanor.PipPhotoShape.pip.PIPCollageFrame;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Native graphics lets real JPEGs decode, and a fixed screen size keeps the views laid out the
 * same way on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class GridToFrameTest {
    static final int[] SLOTS = {R.id.img_main1, R.id.img_main2, R.id.img_main3, R.id.img_main4, R.id.img_main5, R.id.img_main6};

    /**
     * Builds a new MainActivity for each call, so results from earlier taps never carry over. The
     * position is passed as both the item position and its id, and no view is needed for the
     * click.
     */
    static MainActivity tapTemplate(int kind, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.show(kind);
        GridView grid = main.findViewById(R.id.art_grid_view);
        grid.performItemClick(null, position, position);
        return main;
    }

    /** The picked photo (TestUtil.writeJpeg): orange to blue with a white oval in the middle. */
    static void assertHoldsThePickedPhoto(File file) throws Exception {
        // Samples the centre and two points inset two pixels from opposite corners. The loose
        // thresholds allow for JPEG loss and crop resampling, but a flipped or wrong image still
        // fails.
        BufferedImage image = ImageIO.read(file);
        int w = image.getWidth(), h = image.getHeight();
        Color middle = new Color(image.getRGB(w / 2, h / 2)), first = new Color(image.getRGB(2, 2)), last = new Color(image.getRGB(w - 3, h - 3));
        assertTrue("white middle", middle.getRed() > 200 && middle.getGreen() > 200 && middle.getBlue() > 200);
        assertTrue("orange corner", first.getRed() - first.getBlue() > 80);
        assertTrue("blue corner", last.getBlue() - last.getRed() > 80);
    }

    @Test
    public void collageGridsPickTheirPhotosAndOpenTheirFrameOnTheTappedTemplate() throws Exception {
        List<File> photos = TestMedia.install(6);
        // n photos use kind n - 2 and template n + 3. For example, n = 2 taps template 5 of kind 0
        // and n = 6 taps template 9 of kind 4, so each grid is tapped at a different index.
        for (int n = 2; n <= 6; n++) {
            int position = n + 3;
            MainActivity main = tapTemplate(n - 2, position);
            TestUtil.pickPhotos(n);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Collage frames read the key with a capital P; the PIP kind below uses lower case.
            assertEquals(position, intent.getIntExtra("Position", -1));
            String[] paths = intent.getStringArrayExtra("Path");
            assertEquals(n, paths.length);
            // pickPhotos(n) is expected to return the installed photos in order, so the last path
            // equals the nth installed file.
            assertEquals(photos.get(n - 1).getPath(), paths[n - 1]);
            Activity frame = TestUtil.startFrame(intent);
            // Only the first n slots are checked, since those are the ones the picked photos fill.
            for (int i = 0; i < n; i++) {
                SubsamplingScaleImageView slot = frame.findViewById(SLOTS[i]);
                assertEquals(View.VISIBLE, slot.getVisibility());
                assertTrue("slot " + (i + 1) + " of " + n + " shows its photo", slot.isImageLoaded());
            }
        }
    }

    @Test
    public void shapeGridsPickFromTheGalleryCropAndOpenTheirFrame() throws Exception {
        TestMedia.install(1);
        // Each row gives the kind, the frame class it must open and the extra key carrying the
        // template index. PIP uses "position", as PIPCollageGrid.frameIntent sets it.
        Object[][] kinds = {{5, ShapeCollageFrame.class, "Position"}, {6, OtherCollageFrame.class, "Position"},
                {7, PIPCollageFrame.class, "position"}, {8, FlowerCollageFrame.class, "Position"}};
        for (Object[] kind : kinds) {
            MainActivity main = tapTemplate((Integer) kind[0], 3);
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // Answers the gallery pick with the first installed photo's URI, which makes
            // MainActivity start the crop for a result.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(TestMedia.uriOf(0)));
            ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
            // The condition is never true, so this just lets 500 ms run so the cropper can load
            // its image before Crop is pressed.
            TestUtil.waitFor(() -> false, 500);
            shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
            assertTrue("cropped", TestUtil.waitFor(cropper::isFinishing, 10000));
            // Hands the cropper's own result code and intent back to MainActivity, which then
            // starts the frame.
            shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) kind[1]).getName(), intent.getComponent().getClassName());
            // The tapped index 3 must survive both the pick and the crop round trips.
            assertEquals(3, intent.getIntExtra((String) kind[2], -1));
            assertHoldsThePickedPhoto(new File(intent.getStringExtra("Path")));
            Activity frame = TestUtil.startFrame(intent);
            assertTrue(((SubsamplingScaleImageView) frame.findViewById(R.id.img_main)).isImageLoaded());
        }
    }

    @Test
    public void aPickTheMediaStoreRefusesIsTold() throws Exception {
        TestMedia.install(1);
        // Makes media store inserts fail. A picked image then cannot be used, so no crop starts
        // and a toast reports it instead.
        TestMedia.refuseInserts = true;
        for (int kind : new int[]{5, 6}) {
            ShadowToast.reset();
            MainActivity main = tapTemplate(kind, 3);
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(TestMedia.uriOf(0)));
            assertEquals("The picked image could not be used", ShadowToast.getTextOfLatestToast());
        }
    }
}
