package com.lanvanor.PipPhotoShape;

import android.content.Context;
import android.widget.ImageView;

/**
 * Grid adapter over shape thumbnails: as ImageAdapter, with each shape padded inside its cell.
 */
public class ImageAdapterCollage extends ImageAdapter {

    public ImageAdapterCollage(Context c, Integer[] thumbIds) {
        super(c, thumbIds);
    }

    @Override
    protected ImageView.ScaleType scaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }
}
