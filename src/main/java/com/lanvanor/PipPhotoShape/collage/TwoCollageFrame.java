package com.lanvanor.PipPhotoShape.collage;

import com.lanvanor.PipPhotoShape.R;

/**
 * Two-photo collage editor, opened by TwoCollageGrid. It works as ThreeCollageFrame does, on its own
 * layouts: each holds its photo slots and keeps the sibling's last slot hidden.
 */
public class TwoCollageFrame extends ThreeCollageFrame {
    {
        // Indexed by the "Position" extra, one layout per thumbnail of the grid.
        mLayoutFrame = new Integer[]{
            R.layout.two_collage_frame1,
            R.layout.two_collage_frame2,
            R.layout.two_collage_frame3,
            R.layout.two_collage_frame4,
            R.layout.two_collage_frame5,
            R.layout.two_collage_frame6,
            R.layout.two_collage_frame7,
            R.layout.two_collage_frame8,
            R.layout.two_collage_frame9,
            R.layout.two_collage_frame10,
            R.layout.two_collage_frame11,
            R.layout.two_collage_frame12,
            R.layout.two_collage_frame13,
            R.layout.two_collage_frame14,
            R.layout.two_collage_frame15,
            R.layout.two_collage_frame16,
            R.layout.two_collage_frame17,
            R.layout.two_collage_frame18,
            R.layout.two_collage_frame19,
            R.layout.two_collage_frame20,
            R.layout.two_collage_frame21,
            R.layout.two_collage_frame22,
            R.layout.two_collage_frame23,
            R.layout.two_collage_frame24,
            R.layout.two_collage_frame25,
            R.layout.two_collage_frame26,
            R.layout.two_collage_frame27,
            R.layout.two_collage_frame28,
            R.layout.two_collage_frame29,
            R.layout.two_collage_frame30,
            R.layout.two_collage_frame31,
            R.layout.two_collage_frame32,
            R.layout.two_collage_frame33,
            R.layout.two_collage_frame34,
            R.layout.two_collage_frame35,
            R.layout.two_collage_frame36
        };
    }
}
