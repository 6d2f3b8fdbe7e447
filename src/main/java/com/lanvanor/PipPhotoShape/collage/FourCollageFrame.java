/*
 * Runs a four-cell photo collage editor. It copies the source paths from the starting intent into
 * four fixed slot files in the background, shows each slot in its own cell, and fills the backdrop
 * with a blurred copy of the first slot. Each cell can be replaced, filtered, used as a blurred
 * backdrop, hidden or rotated. A bottom bar switches one pair of shared grids between background,
 * overlay and sticker catalogues, and a fourth button opens a text screen whose result comes back
 * as a sticker. Picker, filter and text results return by request code into the slot files or the
 * sticker layer. Saving draws the collage view into a JPEG on external storage, tells the media
 * scanner, and leads to a share screen, with ads loaded along the way.
 */
package com.lanvanor.PipPhotoShape.collage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jess.ui.TwoWayGridView;
import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.ShareActivitySingle;
import com.lanvanor.PipPhotoShape.TextFormatActivity;
import com.lanvanor.PipPhotoShape.bost.AllStaticData;
import com.lanvanor.PipPhotoShape.bost.ArrayListForCheckBOSTCatagory;
import com.lanvanor.PipPhotoShape.bost.ArrayListForCheckBOSTItem;
import com.lanvanor.PipPhotoShape.bost.ImageAdepterForBOSTCatagory;
import com.lanvanor.PipPhotoShape.bost.ImageAdepterForBOSTItem;
import com.lanvanor.PipPhotoShape.edit.FilterActivity;
import com.lanvanor.PipPhotoShape.gellery_action.GlideImageLoader;
import com.lanvanor.PipPhotoShape.gellery_action.GlidePauseOnScrollListener;
import com.lanvanor.PipPhotoShape.new_sticker.StickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.FunctionConfig;
import unnamed.ImagePicker;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import unnamed.BlurTransformation;
import unnamed.ImageLoader;
import unnamed.ThemeConfig;
import unnamed.Photo;
import unnamed.ColorPickerDialog;
import org.apache.commons.io.FileUtils;
import unnamed.ItemListView;
import unnamed.CoreConfig;

public class FourCollageFrame extends AppCompatActivity implements ColorPickerDialog.OnColorSelectedListener {
    /**
     * Layout chosen by the "Position" intent extra. It is indexed by position in this array, not
     * by the number in each resource name: Position 5 loads four_collage_frame12 and Position 9
     * loads four_collage_frame6. A missing extra gives 0, the first layout, and any value outside
     * 0 to 35 makes the lookup in onCreate throw. Every layout listed must contain all the view
     * ids looked up in initilizeVariables and onCreate, because a missing id leaves a null field
     * that fails on first use.
     */
    public Integer[] mLayoutFrame = {
            R.layout.four_collage_frame1, R.layout.four_collage_frame2,
            R.layout.four_collage_frame3, R.layout.four_collage_frame4,
            R.layout.four_collage_frame5, R.layout.four_collage_frame12,
            R.layout.four_collage_frame13, R.layout.four_collage_frame14,
            R.layout.four_collage_frame15, R.layout.four_collage_frame6,
            R.layout.four_collage_frame7, R.layout.four_collage_frame9,
            R.layout.four_collage_frame11, R.layout.four_collage_frame17,
            R.layout.four_collage_frame18, R.layout.four_collage_frame19,
            R.layout.four_collage_frame20, R.layout.four_collage_frame22,
            R.layout.four_collage_frame23, R.layout.four_collage_frame24,
            R.layout.four_collage_frame25, R.layout.four_collage_frame26,
            R.layout.four_collage_frame27, R.layout.four_collage_frame28,
            R.layout.four_collage_frame33, R.layout.four_collage_frame34,
            R.layout.four_collage_frame35, R.layout.four_collage_frame36,
            R.layout.four_collage_frame37, R.layout.four_collage_frame38,
            R.layout.four_collage_frame39, R.layout.four_collage_frame40,
            R.layout.four_collage_frame29, R.layout.four_collage_frame30,
            R.layout.four_collage_frame31, R.layout.four_collage_frame32
    };
    /**
     * Last background color chosen in the color dialog, stored by onColorSelected.
     */
    int color = 0;
    /**
     * Request codes for the four cell pickers, set to 1000, 2000, 3000 and 4000 in onCreate. They
     * are boxed Integers, so the comparisons in mOnHanlderResultCallback unbox them and would
     * throw if a result arrived before onCreate assigned them.
     */
    Integer RequestCodeForImageOne, RequestCodeForImageTwo, RequestCodeForImageThree, RequestCodeForImageFour;
    /**
     * One category grid and one item grid are shared by the background, overlay and sticker
     * panels. Each LoadCatagoryAndItem method replaces both adapters and both click listeners, so
     * the method called last decides what a tap on either grid does.
     */
    private TwoWayGridView gridviewForBOSTCatagory, gridviewForBOSTItem;
    /**
     * Backing lists for the shared grids. The B pair is filled by LoadCatagoryAndItemBackground,
     * the O pair by LoadCatagoryAndItemOverlay and the S pair by LoadCatagoryAndItemSticker. Each
     * is cleared at the start of its loader and again in onResume, in onPause and after a text
     * result.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBItems = new ArrayList<ArrayListForCheckBOSTItem>();
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckOCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckOItems = new ArrayList<ArrayListForCheckBOSTItem>();
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckSCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckSItems = new ArrayList<ArrayListForCheckBOSTItem>();
    Toolbar toolbar;
    /**
     * Scratch holders reused by the loader loops. Each iteration assigns a fresh object here and
     * adds it to the matching list, so after a loop these refer only to the last entry added.
     */
    ArrayListForCheckBOSTCatagory arrayListForCheckBCatagory;
    ArrayListForCheckBOSTItem arrayListForCheckBItems;
    ArrayListForCheckBOSTCatagory arrayListForCheckOCatagory;
    ArrayListForCheckBOSTItem arrayListForCheckOItems;
    ArrayListForCheckBOSTCatagory arrayListForCheckSCatagory;
    ArrayListForCheckBOSTItem arrayListForCheckSItems;
    TextView textViewID;
    LinearLayout layout;
    /**
     * True after onColorSelected applied a solid color to img_blur; false again once a photo is
     * picked as the backdrop.
     */
    Boolean ColorSelected = false;
    /**
     * Read by onBackPressed: while false, Back opens the save dialog instead of leaving.
     */
    Boolean save = false;
    /**
     * The four collage cells, zoomable views that load from the matching StoredPath slot file
     * rather than from the user's original file.
     */
    SubsamplingScaleImageView img_main1, img_main2, img_main3, img_main4;
    /**
     * img_blur is the backdrop behind the cells. It can hold a blurred slot photo, a picked photo,
     * a catalogue drawable set as its background, or a solid color. img_select1 to img_select4 are
     * the empty-cell buttons shown in place of a cell that has no photo.
     */
    private ImageView img_blur, img_select1, img_select2, img_select3, img_select4;
    private ImageView Overlay, back;
    /**
     * Bottom-bar buttons, two per panel. An UnSelect card opens its panel, and the Select card
     * that replaces it closes the panel. Cards 1 to 3 drive the background, overlay and sticker
     * panels, and card 4 starts the text screen. The back button relies on at most one Select card
     * being visible, which each open handler keeps by hiding the other Select cards.
     */
    LinearLayout cardViewForSelect1, cardViewForSelect2, cardViewForSelect3, cardViewForSelect4,
            cardViewForUnSelect1, cardViewForUnSelect2, cardViewForUnSelect3, cardViewForUnSelect4;
    /**
     * rlout_full_img is the whole collage area: viewToBitmap captures it when saving, and its size
     * is passed to each catalogue sticker. processLout is the busy overlay with two spinning
     * gears, shown while the slots are first filled.
     */
    RelativeLayout rlout_full_img, rlout_filter, processLout;
    /**
     * Separate instances of the same jump animation, so several icons can jump at once, as when
     * opening one panel closes another.
     */
    Animation JumpForSticker, JumpForText, JumpForBackground, JumpForOverlay;
    /**
     * Four fixed slot files in a hidden folder on external storage; index i belongs to cell i+1.
     * Every way a cell gets a new image (initial copy, picker, filter result) writes the slot file
     * first and then reloads the cell from it. The slot therefore always holds what the cell
     * shows, and it is what the Edit and blur options read.
     */
    String[] StoredPath = new String[]{Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG2.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG3.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG4.jpeg"};
    /**
     * Source file paths from the "Path" intent extra, copied into the slots by
     * setImageOnImageView. Entry i goes to StoredPath[i], so the extra may hold at most four
     * entries. With fewer, the remaining cells start empty and show their select buttons.
     */
    String[] Path;
    /**
     * Stickers currently on StickerLayout, in the order they were added. An entry leaves the list
     * through its sticker's delete listener. The list drives focus handling in resetStickersFocus
     * and dispatchTouchEvent.
     */
    List<StickerView> mStickers = new ArrayList<>();
    ImageView BackgroundBlurLayer;
    ImageView ImageWithoutTextBackground, ImageWithTextBackground; // Background
    ImageView ImageWithoutTextOverlay, ImageWithTextOverlay; // Overlay
    ImageView ImageWithoutTextSticker, ImageWithTextSticker; // Sticker
    FrameLayout StickerLayout, TextLayout;
    /**
     * Full display height in pixels, read once in onCreate. dispatchTouchEvent uses it to turn a
     * screen y into a StickerLayout y.
     */
    int Screenheight;
    ImageView smallGear, bigGear;
    private static final int DIALOG_ID = 0;
    /**
     * Request code passed to the picker when the first background category is tapped;
     * mOnHanlderResultCallbackForBG acts only on this code.
     */
    private static int REQUESTCODEFORBACKGROUND = 150;
    /**
     * Receives the picker's result list in each success callback; only its first photo is used.
     */
    private List<Photo> mPhotoList;
    ImageLoader imageloader;
    ThemeConfig theme;
    CoreConfig coreConfig;
    GlidePauseOnScrollListener pauseOnScrollListener;
    FunctionConfig functionConfig;

    private LinearLayout adView;
    private RelativeLayout nativeBannerAdContainer;
    private NativeBannerAd nativeBannerAd;
    private AdView mAdView;
    private InterstitialAd mInterstitial;
    /**
     * Handles picks for the four cells, with the request code choosing the slot. The first picked
     * photo is decoded fully into memory and re-encoded as JPEG into that slot's file, creating
     * the hidden folder if needed. The cell then switches from its select button to the image view
     * and reloads from the slot file. Example: a pick with code 3000 writes IMG3.jpeg and
     * refreshes img_main3.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<Photo> resultList) {

            FileOutputStream fos = null;
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            // Only the first photo is used even though functionConfig allows multi-select; further
            // selections are ignored.
            String FullImagePath = mPhotoList.get(0).getPath();
            if (reqeustCode == RequestCodeForImageOne) {
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(FullImagePath);
                    // An undecodable file ends the callback and leaves the cell unchanged.
                    if (bitmap == null) return;
                    String ExternalFilePath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                    File ExternalFileDir = new File(ExternalFilePath);
                    // mkdir creates only the last folder level, which is enough because the
                    // external storage root already exists.
                    if (!ExternalFileDir.exists()) {
                        ExternalFileDir.mkdir();
                    }
                    File ExternalFile = new File(ExternalFilePath + File.separator + "IMG1.jpeg");
                    try {
                        // If the slot file cannot be opened, the callback returns before anything
                        // is written or shown.
                        fos = new FileOutputStream(ExternalFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Quality 100 keeps the re-encoded slot as close to the picked image as JPEG
                    // allows. Only decoded pixels are written, so the original file's EXIF data is
                    // not carried into the slot.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Switch the cell from its empty-state button to the image view before
                    // loading.
                    img_select1.setVisibility(View.GONE);
                    img_main1.setVisibility(View.VISIBLE);
                    // recycle drops the tiles of the earlier image, so the view loads the new
                    // content now stored under the same slot path.
                    img_main1.recycle();
                    img_main1.setImage(ImageSource.uri(StoredPath[0]));
                }
            } else if (reqeustCode == RequestCodeForImageTwo) {
                // Same steps as for slot one, writing IMG2.jpeg and refreshing the second cell.
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(FullImagePath);
                    if (bitmap == null) return;
                    String ExternalFilePath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                    File ExternalFileDir = new File(ExternalFilePath);
                    if (!ExternalFileDir.exists()) {
                        ExternalFileDir.mkdir();
                    }
                    File ExternalFile = new File(ExternalFilePath + File.separator + "IMG2.jpeg");
                    try {
                        fos = new FileOutputStream(ExternalFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_select2.setVisibility(View.GONE);
                    img_main2.setVisibility(View.VISIBLE);
                    img_main2.recycle();
                    img_main2.setImage(ImageSource.uri(StoredPath[1]));
                }
            } else if (reqeustCode == RequestCodeForImageThree) {
                // Same steps as for slot one, writing IMG3.jpeg and refreshing the third cell.
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(FullImagePath);
                    if (bitmap == null) return;
                    String ExternalFilePath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                    File ExternalFileDir = new File(ExternalFilePath);
                    if (!ExternalFileDir.exists()) {
                        ExternalFileDir.mkdir();
                    }
                    File ExternalFile = new File(ExternalFilePath + File.separator + "IMG3.jpeg");
                    try {
                        fos = new FileOutputStream(ExternalFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_select3.setVisibility(View.GONE);
                    img_main3.setVisibility(View.VISIBLE);
                    img_main3.recycle();
                    img_main3.setImage(ImageSource.uri(StoredPath[2]));
                }
            } else if (reqeustCode == RequestCodeForImageFour) {
                // Same steps as for slot one, writing IMG4.jpeg and refreshing the fourth cell.
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(FullImagePath);
                    if (bitmap == null) return;
                    String ExternalFilePath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                    File ExternalFileDir = new File(ExternalFilePath);
                    if (!ExternalFileDir.exists()) {
                        ExternalFileDir.mkdir();
                    }
                    File ExternalFile = new File(ExternalFilePath + File.separator + "IMG4.jpeg");
                    try {
                        fos = new FileOutputStream(ExternalFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_select4.setVisibility(View.GONE);
                    img_main4.setVisibility(View.VISIBLE);
                    img_main4.recycle();
                    img_main4.setImage(ImageSource.uri(StoredPath[3]));
                }
            }
        }

        // A picker error appears as a short toast with the picker's own message, and no cell
        // changes.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Handles a photo picked for the backdrop. Picasso loads the first result straight from its
     * original file into img_blur, without blur and without going through a slot file.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallbackForBG = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<Photo> resultList) {
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            String FullImagePath = mPhotoList.get(0).getPath();
            if (reqeustCode == REQUESTCODEFORBACKGROUND) {
                if (resultList != null) {
                    // NO_CACHE makes Picasso skip its memory cache for this load, so a file later
                    // changed at the same path is read again.
                    Picasso.with(getApplicationContext()).load(new File(FullImagePath)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                    // The backdrop is a photo again, not a solid color.
                    ColorSelected = false;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Binds the view fields from the current content view. It must run after setContentView and
     * before anything that uses these fields, such as ClickBost or building the
     * setImageOnImageView task.
     */
    private void initilizeVariables() {
        rlout_filter = (RelativeLayout) findViewById(R.id.rlout_filter);
        rlout_filter.setVisibility(View.GONE);
        img_main1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        img_main2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        img_main3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);
        img_main4 = (SubsamplingScaleImageView) findViewById(R.id.img_main4);
        img_blur = (ImageView) findViewById(R.id.img_blur);

        img_select1 = (ImageView) findViewById(R.id.img_main_select1);
        img_select2 = (ImageView) findViewById(R.id.img_main_select2);
        img_select3 = (ImageView) findViewById(R.id.img_main_select3);
        img_select4 = (ImageView) findViewById(R.id.img_main_select4);

        Overlay = (ImageView) findViewById(R.id.Overlay);

        gridviewForBOSTCatagory = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        gridviewForBOSTItem = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
        back = (ImageView) findViewById(R.id.back);
        rlout_full_img = (RelativeLayout) findViewById(R.id.rlout_full_img);

        cardViewForSelect1 = (LinearLayout) findViewById(R.id.card_view_select1);
        cardViewForSelect2 = (LinearLayout) findViewById(R.id.card_view_select2);
        cardViewForSelect3 = (LinearLayout) findViewById(R.id.card_view_select3);
        cardViewForSelect4 = (LinearLayout) findViewById(R.id.card_view_select4);

        cardViewForUnSelect1 = (LinearLayout) findViewById(R.id.card_view_unselect1);
        cardViewForUnSelect2 = (LinearLayout) findViewById(R.id.card_view_unselect2);
        cardViewForUnSelect3 = (LinearLayout) findViewById(R.id.card_view_unselect3);
        cardViewForUnSelect4 = (LinearLayout) findViewById(R.id.card_view_unselect4);

        BackgroundBlurLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);

        TextLayout = (FrameLayout) findViewById(R.id.TextLayout);

        StickerLayout = (FrameLayout) findViewById(R.id.StickerLayout);

        processLout = (RelativeLayout) findViewById(R.id.processLout);
        bigGear = (ImageView) findViewById(R.id.bigGear);
        smallGear = (ImageView) findViewById(R.id.smallGear);

        ImageWithoutTextSticker = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        ImageWithTextSticker = (ImageView) findViewById(R.id.ImageWithTextSticker);

        ImageWithoutTextBackground = (ImageView) findViewById(R.id.ImageWithoutTextBackground);
        ImageWithTextBackground = (ImageView) findViewById(R.id.ImageWithTextBackground);

        ImageWithoutTextOverlay = (ImageView) findViewById(R.id.ImageWithoutTextOverlay);
        ImageWithTextOverlay = (ImageView) findViewById(R.id.ImageWithTextOverlay);

    }

    /**
     * Fills the shared grids with the background catalogue. Category i gets ID i, its thumbnail
     * from RBackgtoundCatagoryThumb, and type true. A category tap clears the item list and acts
     * by index: 0 opens the picker for a backdrop photo, 1 opens the color dialog, and 2 to 6 fill
     * the item grid from the matching thumb and original arrays. An item tap paints the chosen
     * original drawable as img_blur's background.
     */
    private void LoadCatagoryAndItemBackground() {
        ArrayListForCheckBCatagory.clear();
        ArrayListForCheckBItems.clear();
        for (int i = 0; i < AllStaticData.RBackgtoundCatagoryThumb.length; i++) {

            arrayListForCheckBCatagory = new ArrayListForCheckBOSTCatagory();

            arrayListForCheckBCatagory.setDrawableThumb(AllStaticData.RBackgtoundCatagoryThumb[i]);

            arrayListForCheckBCatagory.setType(true);

            arrayListForCheckBCatagory.setID(i + "");

            ArrayListForCheckBCatagory.add(arrayListForCheckBCatagory);
        }


        // A new adapter is created on every call, replacing the adapter and listeners any earlier
        // catalogue set on this grid.
        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckBCatagory));
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int i, long l) {

                // textViewID is reassigned on each category tap to the tapped cell's IDText view.
                textViewID = (TextView) view.findViewById(R.id.IDText);

                // Cleared first so a second category tap does not append to the items of the
                // first.
                ArrayListForCheckBItems.clear();

                // Category 0 picks a backdrop photo; the result arrives in
                // mOnHanlderResultCallbackForBG with code 150.
                if (i == 0) {
                    coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                            .setFunctionConfig(functionConfig)
                            .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                            .build();
                    ImagePicker.init(coreConfig);
                    ImagePicker.pick(REQUESTCODEFORBACKGROUND, functionConfig, mOnHanlderResultCallbackForBG);
                } else if (i == 1) {

                    // Category 1 opens the color dialog starting at black. The chosen color is
                    // applied in onColorSelected, which this activity implements for
                    // ColorPickerDialog.
                    ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(DIALOG_ID, null, null, Color.BLACK, true);
                    colorPickerDialog.setStyle(ColorPickerDialog.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
                    colorPickerDialog.show(getFragmentManager(), "d");

                } else if (i == 2) {

                    // Categories 2 to 6 share one pattern: item j takes thumb j and original j
                    // from a pair of parallel arrays, so each original array needs at least as
                    // many entries as its thumb array. The visibility switches and the adapter sit
                    // inside the loop, so afterwards the item grid and back button are shown. An
                    // empty thumb array leaves the category grid in place.
                    for (int j = 0; j < AllStaticData.RBackgtoundThreeThumb.length; j++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckBItems.setID("1");

                        arrayListForCheckBItems.setType(true);

                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundThreeThumb[j]);

                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundThreeOrignal[j]);

                        ArrayListForCheckBItems.add(arrayListForCheckBItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }


                } else if (i == 3) {

                    // Categories 3, 4, 5 and 6 repeat the category 2 steps with the Four, Five,
                    // Six and Seven background arrays.
                    for (int j = 0; j < AllStaticData.RBackgtoundFourThumb.length; j++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckBItems.setID("1");

                        arrayListForCheckBItems.setType(true);

                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundFourThumb[j]);

                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundFourOrignal[j]);

                        ArrayListForCheckBItems.add(arrayListForCheckBItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }


                } else if (i == 4) {

                    for (int j = 0; j < AllStaticData.RBackgtoundFiveThumb.length; j++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckBItems.setID("1");

                        arrayListForCheckBItems.setType(true);

                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundFiveThumb[j]);

                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundFiveOrignal[j]);

                        ArrayListForCheckBItems.add(arrayListForCheckBItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }

                } else if (i == 5) {

                    for (int j = 0; j < AllStaticData.RBackgtoundSixThumb.length; j++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckBItems.setID("1");

                        arrayListForCheckBItems.setType(true);

                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundSixThumb[j]);


                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundSixOrignal[j]);

                        ArrayListForCheckBItems.add(arrayListForCheckBItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }

                } else if (i == 6) {

                    for (int j = 0; j < AllStaticData.RBackgtoundSevenThumb.length; j++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckBItems.setID("1");

                        arrayListForCheckBItems.setType(true);

                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundSevenThumb[j]);


                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundSevenOrignal[j]);

                        ArrayListForCheckBItems.add(arrayListForCheckBItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }

                }
            }
        });


        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int i, long l) {

                // Every item built above has type true, so any tap applies. The position indexes
                // ArrayListForCheckBItems, which holds only the items of the last category opened.
                if (ArrayListForCheckBItems.get(i).getType()) {

                    // The image drawable is cleared first because an ImageView draws its image
                    // over its background. An earlier photo or blur left in place would hide the
                    // new background drawable.
                    img_blur.setImageDrawable(null);
                    img_blur.setBackgroundResource(ArrayListForCheckBItems.get(i).getDrawableOrignal());
                }
            }
        });
    }

    /**
     * Same shared-grid scheme for overlays. Category 0 resets Overlay to the drawable named none,
     * and categories 1 and 2 fill the item grid from the ROverlayOne and ROverlayTwo arrays. An
     * item tap sets the chosen original drawable as the Overlay image.
     */
    private void LoadCatagoryAndItemOverlay() {


        ArrayListForCheckOCatagory.clear();
        ArrayListForCheckOItems.clear();
        for (int i = 0; i < AllStaticData.ROverlayCatagoryThumb.length; i++) {

            arrayListForCheckOCatagory = new ArrayListForCheckBOSTCatagory();

            arrayListForCheckOCatagory.setDrawableThumb(AllStaticData.ROverlayCatagoryThumb[i]);

            arrayListForCheckOCatagory.setType(true);

            arrayListForCheckOCatagory.setID(i + "");

            ArrayListForCheckOCatagory.add(arrayListForCheckOCatagory);
        }


        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckOCatagory));
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int i, long l) {

                textViewID = (TextView) view.findViewById(R.id.IDText);

                ArrayListForCheckOItems.clear();

                if (i == 0) {
                    Overlay.setImageResource(R.drawable.none);
                } else if (i == 1) {

                    // Item j pairs ROverlayOneThumb[j] with ROverlayOneOrignal[j], so the original
                    // array must be at least as long as the thumb array.
                    for (int j = 0; j < AllStaticData.ROverlayOneThumb.length; j++) {

                        arrayListForCheckOItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckOItems.setID("0");

                        arrayListForCheckOItems.setType(true);

                        arrayListForCheckOItems.setDrawableThumb(AllStaticData.ROverlayOneThumb[j]);

                        arrayListForCheckOItems.setDrawableOrignal(AllStaticData.ROverlayOneOrignal[j]);

                        ArrayListForCheckOItems.add(arrayListForCheckOItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckOItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }


                } else if (i == 2) {

                    // Same as category 1, using the ROverlayTwo arrays.
                    for (int j = 0; j < AllStaticData.ROverlayTwoThumb.length; j++) {

                        arrayListForCheckOItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckOItems.setID("1");

                        arrayListForCheckOItems.setType(true);

                        arrayListForCheckOItems.setType(true);

                        arrayListForCheckOItems.setDrawableThumb(AllStaticData.ROverlayTwoThumb[j]);

                        arrayListForCheckOItems.setDrawableOrignal(AllStaticData.ROverlayTwoOrignal[j]);

                        ArrayListForCheckOItems.add(arrayListForCheckOItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckOItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }


                }
            }
        });


        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int i, long l) {

                // ArrayListForCheckOItems holds only the last opened overlay category, so the
                // position indexes that category's originals.
                if (ArrayListForCheckOItems.get(i).getType()) {

                    Overlay.setImageResource(ArrayListForCheckOItems.get(i).getDrawableOrignal());

                }


            }
        });


    }

    /**
     * Same shared-grid scheme for stickers, with ten categories. Categories 0 to 9 each fill the
     * item grid from their own thumb and original arrays. An item tap decodes the original
     * drawable and adds it as a new StickerView on StickerLayout.
     */
    private void LoadCatagoryAndItemSticker() {


        ArrayListForCheckSCatagory.clear();
        ArrayListForCheckSItems.clear();
        for (int i = 0; i < AllStaticData.RStickerCatagoryThumb.length; i++) {

            arrayListForCheckSCatagory = new ArrayListForCheckBOSTCatagory();

            arrayListForCheckSCatagory.setDrawableThumb(AllStaticData.RStickerCatagoryThumb[i]);

            arrayListForCheckSCatagory.setType(true);

            arrayListForCheckSCatagory.setID(i + "");

            ArrayListForCheckSCatagory.add(arrayListForCheckSCatagory);
        }

        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckSCatagory));
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int i, long l) {


                textViewID = (TextView) view.findViewById(R.id.IDText);

                ArrayListForCheckSItems.clear();

                if (i == 0) {

                    // Category 0 pairs RStickerOneThumb[j] with RStickerOneOrignal[j]. Categories
                    // 1 to 9 below do the same with the Two to Ten arrays, whose original arrays
                    // are spelled ...Original.
                    for (int j = 0; j < AllStaticData.RStickerOneThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("0");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerOneThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerOneOrignal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        // Debug log written once per item added; it changes no state.
                        Log.e("1", "1");
                    }


                } else if (i == 1) {

                    for (int j = 0; j < AllStaticData.RStickerTwoThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerTwoThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerTwoOrignal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        Log.e("2", "2");
                    }


                } else if (i == 2) {

                    for (int j = 0; j < AllStaticData.RStickerThreeThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerThreeThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerThreeOriginal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        Log.e("2", "2");
                    }


                } else if (i == 3) {

                    for (int j = 0; j < AllStaticData.RStickerFourThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerFourThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerFourOriginal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        Log.e("2", "2");
                    }


                } else if (i == 4) {

                    for (int j = 0; j < AllStaticData.RStickerFiveThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerFiveThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerFiveOriginal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        Log.e("2", "2");
                    }

                } else if (i == 5) {

                    for (int j = 0; j < AllStaticData.RStickerSixThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerSixThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerSixOriginal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        Log.e("2", "2");
                    }

                } else if (i == 6) {

                    for (int j = 0; j < AllStaticData.RStickerSevenThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerSevenThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerSevenOriginal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        Log.e("2", "2");
                    }

                } else if (i == 7) {

                    for (int j = 0; j < AllStaticData.RStickerEightThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerEightThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerEightOriginal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        Log.e("2", "2");
                    }

                } else if (i == 8) {

                    for (int j = 0; j < AllStaticData.RStickerNineThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerNineThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerNineOriginal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                        Log.e("2", "2");
                    }

                } else if (i == 9) {

                    for (int j = 0; j < AllStaticData.RStickerTenThumb.length; j++) {

                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();

                        arrayListForCheckSItems.setID("1");

                        arrayListForCheckSItems.setType(true);

                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerTenThumb[j]);

                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerTenOriginal[j]);

                        ArrayListForCheckSItems.add(arrayListForCheckSItems);

                        gridviewForBOSTCatagory.setVisibility(View.GONE);

                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));

                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }

                }


            }
        });

        // Adds a new sticker on every tap, so tapping an item twice gives two stickers. Earlier
        // stickers lose focus first. The new sticker is sized to the whole layer, receives the
        // decoded drawable and the collage's height and width, and joins mStickers.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int i, long l) {

                resetStickersFocus();

                StickerView sticker = new StickerView(getApplicationContext());
                // MATCH_PARENT makes the sticker view as large as StickerLayout, so it covers the
                // whole layer.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                StickerLayout.addView(sticker, params);
                // decodeResource loads the full-size original drawable on each tap. The height and
                // width of rlout_full_img are passed in that order.
                sticker.setWaterMark(BitmapFactory.decodeResource(getResources(), ArrayListForCheckSItems.get(i).getDrawableOrignal()), rlout_full_img.getHeight(), rlout_full_img.getWidth());
                mStickers.add(sticker);

                // Keeps mStickers in step with the layer: a deleted sticker is dropped, so focus
                // handling no longer tests it.
                sticker.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                    @Override
                    public void onDelete(StickerView s) {
                        if (mStickers.contains(s)) {
                            mStickers.remove(s);
                        }
                    }
                });


            }
        });
    }

    /**
     * Sets up the screen in a fixed order. First come the window flags, then super and the layout
     * picked by Position, then the view fields and bottom-bar handlers. After that it adds the
     * banner ad and starts the slot copy task, and last it configures the pickers, animations and
     * cell gestures.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Window features must be requested before any content is set, which is why these calls
        // come before super.onCreate and setContentView; requesting them later makes the platform
        // throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // Index into mLayoutFrame; a missing extra picks the first layout.
        int layout = getIntent().getIntExtra("Position", 0);
        setContentView(mLayoutFrame[layout]);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Photo Collage");

        // initilizeVariables must come before ClickBost, which attaches listeners to the card and
        // back views that initilizeVariables finds.
        initilizeVariables();
        ClickBost();

        /*facebook banner*/

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // The banner ad is added to the ad_linear1 container, so every collage layout must provide
        // that container.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_linear1);
        adContainer.addView(adView);
        adView.loadAd();

        // Must be present and read before the copy task starts, because doInBackground and
        // onPostExecute both read Path.length.
        Path = getIntent().getStringArrayExtra("Path");

        // Fixed backdrop image beneath the collage; tapping it clears sticker focus.
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Screenheight = displayMetrics.heightPixels;

        BackgroundBlurLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetStickersFocus();
            }
        });
        // Starts copying the source files into the slots off the main thread. The task's fields
        // capture the four cells and buttons when it is built, which is why it is created only
        // after initilizeVariables.
        new setImageOnImageView().execute();

        // Assigned after the task starts but before any pick can be requested, since a pick needs
        // a user tap.
        RequestCodeForImageOne = 1000;
        RequestCodeForImageTwo = 2000;
        RequestCodeForImageThree = 3000;
        RequestCodeForImageFour = 4000;

        // Created here; both picker callbacks clear and refill it.
        mPhotoList = new ArrayList<>();
        mPhotoList.clear();


        // Select cards start hidden, and onResume then shows all UnSelect cards, so every panel
        // starts closed.
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);

        // Picker look: the placeholder and error images use background_image, and the picker
        // background is black.
        theme = new ThemeConfig.Builder()
                .setPlaceholder(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .setErrorDrawable(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .setToolbarColor(R.color.transpent)
                .setStatusBarColor(R.color.transpent)
                .setTitleColor(R.color.transpent)
                .setToolbarColor(R.color.white)
                .setIconColor(R.color.transpent)
                .setBackgroundColor(Color.BLACK)
                .build();


        imageloader = new GlideImageLoader();
        pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        // Picker behaviour: images only, with no camera, videos, GIFs or folder view, and crop and
        // preview turned on. Multi-select is on, but every callback here uses only the first photo
        // returned.
        functionConfig = new FunctionConfig.Builder()
                .setShowCamera(false)
                .setMultiSelect(true)
                .setCrop(true)
                .setPreview(true)
                .setShowImages(true)
                .setShowVideos(false)
                .setShowGifs(false)
                .setShowFolders(false)
                .build();

        JumpForSticker= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForText= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForBackground= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForOverlay= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);

        // Empty-cell button: opens the picker with this cell's request code. The picker is
        // re-initialised with a fresh CoreConfig before every pick, in the same way on every path
        // that picks.
        img_select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageOne, functionConfig, mOnHanlderResultCallback);
            }
        });
        // Same as the first button, for cell two with code 2000.
        img_select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageTwo, functionConfig, mOnHanlderResultCallback);
            }
        });
        // Same as the first button, for cell three with code 3000.
        img_select3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageThree, functionConfig, mOnHanlderResultCallback);
            }
        });

        // Same as the first button, for cell four with code 4000.
        img_select4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageFour, functionConfig, mOnHanlderResultCallback);
            }
        });

        // One detector per cell, so each long press knows its cell index (0 to 3) and opens that
        // cell's options dialog.
        GestureDetector gestureDetector1 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(0);
            }
        });

        GestureDetector gestureDetector2 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(1);
            }
        });

        GestureDetector gestureDetector3 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(2);
            }
        });

        GestureDetector gestureDetector4 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(3);
            }
        });

        // The detector's result is returned. When the detector does not consume an event, the
        // platform passes it on to the cell's own touch handling, so pan and zoom still work
        // alongside the long press.
        img_main1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                return gestureDetector1.onTouchEvent(e);
            }
        });
        img_main2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                return gestureDetector2.onTouchEvent(e);
            }
        });
        img_main3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                return gestureDetector3.onTouchEvent(e);
            }
        });
        img_main4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                return gestureDetector4.onTouchEvent(e);
            }
        });


        /***********************
         * BOST Click
         **********************/


        back.setOnClickListener(new View.OnClickListener() {
            // Same back handler as in ClickBost. Because it is set later it replaces that one, so
            // a change to the back behaviour has to be made in both places.
            @Override
            public void onClick(View view) {
                if (cardViewForSelect1.getVisibility() == View.VISIBLE) {

                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemBackground();
                } else if (cardViewForSelect2.getVisibility() == View.VISIBLE) {

                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemOverlay();
                } else if (cardViewForSelect3.getVisibility() == View.VISIBLE) {

                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemSticker();
                }
            }
        });

    }

    /**
     * Wires the back button and the eight bottom-bar cards. Opening panel n shows Select card n,
     * hides the other Select cards, plays jump animations on the icons involved and reloads panel
     * n's categories. Tapping an open Select card closes every panel. Card 4 instead jumps, and
     * when the jump ends it closes the panels and opens the text screen.
     */
    private void ClickBost() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns from items to the categories of whichever panel is open, reloading
                // that catalogue so its click listeners are restored too. With no Select card
                // visible, it does nothing.
                if (cardViewForSelect1.getVisibility() == View.VISIBLE) {

                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemBackground();
                } else if (cardViewForSelect2.getVisibility() == View.VISIBLE) {

                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemOverlay();
                } else if (cardViewForSelect3.getVisibility() == View.VISIBLE) {

                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemSticker();
                }
            }
        });

        // Closes the background panel: Select card 1 is hidden, every UnSelect card is shown, and
        // both grids and back are hidden.
        cardViewForSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImageWithoutTextBackground.startAnimation(JumpForBackground);

                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForUnSelect1.setVisibility(View.VISIBLE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);

                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.GONE);

            }
        });

        // Closes the overlay panel in the same way as card 1.
        cardViewForSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImageWithoutTextOverlay.startAnimation(JumpForOverlay);

                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);

                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.GONE);

            }
        });

        // Closes the sticker panel in the same way as card 1.
        cardViewForSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImageWithoutTextSticker.startAnimation(JumpForSticker);

                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);

                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.GONE);
            }
        });


        // Opens the background panel. The icons of any panel that was open jump as it closes, and
        // the background icon jumps as this one opens.
        cardViewForUnSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardViewForSelect2.getVisibility() == View.VISIBLE) {
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                }
                if (cardViewForSelect3.getVisibility() == View.VISIBLE) {
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                }

                ImageWithTextBackground.startAnimation(JumpForBackground);

                cardViewForUnSelect1.setVisibility(View.GONE);
                cardViewForSelect1.setVisibility(View.VISIBLE);


                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                // Loaded after the category grid is shown, so its adapter and listeners replace
                // those of any panel used before.
                LoadCatagoryAndItemBackground();

                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                // Any focused sticker loses focus when a panel opens.
                resetStickersFocus();

            }
        });

        // Opens the overlay panel with the same steps as the background card.
        cardViewForUnSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                if (cardViewForSelect1.getVisibility() == View.VISIBLE) {
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                }
                if (cardViewForSelect3.getVisibility() == View.VISIBLE) {
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                }

                ImageWithTextOverlay.startAnimation(JumpForOverlay);

                cardViewForUnSelect2.setVisibility(View.GONE);
                cardViewForSelect2.setVisibility(View.VISIBLE);


                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                LoadCatagoryAndItemOverlay();

                cardViewForUnSelect1.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);

                resetStickersFocus();
            }
        });

        // Opens the sticker panel with the same steps as the background card.
        cardViewForUnSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImageWithTextSticker.startAnimation(JumpForSticker);

                if (cardViewForSelect1.getVisibility() == View.VISIBLE) {
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                }
                if (cardViewForSelect2.getVisibility() == View.VISIBLE) {
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                }

                cardViewForUnSelect3.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.VISIBLE);


                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                LoadCatagoryAndItemSticker();

                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect1.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);

                resetStickersFocus();
            }
        });

        // Text card: starts its jump, and only when the jump ends are the panels closed and the
        // text screen started, so the animation is seen before the new screen covers it.
        cardViewForUnSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cardViewForUnSelect4.startAnimation(JumpForText);
                // The listener is set after startAnimation, which is enough because the animation
                // begins on the next frame. Each tap sets a new listener on the shared
                // JumpForText, replacing the previous one.
                JumpForText.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The grids are reset only when both are visible at once; otherwise they
                        // keep their state while the Select cards close.
                        if (gridviewForBOSTItem.getVisibility() == View.VISIBLE && gridviewForBOSTCatagory.getVisibility() == View.VISIBLE) {

                            gridviewForBOSTItem.setVisibility(View.GONE);
                            back.setVisibility(View.GONE);
                            gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                        }
                        cardViewForUnSelect2.setVisibility(View.VISIBLE);
                        cardViewForUnSelect3.setVisibility(View.VISIBLE);
                        cardViewForUnSelect1.setVisibility(View.VISIBLE);
                        cardViewForSelect2.setVisibility(View.GONE);
                        cardViewForSelect3.setVisibility(View.GONE);
                        cardViewForSelect1.setVisibility(View.GONE);
                        // Starts TextFormatActivity with request code 1; its result becomes a
                        // sticker in onActivityResult.
                        getsText();
                        resetStickersFocus();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

    }

    /**
     * Inflates the save menu and hides its first item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        menu.getItem(0).setVisible(false);
        return true;
    }

    /**
     * The save item writes the collage and goes straight to sharing, then returns false; any other
     * item gets the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        switch (item.getItemId()) {
            case R.id.save:
                saveimage();
                flag = false;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    /**
     * super is not called, so Back never closes the screen directly. Leaving goes through the save
     * dialog, whose exit action finishes the activity, as do the not-now and share actions of the
     * post-save dialog.
     */
    @Override
    public void onBackPressed() {
        if (!save) {
            saveDialog();

        }
    }

    /**
     * Applied from the color dialog: the image is cleared so the color is visible, then the color
     * is stored and ColorSelected is set.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        img_blur.setImageDrawable(null);
        img_blur.setBackgroundColor(color);
        this.color = color;
        ColorSelected = true;
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }


    /**
     * Clears the focus flag of every sticker in mStickers. It is called before saving, before
     * adding a sticker, when a panel or the text card opens, and when the backdrop is tapped.
     */
    private void resetStickersFocus() {

        for (StickerView sticker : mStickers) {
            sticker.setFocusable(false);
        }
    }


    /**
     * On each touch-down, gives focus to the sticker under the finger. The event then continues to
     * the views as usual, whether or not a sticker was hit.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                // Screen y is shifted into StickerLayout's frame, assuming the layer is centred
                // vertically on the display. Example: a display 1920 high and a layer 1080 high
                // give an offset of 960 - 540 = 420, so a touch at y 1000 tests point y 580. x is
                // used unshifted.
                int y = (int) event.getY() - (Screenheight / 2 - StickerLayout.getHeight() / 2);
                // Stickers are tested in list order, and each hit resets all focus first. So when
                // several content rectangles contain the point, the last hit in mStickers ends up
                // focused and on top.
                for (StickerView sticker : mStickers) {
                    if (sticker.getContentRect().contains(x, y)) {
                        resetStickersFocus();
                        sticker.setFocusable(true);
                        sticker.bringToFront();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Each time the screen comes back, every panel is shown closed and all catalogue lists are
     * emptied, so a catalogue must be reopened to repopulate its grid.
     */
    @Override
    protected void onResume() {
        cardViewForUnSelect1.setVisibility(View.VISIBLE);
        cardViewForUnSelect2.setVisibility(View.VISIBLE);
        cardViewForUnSelect3.setVisibility(View.VISIBLE);
        cardViewForUnSelect4.setVisibility(View.VISIBLE);
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);
        ArrayListForCheckBItems.clear();
        ArrayListForCheckBCatagory.clear();
        ArrayListForCheckOItems.clear();
        ArrayListForCheckOCatagory.clear();
        ArrayListForCheckSItems.clear();
        ArrayListForCheckSCatagory.clear();
        gridviewForBOSTItem.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        gridviewForBOSTCatagory.setVisibility(View.GONE);


        super.onResume();
    }

    /**
     * Same reset as onResume, done as the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        cardViewForUnSelect1.setVisibility(View.VISIBLE);
        cardViewForUnSelect2.setVisibility(View.VISIBLE);
        cardViewForUnSelect3.setVisibility(View.VISIBLE);
        cardViewForUnSelect4.setVisibility(View.VISIBLE);
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);
        ArrayListForCheckBItems.clear();
        ArrayListForCheckBCatagory.clear();
        ArrayListForCheckOItems.clear();
        ArrayListForCheckOCatagory.clear();
        ArrayListForCheckSItems.clear();
        ArrayListForCheckSCatagory.clear();
        gridviewForBOSTItem.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        gridviewForBOSTCatagory.setVisibility(View.GONE);

        super.onPause();
    }

    /**
     * Shown after a save from the save dialog, with the saved path. Share opens
     * ShareActivitySingle with that path, finishes this screen and loads an interstitial. Not-now
     * finishes the screen, and cancel only dismisses the dialog.
     */
    private void customDialog(final String path) {
        final Dialog dialog = new Dialog(FourCollageFrame.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_save_dailog_2);
        // Reassigned so the native banner loaded below is inflated into this dialog's container.
        nativeBannerAdContainer = (RelativeLayout) dialog.findViewById(R.id.native_banner_ad_container);
        TextView dialog_ok, cancel;
        cancel = (TextView) dialog.findViewById(R.id.txtcancel);
        dialog_ok = (TextView) dialog.findViewById(R.id.txtNotnow);
        TextView btnShare = (TextView) dialog.findViewById(R.id.txtShare);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent i = new Intent(getApplicationContext(), ShareActivitySingle.class);
                i.putExtra("ImagePath", path);
                startActivity(i);
                finish();
                fb_full_ad();

            }
        });
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                finish();
            }
        });
        // Transparent window background, so the dialog layout's own shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        native_banner();
    }

    /**
     * Draws the view as it is now into a new ARGB_8888 bitmap of the same size. A 1080 by 1080
     * view needs 1080 × 1080 × 4 = 4,665,600 bytes. The view must already be laid out, because a
     * zero width or height makes createBitmap throw.
     */
    public Bitmap viewToBitmap(View view) {
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        view.draw(canvas);

        // Wrapping in a BitmapDrawable and reading getBitmap gives back the same bitmap.
        bm = new BitmapDrawable(this.getResources(), bm).getBitmap();
        return bm;
    }


    /**
     * Turns one cell by a further 90 degrees in the view only; the slot file is not changed. The
     * modulo makes the orientation cycle through 0, 90, 180 and 270: 270 + 90 = 360 becomes 0.
     */
    private void rotatePhoto(int ImageNo) {

        SubsamplingScaleImageView[] ArrayImagesMain = {img_main1, img_main2, img_main3, img_main4};
        int orientation = ArrayImagesMain[ImageNo].getOrientation();
        ArrayImagesMain[ImageNo].setOrientation((orientation + 90) % 360);

    }

    /**
     * Returns the bitmap turned upright for its source. A content URI reads MediaStore's
     * orientation column and rotates by that many degrees. Any other scheme reads the file's EXIF
     * tag, mapping 6 to 90, 8 to 270, 3 to 180 and 0 to 0 degrees. Any other tag value, or a
     * content query with no row, returns the bitmap unchanged.
     */
    public Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {

        if (selectedImage.getScheme().equals("content")) {
            String[] projection = {android.provider.MediaStore.Images.ImageColumns.ORIENTATION};
            Cursor c = getContentResolver().query(selectedImage, projection, null, null, null);
            if (c.moveToFirst()) {
                final int rotation = c.getInt(0);

                c.close();
                return rotateImage(img, rotation);
            }
        } else {
            ExifInterface ei = new ExifInterface(selectedImage.getPath());
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                img = rotateImage(img, 90);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                img = rotateImage(img, 270);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                img = rotateImage(img, 180);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                img = rotateImage(img, 0);
            }
        }
        return img;
    }

    /**
     * Builds a rotated, filtered copy; a 400 by 300 bitmap turned 90 degrees comes back 300 by
     * 400. The input bitmap is left as it was.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        return rotatedImg;
    }

    /**
     * Dialog shown on Back, with three actions. txtcancel just closes it, txtExit closes the
     * screen without saving, and txtSave writes the collage, announces it to the media scanner and
     * opens the post-save dialog.
     */
    private void saveDialog() {
        final Dialog dialog = new Dialog(FourCollageFrame.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.save_dailog);
        nativeBannerAdContainer = (RelativeLayout) dialog.findViewById(R.id.native_banner_ad_container);
        // This local save hides the save field inside this method.
        TextView dialog_ok, cancel, save;
        dialog_ok = (TextView) dialog.findViewById(R.id.txtcancel);
        cancel = (TextView) dialog.findViewById(R.id.txtExit);
        save = (TextView) dialog.findViewById(R.id.txtSave);

        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Focus is cleared before drawing so that no sticker is captured in its focused
                // state.
                resetStickersFocus();
                Bitmap bitmap = viewToBitmap(rlout_full_img);

                Date now = new Date();
                // The name comes from the current time to the second. Two saves within the same
                // second get the same name, and the second overwrites the first.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                // This path writes under "PIP Photo Maker", while saveimage writes under "PIP
                // Photo Shape". Each makes its folder if it is missing.
                String filename = Environment.getExternalStorageDirectory() + "/PIP Photo Maker/" + simpleDateFormat.format(now) + ".jpeg";

                FileOutputStream ostream = null;
                // mkdirs creates the folder and any missing parents. Its result is not checked, so
                // a failure shows up as the FileNotFoundException below.
                new File(filename).getParentFile().mkdirs();
                try {
                    ostream = new FileOutputStream(filename);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // On this failure the dialog is already gone and nothing has been written; the
                    // user stays on the screen.
                    return;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                try {
                    ostream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File file = new File(filename);

                // The media scanner broadcast makes the new file visible to gallery apps.
                Intent intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);

                Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                customDialog(filename);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                finish();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        native_banner();


        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

    }

    /**
     * Menu save: same capture and write as the save dialog, but under PIP Photo Shape, and it goes
     * straight to ShareActivitySingle, then finishes and loads an interstitial. An I/O failure is
     * only logged, and the screen stays open with no message.
     */
    private void saveimage() {
        resetStickersFocus();
        try {
            Bitmap bitmap = viewToBitmap(rlout_full_img);

            Date now = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String filename = Environment.getExternalStorageDirectory() + "/PIP Photo Shape/" + simpleDateFormat.format(now) + ".jpeg";
            new File(filename).getParentFile().mkdirs();
            FileOutputStream ostream = new FileOutputStream(filename);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            ostream.close();

            File file = new File(filename);

            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            Intent in = new Intent(getApplicationContext(), ShareActivitySingle.class);
            in.putExtra("ImagePath", filename);
            startActivity(in);
            finish();

            fb_full_ad();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Long-press options for cell imageNo (0 to 3). The list order matches the cases in the
     * switch: 0 Edit, 1 Change, 2 Set as blur background, 3 Delete, 4 Rotate.
     */
    public void ShowAlertDialogWithListview(final int imageNo) {
        List<String> ItemList = new ArrayList<String>();

        ItemList.add("Edit");
        ItemList.add("Change");
        ItemList.add("Set as blur background");
        ItemList.add("Delete");
        ItemList.add("Rotate");

        CharSequence[] charSequenceItems = ItemList.toArray(new CharSequence[ItemList
                .size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        // Edit sends the slot path to FilterActivity with request code 11 +
                        // imageNo; onActivityResult copies the edited file back over that slot.
                        if (imageNo == 0) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[0]);
                            startActivityForResult(intent, 11);
                        } else if (imageNo == 1) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[1]);
                            startActivityForResult(intent, 12);
                        } else if (imageNo == 2) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[2]);
                            startActivityForResult(intent, 13);
                        } else if (imageNo == 3) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[3]);
                            startActivityForResult(intent, 14);
                        }
                        break;
                    case 1:
                        // Change repeats the empty-cell pick for this cell, so the new photo
                        // overwrites the slot.
                        if (imageNo == 0) {
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageOne, functionConfig, mOnHanlderResultCallback);
                        } else if (imageNo == 1) {
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageTwo, functionConfig, mOnHanlderResultCallback);
                        } else if (imageNo == 2) {
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageThree, functionConfig, mOnHanlderResultCallback);
                        } else if (imageNo == 3) {
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageFour, functionConfig, mOnHanlderResultCallback);
                        }
                        break;
                    case 2:
                        // Blur background reads this cell's slot file. NO_CACHE skips Picasso's
                        // memory cache, which matters because slot paths are reused for new
                        // content after Change or Edit.
                        img_blur.setImageDrawable(null);
                        Picasso.with(getApplicationContext()).load(new File(StoredPath[imageNo])).transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                        break;
                    case 3:
                        // Delete hides the cell and shows its select button again; the slot file
                        // stays on disk.
                        if (imageNo == 0) {
                            img_main1.setVisibility(View.GONE);
                            img_select1.setVisibility(View.VISIBLE);
                        } else if (imageNo == 1) {
                            img_main2.setVisibility(View.GONE);
                            img_select2.setVisibility(View.VISIBLE);
                        } else if (imageNo == 2) {
                            img_main3.setVisibility(View.GONE);
                            img_select3.setVisibility(View.VISIBLE);
                        } else if (imageNo == 3) {
                            img_main4.setVisibility(View.GONE);
                            img_select4.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        // Rotate turns only the view, not the slot file.
                        rotatePhoto(imageNo);
                        break;
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Dispatches results by request code, only when the result is RESULT_OK: 1 is the text screen,
     * 10 carries an image URI for the backdrop, and 11 to 14 are filter results for cells one to
     * four.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    resetStickersFocus();
                    // The text screen returns its rendering as encoded bytes under "Bitmap"; a
                    // result that cannot be decoded adds no sticker.
                    byte[] byteArray = data.getByteArrayExtra("Bitmap");

                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    if (bitmap != null) {
                        // Same sticker setup as a catalogue item, but using the one-argument
                        // setWaterMark without the collage size.
                        StickerView sticker = new StickerView(getApplicationContext());
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                        params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                        StickerLayout.addView(sticker, params);
                        sticker.setWaterMark(bitmap);
                        mStickers.add(sticker);

                        sticker.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                            @Override
                            public void onDelete(StickerView s) {
                                if (mStickers.contains(s)) {
                                    mStickers.remove(s);
                                }
                            }
                        });
                    }

                    // The panels are reset to closed afterwards whether or not a sticker was
                    // added, the same as in onResume.
                    cardViewForUnSelect1.setVisibility(View.VISIBLE);
                    cardViewForUnSelect2.setVisibility(View.VISIBLE);
                    cardViewForUnSelect3.setVisibility(View.VISIBLE);
                    cardViewForUnSelect4.setVisibility(View.VISIBLE);
                    ArrayListForCheckBItems.clear();
                    ArrayListForCheckBCatagory.clear();
                    ArrayListForCheckOItems.clear();
                    ArrayListForCheckOCatagory.clear();
                    ArrayListForCheckSItems.clear();
                    ArrayListForCheckSCatagory.clear();
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.GONE);

                }
            } else if (requestCode == 10) {
                if (resultCode == RESULT_OK) {
                    // The "ImageUri" string is shown directly as the backdrop image, replacing
                    // what was there.
                    Uri uri = Uri.parse(data.getStringExtra("ImageUri"));

                    img_blur.setImageDrawable(null);
                    img_blur.setImageURI(uri);
                }
            } else if (requestCode == 11) {
                if (resultCode == RESULT_OK) {
                    // The filter screen's output is copied over slot one, then the cell reloads
                    // from the slot.
                    Uri uri = Uri.parse(data.getStringExtra("ImageUri"));
                    File from = new File(uri.getPath());
                    File to = new File(StoredPath[0]);
                    try {
                        // IOException from FileUtils.copyFile is only logged, and the cell reloads from the slot
                        // path either way.
                        FileUtils.copyFile(from, to);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main1.setImage(ImageSource.uri(StoredPath[0]));
                }
            } else if (requestCode == 12) {
                if (resultCode == RESULT_OK) {
                    // Same as request 11, for slot two and the second cell.
                    Uri uri = Uri.parse(data.getStringExtra("ImageUri"));
                    File from = new File(uri.getPath());
                    File to = new File(StoredPath[1]);
                    try {
                        FileUtils.copyFile(from, to);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main2.setImage(ImageSource.uri(StoredPath[1]));
                }
            } else if (requestCode == 13) {
                if (resultCode == RESULT_OK) {
                    // Same as request 11, for slot three and the third cell.
                    Uri uri = Uri.parse(data.getStringExtra("ImageUri"));
                    File from = new File(uri.getPath());
                    File to = new File(StoredPath[2]);
                    try {
                        FileUtils.copyFile(from, to);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main3.setImage(ImageSource.uri(StoredPath[2]));
                }
            } else if (requestCode == 14) {
                if (resultCode == RESULT_OK) {
                    // Same as request 11, for slot four and the fourth cell.
                    Uri uri = Uri.parse(data.getStringExtra("ImageUri"));
                    File from = new File(uri.getPath());
                    File to = new File(StoredPath[3]);
                    try {
                        FileUtils.copyFile(from, to);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main4.setImage(ImageSource.uri(StoredPath[3]));
                }
            }
        }
    }

    /**
     * Copies the source files into the slots in the background, then shows the filled cells. A
     * progress overlay with two counter-rotating gears stays up until the last filled cell reports
     * a load or a load error. A successful load also sets the backdrop from slot one and loads an
     * interstitial.
     */
    public class setImageOnImageView extends AsyncTask<Void, Void, Void> {
        /**
         * These arrays capture the view fields when the task object is built, so it must be
         * created after initilizeVariables; index i is cell i+1.
         */
        SubsamplingScaleImageView[] ArrayImagesMain = {img_main1, img_main2, img_main3, img_main4};
        ImageView[] ArrayImageSelect = {img_select1, img_select2, img_select3, img_select4};

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processLout.setVisibility(View.VISIBLE);
            Animation bigGearAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.rotate_clockwise);
            Animation smallGearAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.rotate_anticlockwise);
            bigGear.startAnimation(bigGearAnimation);
            smallGear.startAnimation(smallGearAnimation);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread. A failed copy is only logged, leaving that slot with
            // whatever file it held before, possibly none.
            for (int i = 0; i < Path.length; i++) {

                String FullImagePath = Path[i];
                File from = new File(FullImagePath);

                String StoreImagePath = StoredPath[i];
                File to = new File(StoreImagePath);
                try {
                    FileUtils.copyFile(from, to);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Back on the main thread, cells 0 to Path.length - 1 load their slots and replace
            // their select buttons, while the rest stay empty. Example: two paths fill cells one
            // and two, and cells three and four keep their buttons.
            for (int i = 0; i < ArrayImageSelect.length; i++) {
                if (i < Path.length) {
                    ArrayImagesMain[i].setImage(ImageSource.uri(StoredPath[i]));
                    ArrayImagesMain[i].setVisibility(View.VISIBLE);
                    ArrayImageSelect[i].setVisibility(View.GONE);
                    // The listener is attached only to the last loaded cell, and its onImageLoaded
                    // or onImageLoadError is what hides the progress overlay. With an empty Path
                    // no listener is attached, so processLout stays visible.
                    if (i == Path.length - 1) {
                        ArrayImagesMain[i].setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
                            @Override
                            public void onReady() {
                            }

                            @Override
                            public void onImageLoaded() {
                                // Fires once: later loads of this slot (change, edit) leave the
                                // background as it is.
                                ArrayImagesMain[Path.length - 1].setOnImageEventListener(null);
                                Bitmap bitmap = null;
                                try {

                                    // The backdrop always comes from slot one, whichever cell
                                    // loaded last.
                                    Uri uri = Uri.fromFile(new File(StoredPath[0]));
                                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                    // Turned upright first, since getBitmap decodes raw pixels
                                    // without applying EXIF orientation; the sharp bitmap shows at
                                    // once.
                                    bitmap = rotateImageIfRequired(bitmap, uri);
                                    img_blur.setImageBitmap(bitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (bitmap == null) {
                                    Picasso.with(getApplicationContext()).load(new File(StoredPath[0])).transform(new BlurTransformation(FourCollageFrame.this.getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                                }
                                // Picasso then loads slot one again with a 5, 5 blur and, when it
                                // finishes, replaces the sharp bitmap in img_blur. NO_CACHE keeps
                                // a stale memory copy of the reused slot path from being used.
                                Picasso.with(getApplicationContext()).load(new File(StoredPath[0])).transform(new BlurTransformation(FourCollageFrame.this.getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                                bigGear.clearAnimation();
                                smallGear.clearAnimation();
                                processLout.setVisibility(View.GONE);
                                // An interstitial is requested once the collage is first ready.
                                fb_full_ad();
                            }

                            @Override
                            public void onPreviewLoadError(Exception e) {

                            }

                            @Override
                            public void onImageLoadError(Exception e) {
                                // On a load error only the progress overlay is cleared; the
                                // backdrop is not set and no interstitial is requested.
                                bigGear.clearAnimation();
                                smallGear.clearAnimation();
                                processLout.setVisibility(View.GONE);

                            }

                            @Override
                            public void onTileLoadError(Exception e) {

                            }
                        });
                    }
                }
            }

        }
    }

    /*facebook full screen ad*/
    public void fb_full_ad() {
        // Creates a new interstitial on every call and shows it only from onAdLoaded, so it
        // appears whenever loading finishes, possibly after this screen has finished. Errors go to
        // the base listener and nothing is shown.
        final com.facebook.ads.InterstitialAd interstitialAdFb = new com.facebook.ads.InterstitialAd(getBaseContext(), getString(R.string.facebook_full_ad));
        interstitialAdFb.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                if (interstitialAdFb.isAdLoaded()) {
                    interstitialAdFb.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
            }
        });

        interstitialAdFb.loadAd();
    }

    /*custom text layout*/
    public void getsText() {
        // Request code 1 ties the result to the sticker branch of onActivityResult; the fade
        // transition replaces the default activity animation.
        startActivityForResult(new Intent(getApplicationContext(), TextFormatActivity.class), 1);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /*native banner facebook*/
    public void native_banner() {

        // Each call creates a new native banner and stores it in nativeBannerAd. Once loaded, the
        // listener inflates it into the current nativeBannerAdContainer. Errors are ignored, which
        // leaves the container empty.
        nativeBannerAd = new NativeBannerAd(FourCollageFrame.this, getResources().getString(R.string.fb_banner_native));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a load for an ad object that a later call has already replaced.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                inflateAd(nativeBannerAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Builds the native banner view inside nativeBannerAdContainer from the ad's text fields, then
     * registers the title and call-to-action button as click targets, with the icon view passed
     * alongside.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Drops any earlier view registration before this ad registers new views.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(FourCollageFrame.this);

        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeBannerAdContainer, false);
        // Inflated with attach set to false, so the layout params come from the container while
        // the view is added explicitly here.
        nativeBannerAdContainer.addView(adView);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices control is placed first in its container, at index 0.
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

}
