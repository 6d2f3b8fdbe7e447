package com.lanvanor.PipPhotoShape.collage;

import com.lanvanor.PipPhotoShape.R;

/**
 * Five-photo collage editor, opened by FiveCollageGrid. It works as SixCollageFrame does, on its own
 * layouts: each holds its photo slots and keeps the sibling's last slot hidden.
 */
public class FiveCollageFrame extends SixCollageFrame {
    {
        // Indexed by the "Position" extra, one layout per thumbnail of the grid.
        mLayoutFrame = new Integer[]{
            R.layout.five_collage_frame1,
            R.layout.five_collage_frame2,
            R.layout.five_collage_frame3,
            R.layout.five_collage_frame4,
            R.layout.five_collage_frame5,
            R.layout.five_collage_frame6,
            R.layout.five_collage_frame7,
            R.layout.five_collage_frame8,
            R.layout.five_collage_frame9,
            R.layout.five_collage_frame10,
            R.layout.five_collage_frame11,
            R.layout.five_collage_frame12,
            R.layout.five_collage_frame13,
            R.layout.five_collage_frame14,
            R.layout.five_collage_frame15,
            R.layout.five_collage_frame16,
            R.layout.five_collage_frame17,
            R.layout.five_collage_frame18,
            R.layout.five_collage_frame19,
            R.layout.five_collage_frame20
        };
    }
}
