package com.lanvanor.PipPhotoShape.Shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.lanvanor.PipPhotoShape.R;

import java.util.Arrays;

/**
 * One-photo shape editor, opened by OtherCollageGrid. It works as ShapeCollageFrame does, on one
 * layout for every "Position": the photo shows through a mask cut in the shape of the thumbnail
 * that was tapped.
 */
public class OtherCollageFrame extends ShapeCollageFrame {
    {
        Integer[] shapes = new OtherCollageGrid().mThumbIds;
        mLayoutFrame = new Integer[shapes.length];
        Arrays.fill(mLayoutFrame, R.layout.other_collage_frame);
        WantBackground = new Boolean[shapes.length];
        Arrays.fill(WantBackground, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int shape = new OtherCollageGrid().mThumbIds[getIntent().getIntExtra("Position", 0)];
        ((ImageView) findViewById(R.id.ShapeMask)).setImageBitmap(shapeMask(ContextCompat.getDrawable(this, shape), Color.WHITE));
    }

    /** A square of the given colour with a transparent hole where the shape drawable is opaque. */
    static Bitmap shapeMask(Drawable shape, int color) {
        int size = 512;
        Bitmap mask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(color);
        Bitmap hole = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        shape.setBounds(0, 0, size, size);
        shape.draw(new Canvas(hole));
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(hole, 0, 0, paint);
        return mask;
    }
}
