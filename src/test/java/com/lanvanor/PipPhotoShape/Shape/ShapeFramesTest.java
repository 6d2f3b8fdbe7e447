/*
 * Drives the one-photo shape frames in Robolectric with native graphics on a 360x640 dp screen.
 * Each test installs test JPEGs through TestMedia and starts a frame through TestUtil.startFrame,
 * which returns once the frame's photos have loaded. It then taps a tool card and plays the
 * started screen itself, building that activity from the frame's intent and handing its result
 * back with receiveResult as the system would. The checks cover the text sticker, the shape mask,
 * the filter's effect on the stored photo, the saved image's width and a gallery background.
 */
package com.lanvanor.PipPhotoShape.Shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.TestMedia;
import com.lanvanor.PipPhotoShape.TestUtil;
import com.lanvanor.PipPhotoShape.TextFormatActivity;
import com.lanvanor.PipPhotoShape.edit.FilterActivity;
import com.lanvanor.PipPhotoShape.new_sticker.StickerView;
import com.lanvanor.PipPhotoShape.pip.PIPCollageFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The text and filter tools and save of the one-photo shape frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ShapeFramesTest {
    /**
     * Installs a fresh media store with one photo. Its path goes in as a single String "Path"
     * extra, with the template index as "Position"; any frame class extending ShapeCollageFrame
     * can be opened this way.
     */
    static <T extends ShapeCollageFrame> T open(Class<T> frame, int position) throws Exception {
        File photo = TestMedia.install(1).get(0);
        return TestUtil.startFrame(new Intent(RuntimeEnvironment.getApplication(), frame).putExtra("Path", photo.getPath()).putExtra("Position", position));
    }

    @Test
    public void textToolAddsTheWrittenTextAsASticker() throws Exception {
        ShapeCollageFrame frame = open(ShapeCollageFrame.class, 4);
        frame.findViewById(R.id.card_view_unselect4).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The text screen may start only after some drawing passes, so the check draws and runs
        // the looper until a started-for-result intent appears. The one-slot array lets the lambda
        // hand that intent back out.
        assertTrue(TestUtil.waitDrawing(frame, () -> (started[0] = shadowOf(frame).getNextStartedActivityForResult()) != null));
        assertEquals(TextFormatActivity.class.getName(), started[0].intent.getComponent().getClassName());
        TextFormatActivity text = Robolectric.buildActivity(TextFormatActivity.class, started[0].intent).setup().get();
        ((EditText) text.findViewById(R.id.text_input)).setText("Hi");
        shadowOf(text).clickMenuItem(R.id.save);
        // Delivers the text screen's result code and intent to the frame under the request that
        // started it.
        shadowOf(frame).receiveResult(started[0].intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        FrameLayout stickers = frame.findViewById(R.id.StickerLayout);
        assertEquals(1, stickers.getChildCount());
        // A positive content width shows the sticker holds measured text rather than an empty
        // view.
        assertTrue(((StickerView) stickers.getChildAt(0)).getContentRect().width() > 0);
    }

    @Test
    public void otherFrameShowsTheTappedShapeFiltersAndSaves() throws Exception {
        OtherCollageFrame frame = open(OtherCollageFrame.class, 9);
        // ShapeMask's corner (2,2) must be opaque white and its centre clear, so the photo shows
        // only through the middle of the shape.
        Bitmap mask = ((BitmapDrawable) ((ImageView) frame.findViewById(R.id.ShapeMask)).getDrawable()).getBitmap();
        assertEquals(Color.WHITE, mask.getPixel(2, 2));
        assertEquals(Color.TRANSPARENT, mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2));

        int before = BitmapFactory.decodeFile(frame.StoredPath).getPixel(4, 4);
        frame.findViewById(R.id.card_view_unselect5).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(frame).getNextStartedActivityForResult();
        // The frame must start the filter screen with request code 11 for its result handling to
        // take the edited photo.
        assertEquals(11, edit.requestCode);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, edit.intent).setup().get();
        ((ViewGroup) filter.findViewById(R.id.filter_row)).getChildAt(3).performClick();
        shadowOf(filter).clickMenuItem(R.id.save);
        shadowOf(frame).receiveResult(edit.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        int after = BitmapFactory.decodeFile(frame.StoredPath).getPixel(4, 4);
        // Filter 3 is expected to invert red: the red before plus the red after must lie within 12
        // of 255. A red of 200 must therefore come back between 44 and 66.
        assertTrue("the filtered photo replaces the photo", Math.abs(255 - Color.red(before) - Color.red(after)) < 12);

        File saved = TestUtil.saveFromMenu(frame);
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The saved image must match the width of the full-image layout.
        assertEquals(frame.findViewById(R.id.rlout_full_img).getWidth(), image.getWidth());
    }

    @Test
    public void aBackgroundFromTheGalleryLeavesThePhoto() throws Exception {
        File photo = TestMedia.install(1).get(0);
        // Each kind gets a single String path and no Position extra.
        for (Class<?> kind : java.util.List.of(FlowerCollageFrame.class, ShapeCollageFrame.class, PIPCollageFrame.class)) {
            Activity frame = TestUtil.startFrame(new Intent(RuntimeEnvironment.getApplication(), kind).putExtra("Path", photo.getPath()));
            ImageView blur = frame.findViewById(R.id.img_blur);
            Object earlier = blur.getDrawable();
            // Card 1 opens the background tool and its first entry opens the gallery picker.
            // Picking one photo must swap the blur drawable and leave the frame open.
            frame.findViewById(R.id.card_view_unselect1).performClick();
            TestUtil.tapTool(frame, R.id.gridviewForBOSTCatagory, 0);
            TestUtil.pickPhotos(1);
            assertTrue(kind.getSimpleName(), TestUtil.waitFor(() -> blur.getDrawable() != earlier, 5000));
            assertFalse(frame.isFinishing());
        }
    }
}
