/*
 * Supplies one ImageView per drawable id to a GridView, reusing a recycled cell only when it is an
 * ImageView. Each cell's height is a third of the grid's width, so three columns come out close to
 * square.
 */
package com.lanvanor.PipPhotoShape;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid adapter over collage thumbnails: one square cell per drawable id, in array order.
 */
public class ImageAdapter extends BaseAdapter {
    protected final Context mContext;
    protected final Integer[] mThumbIds;

    public ImageAdapter(Context c, Integer[] thumbIds) {
        mContext = c;
        mThumbIds = thumbIds;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return mThumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids follow array order and change if the array is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // Before the grid has a width this falls back to WRAP_CONTENT; a 900 px wide grid gives
        // cells 900 / 3 - 12 = 288 px tall.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 - 12 : GridView.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(mThumbIds[position]);
        return imageView;
    }
}
