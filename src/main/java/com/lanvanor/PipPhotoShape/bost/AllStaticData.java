/*
 * Holds only static resource-id arrays, with no methods. A category array fills the row of
 * category thumbnails, and the category index tapped there selects which pack's Thumb array fills
 * the item grid. The index tapped in that grid then selects the drawable in the pack's matching
 * Orignal or Original array. Every pair here holds the same ids in the same order, so each
 * thumbnail and the drawable it applies are the same resource.
 */
package com.lanvanor.PipPhotoShape.bost;

import com.lanvanor.PipPhotoShape.R;

/**
 * The drawables the background, overlay and sticker tools offer. Each Thumb array is shown in the
 * item grid and its Orignal/Original partner, read at the same index, is what a tap applies.
 */
public class AllStaticData {
    /** The grids' and frames' backdrop. */
    public static int BackgroundImage = R.drawable.background_image;

    /** Background categories: 0 opens the gallery, 1 the colour dialog, 2..6 the packs Three..Seven. */
    public static Integer[] RBackgtoundCatagoryThumb = {R.drawable.bost_bg_cat_0, R.drawable.bost_bg_cat_1, R.drawable.bost_bg_cat_2, R.drawable.bost_bg_cat_3, R.drawable.bost_bg_cat_4, R.drawable.bost_bg_cat_5, R.drawable.bost_bg_cat_6};
    /**
     * Background category 2; categories 0 and 1 have no pack array, so Three is category 2, Four
     * is 3, and so on up to Seven at 6.
     */
    public static Integer[] RBackgtoundThreeThumb = {R.drawable.bost_bg_3_1, R.drawable.bost_bg_3_2, R.drawable.bost_bg_3_3, R.drawable.bost_bg_3_4};
    /**
     * Must keep the length and order of its Thumb array, since one grid index reads both.
     */
    public static Integer[] RBackgtoundThreeOrignal = {R.drawable.bost_bg_3_1, R.drawable.bost_bg_3_2, R.drawable.bost_bg_3_3, R.drawable.bost_bg_3_4};
    /**
     * Background category 3.
     */
    public static Integer[] RBackgtoundFourThumb = {R.drawable.bost_bg_4_1, R.drawable.bost_bg_4_2, R.drawable.bost_bg_4_3, R.drawable.bost_bg_4_4};
    public static Integer[] RBackgtoundFourOrignal = {R.drawable.bost_bg_4_1, R.drawable.bost_bg_4_2, R.drawable.bost_bg_4_3, R.drawable.bost_bg_4_4};
    /**
     * Background category 4.
     */
    public static Integer[] RBackgtoundFiveThumb = {R.drawable.bost_bg_5_1, R.drawable.bost_bg_5_2, R.drawable.bost_bg_5_3, R.drawable.bost_bg_5_4};
    public static Integer[] RBackgtoundFiveOrignal = {R.drawable.bost_bg_5_1, R.drawable.bost_bg_5_2, R.drawable.bost_bg_5_3, R.drawable.bost_bg_5_4};
    /**
     * Background category 5.
     */
    public static Integer[] RBackgtoundSixThumb = {R.drawable.bost_bg_6_1, R.drawable.bost_bg_6_2, R.drawable.bost_bg_6_3, R.drawable.bost_bg_6_4};
    public static Integer[] RBackgtoundSixOrignal = {R.drawable.bost_bg_6_1, R.drawable.bost_bg_6_2, R.drawable.bost_bg_6_3, R.drawable.bost_bg_6_4};
    /**
     * Category 6 holds the last background pack, which goes with the last entry of
     * RBackgtoundCatagoryThumb.
     */
    public static Integer[] RBackgtoundSevenThumb = {R.drawable.bost_bg_7_1, R.drawable.bost_bg_7_2, R.drawable.bost_bg_7_3, R.drawable.bost_bg_7_4};
    public static Integer[] RBackgtoundSevenOrignal = {R.drawable.bost_bg_7_1, R.drawable.bost_bg_7_2, R.drawable.bost_bg_7_3, R.drawable.bost_bg_7_4};

    /** Overlay categories: 0 is "none", 1..2 the packs One and Two. */
    public static Integer[] ROverlayCatagoryThumb = {R.drawable.bost_ov_cat_0, R.drawable.bost_ov_cat_1, R.drawable.bost_ov_cat_2};
    /**
     * Overlay category 1; category 0 means no overlay and has no array.
     */
    public static Integer[] ROverlayOneThumb = {R.drawable.bost_ov_1_1, R.drawable.bost_ov_1_2, R.drawable.bost_ov_1_3};
    public static Integer[] ROverlayOneOrignal = {R.drawable.bost_ov_1_1, R.drawable.bost_ov_1_2, R.drawable.bost_ov_1_3};
    /**
     * Overlay category 2, the last one.
     */
    public static Integer[] ROverlayTwoThumb = {R.drawable.bost_ov_2_1, R.drawable.bost_ov_2_2, R.drawable.bost_ov_2_3};
    public static Integer[] ROverlayTwoOrignal = {R.drawable.bost_ov_2_1, R.drawable.bost_ov_2_2, R.drawable.bost_ov_2_3};

    /** Sticker categories: 0..9 are the packs One..Ten. */
    public static Integer[] RStickerCatagoryThumb = {R.drawable.bost_st_cat_1, R.drawable.bost_st_cat_2, R.drawable.bost_st_cat_3, R.drawable.bost_st_cat_4, R.drawable.bost_st_cat_5, R.drawable.bost_st_cat_6, R.drawable.bost_st_cat_7, R.drawable.bost_st_cat_8, R.drawable.bost_st_cat_9, R.drawable.bost_st_cat_10};
    /**
     * Sticker category 0. Unlike the backgrounds, each sticker pack number is one more than its
     * category index, so category 4 opens the Five pack.
     */
    public static Integer[] RStickerOneThumb = {R.drawable.bost_st_1_1, R.drawable.bost_st_1_2, R.drawable.bost_st_1_3};
    /**
     * Read at the same index as RStickerOneThumb, so the third thumbnail applies the entry at
     * index 2 here.
     */
    public static Integer[] RStickerOneOrignal = {R.drawable.bost_st_1_1, R.drawable.bost_st_1_2, R.drawable.bost_st_1_3};
    public static Integer[] RStickerTwoThumb = {R.drawable.bost_st_2_1, R.drawable.bost_st_2_2, R.drawable.bost_st_2_3};
    public static Integer[] RStickerTwoOrignal = {R.drawable.bost_st_2_1, R.drawable.bost_st_2_2, R.drawable.bost_st_2_3};
    public static Integer[] RStickerThreeThumb = {R.drawable.bost_st_3_1, R.drawable.bost_st_3_2, R.drawable.bost_st_3_3};
    /**
     * Packs One and Two spell their partner arrays Orignal, while packs Three to Ten spell them
     * Original, so code that names a pack must use the matching spelling.
     */
    public static Integer[] RStickerThreeOriginal = {R.drawable.bost_st_3_1, R.drawable.bost_st_3_2, R.drawable.bost_st_3_3};
    public static Integer[] RStickerFourThumb = {R.drawable.bost_st_4_1, R.drawable.bost_st_4_2, R.drawable.bost_st_4_3};
    public static Integer[] RStickerFourOriginal = {R.drawable.bost_st_4_1, R.drawable.bost_st_4_2, R.drawable.bost_st_4_3};
    public static Integer[] RStickerFiveThumb = {R.drawable.bost_st_5_1, R.drawable.bost_st_5_2, R.drawable.bost_st_5_3};
    public static Integer[] RStickerFiveOriginal = {R.drawable.bost_st_5_1, R.drawable.bost_st_5_2, R.drawable.bost_st_5_3};
    /**
     * Sticker category 5.
     */
    public static Integer[] RStickerSixThumb = {R.drawable.bost_st_6_1, R.drawable.bost_st_6_2, R.drawable.bost_st_6_3};
    public static Integer[] RStickerSixOriginal = {R.drawable.bost_st_6_1, R.drawable.bost_st_6_2, R.drawable.bost_st_6_3};
    public static Integer[] RStickerSevenThumb = {R.drawable.bost_st_7_1, R.drawable.bost_st_7_2, R.drawable.bost_st_7_3};
    public static Integer[] RStickerSevenOriginal = {R.drawable.bost_st_7_1, R.drawable.bost_st_7_2, R.drawable.bost_st_7_3};
    public static Integer[] RStickerEightThumb = {R.drawable.bost_st_8_1, R.drawable.bost_st_8_2, R.drawable.bost_st_8_3};
    public static Integer[] RStickerEightOriginal = {R.drawable.bost_st_8_1, R.drawable.bost_st_8_2, R.drawable.bost_st_8_3};
    public static Integer[] RStickerNineThumb = {R.drawable.bost_st_9_1, R.drawable.bost_st_9_2, R.drawable.bost_st_9_3};
    public static Integer[] RStickerNineOriginal = {R.drawable.bost_st_9_1, R.drawable.bost_st_9_2, R.drawable.bost_st_9_3};
    /**
     * Category 9 holds the last of the ten sticker packs.
     */
    public static Integer[] RStickerTenThumb = {R.drawable.bost_st_10_1, R.drawable.bost_st_10_2, R.drawable.bost_st_10_3};
    public static Integer[] RStickerTenOriginal = {R.drawable.bost_st_10_1, R.drawable.bost_st_10_2, R.drawable.bost_st_10_3};
}
