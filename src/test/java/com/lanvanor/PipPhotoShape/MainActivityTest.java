package com.lanvanor.PipPhotoShape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsEveryKindOfGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PIP Photo Shape").isDirectory());
        LinearLayout kinds = main.findViewById(R.id.kinds);
        int[] counts = {36, 32, 36, 20, 32, 24, 144, 23, 20};
        for (int i = 0; i < counts.length; i++) {
            kinds.getChildAt(i).performClick();
            GridView grid = main.findViewById(R.id.art_grid_view);
            assertEquals(MainActivity.KINDS[i], counts[i], grid.getAdapter().getCount());
        }
    }
}
