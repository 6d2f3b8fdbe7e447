package com.lanvanor.PipPhotoShape.pip;

import android.content.Intent;

import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.Shape.ShapeCollageGrid;
/**
 * Grid of the picture-in-picture templates. As ShapeCollageGrid: a tap picks a photo from the gallery and crops it,
 * then PIPCollageFrame opens with the template's index as "position" and the crop as "Path".
 */
public class PIPCollageGrid extends ShapeCollageGrid {
    {
        mThumbIds = new Integer[]{R.drawable.thumb_pip_1, R.drawable.thumb_pip_2, R.drawable.thumb_pip_3, R.drawable.thumb_pip_4, R.drawable.thumb_pip_5, R.drawable.thumb_pip_6, R.drawable.thumb_pip_7, R.drawable.thumb_pip_8, R.drawable.thumb_pip_9, R.drawable.thumb_pip_10, R.drawable.thumb_pip_11, R.drawable.thumb_pip_12, R.drawable.thumb_pip_13, R.drawable.thumb_pip_14, R.drawable.thumb_pip_15, R.drawable.thumb_pip_16, R.drawable.thumb_pip_17, R.drawable.thumb_pip_18, R.drawable.thumb_pip_19, R.drawable.thumb_pip_20, R.drawable.thumb_pip_21, R.drawable.thumb_pip_22, R.drawable.thumb_pip_23};
    }

    @Override
    protected Intent frameIntent(Integer position) {
        return new Intent(getContext(), PIPCollageFrame.class).putExtra("position", position);
    }
}
