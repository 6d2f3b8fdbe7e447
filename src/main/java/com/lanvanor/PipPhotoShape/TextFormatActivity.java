/*
 * The EditText serves as both the input and the live preview, since each tapped choice sets its
 * colour, size or typeface directly. On Save, onSave copies those three settings into a Paint, and
 * drawText renders the trimmed text line by line. The resulting PNG bytes go back in the result
 * intent.
 */
package com.lanvanor.PipPhotoShape;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * The text tool: the user writes text and picks its colour, size and font. Save draws the text
 * into a bitmap and returns RESULT_OK with "Bitmap", its PNG bytes.
 */
public class TextFormatActivity extends ToolScreen {

    /**
     * Each colour becomes a choice labelled "A" and drawn in that colour.
     */
    static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};
    /**
     * Sizes in sp, as setTextSize(float) takes them; index 1 (36) is the starting size.
     */
    static final int[] SIZES = {24, 36, 48, 64};
    /**
     * Paired by index with FONT_NAMES, so both arrays must keep the same length.
     */
    static final Typeface[] FONTS = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.MONOSPACE};
    static final String[] FONT_NAMES = {"Sans", "Bold", "Serif", "Mono"};

    EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_format);
        setUpToolbar("Text");
        text = (EditText) findViewById(R.id.text_input);
        text.setTextSize(SIZES[1]);
        LinearLayout colours = (LinearLayout) findViewById(R.id.text_colors);
        for (final int c : COLORS) {
            addChoice(colours, "A", c).setOnClickListener(v -> text.setTextColor(c));
        }
        LinearLayout styles = (LinearLayout) findViewById(R.id.text_styles);
        for (final int s : SIZES) {
            addChoice(styles, s + "", Color.WHITE).setOnClickListener(v -> text.setTextSize(s));
        }
        for (int i = 0; i < FONTS.length; i++) {
            final Typeface f = FONTS[i];
            TextView choice = addChoice(styles, FONT_NAMES[i], Color.WHITE);
            choice.setTypeface(f);
            choice.setOnClickListener(v -> text.setTypeface(f));
        }
    }

    private TextView addChoice(LinearLayout row, String label, int color) {
        TextView choice = (TextView) getLayoutInflater().inflate(R.layout.choice_item, row, false);
        choice.setText(label);
        choice.setTextColor(color);
        row.addView(choice);
        return choice;
    }

    /** Draws text in the given paint onto a transparent bitmap just large enough for it. */
    static Bitmap drawText(String value, Paint paint) {
        String[] lines = value.split("\n");
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this is the full height of one line.
        float lineHeight = fm.descent - fm.ascent;
        float width = 1;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        // A 4 px margin on every side. For example, with ascent -40, descent 10, two lines and the
        // widest at 200 px, the bitmap is 208 by 108 and the baselines fall at y 44 and 94.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width) + 8, (int) Math.ceil(lineHeight * lines.length) + 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 4, 4 - fm.ascent + i * lineHeight, paint);
        }
        return bitmap;
    }

    @Override
    protected void onSave() {
        // After trim, text made only of spaces or newlines counts as empty, so the screen stays
        // open with a hint.
        String value = text.getText().toString().trim();
        if (value.isEmpty()) {
            Toast.makeText(this, "Write some text first", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.getCurrentTextColor());
        // getTextSize returns pixels, so the drawn text matches the on-screen size rather than the
        // raw sp value.
        paint.setTextSize(text.getTextSize());
        paint.setTypeface(text.getTypeface());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG keeps the transparent background around the glyphs; the quality argument is ignored
        // for this lossless format.
        drawText(value, paint).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        setResult(RESULT_OK, new Intent().putExtra("Bitmap", bytes.toByteArray()));
        finish();
    }
}
