/*
 * Edits one photo inside one of twenty flower-shaped frame layouts, chosen by the "Position"
 * intent extra, and saves the composed frame as a JPEG. onCreate inflates the frame and binds its
 * views, wires the bottom tool bar, and starts setImageOnImageView, which copies the incoming
 * "Path" file to the working file StoredPath and shows it in img_main. Every later edit writes
 * into that same working file: filter results, re-picked photos and cropped photos. The
 * background, overlay and sticker tools share one category grid and one item grid; whichever Load*
 * method ran last owns both grids' adapters and click listeners. Text and filter edits go out to
 * other activities and come back through onActivityResult. Saving draws rlout_full_img into a
 * bitmap, writes it to external storage, requests a media scan and opens the share screen.
 */
package com.lanvanor.PipPhotoShape.Shape;

import android.app.Dialog;
import android.content.Context;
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
import android.support.v4.content.ContextCompat;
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
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BlurTransformation;
import unnamed.ColorPickerDialog;
import unnamed.CoreConfig;
import org.apache.commons.io.FileUtils;
import unnamed.FunctionConfig;
import unnamed.ImageLoader;
import com.squareup.picasso.Picasso;
import unnamed.ItemListView;
import com.squareup.picasso.MemoryPolicy;
import unnamed.Photo;
import unnamed.ImagePicker;
import unnamed.ThemeConfig;

public class FlowerCollageFrame extends AppCompatActivity implements ColorPickerDialog.OnColorSelectedListener {
    /**
     * Layout per frame, indexed by the "Position" extra, with 20 entries for indices 0 to 19.
     * onCreate indexes it without a range check, so any other Position throws
     * ArrayIndexOutOfBoundsException at setContentView.
     */
    public Integer[] mLayoutFrame = {R.layout.flower_shape_frame1, R.layout.flower_shape_frame2, R.layout.flower_shape_frame3, R.layout.flower_shape_frame4, R.layout.flower_shape_frame5
            , R.layout.flower_shape_frame6, R.layout.flower_shape_frame7, R.layout.flower_shape_frame8, R.layout.flower_shape_frame9, R.layout.flower_shape_frame10, R.layout.flower_shape_frame11, R.layout.flower_shape_frame12, R.layout.flower_shape_frame13, R.layout.flower_shape_frame14, R.layout.flower_shape_frame15
            , R.layout.flower_shape_frame16, R.layout.flower_shape_frame17, R.layout.flower_shape_frame18, R.layout.flower_shape_frame19, R.layout.flower_shape_frame20};
    /**
     * Native banner view that inflateAd inflates and then adds into nativeBannerAdContainer.
     */
    private LinearLayout adView;
    /**
     * Assigned by customDialog and by saveDialog from the dialog they open, so a native banner
     * lands in whichever of those dialogs was opened last.
     */
    private RelativeLayout nativeBannerAdContainer;

    /**
     * Passed to ColorPickerDialog.newInstance and handed back as dialogId in onColorSelected and
     * onDialogDismissed, neither of which reads it.
     */
    private static final int DIALOG_ID = 0;
    /**
     * Last colour chosen in the colour picker; assigned only in onColorSelected.
     */
    int color = 0;
    /**
     * Set true when a plain colour becomes the background and back to false when a gallery photo
     * is loaded as the background.
     */
    Boolean ColorSelected = false;
    /**
     * Rebuilt before every gallery pick for the background, from imageloader, theme and
     * functionConfig, and then passed to ImagePicker.init.
     */
    CoreConfig coreConfig;
    ThemeConfig theme;
    FunctionConfig functionConfig;
    /**
     * Created in onCreate. Both ImagePicker callbacks replace its whole contents with the new
     * result, so only the newest pick is held.
     */
    private List<Photo> mPhotoList;
    /**
     * onBackPressed opens the save dialog only while this is false. Because that method does not
     * call super, back presses do nothing at all while it is true.
     */
    Boolean save = false;
    ImageLoader imageloader;
    GlidePauseOnScrollListener pauseOnScrollListener;
    /**
     * Icons in the five tool cards, in pairs: the "WithoutText" image sits in a selected card and
     * the "WithText" image in an unselected card. Click handlers make them jump when a card
     * changes state.
     */
    ImageView ImageWithoutTextSticker, ImageWithTextSticker, ImageWithoutTextBackground, ImageWithTextBackground, ImageWithoutTextOverlay, ImageWithTextOverlay, ImageWithoutTextFilter, ImageWithTextFilter;
    /**
     * Five separate instances of the same jump animation, one per tool. JumpForText is the only
     * one that gets an AnimationListener, added in the text card's handler.
     */
    Animation JumpForSticker, JumpForText, JumpForBackground, JumpForOverlay, JumpForFilter;
    private ImageView img_blur;
    private ImageView img_select;
    /**
     * Shows the working file at StoredPath. It is loaded from a file URI, so the file has to be
     * fully written before each setImage call.
     */
    SubsamplingScaleImageView img_main;
    private ImageView back;
    /**
     * Frame index from the intent; it is passed on when a cropped photo restarts this activity, so
     * the restart keeps the same frame.
     */
    int CurrentFramePosition;
    /**
     * Display height in pixels, read once in onCreate and used by dispatchTouchEvent to shift
     * touch coordinates.
     */
    int Screenheight;
    /**
     * Category grid and item grid for the background, overlay and sticker tools. The code shows at
     * most one of them at a time, with the back arrow visible only while the item grid is.
     */
    private TwoWayGridView gridviewForBOSTCatagory, gridviewForBOSTItem;
    LinearLayout layout;
    /**
     * Selected-state cards: a visible one marks the tool whose panel is open. Index 1 is
     * background, 2 overlay, 3 sticker, 4 text and 5 filter.
     */
    LinearLayout cardViewForSelect1, cardViewForSelect2, cardViewForSelect3, cardViewForSelect4, cardViewForSelect5;
    /**
     * Unselected-state cards; tapping one opens that tool and hides the other tools' selected
     * cards.
     */
    LinearLayout cardViewForUnSelect1, cardViewForUnSelect2, cardViewForUnSelect3, cardViewForUnSelect4, cardViewForUnSelect5;
    /**
     * Scratch references; each Load* loop points them at a newly built entry before adding that
     * entry to the matching list below.
     */
    ArrayListForCheckBOSTCatagory arrayListForCheckBCatagory;
    ArrayListForCheckBOSTCatagory arrayListForCheckOCatagory;
    ArrayListForCheckBOSTCatagory arrayListForCheckSCatagory;
    ArrayListForCheckBOSTItem arrayListForCheckBItems;
    ArrayListForCheckBOSTItem arrayListForCheckOItems;
    ArrayListForCheckBOSTItem arrayListForCheckSItems;
    /**
     * Backing lists for the grids. The item-grid click listeners index these lists by the clicked
     * position, so each list has to stay in step with the adapter that was built from it.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBItems = new ArrayList<ArrayListForCheckBOSTItem>();
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckOCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckOItems = new ArrayList<ArrayListForCheckBOSTItem>();
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckSCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckSItems = new ArrayList<ArrayListForCheckBOSTItem>();
    Toolbar toolbar;
    /**
     * StickerLayout holds every StickerView added for stickers and for text. The text and filter
     * layouts are bound but not otherwise used here.
     */
    FrameLayout StickerLayout, TextLayout, FilterLayout;
    /**
     * Static image from AllStaticData.BackgroundImage. A tap on it clears focus from all stickers.
     */
    ImageView BackgroundBlurLayer;
    private ImageView Overlay;
    /**
     * Copied from WantBackground for the current frame. It decides which option menu the long
     * press and the edit menu item open: the one with "Set as blur background" or the one without.
     */
    Boolean BackgroundNeeded;
    /**
     * rlout_full_img is the view drawn into the saved JPEG. rlout_background is hidden for frames
     * that want no background, and processLout is the gear progress overlay shown while the photo
     * loads.
     */
    RelativeLayout rlout_full_img, rlout_background, processLout;
    TextView textViewID;
    ImageView bigGear, smallGear;
    /**
     * Path of the source photo from the "Path" extra. The background task copies it to StoredPath.
     */
    String Path;
    /**
     * Set to 1000 in onCreate and compared, after unboxing, in mOnHanlderResultCallback, so it
     * must be assigned before any pick result arrives.
     */
    Integer RequestCodeForImageOne;
    private AdView mAdView;
    private InterstitialAd mInterstitial;

    /**
     * Working copy of the photo, under a fixed name in a dot-prefixed folder. Every instance of
     * this activity uses the same file, so a restart after cropping overwrites the photo of the
     * instance that started it.
     */
    String StoredPath = Environment.getExternalStorageDirectory() + File.separator + ".photoeditforinstapic" + File.separator + "IMG1" + ".jpeg";
    private NativeBannerAd nativeBannerAd;

    /**
     * Whether each frame index shows a background area. It has to line up with mLayoutFrame by
     * index; every entry here is true.
     */
    Boolean[] WantBackground = new Boolean[]{true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true};
    /**
     * Every StickerView currently on the canvas, in the order added. Delete listeners remove
     * entries; resetStickersFocus and dispatchTouchEvent walk the list.
     */
    List<StickerView> mStickers = new ArrayList<>();


    /**
     * Request code that ties background gallery picks to mOnHanlderResultCallbackForBG.
     */
    private static int REQUESTCODEFORBACKGROUND = 150;

    /**
     * Handles results from ImagePicker for the main photo. Only the first photo of the result is
     * used.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback() {

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's error text; the main photo and the working file are left
            // unchanged.
            Toast.makeText(FlowerCollageFrame.this.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> photoList) {
            FlowerCollageFrame.this.mPhotoList.clear();
            FlowerCollageFrame.this.mPhotoList.addAll(photoList);
            // Index 0 of the new result is read before the request-code check, so even a result
            // for another request code replaces mPhotoList.
            String path = ((Photo) FlowerCollageFrame.this.mPhotoList.get(0)).getPath();

            // Only a result for request code 1000 changes the photo; for any other code the method
            // ends after updating mPhotoList.
            if (requestCode == RequestCodeForImageOne && photoList != null) {
                Bitmap photo = BitmapFactory.decodeFile(path);
                // A file BitmapFactory cannot decode leaves the current photo and the working file
                // as they were.
                if (photo == null) return;
                File direct = new File(Environment.getExternalStorageDirectory()
                        + File.separator + ".photoeditforinstapic");

                // mkdir creates only the last folder level, which is enough because its parent is
                // the external storage root.
                if (!direct.exists()) {
                    direct.mkdir();
                }
                // Same path as StoredPath. Writing the pick here makes later filter edits, blur
                // backgrounds and saves use it.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + ".photoeditforinstapic" + File.separator + "IMG1" + ".jpeg");
                FileOutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // When the working file cannot be opened, nothing on screen changes.
                    return;
                }
                // Quality 100 re-encodes the decoded pixels as JPEG. The new file does not copy
                // the source's EXIF data, so any orientation tag in the picked file is not carried
                // over.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                img_select.setVisibility(View.GONE);
                img_main.setVisibility(View.VISIBLE);
                // Clears the image currently shown in img_main before the rewritten file is loaded
                // under the same path.
                img_main.recycle();
                // setImageOnImageView already cleared the onImageLoaded listener, so a photo
                // picked here does not rebuild the blurred background.
                img_main.setImage(ImageSource.uri(StoredPath));
            }
        }
    };
    /**
     * Handles results from ImagePicker for the background layer. The first picked photo is loaded
     * into img_blur.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallbackForBG = new ImagePicker.ResultCallback() {
        // Shows the picker's error text; the current background is left as it is.
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(FlowerCollageFrame.this.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        public void onHanlderSuccess(int requestCode, List<Photo> photoList) {
            FlowerCollageFrame.this.mPhotoList.clear();
            FlowerCollageFrame.this.mPhotoList.addAll(photoList);
            String path = ((Photo) FlowerCollageFrame.this.mPhotoList.get(0)).getPath();
            // Only results for request code 150 change the background. Picasso loads
            // asynchronously, so img_blur updates once decoding finishes.
            if (requestCode == REQUESTCODEFORBACKGROUND && photoList != null) {
                // The picked file is loaded with MemoryPolicy.NO_CACHE.
                Picasso.with(FlowerCollageFrame.this.getApplicationContext()).load(new File(path)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                // A photo now covers the background, so the colour-chosen flag is cleared. Any
                // colour set through setBackgroundColor stays underneath the image.
                ColorSelected = false;
            }
        }
    };

    /**
     * Sets up the frame chosen by "Position", binds views and tool handlers, loads the banner ad,
     * and starts copying and showing the photo. The window features come first because
     * requestWindowFeature has to be called before content is set.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Set full screen and remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        // A missing "Position" extra reads as 0, which selects the first frame layout.
        CurrentFramePosition = in.getIntExtra("Position", 0);
        // Everything found later by findViewById comes from this layout, so it must be inflated
        // before initilizeVariables.
        setContentView(mLayoutFrame[in.getIntExtra("Position", 0)]);
        BackgroundNeeded = WantBackground[in.getIntExtra("Position", 0)];
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Insta Shape");

        // initilizeVariables must run before ClickBost, because ClickBost attaches listeners to
        // the fields it fills.
        initilizeVariables();
        ClickBost();

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Banner ad 50dp high, added to the ad_linear1 container of the frame layout and requested
        // right away.
        com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout facebookAdContainer = (LinearLayout) findViewById(R.id.ad_linear1);
        // Add the ad view to your activity layout
        facebookAdContainer.addView(fbAdView);
        // Request an ad
        fbAdView.loadAd();
        // Read before setImageOnImageView starts; its doInBackground copies this path on a worker
        // thread.
        Path = in.getStringExtra("Path");
        RequestCodeForImageOne = 1000;

        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full display height in pixels; dispatchTouchEvent uses half of it as the vertical
        // centre.
        Screenheight = dm.heightPixels;
        BackgroundBlurLayer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetStickersFocus();
            }
        });
        // For frames whose WantBackground entry is false, the background area is removed from
        // layout.
        if (!WantBackground[in.getIntExtra("Position", 0)])
            rlout_background.setVisibility(View.GONE);
        // AsyncTask.execute runs onPreExecute on this thread before returning, so processLout and
        // the gears must already be bound; they are, by initilizeVariables above.
        new setImageOnImageView().execute();
        // The screen opens with no tool selected: only the unselected cards remain visible.
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);
        cardViewForSelect5.setVisibility(View.GONE);
        // Created before any picker can be opened, because both ImagePicker callbacks write into
        // this list.
        mPhotoList = new ArrayList<Photo>();
        mPhotoList.clear();
        theme = new ThemeConfig.Builder().setPlaceholder(this.getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .setErrorDrawable(FlowerCollageFrame.this.getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .setToolbarColor(R.color.transpent).setStatusBarColor(R.color.transpent)
                .setTitleColor(R.color.transpent).setToolbarColor(R.color.white)
                .setIconColor(R.color.transpent).setBackgroundColor(Color.BLACK)
                .build();
        imageloader = new GlideImageLoader();
        pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        // Picker settings: gallery images only, with no camera, videos, GIFs or folder view.
        // Multi-select is on, but both result callbacks use only the first photo.
        functionConfig = new FunctionConfig.Builder().setShowCamera(false).setMultiSelect(true).
                setCrop(true)
                .setPreview(true)
                .setShowImages(true)
                .setShowVideos(false)
                .setShowGifs(false)
                .setShowFolders(false)
                .build();
        JumpForSticker = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForText = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForBackground = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForOverlay = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForFilter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        // Tapping the placeholder opens the system gallery with request code 101. onActivityResult
        // sends the result through the crop screen and then restarts this activity with the
        // cropped file.
        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, 101);
            }
        });
        // A long press on the main photo opens the option menu that matches BackgroundNeeded, just
        // as the toolbar's edit item does.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                if (BackgroundNeeded) {
                    ShowAlertDialogWithListviewWithBackground(0);
                } else {
                    ShowAlertDialogWithListviewWithoutBackground(0);
                }
            }
        });
        img_main.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                // Returning the detector's result lets events it does not consume reach img_main's
                // own pan and zoom handling.
                return gestureDetector.onTouchEvent(event);

            }

        });

    }

    /**
     * Gives focus to a sticker under a finger-down point before the event is dispatched as usual.
     * The touch is still passed on to the views afterwards, so stickers and other views still
     * receive it.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Shifts y by half the screen height minus half the StickerLayout height, as if
            // StickerLayout were centred vertically. For example, with Screenheight 1920 and a
            // layout 1080 high, y drops by 960 - 540 = 420, so a touch at y 1000 is tested at 580.
            y -= (Screenheight / 2) - (StickerLayout.getHeight() / 2);
            // Every sticker hit resets all focus before taking it, and the loop does not stop at
            // the first hit. When stickers overlap, the last matching one in mStickers keeps focus
            // and ends on top.
            for (StickerView sticker : mStickers) {
                if (sticker.getContentRect().contains(x, y)) {
                    resetStickersFocus();
                    sticker.setFocusable(true);
                    sticker.bringToFront();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Copies the source photo to the working file off the UI thread while the gear overlay spins.
     * It then loads the copy into img_main and, on the first load only, fills the background layer
     * from it.
     */
    public class setImageOnImageView extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processLout.setVisibility(View.VISIBLE);
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(StoredPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The two gears turn in opposite directions until onImageLoaded or onImageLoadError
            // clears them.
            Animation clockWise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation antiClockWise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGear.startAnimation(clockWise);
            smallGear.startAnimation(antiClockWise);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String imagePath = Path;
            File f1 = new File(imagePath);
            File f2 = new File(StoredPath);
            try {
                // Overwrites the working file with the source photo. If the copy fails,
                // onPostExecute still loads whatever is at StoredPath; when nothing is there,
                // onImageLoadError hides the overlay.
                FileUtils.copyFile(f1, f2);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // img_main decodes asynchronously and reports back on this UI thread, so the listener
            // set just below is in place before any load callback can run.
            img_main.setImage(ImageSource.uri(StoredPath));
            img_main.setVisibility(View.VISIBLE);
            img_select.setVisibility(View.GONE);
            img_main.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
                @Override
                public void onReady() {
                }

                @Override
                public void onImageLoaded() {
                    // Fires once: later loads of the photo (edit) leave the background as
                    // it is.
                    img_main.setOnImageEventListener(null);
                    // Only frames with a background area get the photo behind the shape.
                    if (BackgroundNeeded) {
                        Bitmap bitmap = null;
                        try {
                            Uri imageUri = Uri.fromFile(new File(StoredPath));
                            // The working file is read through MediaStore from a file URI, so
                            // rotateImageIfRequired takes its EXIF branch.
                            bitmap = MediaStore.Images.Media.
                                    getBitmap(getContentResolver(), imageUri);
                            bitmap = rotateImageIfRequired(bitmap, imageUri);
                            // The sharp, upright bitmap is shown first; the blurred Picasso load
                            // below replaces it when it completes.
                            img_blur.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }if(bitmap ==null)
                        {
                            // Fallback when the sharp decode failed or threw: only the blurred
                            // version is requested.
                            Picasso.with(getApplicationContext()).load(new File(StoredPath)).transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .into(img_blur);
                        }


                        // Loads the blurred copy with the arguments 5 and 5 to BlurTransformation.
                        // NO_CACHE makes Picasso reread the file, which matters because StoredPath
                        // keeps the same name for every photo.
                        Picasso.with(getApplicationContext()).load(new File(StoredPath)).transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE)
                                .into(img_blur);

                    }
                    // The progress layout and gears are cleared here once the main image has
                    // loaded, or in onImageLoadError if it fails.
                    bigGear.clearAnimation();
                    smallGear.clearAnimation();

                    processLout.setVisibility(View.GONE);
                    // A full-screen ad is requested only after a successful load, not on the error
                    // path.
                    fb_full_ad();

                }

                @Override
                public void onPreviewLoadError(Exception e) {

                }

                @Override
                public void onImageLoadError(Exception e) {
                    // On a failed load the overlay is hidden and the placeholder state from the
                    // layout is left as it is.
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

    /**
     * Saves from the toolbar: draws the whole composed frame, writes it as a JPEG under external
     * storage, requests a media scan, then opens ShareActivitySingle with the file path and
     * finishes this activity.
     */
    private void saveimage() {

        try {

            // Focus is cleared first, so no sticker is drawn in its focused state.
            resetStickersFocus();
            // The bitmap is the size of rlout_full_img as laid out on screen.
            Bitmap iconBmp = viewToBitmap(rlout_full_img);

            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            // The file name comes from the current time with the pattern yyyy-MM-dd_HH-mm-ss, so
            // two saves within the same second use the same name. The folder is made if it is
            // missing.
            String file_path = Environment.getExternalStorageDirectory() + "/PIP Photo Shape/" + sdf.format(d) + ".jpeg";
            // Creates the folder if needed; the result of mkdirs is not checked, and a folder that
            // cannot be created surfaces as FileNotFoundException on the next line.
            new File(file_path).getParentFile().mkdirs();

            FileOutputStream out = new FileOutputStream(file_path);
            iconBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The stream is closed only when compress returns normally. An IOException skips the
            // scan, the toast and the share screen and is only printed.
            out.close();

            File file = new File(file_path);

            // Asks the media scanner to index the new file, so gallery apps can list it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

            Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();

            Intent i = new Intent(getApplicationContext(), ShareActivitySingle.class);
            i.putExtra("ImagePath", file_path);
            startActivity(i);
            // finish runs before the interstitial is requested; fb_full_ad builds the ad with
            // getBaseContext, not with this activity.
            finish();
            fb_full_ad();



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Wires the back arrow and the ten tool cards. Each tool is a selected and unselected card
     * pair; only one selected card is meant to be visible, and opening a tool rebuilds the shared
     * grids for that tool.
     */
    private void ClickBost() {
        // Returns from the item grid to the category grid of whichever tool's selected card is
        // visible, checked in the order background, overlay, sticker, filter. For the filter card
        // the back arrow also reopens FilterActivity with request code 11.
        back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardViewForSelect1.getVisibility() == View.VISIBLE) {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    // The category list is rebuilt and its listeners are installed again, not just
                    // shown, so the grids end up bound to this tool even if another tool rebound
                    // them in between.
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
                } else if (cardViewForSelect5.getVisibility() == View.VISIBLE) {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                    i.putExtra("image", StoredPath);
                    Log.e("Path ONE", "" + StoredPath);
                    startActivityForResult(i, 11);
                }
            }
        });
        // Tapping an open tool's card closes it: both grids and the back arrow are hidden and the
        // unselected cards come back.
        cardViewForSelect1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithoutTextBackground.startAnimation(JumpForBackground);
                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForUnSelect1.setVisibility(View.VISIBLE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.GONE);
            }
        });
        // Closes the overlay tool the same way the background card does.
        cardViewForSelect2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.GONE);
            }
        });
        // Closes the sticker tool the same way the background card does.
        cardViewForSelect3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithoutTextSticker.startAnimation(JumpForSticker);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.GONE);
            }
        });
        // Closes the filter tool; it hides the grids and launches nothing.
        cardViewForSelect5.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithoutTextFilter.startAnimation(JumpForFilter);
                cardViewForSelect5.setVisibility(View.GONE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.GONE);
            }
        });
        // Opens the background tool. It animates the icon of any other tool that is being closed,
        // shows the category grid, rebinds the grids to background data, and hides every other
        // selected card.
        cardViewForUnSelect1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tool that is open right now gets the closing jump, because its selected
                // card is hidden a few lines below.
                if (cardViewForSelect2.getVisibility() == View.VISIBLE)
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                if (cardViewForSelect3.getVisibility() == View.VISIBLE)
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                if (cardViewForSelect5.getVisibility() == View.VISIBLE)
                    ImageWithoutTextFilter.startAnimation(JumpForFilter);
                ImageWithTextBackground.startAnimation(JumpForBackground);
                cardViewForUnSelect1.setVisibility(View.GONE);
                cardViewForSelect1.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                // From here on the category and item grid clicks apply background choices, until
                // another Load* method replaces the listeners.
                LoadCatagoryAndItemBackground();
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                cardViewForSelect5.setVisibility(View.GONE);
                // Sticker focus is cleared so no sticker stays in its focused state while a panel
                // is open.
                resetStickersFocus();
            }
        });

        // Opens the overlay tool; the steps mirror the background card, but both overlay icons
        // jump.
        cardViewForUnSelect2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                if (cardViewForSelect1.getVisibility() == View.VISIBLE)
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                if (cardViewForSelect3.getVisibility() == View.VISIBLE)
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                if (cardViewForSelect5.getVisibility() == View.VISIBLE)
                    ImageWithoutTextFilter.startAnimation(JumpForFilter);
                ImageWithTextOverlay.startAnimation(JumpForOverlay);
                cardViewForUnSelect2.setVisibility(View.GONE);
                cardViewForSelect2.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                // Rebinds both shared grids to overlay categories and overlay items.
                LoadCatagoryAndItemOverlay();
                cardViewForUnSelect1.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                cardViewForSelect5.setVisibility(View.GONE);
                resetStickersFocus();
            }
        });
        // Opens the sticker tool; later item taps add new StickerViews to StickerLayout.
        cardViewForUnSelect3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithTextSticker.startAnimation(JumpForSticker);
                if (cardViewForSelect1.getVisibility() == View.VISIBLE)
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                if (cardViewForSelect2.getVisibility() == View.VISIBLE)
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                if (cardViewForSelect5.getVisibility() == View.VISIBLE)
                    ImageWithoutTextFilter.startAnimation(JumpForFilter);
                cardViewForUnSelect3.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                // Rebinds both shared grids, so the item grid's click now creates stickers from
                // ArrayListForCheckSItems.
                LoadCatagoryAndItemSticker();
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect1.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                cardViewForSelect5.setVisibility(View.GONE);
                resetStickersFocus();
            }
        });
        // The text card acts only after its jump finishes. The listener is set after the animation
        // starts, which still works because onAnimationEnd comes later on the UI thread; each tap
        // replaces the previous listener.
        cardViewForUnSelect4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardViewForUnSelect4.startAnimation(JumpForText);
                JumpForText.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Item grid and category grid are both checked before falling back to the
                        // category grid; when either one is hidden, the grids are left as they
                        // are.
                        if (gridviewForBOSTItem.getVisibility() == View.VISIBLE && gridviewForBOSTCatagory.getVisibility() == View.VISIBLE) {
                            gridviewForBOSTItem.setVisibility(View.GONE);
                            back.setVisibility(View.GONE);
                            gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                        }
                        cardViewForUnSelect2.setVisibility(View.VISIBLE);
                        cardViewForUnSelect3.setVisibility(View.VISIBLE);
                        cardViewForUnSelect1.setVisibility(View.VISIBLE);
                        cardViewForUnSelect5.setVisibility(View.VISIBLE);
                        cardViewForSelect2.setVisibility(View.GONE);
                        cardViewForSelect3.setVisibility(View.GONE);
                        cardViewForSelect1.setVisibility(View.GONE);
                        cardViewForSelect5.setVisibility(View.GONE);
                        // Opens the text editor with request code 1; the rendered text comes back
                        // as a new sticker in onActivityResult.
                        getsText();
                        resetStickersFocus();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        // Opens FilterActivity on the working file with request code 11; onActivityResult copies
        // the filtered file back over StoredPath.
        cardViewForUnSelect5.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithTextFilter.startAnimation(JumpForFilter);
                if (cardViewForSelect1.getVisibility() == View.VISIBLE)
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                if (cardViewForSelect2.getVisibility() == View.VISIBLE)
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                if (cardViewForSelect3.getVisibility() == View.VISIBLE)
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                cardViewForUnSelect5.setVisibility(View.GONE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                i.putExtra("image", StoredPath);
                Log.e("Path ONE", "" + StoredPath);
                startActivityForResult(i, 11);
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect1.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                resetStickersFocus();


            }
        });

    }

    /**
     * Long-press and edit-menu options for frames with a background. The position of each label in
     * the list is the value handled in the switch, so the labels and cases have to stay in the
     * same order. The parameter is not read.
     */
    public void ShowAlertDialogWithListviewWithBackground(int i) {
        List<String> textArrayList = new ArrayList<>();
        textArrayList.add("Edit");
        textArrayList.add("Change");
        textArrayList.add("Set as blur background");
        textArrayList.add("Delete");
        textArrayList.add("Rotate");

        CharSequence[] dialogList = textArrayList.toArray(new String[textArrayList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the alert dialog title.
        builder.setTitle("Choose Option");

        // Set the list items using the array of CharSequence created above.
        builder.setItems(dialogList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {
                    // Edit: FilterActivity receives the working file path; the filtered result
                    // comes back under request code 11.
                    case 0:

                        Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                        i.putExtra("image", StoredPath);
                        Log.e("Path ONE", "" + StoredPath);
                        startActivityForResult(i, 11);

                        break;
                    // Change: the system gallery is opened with code 101, which leads to cropping
                    // and a restart of this activity with the new photo.
                    case 1:

                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 101);
                        break;
                    // The previous drawable is cleared first so the old background is not left
                    // showing while Picasso blurs the current working file.
                    case 2:
                        img_blur.setImageDrawable(null);
                        Picasso.with(getApplicationContext()).load(new File(StoredPath)).transform(new BlurTransformation(getApplicationContext(), 5,
                                5)).memoryPolicy(MemoryPolicy.NO_CACHE)
                                .into(img_blur);
                        break;
                    // Delete only hides the photo and brings back the placeholder. The working
                    // file stays on disk, and the hidden photo is not drawn when saving.
                    case 3:
                        img_main.setVisibility(View.GONE);
                        img_select.setVisibility(View.VISIBLE);
                        break;

                    case 4:
                        // Turns the view by a quarter turn and wraps at a full turn; for example
                        // 270 becomes (270 + 90) % 360 = 0.
                        img_main.setOrientation((img_main.getOrientation() + 90) % 360);
                        break;


                }
            }
        });
        AlertDialog alert = builder.create();

        alert.show();

    }

    /**
     * Same menu without the blur option, so the indices shift: Delete is 2 and Rotate is 3 here,
     * against 3 and 4 in the menu with a background.
     */
    public void ShowAlertDialogWithListviewWithoutBackground(int i) {
        List<String> textArrayList = new ArrayList<>();
        textArrayList.add("Edit");
        textArrayList.add("Change");
        textArrayList.add("Delete");
        textArrayList.add("Rotate");


        CharSequence[] dialogList = textArrayList.toArray(new String[textArrayList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the alert dialog title.
        builder.setTitle("Choose Option");

        // Set the list items using the array of CharSequence created above.
        builder.setItems(dialogList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {
                    case 0:

                        Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                        i.putExtra("image", StoredPath);
                        Log.e("Path ONE", "" + StoredPath);
                        startActivityForResult(i, 11);

                        break;
                    case 1:

                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 101);
                        break;
                    case 2:
                        img_main.setVisibility(View.GONE);
                        img_select.setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        img_main.setOrientation((img_main.getOrientation() + 90) % 360);
                        break;


                }
            }
        });
        AlertDialog alert = builder.create();

        alert.show();

    }


    /*Adepter Get And Set*/
    private void LoadCatagoryAndItemBackground() {
        // Fills the category grid with one entry per background category thumbnail, each ID being
        // its index as a string. It then installs the category and item click listeners that turn
        // grid taps into background changes.
        ArrayListForCheckBCatagory.clear();
        ArrayListForCheckBItems.clear();
        for (int i = 0; i < AllStaticData.RBackgtoundCatagoryThumb.length; i++) {
            arrayListForCheckBCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckBCatagory.setDrawableThumb(AllStaticData.RBackgtoundCatagoryThumb[i]);
            arrayListForCheckBCatagory.setType(true);
            arrayListForCheckBCatagory.setID(i + "");
            ArrayListForCheckBCatagory.add(arrayListForCheckBCatagory);
        }
        ImageAdepterForBOSTCatagory ImageAdepterForBOSTCatagory = new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckBCatagory);
        gridviewForBOSTCatagory.setAdapter(ImageAdepterForBOSTCatagory);
        // Category 0 picks a gallery photo, category 1 opens the colour picker, and categories 2
        // to 6 list the matching AllStaticData thumb and original arrays. A Thumb array longer
        // than its Orignal partner throws ArrayIndexOutOfBoundsException.
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
                                                           @Override
                                                           public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                                                               textViewID = (TextView) view.findViewById(R.id.IDText);
                                                               // The item list is cleared on every category tap,
                                                               // even for the gallery and colour categories, which
                                                               // build no items.
                                                               ArrayListForCheckBItems.clear();
                                                               // Category 0 picks a gallery image through the
                                                               // background callback (request code 150).
                                                               if (position == 0) {
                                                                   coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                                                           .setFunctionConfig(functionConfig)
                                                                           .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                                                           .build();
                                                                   // The picker is initialised again before each pick
                                                                   // with a new CoreConfig that includes a new scroll
                                                                   // listener.
                                                                   ImagePicker.init(coreConfig);
                                                                   ImagePicker.pick(REQUESTCODEFORBACKGROUND, functionConfig, mOnHanlderResultCallbackForBG);
                                                               } else if (position == 1) {
                                                                   // The picker opens with black preselected; the
                                                                   // chosen colour arrives in onColorSelected.
                                                                   ColorPickerDialog d = ColorPickerDialog.newInstance(DIALOG_ID,
                                                                           null, null,
                                                                           Color.BLACK,
                                                                           true);
                                                                   d.setStyle(ColorPickerDialog.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
                                                                   d.show(getFragmentManager(), "d");
                                                               } else if (position == 2) {
                                                                   // The adapter is rebuilt and set on each pass, so
                                                                   // after the last pass the item grid shows every
                                                                   // entry. An empty array leaves the category grid
                                                                   // showing and the back arrow hidden.
                                                                   for (int i = 0; i < AllStaticData.RBackgtoundThreeThumb.length; i++) {
                                                                       arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckBItems.setID("1");
                                                                       arrayListForCheckBItems.setType(true);
                                                                       arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundThreeThumb[i]);
                                                                       arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundThreeOrignal[i]);
                                                                       ArrayListForCheckBItems.add(arrayListForCheckBItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                   }
                                                               } else if (position == 3) {
                                                                   for (int i = 0; i < AllStaticData.RBackgtoundFourThumb.length; i++) {
                                                                       arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckBItems.setID("1");
                                                                       arrayListForCheckBItems.setType(true);
                                                                       arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundFourThumb[i]);
                                                                       arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundFourOrignal[i]);
                                                                       ArrayListForCheckBItems.add(arrayListForCheckBItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                   }
                                                               } else if (position == 4) {
                                                                   for (int i = 0; i < AllStaticData.RBackgtoundFiveThumb.length; i++) {
                                                                       arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckBItems.setID("1");
                                                                       arrayListForCheckBItems.setType(true);
                                                                       arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundFiveThumb[i]);
                                                                       arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundFiveOrignal[i]);
                                                                       ArrayListForCheckBItems.add(arrayListForCheckBItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                   }
                                                               } else if (position == 5) {
                                                                   for (int i = 0; i < AllStaticData.RBackgtoundSixThumb.length; i++) {
                                                                       arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckBItems.setID("1");
                                                                       arrayListForCheckBItems.setType(true);
                                                                       arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundSixThumb[i]);
                                                                       arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundSixOrignal[i]);
                                                                       ArrayListForCheckBItems.add(arrayListForCheckBItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                   }
                                                               } else if (position == 6) {
                                                                   for (int i = 0; i < AllStaticData.RBackgtoundSevenThumb.length; i++) {
                                                                       arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckBItems.setID("1");
                                                                       arrayListForCheckBItems.setType(true);
                                                                       arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundSevenThumb[i]);
                                                                       arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundSevenOrignal[i]);
                                                                       ArrayListForCheckBItems.add(arrayListForCheckBItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                   }
                                                               }
                                                           }

                                                       }
        );


        // Applies the tapped background pattern. The item type is set true for every entry built
        // above, so each tap applies.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                                                           if (ArrayListForCheckBItems.get(position).getType() == true) {
                                                               // The drawable is cleared because an ImageView draws
                                                               // its drawable over its background, which would hide
                                                               // the new pattern.
                                                               img_blur.setImageDrawable(null);
                                                               img_blur.setBackgroundResource(ArrayListForCheckBItems.get(position).getDrawableOrignal());
                                                           }


                                                       }

                                                   }

        );


    }

    private void LoadCatagoryAndItemOverlay() {
        // Same construction as the background tool, for overlay categories. Item taps set the
        // Overlay image view, which is drawn above the photo.
        ArrayListForCheckOCatagory.clear();
        ArrayListForCheckOItems.clear();
        for (int i = 0; i < AllStaticData.ROverlayCatagoryThumb.length; i++) {
            arrayListForCheckOCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckOCatagory.setDrawableThumb(AllStaticData.ROverlayCatagoryThumb[i]);
            arrayListForCheckOCatagory.setType(true);
            arrayListForCheckOCatagory.setID(i + "");
            ArrayListForCheckOCatagory.add(arrayListForCheckOCatagory);
        }
        ImageAdepterForBOSTCatagory ImageAdepterForBOSTCatagory = new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckOCatagory);
        gridviewForBOSTCatagory.setAdapter(ImageAdepterForBOSTCatagory);
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
                                                           @Override
                                                           public void onItemClick(ItemListView<?> parent, View view, int position, long id) {

                                                               textViewID = (TextView) view.findViewById(R.id.IDText);
                                                               ArrayListForCheckOItems.clear();
                                                               // Category 0 removes the overlay by showing the
                                                               // "none" drawable; categories 1 and 2 list their
                                                               // overlay items.
                                                               if (position == 0) {
                                                                   Overlay.setImageResource(R.drawable.none);
                                                               } else if (position == 1) {
                                                                   for (int i = 0; i < AllStaticData.ROverlayOneThumb.length; i++) {
                                                                       arrayListForCheckOItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckOItems.setID("0");
                                                                       arrayListForCheckOItems.setType(true);
                                                                       arrayListForCheckOItems.setDrawableThumb(AllStaticData.ROverlayOneThumb[i]);
                                                                       arrayListForCheckOItems.setDrawableOrignal(AllStaticData.ROverlayOneOrignal[i]);
                                                                       ArrayListForCheckOItems.add(arrayListForCheckOItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckOItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                   }

                                                               } else if (position == 2) {
                                                                   for (int i = 0; i < AllStaticData.ROverlayTwoThumb.length; i++) {
                                                                       arrayListForCheckOItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckOItems.setID("1");
                                                                       arrayListForCheckOItems.setType(true);
                                                                       arrayListForCheckOItems.setDrawableThumb(AllStaticData.ROverlayTwoThumb[i]);
                                                                       arrayListForCheckOItems.setDrawableOrignal(AllStaticData.ROverlayTwoOrignal[i]);
                                                                       ArrayListForCheckOItems.add(arrayListForCheckOItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckOItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                   }
                                                               }
                                                           }

                                                       }
        );


        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(ItemListView<?> parent, View view, int position, long id) {

                                                           if (ArrayListForCheckOItems.get(position).getType() == true) {
                                                               // The full-size drawable, not the thumbnail, becomes
                                                               // the overlay.
                                                               Overlay.setImageResource(ArrayListForCheckOItems.get(position).getDrawableOrignal());
                                                           }

                                                       }

                                                   }

        );
    }


    private void LoadCatagoryAndItemSticker() {
        // Same construction for the ten sticker categories; category positions 0 to 9 map to the
        // One through Ten sticker arrays.
        ArrayListForCheckSCatagory.clear();
        ArrayListForCheckSItems.clear();
        for (int i = 0; i < AllStaticData.RStickerCatagoryThumb.length; i++) {
            arrayListForCheckSCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckSCatagory.setDrawableThumb(AllStaticData.RStickerCatagoryThumb[i]);
            arrayListForCheckSCatagory.setType(true);
            arrayListForCheckSCatagory.setID(i + "");
            ArrayListForCheckSCatagory.add(arrayListForCheckSCatagory);
        }
        ImageAdepterForBOSTCatagory imageAdepterForBOSTCatagory = new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckSCatagory);
        gridviewForBOSTCatagory.setAdapter(imageAdepterForBOSTCatagory);
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
                                                           @Override
                                                           public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                                                               textViewID = (TextView) view.findViewById(R.id.IDText);
                                                               ArrayListForCheckSItems.clear();
                                                               if (position == 0) {
                                                                   // Each category copies its thumb and original arrays
                                                                   // into ArrayListForCheckSItems by index, and the
                                                                   // item grid then shows them in place of the
                                                                   // categories.
                                                                   for (int i = 0; i < AllStaticData.RStickerOneThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("0");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerOneThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerOneOrignal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("1", "1");
                                                                   }
                                                               } else if (position == 1) {
                                                                   for (int i = 0; i < AllStaticData.RStickerTwoThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerTwoThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerTwoOrignal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");

                                                                   }

                                                               } else if (position == 2) {
                                                                   for (int i = 0; i < AllStaticData.RStickerThreeThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerThreeThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerThreeOriginal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");

                                                                   }

                                                               } else if (position == 3) {
                                                                   for (int i = 0; i < AllStaticData.RStickerFourThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerFourThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerFourOriginal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");

                                                                   }

                                                               } else if (position == 4) {
                                                                   for (int i = 0; i < AllStaticData.RStickerFiveThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerFiveThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerFiveOriginal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");

                                                                   }

                                                               } else if (position == 5) {
                                                                   for (int i = 0; i < AllStaticData.RStickerSixThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerSixThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerSixOriginal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");

                                                                   }

                                                               } else if (position == 6) {
                                                                   for (int i = 0; i < AllStaticData.RStickerSevenThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerSevenThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerSevenOriginal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");

                                                                   }

                                                               } else if (position == 7) {
                                                                   for (int i = 0; i < AllStaticData.RStickerEightThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerEightThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerEightOriginal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");

                                                                   }
                                                               } else if (position == 8) {
                                                                   for (int i = 0; i < AllStaticData.RStickerNineThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerNineThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerNineOriginal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");

                                                                   }
                                                               } else if (position == 9) {
                                                                   for (int i = 0; i < AllStaticData.RStickerTenThumb.length; i++) {
                                                                       arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                                                                       arrayListForCheckSItems.setID("1");
                                                                       arrayListForCheckSItems.setType(true);
                                                                       arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerTenThumb[i]);
                                                                       arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerTenOriginal[i]);
                                                                       ArrayListForCheckSItems.add(arrayListForCheckSItems);
                                                                       gridviewForBOSTCatagory.setVisibility(View.GONE);
                                                                       ImageAdepterForBOSTItem ImageAdepterForBOSTItem = new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems);
                                                                       gridviewForBOSTItem.setAdapter(ImageAdepterForBOSTItem);
                                                                       gridviewForBOSTItem.setVisibility(View.VISIBLE);
                                                                       back.setVisibility(View.VISIBLE);
                                                                       Log.e("2", "2");
                                                                   }
                                                               }


                                                           }

                                                       }
        );


        // Adds a sticker for the tapped item. The new StickerView fills StickerLayout and receives
        // the decoded full-size drawable together with rlout_full_img's current height and width.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                                                           // Earlier stickers lose focus before the new one is
                                                           // added.
                                                           resetStickersFocus();
                                                           StickerView StickerView = new StickerView(getApplicationContext());
                                                           RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                   RelativeLayout.LayoutParams.MATCH_PARENT);
                                                           lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                                                           lp.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                                                           StickerLayout.addView(StickerView, lp);
                                                           // The resource is decoded at full size on the UI
                                                           // thread for each tap; the height and width are
                                                           // passed in that order.
                                                           StickerView.setWaterMark(BitmapFactory.decodeResource(getResources()
                                                                   , ArrayListForCheckSItems.get(position).getDrawableOrignal()), rlout_full_img.getHeight(), rlout_full_img.getWidth());
                                                           // Registered so that hit testing and focus reset
                                                           // include the new sticker.
                                                           mStickers.add(StickerView);
                                                           StickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                                                               @Override
                                                               public void onDelete(StickerView stickerView) {
                                                                   // The delete callback removes the sticker from
                                                                   // mStickers, so it is no longer hit-tested or
                                                                   // refocused.
                                                                   if (mStickers.contains(stickerView))
                                                                       mStickers.remove(stickerView);
                                                               }
                                                           });

                                                       }

                                                   }

        );
    }

    /**
     * Opens the text editor with request code 1; onActivityResult turns the returned bitmap into a
     * sticker.
     */
    public void getsText() {
        Intent txtintent = new Intent(getApplicationContext(), TextFormatActivity.class);
        this.startActivityForResult(txtintent, 1);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }


    /**
     * Routes results by request code: 1 is text, 10 is a background URI, 11 is a filtered photo,
     * 101 is a gallery photo to crop, and UCrop.REQUEST_CROP is the cropped photo. Everything here
     * runs only for RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {

                    resetStickersFocus();
                    // The text editor returns its render as compressed bytes under "Bitmap". A
                    // result without that extra makes bytes null, and reading bytes.length then
                    // throws.
                    byte[] bytes = data.getByteArrayExtra("Bitmap");
                    Bitmap finalImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (finalImage != null) {
                        StickerView stickerView = new StickerView(getApplicationContext());
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                        StickerLayout.addView(stickerView, lp);
                        // Text uses the one-argument setWaterMark, with no frame height or width,
                        // unlike picture stickers.
                        stickerView.setWaterMark(finalImage);
                        mStickers.add(stickerView);
                        stickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                            @Override
                            public void onDelete(StickerView stickerView) {
                                if (mStickers.contains(stickerView))
                                    mStickers.remove(stickerView);
                            }
                        });

                    }
                    // After text is added, every tool is reset to closed and all grid lists are
                    // emptied, as onPause and onResume also do.
                    cardViewForUnSelect1.setVisibility(View.VISIBLE);
                    cardViewForUnSelect2.setVisibility(View.VISIBLE);
                    cardViewForUnSelect3.setVisibility(View.VISIBLE);
                    cardViewForUnSelect4.setVisibility(View.VISIBLE);
                    cardViewForUnSelect5.setVisibility(View.VISIBLE);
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
                    // Whatever the "ImageUri" extra points to becomes the background image in
                    // place of any previous drawable.
                    Uri imageUri = Uri.parse(data.getStringExtra("ImageUri"));
                    img_blur.setImageDrawable(null);
                    img_blur.setImageURI(imageUri);
                }
            } else if (requestCode == 11) {
                if (resultCode == RESULT_OK) {
                    Uri imageUri = Uri.parse(data.getStringExtra("ImageUri"));
                    String inputImagePath = imageUri.getPath();
                    File f1 = new File(inputImagePath);
                    String outputImagePath = StoredPath;
                    File f2 = new File(outputImagePath);
                    try {
                        // The filtered file replaces the working file. If the copy fails, the
                        // previous working file is loaded again unchanged.
                        FileUtils.copyFile(f1, f2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The onImageLoaded listener was cleared after the first load, so a filtered
                    // photo does not rebuild the blurred background.
                    img_main.setImage(ImageSource.uri(StoredPath));


                }
            }
            if (requestCode == 101) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            // The picked photo is decoded in full and stored as a new MediaStore
                            // image by getImageUri; that stored image becomes uCrop's source.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                            Uri ImageUri = getImageUri(getApplicationContext(), bitmap);
                            Log.e("bitmap", "Load");
                            // The toast shows the content URI that getImageUri returned.
                            Toast.makeText(getApplicationContext(), ImageUri.toString(), Toast.LENGTH_SHORT).show();
                            UCrop.Options options = new UCrop.Options();
                            options.setFreeStyleCropEnabled(true);
                            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                            options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));

                            // Output goes to a fixed cache file, replaced on every crop.
                            // Free-style cropping is enabled together with a 16:9 starting ratio,
                            // and start launches uCrop's screen under UCrop.REQUEST_CROP.
                            UCrop.of(ImageUri, Uri.fromFile(new File(getCacheDir(), "PIP Photo Shape")))
                                    .withAspectRatio(16, 9)
                                    .withOptions(options)
                                    .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                                    .start(FlowerCollageFrame.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed decode or a failed MediaStore insert ends here with a
                            // toast, and no crop is started.
                            Toast.makeText(getApplicationContext(), "The picked image could not be used", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }

            // UCrop.REQUEST_CROP is uCrop's own crop screen. A crop result restarts
            // this activity with the cropped file as the new "Path" and the same frame position,
            // then finishes the current one. Stickers, overlay and background chosen in the
            // current instance are not carried over.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                try {
                    // The local Path hides the field of the same name; the cropped file's path
                    // goes to the new instance as its "Path" extra.
                    String Path = resultUri.getPath();
                    Intent i = new Intent(this, FlowerCollageFrame.class);
                    i.putExtra("Path", Path);
                    i.putExtra("Position", CurrentFramePosition);
                    startActivity(i);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                // Crop errors are only logged.
                Log.d("mhkh", "" + cropError);
            }
        }
    }


    /**
     * Inserts the bitmap into MediaStore titled "Title" and returns the content URI string that
     * insertImage gives back. That call returns null on failure, which becomes an IOException so
     * the caller can show its toast.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        if (path == null) throw new IOException("insertImage failed");
        return Uri.parse(path);
    }


    /**
     * Reads the DATA column of the first row the resolver returns for the URI. When the query
     * finds no row, moveToFirst is false and the getString call throws.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }


    /**
     * Binds all view fields against the layout chosen in onCreate. Every frame layout in
     * mLayoutFrame has to define these IDs, because the fields are used later without null checks.
     */
    private void initilizeVariables() {
        img_main = (SubsamplingScaleImageView) findViewById(R.id.img_main);
        img_blur = (ImageView) findViewById(R.id.img_blur);
        img_select = (ImageView) findViewById(R.id.img_main_select);
        Overlay = (ImageView) findViewById(R.id.Overlay);
        gridviewForBOSTCatagory = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        gridviewForBOSTItem = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
        rlout_full_img = (RelativeLayout) findViewById(R.id.rlout_full_img);
        back = (ImageView) findViewById(R.id.back);
        cardViewForSelect1 = (LinearLayout) findViewById(R.id.card_view_select1);
        cardViewForSelect2 = (LinearLayout) findViewById(R.id.card_view_select2);
        cardViewForSelect3 = (LinearLayout) findViewById(R.id.card_view_select3);
        cardViewForSelect4 = (LinearLayout) findViewById(R.id.card_view_select4);
        cardViewForSelect5 = (LinearLayout) findViewById(R.id.card_view_select5);
        cardViewForUnSelect1 = (LinearLayout) findViewById(R.id.card_view_unselect1);
        cardViewForUnSelect2 = (LinearLayout) findViewById(R.id.card_view_unselect2);
        cardViewForUnSelect3 = (LinearLayout) findViewById(R.id.card_view_unselect3);
        cardViewForUnSelect4 = (LinearLayout) findViewById(R.id.card_view_unselect4);
        cardViewForUnSelect5 = (LinearLayout) findViewById(R.id.card_view_unselect5);
        BackgroundBlurLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        rlout_background = (RelativeLayout) findViewById(R.id.rlout_background);
        TextLayout = (FrameLayout) findViewById(R.id.TextLayout);
        StickerLayout = (FrameLayout) findViewById(R.id.StickerLayout);
        FilterLayout = (FrameLayout) findViewById(R.id.FilterLayout);
        processLout = (RelativeLayout) findViewById(R.id.processLout);
        bigGear = (ImageView) findViewById(R.id.bigGear);
        smallGear = (ImageView) findViewById(R.id.smallGear);
        ImageWithoutTextSticker = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        ImageWithTextSticker = (ImageView) findViewById(R.id.ImageWithTextSticker);
        ImageWithoutTextBackground = (ImageView) findViewById(R.id.ImageWithoutTextBackground);
        ImageWithTextBackground = (ImageView) findViewById(R.id.ImageWithTextBackground);
        ImageWithoutTextOverlay = (ImageView) findViewById(R.id.ImageWithoutTextOverlay);
        ImageWithTextOverlay = (ImageView) findViewById(R.id.ImageWithTextOverlay);
        ImageWithoutTextFilter = (ImageView) findViewById(R.id.ImageWithoutTextFilter);
        ImageWithTextFilter = (ImageView) findViewById(R.id.ImageWithTextFilter);


    }


    /**
     * Clears focus on every sticker. Callers use it before saving, before adding a sticker, and
     * when a tool opens.
     */
    private void resetStickersFocus() {
        for (StickerView stickerView : mStickers) {
            stickerView.setFocusable(false);
        }
    }

    /**
     * Returns a new bitmap turned by the given degrees with filtering on. For example, 90 turns a
     * 4000 by 3000 bitmap into 3000 by 4000.
     */
    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * For content URIs it rotates by the MediaStore orientation column in degrees; other URIs are
     * rotated from the file's EXIF orientation tag.
     */
    public Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {
        if (selectedImage.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
            Cursor c = getContentResolver().query(selectedImage, projection, null, null, null);
            // A content query with no row returns the bitmap unrotated.
            if (c.moveToFirst()) {
                final int rotation = c.getInt(0);
                c.close();
                return rotateImage(img, rotation);
            }
            return img;
        } else {
            ExifInterface ei = new ExifInterface(selectedImage.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // In the EXIF orientation tag, 6 means a quarter turn clockwise, 8 means three quarter
            // turns and 3 a half turn; other values leave the bitmap as it is.
            if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                img = rotateImage(img, 90);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                img = rotateImage(img, 270);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                img = rotateImage(img, 180);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                img = rotateImage(img, 0);
            }

            return img;
        }
    }

    /**
     * Adds the save and edit items from R.menu.save to the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    /**
     * Save runs saveimage; edit opens the same option menu as the long press. Both handled cases
     * leave the return value false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = false;
        switch (item.getItemId()) {
            case R.id.save:
                saveimage();

                break;
            case R.id.edit_list:
                if (BackgroundNeeded)
                    ShowAlertDialogWithListviewWithBackground(0);
                else
                    ShowAlertDialogWithListviewWithoutBackground(0);

                break;

            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }


        return returnValue;

    }

    /**
     * Every time the activity is covered, the tool bar is reset to closed and all six grid lists
     * are emptied. The grids are hidden too, so no grid stays on screen after its list has been
     * cleared.
     */
    @Override
    protected void onPause() {
        cardViewForUnSelect1.setVisibility(View.VISIBLE);
        cardViewForUnSelect2.setVisibility(View.VISIBLE);
        cardViewForUnSelect3.setVisibility(View.VISIBLE);
        cardViewForUnSelect4.setVisibility(View.VISIBLE);
        cardViewForUnSelect5.setVisibility(View.VISIBLE);
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);
        cardViewForSelect5.setVisibility(View.GONE);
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
     * Applies the same reset when the activity comes back, for example from the text editor, the
     * filter screen or the picker, so it reopens with no tool selected.
     */
    @Override
    protected void onResume() {
        cardViewForUnSelect1.setVisibility(View.VISIBLE);
        cardViewForUnSelect2.setVisibility(View.VISIBLE);
        cardViewForUnSelect3.setVisibility(View.VISIBLE);
        cardViewForUnSelect4.setVisibility(View.VISIBLE);
        cardViewForUnSelect5.setVisibility(View.VISIBLE);
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);
        cardViewForSelect5.setVisibility(View.GONE);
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
     * Builds a new interstitial on each call and shows it as soon as it loads. It is called after
     * a successful photo load and after saving.
     */
    public void fb_full_ad() {
        final com.facebook.ads.InterstitialAd interstitialAdFb = new com.facebook.ads.InterstitialAd(getBaseContext(), getString(R.string.facebook_full_ad));

        interstitialAdFb.setAdListener(new AbstractAdListener() {

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // isAdLoaded is checked once more before showing the ad.
                if (interstitialAdFb.isAdLoaded()) {
                    // Show the ad
                    interstitialAdFb.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                super.onError(ad, error);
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


    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * The drawable is cleared because it is drawn over the background colour, which would
     * otherwise stay hidden.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        img_blur.setImageDrawable(null);
        img_blur.setBackgroundColor(color);
        this.color = color;
        ColorSelected = true;
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, at 4 bytes per pixel; a 1080
     * by 1080 frame takes 1080 × 1080 × 4 = 4,665,600 bytes. Wrapping the bitmap in a
     * BitmapDrawable and reading it back returns the same bitmap.
     */
    public Bitmap viewToBitmap(View view) {
        Bitmap bitmap = null;
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        return bitmapDrawable.getBitmap();
    }


    /**
     * Dialog shown after a save from the back-key dialog. Share opens ShareActivitySingle with the
     * path and finishes, Not now finishes, and cancel only closes the dialog.
     */
    private void customDialog(final String path) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_save_dailog_2);


        // Assigned before native_banner runs, so the loaded ad is placed in this dialog.
        nativeBannerAdContainer = (RelativeLayout) dialog.findViewById(R.id.native_banner_ad_container);

        TextView txtcancel = (TextView) dialog.findViewById(R.id.txtcancel);
        TextView txtNotnow = (TextView) dialog.findViewById(R.id.txtNotnow);
        TextView txtShare = (TextView) dialog.findViewById(R.id.txtShare);
        txtcancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(getApplicationContext(), ShareActivitySingle.class);
                i.putExtra("ImagePath", path);
                startActivity(i);
                finish();
                fb_full_ad();
            }
        });

        txtNotnow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        native_banner();


    }

    /**
     * Dialog opened by the back key. Save writes the composed frame into a "PIP Photo Maker"
     * folder, a different folder from the one the toolbar save uses, and then opens customDialog.
     * Exit finishes without saving.
     */
    private void saveDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.save_dailog);

        nativeBannerAdContainer = (RelativeLayout) dialog.findViewById(R.id.native_banner_ad_container);
        TextView txtcancel = (TextView) dialog.findViewById(R.id.txtcancel);
        TextView txtExit = (TextView) dialog.findViewById(R.id.txtExit);
        TextView txtSave = (TextView) dialog.findViewById(R.id.txtSave);
        txtcancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        txtSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Sticker focus is cleared before the frame is drawn, as in saveimage.
                resetStickersFocus();
                Bitmap iconBmp = viewToBitmap(rlout_full_img);
                Date d = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                String file_path = Environment.getExternalStorageDirectory() + "/PIP Photo Maker/" + sdf.format(d) + ".jpeg";
                FileOutputStream out = null;
                new File(file_path).getParentFile().mkdirs();
                try {
                    out = new FileOutputStream(file_path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // When the file cannot be opened, the save dialog is already dismissed and
                    // nothing is written.
                    return;
                }
                iconBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                File file = new File(file_path);
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);

                Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();

                // The path of the file just written is passed on so Share can open it.
                customDialog(file_path);
            }
        });

        txtExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Exit drops all unsaved edits and closes the activity.
                dialog.cancel();
                finish();
            }
        });


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The dialog is shown first, so its ad container exists when the native ad loads.
        native_banner();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

    }


    /**
     * super.onBackPressed is not called, so the back key never closes the activity directly; only
     * the dialog buttons call finish.
     */
    @Override
    public void onBackPressed() {
        if (!save)
            saveDialog();
    }

    public void native_banner() {
        // Each call replaces nativeBannerAd, and the loaded ad goes into whatever
        // nativeBannerAdContainer refers to at the moment loading completes.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_banner_native));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore ads that are not the current request
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();

    }

    /**
     * Puts a loaded native banner into the container. Earlier view registrations are removed
     * first, then the layout is inflated without attaching so addView can place it, and only the
     * title and the call-to-action button are registered as clickable.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();


        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView(adView);


        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        // The ad-choices view goes in at index 0 of its container.
        adChoicesContainer.addView(new AdChoicesView(this, nativeBannerAd, true), 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);


    }
}
