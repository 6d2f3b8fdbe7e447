/*
 * Robolectric tests for two tool parts, run in native graphics mode so Bitmap pixels are really
 * written and read back. The blur test draws a 40x40 bitmap, black on the left half and white on
 * the right, runs BlurTransformation with radius 3 and sampling 2, and checks the result. The
 * output is 20 pixels wide, the edge is grey, the far ends stay pure and the grey changes across
 * the edge. The grid test checks that TwoWayGridView lays out one view per adapter item in its
 * first row, reports the tapped position, and picks up an item added later.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolPartsTest {
    @Test
    public void blurSpreadsAnEdgeAndShrinksBySampling() {
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) source.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
        Bitmap out = new BlurTransformation(RuntimeEnvironment.getApplication(), 3, 2).transform(source);
        // Sampling 2 halves 40 to 20, so the black-to-white boundary falls near x = 10.
        assertEquals(20, out.getWidth());
        int edge = Color.red(out.getPixel(10, 10));
        assertTrue("edge is grey: " + edge, edge > 40 && edge < 215);
        // Three box passes of radius 3 spread a colour at most 9 pixels. x = 0 is 10 from the edge
        // and keeps pure black; x = 19 reaches only x = 10..19 and keeps pure white.
        assertEquals(0, Color.red(out.getPixel(0, 10)));
        assertEquals(255, Color.red(out.getPixel(19, 10)));
        // The two sides of the edge must differ, so the blur makes a ramp rather than one flat
        // grey.
        assertNotEquals(Color.red(out.getPixel(9, 10)), Color.red(out.getPixel(11, 10)));
    }

    @Test
    public void toolGridShowsItsAdapterAndReportsTheTappedPosition() {
        FrameLayout host = new FrameLayout(Robolectric.setupActivity(android.app.Activity.class));
        TwoWayGridView grid = new TwoWayGridView(host.getContext(), null);
        host.addView(grid, new ViewGroup.LayoutParams(400, 64));
        // The items are copied into an ArrayList because ArrayAdapter.add changes its backing
        // list, which List.of does not allow.
        List<String> items = new ArrayList<>(List.of("a", "b", "c"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, items);
        grid.setAdapter(adapter);
        List<String> taps = new ArrayList<>();
        grid.setOnItemClickListener((parent, view, position, id) -> taps.add(position + ((TextView) view).getText().toString()));
        // The row is fetched once and reused after add("d"). The test thus expects the grid to put
        // the new item's view into this same row.
        ViewGroup row = (ViewGroup) grid.getChildAt(0);
        assertEquals(3, row.getChildCount());
        row.getChildAt(2).performClick();
        adapter.add("d");
        row.getChildAt(3).performClick();
        // Each tap is recorded as position plus the tapped view's text.
        assertEquals(List.of("2c", "3d"), taps);
    }
}
