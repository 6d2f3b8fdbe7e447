/*
 * Decodes the photo once into original and never changes it. Each filter tap draws a new preview
 * from original, so filters replace each other rather than stack. chosen records the last tap, and
 * onSave applies that filter to original again at full size before writing a JPEG to the cache
 * directory. A photo that fails to decode closes the screen with RESULT_CANCELED.
 */
package com.lanvanor.PipPhotoShape.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.ToolScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo named by the "image" extra with a row of colour filters. Save writes the
 * filtered photo to a file and returns RESULT_OK with "ImageUri", that file's uri as a string.
 */
public class FilterActivity extends ToolScreen {

    /**
     * Names and matrices pair by index, and onCreate makes one choice per matrix.
     */
    static final String[] FILTER_NAMES = {"None", "Grey", "Sepia", "Invert", "Bright"};
    /**
     * Each entry is a 4 by 5 ColorMatrix in row order: the rows give the new red, green, blue and
     * alpha, and the fifth column adds an offset on a 0 to 255 scale. Grey turns pure red 255 into
     * 76 in every channel, Invert maps c to 255 - c, and Bright maps 100 to 1.2 * 100 + 40 = 160,
     * clamping results above 255.
     */
    static final float[][] FILTERS = {
            null,
            {0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 40, 0, 1.2f, 0, 0, 40, 0, 0, 1.2f, 0, 40, 0, 0, 0, 1, 0},
    };

    Bitmap original;
    /**
     * Defaults to 0, the "None" entry, so saving without a tap writes the photo unfiltered.
     */
    int chosen;
    ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        setUpToolbar("Filter");
        preview = (ImageView) findViewById(R.id.filter_preview);
        original = BitmapFactory.decodeFile(getIntent().getStringExtra("image"));
        if (original == null) {
            Toast.makeText(this, "The photo could not be read", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        preview.setImageBitmap(original);
        LinearLayout row = (LinearLayout) findViewById(R.id.filter_row);
        for (int i = 0; i < FILTERS.length; i++) {
            final int index = i;
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.choice_item, row, false);
            item.setText(FILTER_NAMES[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen = index;
                    preview.setImageBitmap(apply(original, FILTERS[index]));
                }
            });
            row.addView(item);
        }
    }

    /** A copy of source drawn through the colour matrix m (the source itself where m is null). */
    static Bitmap apply(Bitmap source, float[] m) {
        // For the None entry this returns the same bitmap object, not a copy.
        if (m == null) return source;
        // An ARGB_8888 target of the source's size, so filtering keeps the dimensions.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(m)));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }

    @Override
    protected void onSave() {
        // The millisecond timestamp in the name keeps repeated saves in separate files.
        File file = new File(getCacheDir(), "filtered_" + System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            apply(original, FILTERS[chosen]).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // On failure the screen stays open and no result is set, so the user can save again.
            Toast.makeText(this, "The photo could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("ImageUri", Uri.fromFile(file).toString()));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Makes the cancel result explicit before the screen closes.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
