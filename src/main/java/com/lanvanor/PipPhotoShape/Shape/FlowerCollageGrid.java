package com.lanvanor.PipPhotoShape.Shape;

import android.content.Intent;

import com.lanvanor.PipPhotoShape.R;

/**
 * Grid of the flower templates. As ShapeCollageGrid: a tap picks a photo from the gallery and crops it,
 * then FlowerCollageFrame opens with the template's index as "Position" and the crop as "Path".
 */
public class FlowerCollageGrid extends ShapeCollageGrid {
    {
        mThumbIds = new Integer[]{R.drawable.thumb_flower_1, R.drawable.thumb_flower_2, R.drawable.thumb_flower_3, R.drawable.thumb_flower_4, R.drawable.thumb_flower_5, R.drawable.thumb_flower_6, R.drawable.thumb_flower_7, R.drawable.thumb_flower_8, R.drawable.thumb_flower_9, R.drawable.thumb_flower_10, R.drawable.thumb_flower_11, R.drawable.thumb_flower_12, R.drawable.thumb_flower_13, R.drawable.thumb_flower_14, R.drawable.thumb_flower_15, R.drawable.thumb_flower_16, R.drawable.thumb_flower_17, R.drawable.thumb_flower_18, R.drawable.thumb_flower_19, R.drawable.thumb_flower_20};
    }

    @Override
    protected Intent frameIntent(Integer position) {
        return new Intent(getContext(), FlowerCollageFrame.class).putExtra("Position", position);
    }
}
