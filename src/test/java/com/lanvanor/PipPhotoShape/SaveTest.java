/*
 * Saves collages and checks the results. The menu path writes a JPEG and finishes the frame. The
 * Back path opens a save dialog whose Cancel, Save and Exit buttons each behave differently. Save
 * writes into a "PIP Photo Maker" folder under external storage and offers a share dialog that
 * leads to ShareActivitySingle.
 */
package com.lanvanor.PipPhotoShape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lanvanor.PipPhotoShape.Shape.FlowerCollageFrame;
import com.lanvanor.PipPhotoShape.Shape.ShapeCollageFrame;
import com.lanvanor.PipPhotoShape.collage.FiveCollageFrame;
import com.lanvanor.PipPhotoShape.collage.FourCollageFrame;
import com.lanvanor.PipPhotoShape.collage.SixCollageFrame;
import com.lanvanor.PipPhotoShape.collage.ThreeCollageFrame;
import com.lanvanor.PipPhotoShape.collage.TwoCollageFrame;
import com.lanvanor.PipPhotoShape.pip.PIPCollageFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Saving a collage: from the menu, and from the dialog Back opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class SaveTest {
    @Test
    public void menuSaveWritesTheCollageAsJpegAndOpensTheShareScreen() throws Exception {
        for (Class<? extends Activity> kind : java.util.List.of(TwoCollageFrame.class, FiveCollageFrame.class)) {
            // photos is 2 for TwoCollageFrame and 5 for FiveCollageFrame.
            int photos = kind == TwoCollageFrame.class ? 2 : 5;
            Activity frame = TestUtil.startFrame(TestUtil.frameIntent(kind, 6, photos));
            File saved = TestUtil.saveFromMenu(frame);
            // inJustDecodeBounds reads only the header, so the MIME type and size are known
            // without decoding pixels.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(saved.getPath(), o);
            assertEquals("image/jpeg", o.outMimeType);
            // The saved image must be as tall as rlout_full_img, so the collage is written at the
            // view's own pixel height.
            assertEquals(frame.findViewById(R.id.rlout_full_img).getHeight(), o.outHeight);
            assertTrue(frame.isFinishing());
        }
    }

    @Test
    public void backOffersSaveThenShare() throws Exception {
        File photo = TestMedia.install(1).get(0);
        PIPCollageFrame frame = TestUtil.startFrame(new Intent(RuntimeEnvironment.getApplication(), PIPCollageFrame.class)
                .putExtra("Path", photo.getPath()).putExtra("position", 2));
        frame.onBackPressed();
        Dialog save = ShadowDialog.getLatestDialog();
        // Cancel must only close the dialog. The frame stays open and the save folder is not even
        // created.
        save.findViewById(R.id.txtcancel).performClick();
        assertFalse(save.isShowing());
        assertFalse(frame.isFinishing());
        assertFalse("cancel saves nothing", new File(Environment.getExternalStorageDirectory(), "PIP Photo Maker").exists());

        frame.onBackPressed();
        // Save replaces the first dialog with a share dialog that offers Not now and Share.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSave).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share.findViewById(R.id.txtNotnow));
        share.findViewById(R.id.txtShare).performClick();
        Intent screen = shadowOf(frame).getNextStartedActivity();
        assertEquals(ShareActivitySingle.class.getName(), screen.getComponent().getClassName());
        // Share starts ShareActivitySingle, passing under "ImagePath" a file inside the save
        // folder that decodes as an image.
        File saved = new File(screen.getStringExtra("ImagePath"));
        assertEquals("PIP Photo Maker", saved.getParentFile().getName());
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        assertTrue(frame.isFinishing());
    }

    @Test
    public void everyFrameSavesFromTheBackDialogIntoTheFolderItMakes() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "PIP Photo Maker");
        String photo = TestMedia.install(1).get(0).getPath();
        // Covers three collage frames, built by TestUtil.frameIntent, and two shape frames started
        // with a single photo path.
        for (Intent intent : java.util.List.of(TestUtil.frameIntent(ThreeCollageFrame.class, 1, 3), TestUtil.frameIntent(FourCollageFrame.class, 1, 4),
                TestUtil.frameIntent(SixCollageFrame.class, 1, 6), new Intent(RuntimeEnvironment.getApplication(), ShapeCollageFrame.class).putExtra("Path", photo),
                new Intent(RuntimeEnvironment.getApplication(), FlowerCollageFrame.class).putExtra("Path", photo))) {
            Activity frame = TestUtil.startFrame(intent);
            frame.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtSave).performClick();
            // Exactly one file must exist after each save. Deleting the folder afterwards makes
            // each frame start without it, so the count also shows that the frame creates the
            // folder itself.
            assertEquals(frame.getClass().getSimpleName(), 1, folder.list().length);
            org.apache.commons.io.FileUtils.deleteDirectory(folder);
        }
    }

    @Test
    public void backDialogExitLeavesWithoutSaving() throws Exception {
        File photo = TestMedia.install(1).get(0);
        PIPCollageFrame frame = TestUtil.startFrame(new Intent(RuntimeEnvironment.getApplication(), PIPCollageFrame.class)
                .putExtra("Path", photo.getPath()).putExtra("position", 0));
        frame.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtExit).performClick();
        assertTrue(frame.isFinishing());
        // Exit finishes the frame without starting any other screen.
        assertEquals(null, shadowOf(frame).getNextStartedActivity());
    }
}
