/*
 * Works the long-press photo menu of the three-photo collage frame. Each test opens a frame on
 * installed photos, long-presses a slot and taps a menu entry through TestUtil.chooseInDialog. It
 * then checks the slot's view, the frame's StoredPath files or the blur view. With blur present,
 * the entries are edit, change, blur, delete and rotate at 0 to 4; template 0 drops blur. Photo
 * widths tell which file sits in a slot.
 */
package com.lanvanor.PipPhotoShape.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.TestMedia;
import com.lanvanor.PipPhotoShape.TestUtil;
import com.lanvanor.PipPhotoShape.edit.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import unnamed.ImagePickerActivity;

/** The photo menu of a collage frame: edit, change, blur background, delete, rotate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ThreeCollageFrameTest {
    static ThreeCollageFrame open(int position) throws Exception {
        // Four photos are installed, but only photo1 to photo3 go into the slots, at 360, 400 and
        // 440 pixels wide. photo0, 320 wide, stays the first entry the picker offers, so a changed
        // slot reads 320.
        List<File> photos = TestMedia.install(4);
        String[] paths = {photos.get(1).getPath(), photos.get(2).getPath(), photos.get(3).getPath()};
        return TestUtil.startFrame(new Intent(RuntimeEnvironment.getApplication(), ThreeCollageFrame.class)
                .putExtra("Path", paths).putExtra("Position", position));
    }

    /**
     * Decodes only the bounds, reading the width without loading any pixels.
     */
    static int width(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return o.outWidth;
    }

    @Test
    public void photoMenuEditsChangesBlursDeletesAndRotates() throws Exception {
        ThreeCollageFrame frame = open(1);
        SubsamplingScaleImageView first = frame.findViewById(R.id.img_main1);

        TestUtil.longPress(first);
        TestUtil.chooseInDialog(4);
        // Entry 4 rotates the slot's image by 90 degrees.
        assertEquals("rotate", 90, first.getOrientation());

        int before = BitmapFactory.decodeFile(frame.StoredPath[0]).getPixel(4, 4);
        TestUtil.longPress(first);
        TestUtil.chooseInDialog(0);
        // Entry 0 starts the filter screen for a result under request code 11.
        ShadowActivity.IntentForResult edit = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(11, edit.requestCode);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, edit.intent).setup().get();
        ((ViewGroup) filter.findViewById(R.id.filter_row)).getChildAt(3).performClick();
        shadowOf(filter).clickMenuItem(R.id.save);
        shadowOf(frame).receiveResult(edit.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        int after = BitmapFactory.decodeFile(frame.StoredPath[0]).getPixel(4, 4);
        // As in the shape frames, filter 3 inverts red: the red before plus the red after must lie
        // within 12 of 255.
        assertTrue("edit replaces the photo with the filtered one", Math.abs(255 - Color.red(before) - Color.red(after)) < 12);

        ImageView blur = frame.findViewById(R.id.img_blur);
        Object earlier = blur.getDrawable();
        TestUtil.longPress(first);
        TestUtil.chooseInDialog(2);
        // Entry 2 must put a new, non-null drawable on the blur view.
        assertTrue("blur background", TestUtil.waitFor(() -> blur.getDrawable() != null && blur.getDrawable() != earlier, 5000));

        // Slot 2 starts with photo2, 400 wide; after change picks the picker's first photo,
        // photo0, it must read 320.
        assertEquals(400, width(frame.StoredPath[1]));
        TestUtil.longPress(frame.findViewById(R.id.img_main2));
        TestUtil.chooseInDialog(1);
        TestUtil.pickPhotos(1);
        assertEquals("change puts the picked photo in the slot", 320, width(frame.StoredPath[1]));

        TestUtil.longPress(frame.findViewById(R.id.img_main3));
        TestUtil.chooseInDialog(3);
        // Entry 3 deletes the photo: the slot hides and its placeholder appears, and tapping the
        // placeholder opens the picker for a new photo.
        assertEquals(View.GONE, frame.findViewById(R.id.img_main3).getVisibility());
        View placeholder = frame.findViewById(R.id.img_main_select3);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        placeholder.performClick();
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingTheLastPhotoKeepsTheChosenBackground() throws Exception {
        ThreeCollageFrame frame = open(1);
        ImageView blur = frame.findViewById(R.id.img_blur);
        frame.findViewById(R.id.card_view_unselect1).performClick();
        TestUtil.tapTool(frame, R.id.gridviewForBOSTCatagory, 2);
        TestUtil.tapTool(frame, R.id.gridviewForBOSTItem, 1);
        // A pack background goes on the blur view's background, leaving its drawable null.
        assertEquals(null, blur.getDrawable());
        SubsamplingScaleImageView last = frame.findViewById(R.id.img_main3);
        TestUtil.longPress(last);
        TestUtil.chooseInDialog(1);
        TestUtil.pickPhotos(1);
        assertTrue(TestUtil.waitDrawing(frame, last::isImageLoaded));
        // Once the changed last photo has loaded, the blur view must stay without a drawable for 3
        // seconds. The photo change must not replace the chosen background with a blurred photo.
        assertFalse("background kept", TestUtil.waitFor(() -> blur.getDrawable() != null, 3000));
    }

    @Test
    public void aPickedFileThatDoesNotDecodeLeavesTheSlotAsItWas() throws Exception {
        ThreeCollageFrame frame = open(1);
        // Overwrites photo0, the picker's first entry, with three bytes that are not an image. The
        // change must then fail to decode, and slot 2 keeps its 400-wide photo2.
        java.nio.file.Files.write(new File(Environment.getExternalStorageDirectory(), "DCIM/photo0.jpg").toPath(), new byte[]{1, 2, 3});
        TestUtil.longPress(frame.findViewById(R.id.img_main2));
        TestUtil.chooseInDialog(1);
        TestUtil.pickPhotos(1);
        assertEquals(400, width(frame.StoredPath[1]));
    }

    @Test
    public void twoOpenFramesEachActOnTheirOwnViews() throws Exception {
        ThreeCollageFrame first = open(1);
        // The second open reinstalls the media store while the first frame is still alive, so
        // deleting in the first must not touch the second's views.
        ThreeCollageFrame second = open(1);
        TestUtil.longPress(first.findViewById(R.id.img_main3));
        TestUtil.chooseInDialog(3);
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_main_select3).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.img_main_select3).getVisibility());
    }

    @Test
    public void firstTemplateHasNoBackgroundToolAndNoBlurInTheMenu() throws Exception {
        ThreeCollageFrame frame = open(0);
        // Template 0 hides the background tool card.
        assertEquals(View.GONE, frame.findViewById(R.id.rlout_background).getVisibility());
        TestUtil.longPress(frame.findViewById(R.id.img_main1));
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Without blur the menu holds four entries, and Delete moves from index 3 to 2.
        assertEquals(4, menu.getListView().getAdapter().getCount());
        assertEquals("Delete", menu.getListView().getAdapter().getItem(2).toString());
    }
}
