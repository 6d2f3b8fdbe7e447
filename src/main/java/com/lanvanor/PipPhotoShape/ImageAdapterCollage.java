package com.lanvanor.PipPhotoShape;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid adapter over shape thumbnails: as ImageAdapter, with each shape set in from its cell's edge.
 */
public class ImageAdapterCollage extends ImageAdapter {

    public ImageAdapterCollage(Context c, Integer[] thumbIds) {
        super(c, thumbIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = super.getView(position, convertView, parent);
        int inset = mContext.getResources().getDisplayMetrics().densityDpi / 16;
        cell.setPadding(inset, inset, inset, inset);
        return cell;
    }
}
