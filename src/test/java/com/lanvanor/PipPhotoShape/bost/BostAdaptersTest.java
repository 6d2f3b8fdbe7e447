/*
 * Checks that both tool-grid adapters, the item one and the category one, show a thumbnail only
 * for entries whose type is true. It builds a true and a false entry for each adapter with the
 * same thumbnail and lays out one cell per entry. It then runs the main looper until the true
 * cells get a drawable, and requires the false cells to have none.
 */
package com.lanvanor.PipPhotoShape.bost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The tool grids' adapters load a thumbnail only for entries whose type is true. */
@RunWith(RobolectricTestRunner.class)
public class BostAdaptersTest {
    /**
     * A null convertView makes the adapter build a new cell. Adding it to the attached root at
     * 64x64 gives it a parent and a size, and the image returned is its img_theme view.
     */
    static ImageView cell(BaseAdapter adapter, int position, FrameLayout root) {
        View view = adapter.getView(position, null, root);
        root.addView(view, new FrameLayout.LayoutParams(64, 64));
        return view.findViewById(R.id.img_theme);
    }

    @Test
    public void onlyEntriesOfTypeTrueGetTheirThumbnail() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ArrayList<ArrayListForCheckBOSTItem> items = new ArrayList<>();
        ArrayList<ArrayListForCheckBOSTCatagory> categories = new ArrayList<>();
        // The true entry comes first, so index 0 of each adapter must get a thumbnail and index 1
        // must not.
        for (boolean type : new boolean[]{true, false}) {
            ArrayListForCheckBOSTItem item = new ArrayListForCheckBOSTItem();
            item.setDrawableThumb(AllStaticData.RStickerOneThumb[0]);
            item.setType(type);
            items.add(item);
            ArrayListForCheckBOSTCatagory category = new ArrayListForCheckBOSTCatagory();
            category.setDrawableThumb(AllStaticData.RStickerCatagoryThumb[0]);
            category.setType(type);
            categories.add(category);
        }
        ImageAdepterForBOSTItem itemAdapter = new ImageAdepterForBOSTItem(activity, items);
        ImageAdepterForBOSTCatagory categoryAdapter = new ImageAdepterForBOSTCatagory(activity, categories);
        assertEquals(2, itemAdapter.getCount());
        assertEquals(2, categoryAdapter.getCount());
        ImageView[] cells = {cell(itemAdapter, 0, root), cell(itemAdapter, 1, root), cell(categoryAdapter, 0, root), cell(categoryAdapter, 1, root)};
        // The true cells may get their drawable only after looper work, so the test runs the
        // looper for up to 10 seconds until both have one. The false cells are checked only after
        // that, giving them the same time to load.
        assertTrue(TestUtil.waitFor(() -> cells[0].getDrawable() != null && cells[2].getDrawable() != null, 10000));
        assertNull(cells[1].getDrawable());
        assertNull(cells[3].getDrawable());
    }
}
