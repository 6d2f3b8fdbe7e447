/*
 * Tests that ImagePicker starts ImagePickerActivity and that the screen reports results through
 * ResultCallback. open() sets a fresh CoreConfig with GlideImageLoader and
 * GlidePauseOnScrollListener, runs the given pick call and takes the intent it started from the
 * shadow application. It then builds the activity from that intent. The tests expect the files
 * TestMedia.install returns to appear as grid items in the same order. Each callback is flattened
 * to "requestCode:value", so one list comparison checks codes, values and order together.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.TestUtil;
import com.squareup.picasso.Picasso;

import com.lanvanor.PipPhotoShape.TestMedia;
import com.lanvanor.PipPhotoShape.gellery_action.GlideImageLoader;
import com.lanvanor.PipPhotoShape.gellery_action.GlidePauseOnScrollListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.widget.GFImageView;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /**
     * Each success path, as "requestCode:path", in the order the callback delivers them.
     */
    final List<String> picked = new ArrayList<>();
    /**
     * Each failure, as "requestCode:message", so several failed picks can be checked in order with
     * one assertEquals.
     */
    final List<String> failures = new ArrayList<>();
    final ImagePicker.ResultCallback callback = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {
            for (Photo p : resultList) picked.add(requestCode + ":" + p.getPath());
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            failures.add(requestCode + ":" + errorMsg);
        }
    };

    /**
     * init must run before the pick call, and the started intent exists only after pick.run().
     * setup() then drives the built activity through create, start and resume.
     */
    static ImagePickerActivity open(Runnable pick) {
        Application app = RuntimeEnvironment.getApplication();
        ImagePicker.init(new CoreConfig.Builder(app, new GlideImageLoader(), new ThemeConfig.Builder().build())
                .setFunctionConfig(new FunctionConfig.Builder().build()).setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true)).build());
        pick.run();
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ImagePickerActivity.class, started).setup().get();
    }

    @Test
    public void picksUpToTheAskedNumberAndHandsThePathsBack() throws Exception {
        List<File> files = TestMedia.install(4);
        ImagePickerActivity screen = open(() -> ImagePicker.pick(1000, 2, callback));
        GridView grid = screen.grid;
        assertEquals(4, grid.getAdapter().getCount());
        // Taps positions 0, 1 and 2 against a limit of 2. The third tap is refused with the toast
        // checked below, so only files 0 and 1 come back.
        for (int i = 0; i < 3; i++) grid.performItemClick(null, i, i);
        assertEquals("You can pick up to 2 photos", ShadowToast.getTextOfLatestToast());
        screen.done.performClick();
        assertEquals(List.of("1000:" + files.get(0).getPath(), "1000:" + files.get(1).getPath()), picked);
        assertEquals(List.of(), failures);
    }

    @Test
    public void oneTapPicksOnePhotoWithAFunctionConfig() throws Exception {
        List<File> files = TestMedia.install(2);
        // With the FunctionConfig overload, a single tap returns that photo and finishes the
        // screen without pressing done.
        ImagePickerActivity screen = open(() -> ImagePicker.pick(150, new FunctionConfig.Builder().build(), callback));
        screen.grid.performItemClick(null, 1, 1);
        assertEquals(List.of("150:" + files.get(1).getPath()), picked);
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void nothingPickedOrNothingToPickFails() throws Exception {
        TestMedia.install(2);
        ImagePickerActivity screen = open(() -> ImagePicker.pick(2000, 3, callback));
        // Pressing done with nothing selected reports "No photo picked" under code 2000.
        screen.done.performClick();
        // Leaves no media, so the next open fails under code 3000 and the screen never builds its
        // grid.
        TestMedia.install(0);
        ImagePickerActivity empty = open(() -> ImagePicker.pick(3000, 1, callback));
        assertEquals(List.of("2000:No photo picked", "3000:No photos found on this device"), failures);
        assertNull(empty.grid);
        assertEquals(List.of(), picked);
    }

    @Test
    public void thumbnailsComeThroughGlideAndLoadsPauseWhileTheGridFlings() throws Exception {
        List<File> files = TestMedia.install(2);
        ImagePickerActivity screen = open(() -> ImagePicker.pick(1000, 2, callback));
        // Waits up to 1 s for both cells to be laid out. The result is not asserted; the next wait
        // decides the test.
        TestUtil.waitFor(() -> screen.grid.getChildCount() == 2, 1000);
        GFImageView cell = (GFImageView) screen.grid.getChildAt(0);
        assertTrue(TestUtil.waitFor(() -> cell.getDrawable() instanceof GlideDrawable, 5000));
        // The Glide request is expected under the adapter_item_tag_key id, leaving the view's
        // plain tag free.
        assertTrue(cell.getTag(R.id.adapter_item_tag_key) instanceof Request);
        assertNull(cell.getTag());

        // Reads the listener that open() put into the config.
        PauseOnScrollListener scroll = ImagePicker.coreConfig.pauseOnScrollListener;
        ImageView target = new ImageView(screen);
        // A fling should pause Picasso loads tagged with the activity. The load below must
        // therefore not reach the ImageView within 1.5 s.
        scroll.onScrollStateChanged(screen.grid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        Picasso.with(screen).load(files.get(1)).tag(screen).into(target);
        assertFalse("paused while flinging", TestUtil.waitFor(() -> target.getDrawable() != null, 1500));
        // Back at rest, the same load must finish within 5 s.
        scroll.onScrollStateChanged(screen.grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue("resumed at rest", TestUtil.waitFor(() -> target.getDrawable() != null, 5000));
    }
}
