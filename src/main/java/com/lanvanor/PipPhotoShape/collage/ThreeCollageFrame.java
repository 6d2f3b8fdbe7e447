/*
 * Runs a three-photo collage editor. The intent's "Position" picks one of the layouts in
 * mLayoutFrame, and its "Path" array names up to three photos; a background task copies them into
 * fixed temp files and loads them into three zoomable slots. From then on each slot is edited only
 * through its temp file: the picker, the filter screen and the text and blur steps all rewrite or
 * read StoredPath[i] and reload the matching img_main view. A bar of four cards opens the
 * background, overlay, sticker and text tools, which share one category grid and one item grid
 * whose adapters and click listeners the Load methods swap. Stickers live both in mStickers and on
 * StickerLayout, and saving draws rlout_full_img into a JPEG on external storage before the path
 * goes to the share screen.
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

/**
 * Implements the colour-picker listener so a colour chosen in the background tool's dialog arrives
 * in onColorSelected. All editing state lives in the fields below and is shared by the many
 * anonymous listeners set up in onCreate and ClickBost.
 */
public class ThreeCollageFrame extends AppCompatActivity implements ColorPickerDialog.OnColorSelectedListener {

    /**
     * Id passed to ColorPickerDialog.newInstance. onColorSelected and onDialogDismissed receive it
     * back, but neither compares it, so its value only matters to the dialog itself.
     */
    private static final int DIALOG_ID = 0;

    /**
     * Layouts indexed by the "Position" extra. The 32 entries give valid positions 0 to 31, and a
     * larger value makes the array read in onCreate throw. The order follows this array, not the
     * numbers in the names, so position 0 loads three_collage_frame2. Every layout here must hold
     * all the view ids that initilizeVariables and onCreate look up.
     */
    public Integer[] mLayoutFrame = {

            R.layout.three_collage_frame2,
            R.layout.three_collage_frame1,
            R.layout.three_collage_frame5,
            R.layout.three_collage_frame6,
            R.layout.three_collage_frame3,
            R.layout.three_collage_frame4,
            R.layout.three_collage_frame7,
            R.layout.three_collage_frame8,
            R.layout.three_collage_frame13,
            R.layout.three_collage_frame16,
            R.layout.three_collage_frame17,
            R.layout.three_collage_frame18,
            R.layout.three_collage_frame20,
            R.layout.three_collage_frame21,
            R.layout.three_collage_frame22,
            R.layout.three_collage_frame23,
            R.layout.three_collage_frame25,
            R.layout.three_collage_frame26,
            R.layout.three_collage_frame28,
            R.layout.three_collage_frame30,
            R.layout.three_collage_frame32,
            R.layout.three_collage_frame33,
            R.layout.three_collage_frame34,
            R.layout.three_collage_frame35,
            R.layout.three_collage_frame37,
            R.layout.three_collage_frame38,
            R.layout.three_collage_frame39,
            R.layout.three_collage_frame40,
            R.layout.three_collage_frame9,
            R.layout.three_collage_frame10,
            R.layout.three_collage_frame11,
            R.layout.three_collage_frame12,
    };

    /**
     * Bottom layer filled from AllStaticData.BackgroundImage. A tap on it clears sticker focus, so
     * tapping outside every sticker deselects them all.
     */
    ImageView BackgroundBlurLayer;
    /**
     * The four jump animations are loaded once in onCreate and reused by the card handlers.
     * Keeping them separate lets several icons jump at the same moment without sharing one
     * animation's state. JumpForText also carries the listener that opens the text editor.
     */
    Animation JumpForSticker;
    ImageView ImageWithoutTextSticker;
    ImageView ImageWithTextSticker;
    Animation JumpForText;
    Animation JumpForBackground;
    Animation JumpForOverlay;
    /**
     * Each tool has a pair of cards: 1 background, 2 overlay, 3 sticker, 4 text. A tool counts as
     * open when its Select card is visible, and the back button and card handlers test exactly
     * that. The UnSelect cards are the closed buttons that open a tool.
     */
    LinearLayout cardViewForSelect1;
    LinearLayout cardViewForSelect2;
    LinearLayout cardViewForSelect3;
    LinearLayout cardViewForSelect4;
    LinearLayout cardViewForUnSelect1;
    LinearLayout cardViewForUnSelect2;
    LinearLayout cardViewForUnSelect3;
    LinearLayout cardViewForUnSelect4;
    ImageView ImageWithoutTextBackground;
    ImageView ImageWithTextBackground;
    ImageView ImageWithoutTextOverlay;
    ImageView ImageWithTextOverlay;
    /**
     * Last colour from the picker, stored together with ColorSelected by onColorSelected.
     */
    int color = 0;
    /**
     * True after a colour pick. It becomes false again when a gallery picture replaces the
     * background.
     */
    Boolean ColorSelected = false;
    /**
     * Read only by onBackPressed. While it is false, the back key opens saveDialog instead of
     * leaving.
     */
    Boolean save = false;

    /**
     * Request codes handed to ImagePicker for slots one to three and set to 1000, 2000 and 3000 in
     * onCreate. The shared result callback compares against them to choose which temp file and
     * view to replace, so the three values must differ.
     */
    Integer RequestCodeForImageOne,RequestCodeForImageTwo,RequestCodeForImageThree;

    /**
     * Scratch references for building rows. Each loop pass points them at a new object before
     * adding it to the matching list below.
     */
    ArrayListForCheckBOSTCatagory arrayListForCheckBCatagory,arrayListForCheckOCatagory,arrayListForCheckSCatagory;
    ArrayListForCheckBOSTItem arrayListForCheckBItems,arrayListForCheckOItems,arrayListForCheckSItems;

    /**
     * Row lists behind the two shared grids, one pair per tool: B for background, O for overlay, S
     * for sticker. The item grids' click handlers index these lists by the tapped position, so
     * each list must hold the rows its adapter shows. All six lists are cleared whenever the tool
     * panels collapse.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBItems = new ArrayList<>();

    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckOCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckOItems = new ArrayList<>();

    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckSCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckSItems = new ArrayList<>();

    /**
     * Holds the last picker result. Both callbacks clear and refill it but read only element 0, so
     * with multi-select every photo after the first is ignored.
     */
    private List<Photo> mPhotoList;
    /**
     * Picker setup: theme, imageloader and functionConfig are built once in onCreate. coreConfig
     * is rebuilt from them before each pick and passed to ImagePicker.init.
     */
    CoreConfig coreConfig;ThemeConfig theme;ImageLoader imageloader;GlidePauseOnScrollListener pauseOnScrollListener;FunctionConfig functionConfig;

    private AdView mAdView;
    private InterstitialAd mInterstitial;

    /**
     * rlout_full_img is the view drawn into the saved JPEG, and its height and width are passed to
     * each item sticker. StickerLayout holds every StickerView that mStickers tracks.
     */
    RelativeLayout rlout_full_img;
    RelativeLayout rlout_filter;
    FrameLayout TextLayout;
    FrameLayout StickerLayout;
    /**
     * Placeholder shown in a slot without an image; tapping it starts a pick for that slot. Each
     * slot shows either this placeholder or its img_main view, and the code always switches the
     * pair together.
     */
    private ImageView img_select1;
    private ImageView img_select2;
    private ImageView img_select3;

    /**
     * Progress overlay with two gears turning in opposite directions. It is visible from the
     * task's onPreExecute until the last filled slot reports a load or a load error.
     */
    RelativeLayout processLout;
    ImageView bigGear;
    ImageView smallGear;

    /**
     * The category grid lists a tool's groups, and the item grid lists one group's entries.
     * Whichever Load method ran last owns both grids' adapters and click listeners. The back
     * button returns from items to categories.
     */
    private TwoWayGridView gridviewForBOSTCatagory;
    private TwoWayGridView gridviewForBOSTItem;
    private ImageView back;
    /**
     * Native banner view that inflateAd builds inside the current dialog's container.
     */
    private LinearLayout adView;

    //Temp copies of the three images
    String[] StoredPath = new String[]
            {
                    Environment.getExternalStorageDirectory()+File.separator+".pipcollagetemp"+File.separator+"IMG1.jpeg",
                    Environment.getExternalStorageDirectory()+File.separator+".pipcollagetemp"+File.separator+"IMG2.jpeg",
                    Environment.getExternalStorageDirectory()+File.separator+".pipcollagetemp"+File.separator+"IMG3.jpeg"
            };

    /**
     * Background behind the slots. It receives, one replacing the other, the blurred first photo,
     * a gallery picture, a colour, a bundled background or a blurred slot. Colours and bundled
     * backgrounds are set as the view background after the image drawable is cleared, because the
     * drawable is drawn over the background.
     */
    private ImageView img_blur;
    //settextview
    TextView textViewID;
    //Background New Found Part
    Boolean BackgroundNeeded;

    /**
     * Overlay image set from overlay items. Category 0 of the overlay tool resets it to
     * R.drawable.none.
     */
    private ImageView Overlay;

    //Filter Activity Variables
    String[] Path;
    /**
     * Zoomable slot views: img_main1 shows StoredPath[0], img_main2 shows StoredPath[1] and
     * img_main3 shows StoredPath[2]. They load from file URIs, so after a temp file is rewritten
     * the view needs setImage again to show the new content.
     */
    SubsamplingScaleImageView img_main1;
    SubsamplingScaleImageView img_main2;
    SubsamplingScaleImageView img_main3;

    /**
     * Container of the background tool. It is hidden for position 0.
     */
    RelativeLayout rlout_background;
    /**
     * Request code for a gallery background. Only mOnHanlderResultCallbackForBG checks it, which
     * keeps this pick apart from the slot picks.
     */
    private static int REQUESTCODEFORBACKGROUND = 150;

    //Sticker Area Instalization
    List<StickerView> mStickers = new ArrayList<>();

    //Height Of FullScreen
    int Screenheight;

    /**
     * Window features must be set before setContentView, because they can't be requested once
     * content is added. The order below also matters: views must be looked up before ClickBost
     * wires them and before setImageOnImageView is built, because that task copies the view
     * references into its arrays when it is constructed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A missing "Position" extra defaults to 0.
        setContentView(mLayoutFrame[getIntent().getIntExtra("Position",0)]);

        //set toolbar
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Photo Collage");

        // Fills every view field. All code below reads these fields, so this call must come before
        // any listener setup and before the task starts.
        initilizeVariables();
        // ClickBost also sets a click listener on back, but the one set at the end of onCreate
        // replaces it, because a view keeps only one click listener. Both listeners behave the
        // same way.
        ClickBost();

        AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
        //fb Banner ad
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_linear1);
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        // Source photo paths. They are read here, before the copy task starts, because the task
        // indexes StoredPath with them; at most three entries fit, and a missing extra leaves Path
        // null.
        Path = getIntent().getStringArrayExtra("Path");
        BackgroundBlurLayer = (ImageView)findViewById(R.id.BackgroundBlurLayer);
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);
        // Get Height
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Full display height in pixels. dispatchTouchEvent uses it to map a touch's y position
        // into StickerLayout.
        Screenheight = displaymetrics.heightPixels;
        // A tap on the bare background deselects every sticker.
        BackgroundBlurLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetStickersFocus();
            }
        });
        // Position 0 gets neither the background tool nor the blur option in the long-press menu.
        // BackgroundNeeded carries that choice to the gesture handlers.
        if(getIntent().getIntExtra("Position",0)==0){
            rlout_background.setVisibility(View.GONE);
        }
        //Background Need Boolean Check
        if(getIntent().getIntExtra("Position",0)==0){
            BackgroundNeeded =false;
        }else{
            BackgroundNeeded = true;
        }
        // Copy the picked images and load them
        new setImageOnImageView().execute();
        //Set Request Code For 1st second and third
        RequestCodeForImageOne = 1000;
        // The codes only have to be in place before the first user tap, since every pick starts
        // from a listener.
        RequestCodeForImageTwo = 2000;
        RequestCodeForImageThree = 3000;
        // For Select Image Intent
        mPhotoList = new ArrayList<>();
        mPhotoList.clear();
        // End of selection
        cardViewForSelect1.setVisibility(View.GONE);
        // All Select cards start hidden, so every tool starts closed; onResume repeats this.
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);
        // Picker appearance. The same background_image drawable serves as both the placeholder and
        // the error image.
        this.theme = new ThemeConfig.Builder()
                .setPlaceholder(this.getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .setErrorDrawable(this.getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .setToolbarColor(R.color.transpent)
                .setStatusBarColor(R.color.transpent)
                .setTitleColor(R.color.transpent)
                .setToolbarColor(R.color.white)
                .setIconColor(R.color.transpent)
                .setBackgroundColor(Color.BLACK)
                .build();
        this.imageloader = new GlideImageLoader();
        this.pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        // Picker options: gallery only, with multi-select, crop and preview on, and videos, GIFs
        // and folder view off. The callbacks use only the first photo of any result.
        this.functionConfig = new FunctionConfig.Builder()
                .setShowCamera(false)
                .setMultiSelect(true)
                .setCrop(true)
                .setPreview(true)
                .setShowImages(true)
                .setShowVideos(false)
                .setShowGifs(false)
                .setShowFolders(false)
                .build();

        //below 4 for animation of icon
        JumpForSticker = AnimationUtils.loadAnimation(this.getApplicationContext(),R.anim.anim_jump);
        // Four separate jump animations, one per tool icon.
        JumpForText = AnimationUtils.loadAnimation(this.getApplicationContext(),R.anim.anim_jump);
        JumpForBackground = AnimationUtils.loadAnimation(this.getApplicationContext(),R.anim.anim_jump);
        JumpForOverlay = AnimationUtils.loadAnimation(this.getApplicationContext(),R.anim.anim_jump);

        //Set Onclicklistener on selection image For three Image
        this.img_select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ImagePicker.init runs before every pick with a freshly built CoreConfig. The
                // request code tells the shared callback which slot to fill, here slot one and
                // IMG1.jpeg.
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageOne, functionConfig, mOnHanlderResultCallback);
            }
        });
        this.img_select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as slot one, with RequestCodeForImageTwo, so the result lands in
                // IMG2.jpeg and img_main2.
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageTwo, functionConfig, mOnHanlderResultCallback);
            }
        });
        this.img_select3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps with RequestCodeForImageThree, so the result lands in IMG3.jpeg and
                // img_main3.
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageThree, functionConfig, mOnHanlderResultCallback);
            }
        });
        // One detector per slot, so each long press knows its slot index. Index 0, 1 or 2 selects
        // StoredPath[index] and the matching img_main view in the menu handlers.
        final GestureDetector gesture1 = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public void onLongPress(MotionEvent e) {
                        // BackgroundNeeded picks the five-item menu, which has the blur option, or
                        // the four-item menu without it. The two menus number their items
                        // differently from Delete onward.
                        if(BackgroundNeeded){
                            ShowAlertDialogWithListviewWithBackground(0); // menu for background
                        }else{
                            ShowAlertDialogWithListviewWithoutBackground(0); // menu for without backghround
                        }
                    }
                });
        final GestureDetector gesture2 = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if(BackgroundNeeded){
                            ShowAlertDialogWithListviewWithBackground(1); // menu for background
                        }else{
                            ShowAlertDialogWithListviewWithoutBackground(1); // menu for without backghround
                        }
                    }
                });
        final GestureDetector gesture3 = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if(BackgroundNeeded){
                            ShowAlertDialogWithListviewWithBackground(2); // menu for background
                        }else{
                            ShowAlertDialogWithListviewWithoutBackground(2); // menu for without backghround
                        }
                    }
                });

        // The detector's result is returned. For plain touches a SimpleOnGestureListener handles
        // nothing, so the result is false and the view's own handling still pans and zooms. The
        // detector still sees every event, which is what lets onLongPress fire.
        img_main1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gesture1.onTouchEvent(event);
            }
        });
        img_main2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gesture2.onTouchEvent(event);
            }
        });

        img_main3.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gesture3.onTouchEvent(event);
            }
        });
        // This listener replaces the one ClickBost set. It goes from items back to the categories
        // of the open tool and rebuilds that tool's category list, which also reattaches the
        // tool's grid listeners.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tools are checked in the order background, overlay, sticker. If no Select card
                // is visible, the tap does nothing.
                if(cardViewForSelect1.getVisibility()==View.VISIBLE){
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemBackground();
                }else if(cardViewForSelect2.getVisibility()==View.VISIBLE){
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemOverlay();
                }else if(cardViewForSelect3.getVisibility()==View.VISIBLE){
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemSticker();
                }

            }
        });

    }

    /**
     * Dialog shown after the file at path is already written. Cancel only closes it and keeps the
     * editor open. Share opens ShareActivitySingle with the path, finishes this screen and
     * requests an interstitial. Not now finishes without sharing. nativeBannerAdContainer is
     * pointed at this dialog's container before native_banner runs, so the loaded ad appears here.
     */
    private void customDialog(final String path) {
        final Dialog dialog = new Dialog(ThreeCollageFrame.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_save_dailog_2);
        nativeBannerAdContainer = (RelativeLayout)dialog.findViewById(R.id.native_banner_ad_container);

        TextView txtcancel = (TextView) dialog.findViewById(R.id.txtcancel);
        TextView txtNotnow = (TextView) dialog.findViewById(R.id.txtNotnow);
        TextView txtShare = (TextView) dialog.findViewById(R.id.txtShare);
        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), ShareActivitySingle.class);
                intent.putExtra("ImagePath", path);
                startActivity(intent);
                finish();
                fb_full_ad();
            }
        });
        txtNotnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        // A transparent window background leaves the layout's own shape as the visible dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.show();
        AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
        native_banner();
    }

    /**
     * Both picker callbacks are built in the instance initialiser, which runs when the activity
     * object is constructed, before onCreate. So they exist before any listener passes them to
     * ImagePicker.pick. They read mPhotoList only when called, after onCreate has created it.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallback;
    private ImagePicker.ResultCallback mOnHanlderResultCallbackForBG;
    {
        mOnHanlderResultCallback = new ImagePicker.ResultCallback() {
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // On failure the picker's own message is shown and no slot changes.
                Toast.makeText(ThreeCollageFrame.this.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onHanlderSuccess(int reqeustCode, List<Photo> resultList) {
                // Only the first photo is taken, and get(0) needs a non-empty result.
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                String imgPath = mPhotoList.get(0).getPath();
                //Change 1st
                if(reqeustCode == RequestCodeForImageOne) {
                    // Each branch re-encodes the chosen photo into its slot's temp file instead of
                    // showing the original, so later edit, blur and save steps all read
                    // StoredPath. The branches differ only in file name, view pair and StoredPath
                    // index. For example, request code 2000 writes IMG2.jpeg and reloads img_main2
                    // from StoredPath[1].
                    if (resultList != null) {
                        // An undecodable file makes decodeFile return null, and the slot is left
                        // as it was.
                        Bitmap b = BitmapFactory.decodeFile(imgPath);
                        if (b == null) return;
                        FileOutputStream out = null;
                        // mkdir creates only .pipcollagetemp itself, not missing parent folders.
                        String dirpath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                        File Dir =  new File(dirpath);
                        if(!Dir.exists())
                        {
                            Dir.mkdir();
                        }
                        File PathF = new File(dirpath+File.separator+"IMG1.jpeg");
                        // If the file cannot be opened, the slot keeps its old image and the
                        // decoded bitmap is dropped.
                        try {
                            out = new FileOutputStream(PathF);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The photo is written as a quality 100 JPEG. The whole decoded bitmap is
                        // held in memory first; at 4 bytes a pixel, a 4000×3000 photo takes
                        // 48,000,000 bytes.
                        b.compress(Bitmap.CompressFormat.JPEG, 100,out);
                        try {
                            // A failed close is only logged, and the view still loads whatever
                            // reached the file.
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The placeholder and the image view swap only after the file is written,
                        // so the view is shown only once its file exists.
                        img_select1.setVisibility(View.GONE);
                        img_main1.setVisibility(View.VISIBLE);
                        // recycle drops the view's current image state before the same path is
                        // loaded again with new content.
                        img_main1.recycle();
                        img_main1.setImage(ImageSource.uri(StoredPath[0]));


                    }
                } else if(reqeustCode == RequestCodeForImageTwo)
                {
                    // Same steps as slot one, writing IMG2.jpeg for img_main2.
                    if(resultList!=null){
                        Bitmap b = BitmapFactory.decodeFile(imgPath);
                        if (b == null) return;
                        FileOutputStream out = null;
                        String dirpath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                        File Dir =  new File(dirpath);
                        if(!Dir.exists())
                        {
                            Dir.mkdir();
                        }
                        File PathF = new File(dirpath+File.separator+"IMG2.jpeg");
                        try {
                            out = new FileOutputStream(PathF);
                        }
                        catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                        b.compress(Bitmap.CompressFormat.JPEG, 100,out);
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img_select2.setVisibility(View.GONE);
                        img_main2.setVisibility(View.VISIBLE);
                        img_main2.recycle();
                        img_main2.setImage(ImageSource.uri(StoredPath[1]));
                    }
                }
                else if(reqeustCode == RequestCodeForImageThree)
                {
                    // Same steps for the third slot, with IMG3.jpeg and img_main3. A request code
                    // that matches none of the three leaves every slot as it was.
                    if(resultList!=null){
                        Bitmap b = BitmapFactory.decodeFile(imgPath);
                        if (b == null) return;
                        FileOutputStream out = null;
                        String dirpath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                        File Dir =  new File(dirpath);
                        if(!Dir.exists())
                        {
                            Dir.mkdir();
                        }
                        File PathF = new File(dirpath+File.separator+"IMG3.jpeg");
                        try {
                            out = new FileOutputStream(PathF);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                        b.compress(Bitmap.CompressFormat.JPEG, 100,out);
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img_select3.setVisibility(View.GONE);
                        img_main3.setVisibility(View.VISIBLE);
                        img_main3.recycle();
                        img_main3.setImage(ImageSource.uri(StoredPath[2]));
                    }
                }
            }
        };
        //Background Selection
        mOnHanlderResultCallbackForBG = new ImagePicker.ResultCallback() {
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                Toast.makeText(ThreeCollageFrame.this.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onHanlderSuccess(int reqeustCode, List<Photo> resultList) {
                // Shares mPhotoList with the slot callback, and only the first picked photo
                // becomes the background.
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                String imgPath = mPhotoList.get(0).getPath();
                if(reqeustCode == REQUESTCODEFORBACKGROUND) {
                    if (resultList != null) {
                        // The picture is loaded unblurred as img_blur's image. NO_CACHE makes
                        // Picasso neither read nor fill its memory cache, so a file rewritten at
                        // the same path is read again. ColorSelected is cleared because this image
                        // is now drawn over the view background, where a picked colour sits.
                        Picasso.with(getApplicationContext()).load(new File(imgPath)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                        ColorSelected  = false;
                    }
                }
            }
        };
    }
    /**
     * Renders the collage into "PIP Photo Shape" on external storage, then hands the path to the
     * share screen and finishes. Sticker focus is cleared first, so no sticker is drawn in its
     * focused state. A file error is only logged, and the editor stays open with no message.
     */
    private void saveImage()
    {
        resetStickersFocus();
        try {
            // viewToBitmap needs a laid-out view, because a zero width or height makes
            // createBitmap throw.
            Bitmap b = this.viewToBitmap(rlout_full_img);
            Date d = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            // The file name is a timestamp to the second, in the form yyyy-MM-dd_HH-mm-ss. Two
            // saves within the same second write the same file. The folder is made if it is
            // missing.
            String path = Environment.getExternalStorageDirectory()+"/PIP Photo Shape/"+simpleDateFormat.format(d)+".jpeg";
            new File(path).getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(path);
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            File file = new File(path);
            // The media scan broadcast makes the new file visible to gallery apps without waiting
            // for a full rescan.
            Intent intent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            this.sendBroadcast(intent);
            Toast.makeText(getApplicationContext(),"Image Saved in "+file.getAbsolutePath(),Toast.LENGTH_LONG).show();
            // finish runs after startActivity, so the share screen replaces the editor. The
            // interstitial is requested afterwards and loads asynchronously.
            Intent intent2 = new Intent(getApplicationContext(), ShareActivitySingle.class);
            intent2.putExtra("ImagePath",path);
            startActivity(intent2);
            finish();
            fb_full_ad();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog shown by the back key. Save writes the collage into "PIP Photo Maker", a different
     * folder from the one saveImage uses, and then opens customDialog with the new path. Exit
     * closes the editor without saving, and cancel keeps editing.
     */
    private void saveDialog() {
        final Dialog dialog = new Dialog(ThreeCollageFrame.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.save_dailog);
        nativeBannerAdContainer = (RelativeLayout)dialog.findViewById(R.id.native_banner_ad_container);

        TextView txtcancel = (TextView) dialog.findViewById(R.id.txtcancel);

        TextView txtExit = (TextView) dialog.findViewById(R.id.txtExit);
        TextView txtSave = (TextView) dialog.findViewById(R.id.txtSave);
        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sticker focus is cleared before drawing, so the saved image shows no sticker as
                // selected.
                resetStickersFocus();
                Bitmap b = viewToBitmap(rlout_full_img);
                Date d = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                // The name is a timestamp to the second, so two saves within the same second
                // overwrite each other.
                String path = Environment.getExternalStorageDirectory()+"/PIP Photo Maker/"+simpleDateFormat.format(d)+".jpeg";
                FileOutputStream out = null;
                // mkdirs creates the whole folder chain before the stream opens. If the open
                // fails, the method returns with the dialog already gone and nothing saved.
                new File(path).getParentFile().mkdirs();
                try {
                    out = new FileOutputStream(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File file = new File(path);
                Intent intent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(),"Image Saved in "+file.getAbsolutePath(),Toast.LENGTH_LONG).show();
                // The follow-up dialog opens only after the file is written and the scan is
                // requested.
                customDialog(path);
            }
        });
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.show();
        native_banner();
        AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the save menu and hides its first item. Returning true lets the menu show.
        getMenuInflater().inflate(R.menu.save,menu);
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on save runs saveImage, which finishes the activity on success; every other item
        // goes to the superclass.
        switch (item.getItemId())
        {
            case R.id.save:
                saveImage();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    /**
     * super.onBackPressed is not called, so the back key never closes the editor by itself. While
     * save stays false, leaving goes through saveDialog's Exit or Save path.
     */
    @Override
    public void onBackPressed() {
        //Take Aleart For Save Or Not
        if(!save) {
            saveDialog();
        }
    }

    /**
     * Creates a new full-screen ad on each call and shows it as soon as it reports loaded. It is
     * called after the collage first loads and after finish in the save and share paths.
     */
    public void fb_full_ad(){

        final com.facebook.ads.InterstitialAd interstitialAdFb = new com.facebook.ads.InterstitialAd(getBaseContext(), getString(R.string.facebook_full_ad));

        interstitialAdFb.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);

                // isAdLoaded is checked again before show. The other overrides only pass events on
                // to the superclass.
                if (interstitialAdFb.isAdLoaded()){
                    interstitialAdFb.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });

        interstitialAdFb.loadAd();

    }
    /**
     * Left empty, so dismissing the colour dialog changes nothing.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * The activity receives colour picks through ColorPickerDialog.OnColorSelectedListener. The dialog is opened with id 0 in the
     * background panel.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        // The image drawable is cleared first, because it would otherwise be drawn over the colour
        // set as background.
        img_blur.setImageDrawable(null);
        img_blur.setBackgroundColor(color);
        // dialogId is not checked, so any colour dialog's pick lands here.
        this.color = color;
        ColorSelected = true;


    }
    /**
     * Long-press menu for slot Index (0 to 2) when the layout has a background tool. Items: 0 Edit
     * in FilterActivity, 1 Change through the picker, 2 blur this slot into the background, 3
     * Delete, 4 Rotate. For example, a long press on img_main2 gives Index 1, and Edit starts
     * FilterActivity with StoredPath[1] under request code 12.
     */
    public void ShowAlertDialogWithListviewWithBackground(final int Index)
    {
        final List ListItems = new ArrayList();
        ListItems.add("Edit");
        ListItems.add("Change");
        ListItems.add("Set as blur background");
        ListItems.add("Delete");
        ListItems.add("Rotate");

        // The labels are added in menu order, and that order must match the switch cases below.
        // The typed toArray gives the CharSequence array that setItems needs.
        final CharSequence[] ItemsIntoCharSequences = (CharSequence[]) ListItems.toArray(new CharSequence[ListItems.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(ThreeCollageFrame.this);

        builder.setTitle("Choose Option");

        builder.setItems(ItemsIntoCharSequences, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item){
                    case 0:
                    {
                        // Request codes 11, 12 and 13 tell onActivityResult which temp file to
                        // overwrite with the filter result.
                        if(Index == 0){
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image",StoredPath[0]);
                            startActivityForResult(intent, 11);
                        }else if(Index ==1){
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image",StoredPath[1]);
                            startActivityForResult(intent, 12);
                        }else if(Index==2){
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image",StoredPath[2]);
                            startActivityForResult(intent, 13);
                        }
                    }break;
                    case 1:
                    {
                        // Change reuses the slot request codes, so its result goes through
                        // mOnHanlderResultCallback exactly as a first pick does.
                        if(Index == 0){
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageOne, functionConfig, mOnHanlderResultCallback);

                        }else if(Index ==1){
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageTwo, functionConfig, mOnHanlderResultCallback);
                        }else if(Index==2){
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageThree, functionConfig, mOnHanlderResultCallback);
                        }
                    }break;
                    case 2:
                    {
                        // The old image is cleared so it does not show while Picasso loads. The
                        // blur reads the slot's temp file, so filter edits written there are
                        // included. A rotation is not included, because it only changes the view's
                        // display.
                        img_blur.setImageDrawable(null);
                        Picasso.with(getApplicationContext()).load(new File(StoredPath[Index])).transform(new BlurTransformation(getApplicationContext(), 5, 5))
                                .memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                    }break;
                    case 3:
                    {
                        // Delete only swaps visibility back to the placeholder. The temp file and
                        // the view's image remain until a new pick overwrites them.
                        if(Index == 0){
                            //Remove Image Index 0
                            img_main1.setVisibility(View.GONE);
                            img_select1.setVisibility(View.VISIBLE);
                        }else if(Index==1){
                            //Remove Image Index 1
                            img_main2.setVisibility(View.GONE);
                            img_select2.setVisibility(View.VISIBLE);
                        }else if(Index==2){
                            //Remove Image Index 2
                            img_main3.setVisibility(View.GONE);
                            img_select3.setVisibility(View.VISIBLE);
                        }
                    }break;
                    case 4:
                    {
                        // Rotate changes only the view's display orientation.
                        rotatePhoto(Index);
                    }break;
                }
            }
        });

        AlertDialog alert = builder.create();

        alert.show();

    }
    /**
     * Menu for layouts without a background tool. With no blur entry, Delete moves to index 2 and
     * Rotate to index 3, one lower than in the five-item menu.
     */
    public void ShowAlertDialogWithListviewWithoutBackground(final int Index)
    {
        final List ListItems = new ArrayList();
        ListItems.add("Edit");
        ListItems.add("Change");
        ListItems.add("Delete");
        ListItems.add("Rotate");
        final CharSequence[] ItemsIntoCharSequences = (CharSequence[]) ListItems.toArray(new CharSequence[ListItems.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(ThreeCollageFrame.this);
        builder.setTitle("Choose Option");
        builder.setItems(ItemsIntoCharSequences, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Cases 0 and 1 match the five-item menu, and case 2 here is Delete, not blur.
                switch (item){
                    case 0:
                    {
                        if(Index == 0){
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image",StoredPath[0]);
                            startActivityForResult(intent, 11);
                        }else if(Index ==1){
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image",StoredPath[1]);
                            startActivityForResult(intent, 12);
                        }else if(Index==2){
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image",StoredPath[2]);
                            startActivityForResult(intent, 13);
                        }
                    }break;
                    case 1:
                    {
                        if(Index == 0){
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageOne, functionConfig, mOnHanlderResultCallback);
                        }else if(Index ==1){
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageTwo, functionConfig, mOnHanlderResultCallback);
                        }else if(Index==2){
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageThree, functionConfig, mOnHanlderResultCallback);
                        }
                    }break;
                    case 2:
                        if(Index == 0){
                            //Remove Image Index 0
                            img_main1.setVisibility(View.GONE);
                            img_select1.setVisibility(View.VISIBLE);
                        }else if(Index==1){
                            //Remove Image Index 1
                            img_main2.setVisibility(View.GONE);
                            img_select2.setVisibility(View.VISIBLE);
                        }else if(Index==2){
                            //Remove Image Index 2
                            img_main3.setVisibility(View.GONE);
                            img_select3.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                    {
                        rotatePhoto(Index);
                    }break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens the text editor. Its result comes back under request code 1, where onActivityResult
     * turns the returned bitmap into a sticker. The fade transition replaces the default activity
     * animation.
     */
    public void getsText()
    {
        Intent intent = new Intent(getApplicationContext(), TextFormatActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.activity_fade_in,R.anim.activity_fade_out);
    }

    /**
     * Returns a new bitmap turned clockwise by angle degrees. createBitmap shifts the result so it
     * starts at 0,0, and filtering smooths the turned pixels. For 90 or 270, width and height
     * swap: a 4000×3000 source becomes 3000×4000.
     */
    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    /**
     * Turns slot index a further 90 degrees of display orientation, wrapping at 360:
     * 0→90→180→270→0. The pixels and the temp file stay as they were, so blur and Edit still see
     * the unturned photo. index must be 0, 1 or 2.
     */
    private void rotatePhoto(int index) {
        SubsamplingScaleImageView[] ArrayImagesMain = new SubsamplingScaleImageView[]{img_main1, img_main2, img_main3};
        int rotation = ArrayImagesMain[index].getOrientation();
        rotation = (rotation + 90) % 360;
        ArrayImagesMain[index].setOrientation(rotation);
    }

    /**
     * Clears focus on every sticker. It runs before saving, when a tool opens and on background
     * taps, so no sticker stays selected.
     */
    private void resetStickersFocus() {
        for (StickerView sticker : mStickers) {
            sticker.setFocusable(false);
        }
    }


    /**
     * Runs before any child view sees the touch, so a press on a sticker selects it even when
     * another view would take the event. On ACTION_DOWN it focuses each sticker whose content
     * rectangle holds the point and raises it above the others. The event always goes on to super
     * afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            // The offset is the top edge of a StickerLayout centred in the screen height, using
            // integer division. With Screenheight 1920 and a layout 1080 high, the offset is 960 -
            // 540 = 420, so a touch at y 500 is tested at y 80. x is used as it is.
            int y = ((int) ev.getY()) - (Screenheight/2-StickerLayout.getHeight()/2) ;
            // Every sticker is tested. When rectangles overlap, the last match in mStickers ends
            // up focused and on top, because each match first resets the others.
            for (StickerView sticker : mStickers) {
                if (sticker.getContentRect().contains(x, y)) {
                    resetStickersFocus();
                    sticker.setFocusable(true);
                    sticker.bringToFront();
                }

            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Copies the intent's photos into the temp files off the main thread, then shows them in the
     * slots and hides the progress overlay once the last one has loaded. It must be constructed
     * after initilizeVariables, because its arrays take the view references at construction.
     */
    public class setImageOnImageView extends AsyncTask<Void,Void,Void>
    {
        /**
         * Index i in both arrays is slot i, which matches StoredPath[i].
         */
        SubsamplingScaleImageView[] ArrayImagesMain = new SubsamplingScaleImageView[]{img_main1,img_main2,img_main3};
        ImageView[] ArrayImageSelect = new ImageView[]{
                img_select1,img_select2,img_select3
        };
        @Override
        protected Void doInBackground(Void... voids) {

            // Copies Path[i] to StoredPath[i]; more than three paths would run past StoredPath.
            // FileUtils.copyFile creates the .pipcollagetemp folder if needed and overwrites any
            // file left from before. A failed copy is logged and the loop goes on, so that slot
            // shows whatever the temp file already held, or fails to load.
            for(int i=0;i<Path.length;i++)
            {
                String SourcePath = Path[i];
                File Source = new File(SourcePath);
                String Destination = StoredPath[i];
                File Dest = new File(Destination);
                try {
                    FileUtils.copyFile(Source,Dest);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Runs on the main thread after every copy has finished, so all temp files are in place
         * before any view reads them.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Loops over all three slots but fills only the first Path.length. With two paths,
            // slots 0 and 1 show their images, slot 2 keeps its placeholder, and the listener goes
            // on slot 1.
            for(int i=0;i<ArrayImageSelect.length;i++)
            {
                if(i<Path.length)
                {
                    ArrayImagesMain[i].setImage(ImageSource.uri(StoredPath[i]));
                    ArrayImagesMain[i].setVisibility(View.VISIBLE);
                    ArrayImageSelect[i].setVisibility(View.GONE);
                    // Only the last filled slot gets the load listener, so the progress overlay is
                    // hidden once that slot is loaded or fails to load. With an empty Path no
                    // listener is attached and processLout stays visible.
                    if(i==Path.length-1)
                    {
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
                                    // The background is always built from the first slot's file,
                                    // whichever slot fired this. The file URI takes the EXIF
                                    // branch of rotateImageIfRequired, and the upright full-size
                                    // bitmap shows at once.
                                    Uri imageUri=Uri.fromFile(new File(StoredPath[0]));
                                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                                    bitmap = rotateImageIfRequired(bitmap, imageUri);
                                    img_blur.setImageBitmap(bitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Both branches end with a request for the blurred first photo,
                                // and Picasso's result replaces the sharp bitmap once it arrives.
                                if(bitmap==null)
                                {
                                    Picasso.with(getApplicationContext()).load(new File(StoredPath[0])).transform(new BlurTransformation(getApplicationContext(), 5, 5))
                                            .memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                                }
                                Picasso.with(getApplicationContext()).load(new File(StoredPath[0])).transform(new BlurTransformation(getApplicationContext(), 5, 5))
                                        .memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                                // The gears stop and the overlay hides only after the background
                                // request is queued. An interstitial is then requested.
                                bigGear.clearAnimation();
                                smallGear.clearAnimation();
                                processLout.setVisibility(View.GONE);
                                fb_full_ad();
                            }

                            @Override
                            public void onPreviewLoadError(Exception e) {

                            }

                            @Override
                            public void onImageLoadError(Exception e) {
                                // A failed load also removes the overlay so the screen stays
                                // usable, but no background or ad is set.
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

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The gear overlay covers the screen from before the copy starts until onImageLoaded
            // or onImageLoadError clears the animations and hides it.
            processLout.setVisibility(View.VISIBLE);
            // Two separate animations let the gears turn in opposite directions.
            Animation BigGearAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_clockwise);
            Animation SmallGearAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_anticlockwise);
            bigGear.startAnimation(BigGearAnim);
            smallGear.startAnimation(SmallGearAnim);
        }
    }
    Toolbar toolbar;
    /**
     * Dispatches results by request code: 1 adds a text sticker, 10 sets a background from a
     * returned URI, and 11 to 13 replace a slot's temp file with FilterActivity's output. Any
     * result other than RESULT_OK, such as a cancelled editor, changes nothing. Android calls this
     * just before onResume, which then closes the tool panels again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    resetStickersFocus();
                    // The text editor returns its rendering as encoded bytes under "Bitmap", and
                    // that extra must be present. Bytes that do not decode give null, and then no
                    // sticker is added.
                    byte[] byteArray = data.getByteArrayExtra("Bitmap");
                    Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    //--------------------------Start Sticker Package
                    if (bmp != null) {
                        // The sticker fills StickerLayout and is tracked in mStickers for hit
                        // tests and focus. The delete listener keeps the list in step when the
                        // sticker removes itself.
                        final StickerView sticker = new StickerView(this.getApplicationContext());
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                        params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                        StickerLayout.addView(sticker, params);
                        sticker.setWaterMark(bmp);
                        mStickers.add(sticker);

                        sticker.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                            @Override
                            public void onDelete(StickerView currentSticker) {
                                if (mStickers.contains(currentSticker)) {
                                    mStickers.remove(currentSticker);
                                }
                            }
                        });
                    }

                    //----------------------------End Sticker Package
                    cardViewForUnSelect1.setVisibility(View.VISIBLE);
                    cardViewForUnSelect2.setVisibility(View.VISIBLE);
                    cardViewForUnSelect3.setVisibility(View.VISIBLE);
                    cardViewForUnSelect4.setVisibility(View.VISIBLE);
                    // The tool lists are cleared and both grids hidden, so every tool is closed
                    // after text is added.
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

            } else
            if(requestCode == 10){
                if(resultCode == RESULT_OK) {
                    // The returned ImageUri is parsed as given and shown unblurred in img_blur.
                    Uri UrlForImage = Uri.parse(data.getStringExtra("ImageUri"));
                    img_blur.setImageDrawable(null);
                    img_blur.setImageURI(UrlForImage);
                }

            }
            else if(requestCode == 11)
            {
                if(resultCode == RESULT_OK) {
                    Uri UrlForImage = Uri.parse(data.getStringExtra("ImageUri"));
                    // The filter output is copied over IMG1.jpeg before the view reloads, so the
                    // slot, a later blur and the saved collage all use the edited picture. If the
                    // copy fails, the old file stays and the view reloads it unchanged.
                    String Path = UrlForImage.getPath();
                    File Source = new File(Path);
                    String Destination = StoredPath[0];
                    File Dest = new File(Destination);
                    try {
                        FileUtils.copyFile(Source,Dest);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    img_main1.setImage(ImageSource.uri(StoredPath[0]));
                }

            }
            else
            if(requestCode == 12)
            {
                if(resultCode == RESULT_OK) {
                    Uri UrlForImage = Uri.parse(data.getStringExtra("ImageUri"));
                    String Path = UrlForImage.getPath();
                    File Source = new File(Path);
                    // Same steps for slot two: the filter output overwrites IMG2.jpeg and
                    // img_main2 reloads it.
                    String Destination = StoredPath[1];
                    File Dest = new File(Destination);
                    try {
                        FileUtils.copyFile(Source,Dest);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    img_main2.setImage(ImageSource.uri(StoredPath[1]));
                }

            }
            else if(requestCode==13)
            {
                if(resultCode == RESULT_OK) {
                    Uri UrlForImage = Uri.parse(data.getStringExtra("ImageUri"));
                    String Path = UrlForImage.getPath();
                    File Source = new File(Path);
                    // Same steps for slot three, with IMG3.jpeg and img_main3.
                    String Destination = StoredPath[2];
                    File Dest = new File(Destination);
                    try {
                        FileUtils.copyFile(Source,Dest);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    img_main3.setImage(ImageSource.uri(StoredPath[2]));
                }
            }
        }
    }
    /**
     * Fills the shared grids for the background tool and attaches its click listeners, replacing
     * those of any tool loaded before. Each category row gets its index as ID, so row i shows
     * RBackgtoundCatagoryThumb[i]. Category 0 opens the gallery, 1 opens the colour picker, and 2
     * to 6 open item lists from the Three to Seven arrays.
     */
    private void LoadCatagoryAndItemBackground()
    {
        ArrayListForCheckBCatagory.clear();
        ArrayListForCheckBItems.clear();

        for(int i=0;i< AllStaticData.RBackgtoundCatagoryThumb.length;i++)
        {
            arrayListForCheckBCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckBCatagory.setDrawableThumb(AllStaticData.RBackgtoundCatagoryThumb[i]);
            arrayListForCheckBCatagory.setType(true);
            arrayListForCheckBCatagory.setID(""+i);
            ArrayListForCheckBCatagory.add(arrayListForCheckBCatagory);

        }

        //Set Adapter For Catagory
        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(),ArrayListForCheckBCatagory));
        //Set Onclick Listener For Catagory
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {

                textViewID = (TextView)view.findViewById(R.id.IDText);

                // The item list is emptied on every category tap. Categories 0 and 1 leave it
                // empty while the item grid stays hidden.
                ArrayListForCheckBItems.clear();

                // 0 picks a background from the gallery, 1 opens the color picker
                if(position == 0){

                    coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                            .setFunctionConfig(functionConfig)
                            .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                            .build();
                    ImagePicker.init(coreConfig);
                    // Uses the background callback, whose request code 150 keeps this pick apart
                    // from the slot picks.
                    ImagePicker.pick(REQUESTCODEFORBACKGROUND, functionConfig, mOnHanlderResultCallbackForBG);
                }
                else if(position == 1){
                    // DIALOG_ID is what onColorSelected receives. The initial colour is black.
                    ColorPickerDialog colorDialog = ColorPickerDialog.newInstance(DIALOG_ID, null, null, Color.BLACK, true);
                    colorDialog.setStyle(ColorPickerDialog.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
                    colorDialog.show(getFragmentManager(), "d");
                    Log.e("1","1");
                }

                else if(position == 2){

                    // The Thumb and Orignal arrays are read at the same index, so Orignal must be
                    // at least as long as Thumb. Each pass also swaps the grids; after the last
                    // pass the item grid shows every row and back is visible. Category 2 reads the
                    // Three arrays, so array names run one above the category number.
                    for(int i=0;i< AllStaticData.RBackgtoundThreeThumb.length;i++){
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID("1");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundThreeThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundThreeOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }else if(position == 3){

                    for(int i=0;i< AllStaticData.RBackgtoundFourThumb.length;i++){
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID("1");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundFourThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundFourOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }else if(position == 4){

                    for(int i=0;i< AllStaticData.RBackgtoundFiveThumb.length;i++){
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID("1");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundFiveThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundFiveOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }else if(position == 5){

                    for(int i=0;i< AllStaticData.RBackgtoundSixThumb.length;i++){
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID("1");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundSixThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundSixOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }else if(position == 6){

                    for(int i=0;i< AllStaticData.RBackgtoundSevenThumb.length;i++){
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID("1");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundSevenThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundSevenOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Positions index ArrayListForCheckBItems, which holds the rows of the last opened
        // category. getType is true for every row built above, so each tap applies its drawable.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                if(ArrayListForCheckBItems.get(position).getType()){
                    // The image is cleared so the bundled background, set as the view background,
                    // is not covered by an earlier image.
                    img_blur.setImageDrawable(null);
                    img_blur.setBackgroundResource(ArrayListForCheckBItems.get(position).getDrawableOrignal());
                }


            }
        });
    }

    /**
     * Overlay tool, with the same pattern. Category 0 puts R.drawable.none in place of any
     * overlay, categories 1 and 2 list items from the One and Two arrays, and an item tap shows
     * its full drawable in Overlay.
     */
    private void LoadCatagoryAndItemOverlay()
    {
        ArrayListForCheckOCatagory.clear();
        ArrayListForCheckOItems.clear();


        for(int i=0;i< AllStaticData.ROverlayCatagoryThumb.length;i++)
        {
            arrayListForCheckOCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckOCatagory.setDrawableThumb(AllStaticData.ROverlayCatagoryThumb[i]);
            arrayListForCheckOCatagory.setType(true);
            arrayListForCheckOCatagory.setID(""+i);
            ArrayListForCheckOCatagory.add(arrayListForCheckOCatagory);

        }

        //Set Adapter For Catagory
        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(),ArrayListForCheckOCatagory));
        //Set Onclick Listener For Catagory
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {

                textViewID = (TextView)view.findViewById(R.id.IDText);

                // Cleared on each tap, so item positions always refer to the current category.
                ArrayListForCheckOItems.clear();

                // 0 removes the overlay
                 if(position == 0){
                     Overlay.setImageResource(R.drawable.none);
                }else if(position == 1){

                    for(int i=0;i< AllStaticData.ROverlayOneThumb.length;i++){
                        arrayListForCheckOItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckOItems.setID("0");
                        arrayListForCheckOItems.setType(true);
                        arrayListForCheckOItems.setDrawableThumb(AllStaticData.ROverlayOneThumb[i]);
                        arrayListForCheckOItems.setDrawableOrignal(AllStaticData.ROverlayOneOrignal[i]);
                        ArrayListForCheckOItems.add(arrayListForCheckOItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckOItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }else if(position == 2){

                    for(int i=0;i< AllStaticData.ROverlayTwoThumb.length;i++){
                        arrayListForCheckOItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckOItems.setID("1");
                        arrayListForCheckOItems.setType(true);
                        arrayListForCheckOItems.setDrawableThumb(AllStaticData.ROverlayTwoThumb[i]);
                        arrayListForCheckOItems.setDrawableOrignal(AllStaticData.ROverlayTwoOrignal[i]);
                        ArrayListForCheckOItems.add(arrayListForCheckOItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckOItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // Replaces the background tool's item listener. An item tap here changes only Overlay.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                if(ArrayListForCheckOItems.get(position).getType()){
                    Overlay.setImageResource(ArrayListForCheckOItems.get(position).getDrawableOrignal());
                }

            }
        });
    }

    /**
     * Sticker tool. Categories 0 to 9 list items from the One to Ten arrays, and each item tap
     * adds a new StickerView for that drawable.
     */
    private void LoadCatagoryAndItemSticker()
    {


        ArrayListForCheckSCatagory.clear();
        ArrayListForCheckSItems.clear();


        for(int i=0;i< AllStaticData.RStickerCatagoryThumb.length;i++)
        {
            arrayListForCheckSCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckSCatagory.setDrawableThumb(AllStaticData.RStickerCatagoryThumb[i]);
            arrayListForCheckSCatagory.setType(true);
            arrayListForCheckSCatagory.setID(""+i);
            ArrayListForCheckSCatagory.add(arrayListForCheckSCatagory);

        }

        //Set Adapter For Catagory
        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(),ArrayListForCheckSCatagory));
        //Set Onclick Listener For Catagory
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {

                textViewID = (TextView)view.findViewById(R.id.IDText);

                ArrayListForCheckSItems.clear();

                // Category numbers map to arrays one higher: 0 reads One and 9 reads Ten. From
                // category 2 on, the full-size arrays are spelled Original.
                if(position == 0){

                    for(int i=0;i< AllStaticData.RStickerOneThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("0");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerOneThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerOneOrignal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("1","1");
                    }
                }else if(position == 1){

                    for(int i=0;i< AllStaticData.RStickerTwoThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerTwoThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerTwoOrignal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }else if(position == 2){

                    for(int i=0;i< AllStaticData.RStickerThreeThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerThreeThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerThreeOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }else if(position == 3){

                    for(int i=0;i< AllStaticData.RStickerFourThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerFourThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerFourOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }else if(position == 4){

                    for(int i=0;i< AllStaticData.RStickerFiveThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerFiveThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerFiveOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }else if(position == 5){

                    for(int i=0;i< AllStaticData.RStickerSixThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerSixThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerSixOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }else if(position == 6){

                    for(int i=0;i< AllStaticData.RStickerSevenThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerSevenThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerSevenOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }else if(position == 7){

                    for(int i=0;i< AllStaticData.RStickerEightThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerEightThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerEightOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }else if(position == 8){

                    for(int i=0;i< AllStaticData.RStickerNineThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerNineThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerNineOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }else if(position == 9){

                    for(int i=0;i< AllStaticData.RStickerTenThumb.length;i++){
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("1");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerTenThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerTenOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(),ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2","2");
                    }
                }


            }
        });

        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {

            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                //--------------------------Start Sticker Package

                resetStickersFocus();

                // Each tap adds another sticker, and earlier stickers lose focus first.
                // decodeResource scales the drawable to the screen density, and the result goes to
                // setWaterMark along with rlout_full_img's height and width.
                final StickerView sticker = new StickerView(getApplicationContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                StickerLayout.addView(sticker, params);

                sticker.setWaterMark(BitmapFactory.decodeResource(getResources(),ArrayListForCheckSItems.get(position).getDrawableOrignal()),rlout_full_img.getHeight(),rlout_full_img.getWidth());
                mStickers.add(sticker);

                // The list entry is removed when the sticker deletes itself, so later hit tests
                // skip it.
                sticker.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                    @Override
                    public void onDelete(StickerView currentSticker) {
                        if (mStickers.contains(currentSticker)) {
                            mStickers.remove(currentSticker);
                        }
                    }
                });

                //----------------------------End Sticker Package

            }
        });
    }

    /**
     * Wires the back button and the eight cards. An UnSelect card opens its tool: it shows its own
     * Select card, hides the other Select cards and loads that tool into the category grid. A
     * Select card closes its tool and hides both grids. The fourth card instead opens the text
     * editor when its jump animation ends.
     */
    private void ClickBost()
    {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardViewForSelect1.getVisibility()==View.VISIBLE)
                {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemBackground();
                }
                else if(cardViewForSelect2.getVisibility()==View.VISIBLE)
                {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemOverlay();
                }else if(cardViewForSelect3.getVisibility()==View.VISIBLE)
                {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemSticker();
                }
            }
        });
        // Closing the background tool: Select1 gives way to UnSelect1, and both grids and back are
        // hidden.
        cardViewForSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Closing the overlay tool follows the same steps with the second card pair.
        cardViewForSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Closing the sticker tool follows the same steps with the third card pair.
        cardViewForSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Opening the background tool: a jump plays on any other tool icon whose Select card was
        // visible. Then the background tool loads, and every other tool is shown closed.
        cardViewForUnSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardViewForSelect2.getVisibility()==View.VISIBLE)
                {
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                }
                if(cardViewForSelect3.getVisibility()==View.VISIBLE)
                {
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                }
                ImageWithTextBackground.startAnimation(JumpForBackground);
                cardViewForUnSelect1.setVisibility(View.GONE);
                cardViewForSelect1.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                // Runs after the category grid is shown and replaces the previous tool's rows and
                // listeners.
                LoadCatagoryAndItemBackground();
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                resetStickersFocus();
            }
        });
        // Opening the overlay tool, with the same steps as the background card but loading
        // LoadCatagoryAndItemOverlay.
        cardViewForUnSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                if(cardViewForSelect1.getVisibility()==View.VISIBLE)
                {
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                }
                if(cardViewForSelect3.getVisibility()==View.VISIBLE)
                {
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
        // Opening the sticker tool, with the same steps but loading LoadCatagoryAndItemSticker.
        cardViewForUnSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithTextSticker.startAnimation(JumpForSticker);
                if(cardViewForSelect1.getVisibility()==View.VISIBLE)
                {
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                }
                if(cardViewForSelect2.getVisibility()==View.VISIBLE)
                {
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
        cardViewForUnSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setAnimationListener replaces the previous listener, so repeated taps do not
                // stack handlers. The listener is set just after the start call, but the animation
                // ends on a later frame, so onAnimationEnd still fires.
                cardViewForUnSelect4.startAnimation(JumpForText);
                JumpForText.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When both grids are visible, the item grid gives way to categories. Then
                        // all other tools close and the text editor opens.
                        if(gridviewForBOSTItem.getVisibility() == View.VISIBLE && gridviewForBOSTCatagory.getVisibility()==View.VISIBLE)
                        {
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
     * Looks up every view the activity uses.
     */
    private void initilizeVariables()
    {
        // Must run after setContentView. An id missing from the chosen layout leaves its field
        // null, and the first use of that field throws. rlout_filter is hidden at once.
        rlout_filter = (RelativeLayout)findViewById(R.id.rlout_filter);
        rlout_filter.setVisibility(View.GONE);
        img_main1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        img_main2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        img_main3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);
        img_blur = (ImageView)findViewById(R.id.img_blur);
        img_select1 = (ImageView)findViewById(R.id.img_main_select1);
        img_select2 = (ImageView)findViewById(R.id.img_main_select2);
        img_select3 = (ImageView)findViewById(R.id.img_main_select3);
        Overlay = (ImageView)findViewById(R.id.Overlay);
        gridviewForBOSTCatagory = (TwoWayGridView)findViewById(R.id.gridviewForBOSTCatagory);
        gridviewForBOSTItem  = (TwoWayGridView)findViewById(R.id.gridviewForBOSTItem);
        back = (ImageView)findViewById(R.id.back);
        rlout_full_img = (RelativeLayout)findViewById(R.id.rlout_full_img);
        cardViewForSelect1 = (LinearLayout)findViewById(R.id.card_view_select1);
        cardViewForSelect2 = (LinearLayout)findViewById(R.id.card_view_select2);
        cardViewForSelect3 = (LinearLayout)findViewById(R.id.card_view_select3);
        cardViewForSelect4 = (LinearLayout)findViewById(R.id.card_view_select4);
        cardViewForUnSelect1 = (LinearLayout)findViewById(R.id.card_view_unselect1);
        cardViewForUnSelect2 = (LinearLayout)findViewById(R.id.card_view_unselect2);
        cardViewForUnSelect3 = (LinearLayout)findViewById(R.id.card_view_unselect3);
        cardViewForUnSelect4 = (LinearLayout)findViewById(R.id.card_view_unselect4);
        rlout_background = (RelativeLayout)findViewById(R.id.rlout_background);
        BackgroundBlurLayer = (ImageView)findViewById(R.id.BackgroundBlurLayer);
        TextLayout = (FrameLayout)findViewById(R.id.TextLayout);
        StickerLayout = (FrameLayout)findViewById(R.id.StickerLayout);

        processLout = (RelativeLayout)findViewById(R.id.processLout);
        bigGear = (ImageView)findViewById(R.id.bigGear);
        smallGear = (ImageView)findViewById(R.id.smallGear);

        ImageWithoutTextSticker   = (ImageView)findViewById(R.id.ImageWithoutTextSticker);
        ImageWithTextSticker      = (ImageView)findViewById(R.id.ImageWithTextSticker);
        ImageWithoutTextBackground= (ImageView)findViewById(R.id.ImageWithoutTextBackground);
        ImageWithTextBackground   = (ImageView)findViewById(R.id.ImageWithTextBackground);
        ImageWithoutTextOverlay   = (ImageView)findViewById(R.id.ImageWithoutTextOverlay);
        ImageWithTextOverlay      = (ImageView)findViewById(R.id.ImageWithTextOverlay);


    }

    /**
     * Returns img turned upright, or img itself when no turn applies. For content URIs, the
     * MediaStore ORIENTATION column gives the degrees directly. For other URIs, such as the file
     * URI from onImageLoaded, the EXIF orientation tag decides, and any value not listed below
     * returns img unchanged.
     */
    public Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {

        Bitmap bmp=img;
        if (selectedImage.getScheme().equals("content")) {
            String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
            Cursor c = getContentResolver().query(selectedImage, projection, null, null, null);
            if (c.moveToFirst()) {
                // Only the first column of the first row, the orientation in degrees, is read.
                int rotation = c.getInt(0);
                c.close();
                bmp=rotateImage(img,rotation);
            }
        }
        else
        {


            ExifInterface ei = new ExifInterface(selectedImage.getPath());
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // EXIF tags 6, 8 and 3 mean the stored picture must turn 90, 270 and 180 degrees
            // clockwise to stand upright. Tag 0 goes through rotateImage with angle 0.
            if(ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6"))
            {
                bmp = rotateImage(img, 90);

            }
            else if(ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8"))
            {

                bmp = rotateImage(img, 270);
            }
            else if(ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3"))
            {
                bmp = rotateImage(img, 180);
            }

            else if(ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0"))
            {
                bmp = rotateImage(img, 0);
            }

        }
        return bmp ;
    }
    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size at 4 bytes a pixel, so a
     * 1080×1350 view needs 5,832,000 bytes. The view must be laid out, because a zero width or
     * height makes createBitmap throw. The BitmapDrawable wrapper hands back the same bitmap.
     */
    public Bitmap viewToBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return new BitmapDrawable(getResources(),returnedBitmap).getBitmap();
    }
    /**
     * Resets the tool bar to all closed and empties every tool list, including after a return from
     * the picker, filter or text screens. onActivityResult runs just before this, so its new
     * sticker stays while the panels close.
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
     * Same reset as onResume, so no tool is left open while another screen is in front.
     */
    @Override
    protected void onPause() {
        Log.i("ON_PAUSE", "CALLED-------------------------");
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
     * Points at the ad container of whichever save dialog opened last; inflateAd adds the banner
     * there.
     */
    private RelativeLayout nativeBannerAdContainer;

    /**
     * Requests a native banner and, when it loads, inflates it into nativeBannerAdContainer. Each
     * call replaces the field with a new NativeBannerAd.
     */
    public void native_banner()
    {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_banner_native));
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native banner ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native banner ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // A load that belongs to a replaced request, or to another ad, is ignored, so
                    // only the latest request's ad is inflated.
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native banner ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native banner ad impression
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }
    private NativeBannerAd nativeBannerAd;

    /**
     * Builds the banner view. Any earlier view registration is dropped, native_banner_ad is
     * inflated without attaching and then added, the AdChoices icon goes first in its container,
     * and the texts are filled from the ad. Only the title and the call-to-action are registered
     * as clickable, with nativeAdIconView showing the ad icon. The parameter shadows the field of
     * the same name.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        // Add the Ad view into the Ad Container.
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad, nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the banner holds its shape when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

}
