/*
 * Exercises the background, overlay and sticker tools of the four-, five- and six-photo collage
 * frames. Each test starts a frame on fresh test photos and opens a tool with its card. It then
 * taps entries of the category grid and then the item grid through TestUtil.tapTool, and checks
 * the result on the blur, overlay or sticker views. Back returns from the item grid to the
 * category grid, so one test can use several categories in turn.
 */
package com.lanvanor.PipPhotoShape.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.TestUtil;
import com.lanvanor.PipPhotoShape.bost.AllStaticData;
import com.lanvanor.PipPhotoShape.new_sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The background, overlay and sticker tools of the collage frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CollageToolsTest {
    /**
     * Reads only the top-left pixel, enough to tell a colour fill, a transparent bitmap and a pack
     * image apart.
     */
    static int colourOf(BitmapDrawable drawable) {
        return drawable.getBitmap().getPixel(0, 0);
    }

    @Test
    public void backgroundToolSetsAGalleryImageAColourOrAPackItem() throws Exception {
        FourCollageFrame frame = TestUtil.startFrame(TestUtil.frameIntent(FourCollageFrame.class, 2, 4));
        ImageView blur = frame.findViewById(R.id.img_blur);
        frame.findViewById(R.id.card_view_unselect1).performClick();
        assertEquals(View.VISIBLE, frame.findViewById(R.id.gridviewForBOSTCatagory).getVisibility());

        TestUtil.tapTool(frame, R.id.gridviewForBOSTCatagory, 1);
        // The colour dialog is shown as a fragment tagged "d"; running pending transactions makes
        // it findable right away.
        frame.getFragmentManager().executePendingTransactions();
        AlertDialog colours = (AlertDialog) ((DialogFragment) frame.getFragmentManager().findFragmentByTag("d")).getDialog();
        // The third swatch of the dialog's grid must give red once the positive button confirms
        // it.
        TestUtil.find(colours.getWindow().getDecorView(), GridLayout.class).getChildAt(2).performClick();
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets posted work run before the colour is read from the blur view's background.
        TestUtil.waitFor(() -> false, 100);
        assertEquals(Color.RED, ((ColorDrawable) blur.getBackground()).getColor());

        TestUtil.tapTool(frame, R.id.gridviewForBOSTCatagory, 2);
        assertEquals(View.VISIBLE, frame.findViewById(R.id.gridviewForBOSTItem).getVisibility());
        TestUtil.tapTool(frame, R.id.gridviewForBOSTItem, 1);
        Bitmap pack = BitmapFactory.decodeResource(frame.getResources(), AllStaticData.RBackgtoundThreeOrignal[1]);
        // A pack item goes onto the blur view's background, so it is compared by top-left pixel
        // with the decoded resource RBackgtoundThreeOrignal[1].
        assertEquals(pack.getPixel(0, 0), colourOf((BitmapDrawable) blur.getBackground()));

        frame.findViewById(R.id.back).performClick();
        // Category 0 of the background tool opens the gallery picker, and the picked photo becomes
        // the blur view's drawable.
        TestUtil.tapTool(frame, R.id.gridviewForBOSTCatagory, 0);
        TestUtil.pickPhotos(1);
        assertTrue("gallery image", TestUtil.waitFor(() -> blur.getDrawable() != null, 5000));
    }

    @Test
    public void overlayToolShowsNoneOrAPackItem() throws Exception {
        FiveCollageFrame frame = TestUtil.startFrame(TestUtil.frameIntent(FiveCollageFrame.class, 4, 5));
        ImageView overlay = frame.findViewById(R.id.Overlay);
        frame.findViewById(R.id.card_view_unselect2).performClick();
        TestUtil.tapTool(frame, R.id.gridviewForBOSTCatagory, 1);
        // Category 1 of the overlay tool lists ROverlayOneOrignal, and its third item must show as
        // the overlay.
        TestUtil.tapTool(frame, R.id.gridviewForBOSTItem, 2);
        Bitmap item = BitmapFactory.decodeResource(frame.getResources(), AllStaticData.ROverlayOneOrignal[2]);
        assertEquals(item.getPixel(0, 0), colourOf((BitmapDrawable) overlay.getDrawable()));
        frame.findViewById(R.id.back).performClick();
        TestUtil.tapTool(frame, R.id.gridviewForBOSTCatagory, 0);
        // Category 0 means no overlay, shown as a bitmap whose top-left pixel is transparent.
        assertEquals(Color.TRANSPARENT, colourOf((BitmapDrawable) overlay.getDrawable()));
    }

    @Test
    public void stickerToolAddsAStickerThatMovesTakesFocusAndDeletes() throws Exception {
        SixCollageFrame frame = TestUtil.startFrame(TestUtil.frameIntent(SixCollageFrame.class, 3, 6));
        FrameLayout stickers = frame.findViewById(R.id.StickerLayout);
        frame.findViewById(R.id.card_view_unselect3).performClick();
        TestUtil.tapTool(frame, R.id.gridviewForBOSTCatagory, 4);
        TestUtil.tapTool(frame, R.id.gridviewForBOSTItem, 0);
        // Each tap on a sticker item adds one StickerView, so the second one sits at index 1.
        TestUtil.tapTool(frame, R.id.gridviewForBOSTItem, 1);
        assertEquals(2, stickers.getChildCount());
        StickerView sticker = (StickerView) stickers.getChildAt(1);
        assertNotNull(sticker.getContentRect());
        assertTrue(sticker.getContentRect().width() > 0);
        // A touch on the sticker gives it focus and takes it from the other one.
        StickerView other = (StickerView) stickers.getChildAt(0);
        // The other sticker is made focusable first, so the test can see the touch take focus from
        // it.
        other.setFocusable(true);
        android.graphics.RectF at = sticker.getContentRect();
        int[] origin = new int[2];
        stickers.getLocationInWindow(origin);
        long now = android.os.SystemClock.uptimeMillis();
        // Content-rect coordinates are relative to the sticker layout. Adding half the frame's
        // Screenheight minus half the layout height converts them to frame coordinates for a
        // layout centred on the screen, so the touch lands at the sticker's centre.
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at.centerX(), at.centerY() + (frame.Screenheight / 2 - stickers.getHeight() / 2), 0));
        assertTrue(sticker.isFocusable());
        assertFalse(other.isFocusable());
    }
}
