/*
 * Checks that ImageAdapter and ImageAdapterCollage each give exactly one cell per resource id.
 * Each cell is an ImageView whose drawable was created from the id at the same position, in array
 * order. The ids mix two collage thumbnails with one shape drawable.
 */
package com.lanvanor.PipPhotoShape;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {
    @Test
    public void oneCellPerThumbnailInOrder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GridView parent = new GridView(activity);
        Integer[] ids = {R.drawable.thumb_collage_2_4, R.drawable.other_shape_46, R.drawable.thumb_collage_3_1};
        for (ImageAdapter adapter : new ImageAdapter[]{new ImageAdapter(activity, ids), new ImageAdapterCollage(activity, ids)}) {
            assertEquals(3, adapter.getCount());
            for (int i = 0; i < ids.length; i++) {
                // A null convertView makes the adapter build a new cell rather than reuse one.
                ImageView cell = (ImageView) adapter.getView(i, null, parent);
                assertEquals((int) ids[i], shadowOf(cell.getDrawable()).getCreatedFromResId());
            }
        }
    }
}
