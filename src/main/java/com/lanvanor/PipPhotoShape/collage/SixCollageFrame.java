/*
 * Builds a six-photo collage screen: the layout comes from mLayoutFrame by the "Position" extra,
 * the source paths in the "Path" extra are copied into six fixed temp files on external storage,
 * and each slot view loads from its temp file, so picking, editing and blurring all go through
 * those files. A bottom tool bar of paired selected and unselected cards opens background, overlay
 * and sticker browsers; they share one category grid and one item grid, and each tool replaces the
 * click listeners of both grids when it loads its categories. Text is made in another activity and
 * comes back as a bitmap sticker, and all stickers are kept in mStickers for focus and hit
 * testing. Saving draws rlout_full_img into a bitmap, writes it as a JPEG, asks the media scanner
 * to index it and can hand the path to the share screen. initilizeVariables must find the views
 * before ClickBost and the loading task run, because both use those view fields.
 */
package com.lanvanor.PipPhotoShape.collage;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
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
 * The activity implements the colour picker listener so that a colour chosen from background
 * category 1 reaches onColorSelected. All slot, tool bar and sticker state lives in the fields
 * below and is shared by the listeners created in onCreate, ClickBost and the three Load methods.
 */
public class SixCollageFrame extends AppCompatActivity implements ColorPickerDialog.OnColorSelectedListener {
    ImageLoader imageloader;
    FunctionConfig functionConfig;
    ThemeConfig theme;
    CoreConfig coreConfig;
    GlidePauseOnScrollListener pauseOnScrollListener;
    /**
     * Passed as the dialog id to ColorPickerDialog.newInstance. onColorSelected ignores the id it
     * gets back, because this screen opens only one colour dialog.
     */
    private static final int DIALOG_ID = 0;
    /**
     * onCreate indexes this array with the "Position" extra, which defaults to 0, so the position
     * counts entries in this order and not the number in a layout's name: position 1 gives
     * six_collage_frame10, position 2 gives six_collage_frame38. Every layout listed here must
     * hold all the ids that initilizeVariables looks up, because the code uses those view fields
     * without null checks.
     */
    public Integer[] mLayoutFrame = {R.layout.six_collage_frame1, R.layout.six_collage_frame10,
            R.layout.six_collage_frame38, R.layout.six_collage_frame2,
            R.layout.six_collage_frame3, R.layout.six_collage_frame4,
            R.layout.six_collage_frame5, R.layout.six_collage_frame6,
            R.layout.six_collage_frame7, R.layout.six_collage_frame8,
            R.layout.six_collage_frame9, R.layout.six_collage_frame11,
            R.layout.six_collage_frame12, R.layout.six_collage_frame13,
            R.layout.six_collage_frame27, R.layout.six_collage_frame30,
            R.layout.six_collage_frame14, R.layout.six_collage_frame15,
            R.layout.six_collage_frame16, R.layout.six_collage_frame17,
            R.layout.six_collage_frame18, R.layout.six_collage_frame19,
            R.layout.six_collage_frame20, R.layout.six_collage_frame21,
            R.layout.six_collage_frame22, R.layout.six_collage_frame24,
            R.layout.six_collage_frame25, R.layout.six_collage_frame26,
            R.layout.six_collage_frame31, R.layout.six_collage_frame33,
            R.layout.six_collage_frame35,R.layout.six_collage_frame36,
    };

    /**
     * Written together with ColorSelected in onColorSelected, and ColorSelected is set back to
     * false when a background photo is picked. The colour itself is applied to img_blur directly,
     * so these two fields only record the last choice.
     */
    int color = 0;
    Boolean ColorSelected = false;

    private NativeBannerAd nativeBannerAd;
    private RelativeLayout nativeBannerAdContainer;
    private LinearLayout adView;
    /**
     * Read only by onBackPressed. While it is false, Back opens the save dialog instead of closing
     * the screen, because super.onBackPressed is never called. Only the dialogs' buttons call
     * finish.
     */
    Boolean save = false;
    /**
     * Display height in pixels, filled in onCreate. dispatchTouchEvent uses it to turn a touch y
     * into a StickerLayout y, assuming that layout sits centred vertically on the screen.
     */
    int Screenheight;

    FrameLayout TextLayout, StickerLayout;
    RelativeLayout rlout_filter, rlout_full_img, processLout;

    private TwoWayGridView gridviewForBOSTCatagory, gridviewForBOSTItem;
    ImageView bigGear, smallGear;
    private ImageView img_blur, Overlay, back;
    /**
     * The six zoomable slot views. Index i always pairs with img_select(i+1) and StoredPath[i] in
     * the task arrays, the picker callback, the long-press dialog and rotatePhoto.
     */
    SubsamplingScaleImageView img_main1, img_main2, img_main3, img_main4, img_main5, img_main6;
    /**
     * Placeholders shown while a slot is empty. Tapping one opens the picker for that slot, and
     * the Delete option shows it again.
     */
    private ImageView img_select1, img_select2, img_select3, img_select4, img_select5, img_select6;
    /**
     * Each tool has a selected card and an unselected card, and the code keeps one card of each
     * pair visible. Card 1 is background, 2 is overlay, 3 is sticker and 4 is text. The back
     * handler finds the open tool by checking which selected card is visible.
     */
    LinearLayout layout, cardViewForSelect2, cardViewForSelect1, cardViewForSelect3, cardViewForSelect4, cardViewForUnSelect1, cardViewForUnSelect2, cardViewForUnSelect3, cardViewForUnSelect4;
    ImageView ImageWithoutTextSticker, ImageWithTextSticker, ImageWithoutTextBackground, ImageWithTextBackground, ImageWithoutTextOverlay, ImageWithTextOverlay;

    /**
     * Category and item lists for the background tool. The Load method rebuilds the categories
     * every time the tool opens, and a category click refills the items. The item grid's click
     * listener reads this list by position, so the list must stay the one the grid adapter shows.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBItems = new ArrayList<ArrayListForCheckBOSTItem>();

    /**
     * Overlay lists, with the same lifecycle as the background lists. They are cleared when a tool
     * opens, when text returns, in onPause and in onResume.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckOCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckOItems = new ArrayList<ArrayListForCheckBOSTItem>();

    /**
     * Sticker lists. Items are looked up by grid position in the sticker item listener to decode
     * the original drawable for a new StickerView.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckSCatagory = new ArrayList<ArrayListForCheckBOSTCatagory>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckSItems = new ArrayList<ArrayListForCheckBOSTItem>();


    Cursor cursor;
    TextView textViewID;
    ImageView BackgroundBlurLayer;
    /**
     * Request code handed to the picker for a background photo. It is checked only inside
     * mOnHanlderResultCallbackForBG, which is a separate callback from the slot callback.
     */
    private static int REQUESTCODEFORBACKGROUND = 150;

    /**
     * Four separate Animation instances, so each tool icon can jump on its own. JumpForText also
     * gets a listener that opens the text screen when the jump ends.
     */
    Animation JumpForBackground, JumpForText, JumpForOverlay, JumpForSticker;

    ArrayListForCheckBOSTCatagory arrayListForCheckBCatagory, arrayListForCheckOCatagory, arrayListForCheckSCatagory;
    ArrayListForCheckBOSTItem arrayListForCheckBItems, arrayListForCheckOItems, arrayListForCheckSItems;

    /**
     * Source file paths from the "Path" extra. Its length decides how many slots the loading task
     * fills. It must be non-null and hold at most six entries, because doInBackground indexes
     * StoredPath with the same counter.
     */
    String[] Path;

    /**
     * One fixed JPEG file per slot in a hidden folder on external storage. Every slot load reads
     * from here, so a slot always shows whatever was last written to its file. Edit passes this
     * path to FilterActivity, and the blur background is made from it.
     */
    String[] StoredPath = {Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG2.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG3.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG4.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG5.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG6.jpeg",
    };

    /**
     * Every sticker on the collage, both picture stickers and text stickers. Each one is added
     * when created and removed by its delete listener. Focus reset and touch hit testing walk this
     * list in insertion order.
     */
    List<StickerView> mStickers = new ArrayList<>();
    private InterstitialAd mInterstitial;
    private AdView mAdView;
    Toolbar toolbar;

    //variable for image library
    private List<Photo> mPhotoList;
    /**
     * Set to 1000 through 6000 in onCreate. The picker callbacks compare these Integer fields with
     * an int request code, so Java unboxes them and compares values, not references.
     */
    Integer RequestCodeForImageOne, RequestCodeForImageTwo, RequestCodeForImageThree, RequestCodeForImageFour, RequestCodeForImageFive, RequestCodeForImageSix;
    /**
     * Handles a picker result for a slot. It takes the first picked photo, decodes it, re-encodes
     * it as a JPEG at quality 100 into that slot's temp file, then hides the placeholder and
     * reloads the slot view from the temp file. The six branches differ only in the file name, the
     * view pair and the StoredPath index.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onHanlderSuccess(int reqeustCode, List<Photo> resultList) {
            // mPhotoList is cleared and refilled with each result. Only element 0 is read, so with
            // multi-select on, every photo after the first is ignored.
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            // get(0) requires at least one photo in the result.
            String Path = mPhotoList.get(0).getPath();
            if (reqeustCode == RequestCodeForImageOne) {
                if (resultList != null) {
                    // decodeFile returns null when the file cannot be decoded. The early return
                    // then leaves the temp file and the slot view unchanged.
                    Bitmap bitmap = BitmapFactory.decodeFile(Path);
                    if (bitmap == null) return;
                    FileOutputStream fos = null;

                    /*Logic for store image to cache*/
                    File sdCardDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp");
                    // mkdir creates only the last folder level, which is enough here because the
                    // external storage root already exists.
                    if (!sdCardDirectory.exists()) {
                        sdCardDirectory.mkdir();
                    }
                    // Overwrites IMG1.jpeg. StoredPath[0] names the same file, so the view reload
                    // below picks up this write.
                    File image = new File(sdCardDirectory.toString() + File.separator + "IMG1.jpeg");
                    try {
                        fos = new FileOutputStream(image);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If the file cannot be opened, the method returns before touching any
                        // view, and the slot keeps its old image.
                        return;
                    }
                    // Re-encoding makes every slot file a JPEG whatever the source format was, so
                    // later reads by Picasso, FilterActivity and the view all see one format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The view is made visible before it loads so that the load happens in the
                    // slot's final place on screen.
                    img_select1.setVisibility(View.GONE);
                    img_main1.setVisibility(View.VISIBLE);
                    // recycle drops the view's current image and its zoom and pan state, so
                    // setImage starts a fresh load even though the path string is the same as
                    // before.
                    img_main1.recycle();
                    img_main1.setImage(ImageSource.uri(StoredPath[0]));

                }
            } else if (reqeustCode == RequestCodeForImageTwo) {
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Path);
                    if (bitmap == null) return;
                    FileOutputStream fos = null;
                    /*Logic for store image to cache*/
                    File sdCardDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp");
                    if (!sdCardDirectory.exists()) {
                        sdCardDirectory.mkdir();
                    }
                    File image = new File(sdCardDirectory.toString() + File.separator + "IMG2.jpeg");
                    try {
                        fos = new FileOutputStream(image);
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
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Path);
                    if (bitmap == null) return;
                    FileOutputStream fos = null;

                    /*Logic for store image to cache*/
                    File sdCardDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp");
                    if (!sdCardDirectory.exists()) {
                        sdCardDirectory.mkdir();
                    }
                    File image = new File(sdCardDirectory.toString() + File.separator + "IMG3.jpeg");
                    try {
                        fos = new FileOutputStream(image);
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
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Path);
                    if (bitmap == null) return;
                    FileOutputStream fos = null;

                    /*Logic for store image to cache*/
                    File sdCardDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp");
                    if (!sdCardDirectory.exists()) {
                        sdCardDirectory.mkdir();
                    }
                    File image = new File(sdCardDirectory.toString() + File.separator + "IMG4.jpeg");
                    try {
                        fos = new FileOutputStream(image);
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
            } else if (reqeustCode == RequestCodeForImageFive) {
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Path);
                    if (bitmap == null) return;
                    FileOutputStream fos = null;

                    /*Logic for store image to cache*/
                    File sdCardDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp");
                    if (!sdCardDirectory.exists()) {
                        sdCardDirectory.mkdir();
                    }
                    File image = new File(sdCardDirectory.toString() + File.separator + "IMG5.jpeg");
                    try {
                        fos = new FileOutputStream(image);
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
                    img_select5.setVisibility(View.GONE);
                    img_main5.setVisibility(View.VISIBLE);
                    img_main5.recycle();
                    img_main5.setImage(ImageSource.uri(StoredPath[4]));

                }
            } else if (reqeustCode == RequestCodeForImageSix) {
                if (resultList != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Path);
                    if (bitmap == null) return;
                    FileOutputStream fos = null;

                    /*Logic for store image to cache*/
                    File sdCardDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp");
                    if (!sdCardDirectory.exists()) {
                        sdCardDirectory.mkdir();
                    }
                    File image = new File(sdCardDirectory.toString() + File.separator + "IMG6.jpeg");
                    try {
                        fos = new FileOutputStream(image);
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
                    img_select6.setVisibility(View.GONE);
                    img_main6.setVisibility(View.VISIBLE);
                    img_main6.recycle();
                    img_main6.setImage(ImageSource.uri(StoredPath[5]));
                }
            }

        }
    };


    /**
     * Runs FileUtils.copyFile on each incoming path and its slot temp file on a worker thread, then loads the
     * temp files into the slots on the main thread.
     */
    public class setImageOnImageView extends AsyncTask<Void, Void, Void> {
        /**
         * These arrays are filled when the task object is built in onCreate, so initilizeVariables
         * must have found the views by then, or the arrays would hold nulls.
         */
        SubsamplingScaleImageView ArrayImagesMain[] = new SubsamplingScaleImageView[]{img_main1, img_main2, img_main3, img_main4, img_main5, img_main6};
        ImageView ArrayImageSelect[] = new ImageView[]{img_select1, img_select2, img_select3, img_select4, img_select5, img_select6};

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and does file work only. A copy that fails is just logged,
            // and that slot then loads whatever its temp file already held, or fails if the file
            // does not exist.
            for (int i = 0; i < Path.length; i++) {
                String InputPath = Path[i];
                File InputFile = new File(InputPath);
                String Output = StoredPath[i];
                File OnputFile = new File(Output);
                try {
                    FileUtils.copyFile(InputFile, OnputFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Slots at index Path.length or above keep their placeholders. With four paths, slots
            // 0 to 3 get images and slots 4 and 5 still show img_select.
            for (int i = 0; i < ArrayImageSelect.length; i++) {
                if (i < Path.length) {
                    ArrayImagesMain[i].setImage(ImageSource.uri(StoredPath[i]));
                    ArrayImagesMain[i].setVisibility(View.VISIBLE);
                    ArrayImageSelect[i].setVisibility(View.GONE);
                    // Only the last loaded slot gets this listener, and its onImageLoaded or
                    // onImageLoadError is the only place the progress layout is hidden. The
                    // spinner therefore stays up until that slot's image has loaded or failed.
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

                                // The blur background always comes from slot 0's file, whichever
                                // slot fires the listener.
                                Bitmap bitmap = null;
                                try {
                                    // Uri.fromFile gives a "file" scheme, so rotateImageIfRequired
                                    // takes its EXIF branch and not the content-provider query.
                                    Uri OriginalImageUri = Uri.fromFile(new File(StoredPath[0]));
                                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), OriginalImageUri);
                                    bitmap = rotateImageIfRequired(bitmap, OriginalImageUri);
                                    img_blur.setImageBitmap(bitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // When the MediaStore decode fails, bitmap stays null and img_blur
                                // is filled from the file through the same Picasso chain that runs
                                // just below.
                                if (bitmap == null) {
                                    Picasso.with(getApplicationContext()).load(new File(StoredPath[0]))
                                            .transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE)
                                            .into(img_blur);
                                }
                                //setBackground blur for blur background
                                Picasso.with(getApplicationContext()).load(new File(StoredPath[0]))
                                        .transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .into(img_blur);
                                // Stops the two gear animations and hides the overlay that
                                // onPreExecute started.
                                bigGear.clearAnimation();
                                smallGear.clearAnimation();
                                processLout.setVisibility(View.GONE);
                                // Asks for a full-screen ad once the slot images have loaded. The
                                // ad shows only when it finishes loading.
                                fb_full_ad();

                            }

                            @Override
                            public void onPreviewLoadError(Exception e) {

                            }

                            @Override
                            public void onImageLoadError(Exception e) {
                                // On a load error the progress overlay is removed as well, but no
                                // background is set and no ad is requested.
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
            // execute calls onPreExecute on the calling thread before the background work starts,
            // so the overlay and gears appear immediately in onCreate.
            processLout.setVisibility(View.VISIBLE);
            Animation rotateClockWise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation rotateAntiClockWise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGear.startAnimation(rotateClockWise);
            smallGear.startAnimation(rotateAntiClockWise);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before content is set, which is why this and
        // the fullscreen flag come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The layout index comes from the launching intent. A value outside the array range would
        // throw here.
        setContentView(mLayoutFrame[getIntent().getIntExtra("Position", 0)]);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it.
        getSupportActionBar().setTitle("Photo Collage");
        // The views must be found first, because ClickBost attaches listeners to fields that
        // initilizeVariables fills.
        initilizeVariables();
        ClickBost();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // A banner ad is created and added to ad_linear1, which every frame layout must contain.
        // loadAd fetches it without blocking.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_linear1);
        adContainer.addView(adView);
        adView.loadAd();
        // Path must be read before the task is executed below, because doInBackground and
        // onPostExecute both read this field.
        Path = getIntent().getStringArrayExtra("Path");
        // The layer behind the collage shows a shared static image. Tapping it clears sticker
        // focus, which is how the user unfocuses all stickers.
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // heightPixels is in physical pixels, the same unit as touch coordinates in
        // dispatchTouchEvent.
        Screenheight = metrics.heightPixels;
        BackgroundBlurLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetStickersFocus();
            }
        });
        /*RUN task to initiate process */
        setImageOnImageView setImageOnImageView = new setImageOnImageView();
        // Starts the copy-and-load sequence described on setImageOnImageView. The rest of onCreate
        // keeps running while the copies happen.
        setImageOnImageView.execute();

        //variable for image library
        RequestCodeForImageOne = 1000;
        RequestCodeForImageTwo = 2000;
        RequestCodeForImageThree = 3000;
        RequestCodeForImageFour = 4000;
        RequestCodeForImageFive = 5000;
        RequestCodeForImageSix = 6000;

        // Created here and shared by both picker callbacks, which clear and refill it on each
        // result.
        mPhotoList = new ArrayList<>();
        mPhotoList.clear();
        // All selected cards start hidden, so the tool bar opens with no tool active. onResume
        // applies the same reset again.
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);
        // Look of the picker screens, used by every CoreConfig built below.
        theme = new ThemeConfig.Builder().setPlaceholder(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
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
        // The picker shows only gallery images, with multi-select, crop and preview on and camera,
        // video, GIF and folder views off.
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
        // Each load returns its own Animation object. That matters because JumpForText gets a
        // listener that must not fire for the other icons.
        JumpForSticker = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForText = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForBackground = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForOverlay = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);

        // Each placeholder tap builds a new CoreConfig, calls ImagePicker.init and then picks with
        // the slot's request code. The code sends the result to mOnHanlderResultCallback, which
        // picks the slot by that code. Slots two to six differ only in the view and the code.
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
        img_select5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageFive, functionConfig, mOnHanlderResultCallback);
            }
        });
        img_select6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImageSix, functionConfig, mOnHanlderResultCallback);
            }
        });
        // One detector per slot, each tied to a fixed index 0 to 5. A long press opens the options
        // dialog for that slot.
        final GestureDetector gdt1 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(0);
            }

        });
        final GestureDetector gdt2 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(1);
            }

        });
        final GestureDetector gdt3 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(2);
            }

        });
        final GestureDetector gdt4 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(3);
            }

        });
        final GestureDetector gdt5 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(4);
            }

        });
        final GestureDetector gdt6 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            public void onLongPress(MotionEvent e) {
                ShowAlertDialogWithListview(5);
            }

        });
        // The detector's result is returned from onTouch. When it reports the event as unhandled,
        // the view's own pan and zoom handling still gets the touch.
        img_main1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gdt1.onTouchEvent(motionEvent);

            }
        });
        img_main2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gdt2.onTouchEvent(motionEvent);

            }
        });
        img_main3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gdt3.onTouchEvent(motionEvent);

            }
        });
        img_main4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gdt4.onTouchEvent(motionEvent);

            }
        });
        img_main5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gdt5.onTouchEvent(motionEvent);

            }
        });
        img_main6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gdt6.onTouchEvent(motionEvent);

            }
        });
    }

    /**
     * Wires the tool bar. The selected and unselected cards form a small state machine, and the
     * back arrow moves from the item grid back to the category grid of the open tool.
     */
    private void ClickBost() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open tool is found from which selected card is visible. When only text or no
                // tool is open, Back does nothing.
                if (cardViewForSelect1.getVisibility() == View.VISIBLE) {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    // Reloading the categories also sets both grids' click listeners back to this
                    // tool's handlers.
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
        // Tapping the selected card closes its tool: it hides both grids and shows every
        // unselected card again.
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
        // Closing overlay works like closing background. cardViewForUnSelect1 is not set here, and
        // it is already visible whenever overlay is open.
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
        // Opening background first bounces the icon of any other tool that was open, then makes
        // background the only selected card. It shows the category grid with the background
        // categories and clears sticker focus.
        cardViewForUnSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Opening overlay follows the background pattern: it bounces the icons of open tools,
        // makes overlay the only selected card and loads the overlay categories into the shared
        // grids.
        cardViewForUnSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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
        // Opening stickers follows the same pattern, with sticker as the only selected card and
        // the sticker categories loaded.
        cardViewForUnSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Text has no selected card of its own here. The tap plays the jump, and the text screen
        // opens only when the animation ends.
        cardViewForUnSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardViewForUnSelect4.startAnimation(JumpForText);
                // The listener is set on the shared JumpForText right after startAnimation. It is
                // replaced on each tap, so exactly one listener fires when the jump ends.
                JumpForText.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Both grids are hidden only in the case where both are visible. The other
                        // tools are then closed before the text screen opens.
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
                        // Opens TextFormatActivity with request code 1. The rendered text comes
                        // back in onActivityResult.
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

    /*............................................................BACKGROUND.....................................................................................*/
    private void LoadCatagoryAndItemBackground() {
        // Both background lists are cleared so that repeated openings do not pile up duplicate
        // categories. Each category's id is its index as a string, for example "3" for the fourth
        // entry.
        ArrayListForCheckBCatagory.clear();
        ArrayListForCheckBItems.clear();
        for (int i = 0; i < AllStaticData.RBackgtoundCatagoryThumb.length; i++) {
            arrayListForCheckBCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckBCatagory.setDrawableThumb(AllStaticData.RBackgtoundCatagoryThumb[i]);
            arrayListForCheckBCatagory.setType(true);
            arrayListForCheckBCatagory.setID(i + "");
            ArrayListForCheckBCatagory.add(arrayListForCheckBCatagory);
        }
        // A new adapter is bound each time, so the grid always shows the freshly built list.
        ImageAdepterForBOSTCatagory imageAdepterForBOSTCatagory = new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckBCatagory);
        gridviewForBOSTCatagory.setAdapter(imageAdepterForBOSTCatagory);
        // Category positions: 0 opens the picker for a background photo, 1 opens the colour
        // picker, and 2 to 6 fill the item grid from the matching AllStaticData arrays. Any other
        // position does nothing.
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {

            @Override
            public void onItemClick(ItemListView<?> yh, View view, int position, long l) {

                textViewID = (TextView) view.findViewById(R.id.IDText);
                ArrayListForCheckBItems.clear();
                // A photo background uses its own request code and callback, so the result never
                // reaches the slot handler.
                if (position == 0) {
                    coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                            .setFunctionConfig(functionConfig)
                            .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                            .build();
                    ImagePicker.init(coreConfig);
                    ImagePicker.pick(REQUESTCODEFORBACKGROUND, functionConfig, mOnHanlderResultCallbackForBG);

                } else if (position == 1) {
                    // The chosen colour comes back through onColorSelected, which the activity
                    // implements. Color.BLACK is the colour the dialog starts with.
                    ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(DIALOG_ID, null, null, Color.BLACK, true);
                    colorPickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
                    colorPickerDialog.show(getFragmentManager(), "d");

                } else if (position == 2) {
                    // The adapter is rebound on each pass, so after the loop the item grid shows
                    // the full list and the back arrow is visible. If the thumb array is empty,
                    // the loop body never runs and the category grid stays on screen.
                    for (int i = 0; i < AllStaticData.RBackgtoundThreeThumb.length; i++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID(1 + "");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundThreeThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundThreeOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }

                } else if (position == 3) {
                    for (int i = 0; i < AllStaticData.RBackgtoundFourThumb.length; i++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID(1 + "");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundFourThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundFourOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);

                    }

                } else if (position == 4) {
                    for (int i = 0; i < AllStaticData.RBackgtoundFiveThumb.length; i++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID(1 + "");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundFiveThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundFiveOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                } else if (position == 5) {
                    for (int i = 0; i < AllStaticData.RBackgtoundSixThumb.length; i++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID(1 + "");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundSixThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundSixOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                } else if (position == 6) {
                    for (int i = 0; i < AllStaticData.RBackgtoundSevenThumb.length; i++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID(1 + "");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundSevenThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundSevenOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Every item built in this tool has type true, so each click applies the item's original
        // drawable. The image is cleared first, because an ImageView draws its image over its
        // background and would otherwise hide the pattern.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> yh, View view, int position, long l) {

                if (ArrayListForCheckBItems.get(position).getType()) {
                    img_blur.setImageDrawable(null);
                    img_blur.setBackgroundResource(ArrayListForCheckBItems.get(position).getDrawableOrignal());


                }
            }
        });
    }

    /**
     * Overlay categories: 0 sets the "none" drawable on Overlay, and 1 and 2 fill the item grid.
     * Item clicks put the original drawable into Overlay, which sits above the collage.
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
        ImageAdepterForBOSTCatagory imageAdepterForBOSTCatagory = new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckOCatagory);
        gridviewForBOSTCatagory.setAdapter(imageAdepterForBOSTCatagory);
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> yh, View view, int position, long l) {
                textViewID = (TextView) view.findViewById(R.id.IDText);
                ArrayListForCheckOItems.clear();
                // Category 0 works directly and does not switch to the item grid.
                if (position == 0) {
                    Overlay.setImageResource(R.drawable.none);
                } else if (position == 1) {
                    for (int i = 0; i < AllStaticData.ROverlayOneThumb.length; i++) {
                        arrayListForCheckOItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckOItems.setID(0 + "");
                        arrayListForCheckOItems.setType(true);
                        arrayListForCheckOItems.setDrawableThumb(AllStaticData.ROverlayOneThumb[i]);
                        arrayListForCheckOItems.setDrawableOrignal(AllStaticData.ROverlayOneOrignal[i]);
                        ArrayListForCheckOItems.add(arrayListForCheckOItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckOItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                } else if (position == 2) {
                    for (int i = 0; i < AllStaticData.ROverlayTwoThumb.length; i++) {
                        arrayListForCheckOItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckOItems.setID(1 + "");
                        arrayListForCheckOItems.setType(true);
                        arrayListForCheckOItems.setType(true);
                        arrayListForCheckOItems.setDrawableThumb(AllStaticData.ROverlayTwoThumb[i]);
                        arrayListForCheckOItems.setDrawableOrignal(AllStaticData.ROverlayTwoOrignal[i]);
                        ArrayListForCheckOItems.add(arrayListForCheckOItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckOItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // This listener replaces whichever tool's item listener was set before. It reads
        // ArrayListForCheckOItems by position.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> yh, View view, int position, long l) {

                if (ArrayListForCheckOItems.get(position).getType()) {
                    Overlay.setImageResource(ArrayListForCheckOItems.get(position).getDrawableOrignal());
                }
            }
        });
    }

    /**
     * Sticker categories 0 to 9 each fill the item grid from one pair of thumb and original
     * arrays. Any other position does nothing.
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
        ImageAdepterForBOSTCatagory imageAdepterForBOSTCatagory = new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckSCatagory);
        gridviewForBOSTCatagory.setAdapter(imageAdepterForBOSTCatagory);
        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {

            @Override
            public void onItemClick(ItemListView<?> yh, View view, int position, long l) {

                textViewID = (TextView) view.findViewById(R.id.IDText);
                ArrayListForCheckSItems.clear();
                if (position == 0) {
                    for (int i = 0; i < AllStaticData.RStickerOneThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(0 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerOneThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerOneOrignal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("1", "1");
                    }

                } else if (position == 1) {
                    for (int i = 0; i < AllStaticData.RStickerTwoThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerTwoThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerTwoOrignal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }

                } else if (position == 2) {
                    for (int i = 0; i < AllStaticData.RStickerThreeThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerThreeThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerThreeOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }

                } else if (position == 3) {
                    for (int i = 0; i < AllStaticData.RStickerFourThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerFourThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerFourOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }

                } else if (position == 4) {
                    for (int i = 0; i < AllStaticData.RStickerFiveThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerFiveThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerFiveOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }
                } else if (position == 5) {
                    for (int i = 0; i < AllStaticData.RStickerSixThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerSixThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerSixOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }
                } else if (position == 6) {
                    for (int i = 0; i < AllStaticData.RStickerSevenThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerSevenThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerSevenOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }
                } else if (position == 7) {
                    for (int i = 0; i < AllStaticData.RStickerEightThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerEightThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerEightOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }
                } else if (position == 8) {
                    for (int i = 0; i < AllStaticData.RStickerNineThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerNineThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerNineOriginal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }
                } else if (position == 9) {
                    for (int i = 0; i < AllStaticData.RStickerTenThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID(1 + "");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerTenThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerTenOriginal[i]);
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
        // Each sticker item click creates a new StickerView, so clicking one item twice adds two
        // stickers.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> yh, View view, int position, long l) {

                resetStickersFocus();
                // Existing stickers are unfocused first. The new view then fills StickerLayout and
                // joins mStickers.
                final StickerView imageView = new StickerView(getApplicationContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                StickerLayout.addView(imageView, params);
                // The sticker bitmap is decoded at full resolution from the original drawable. The
                // collage frame's height and width are passed so the sticker can be sized against
                // rlout_full_img, which must already be laid out.
                imageView.setWaterMark(BitmapFactory.decodeResource(getResources(), ArrayListForCheckSItems.get(position).getDrawableOrignal()), rlout_full_img.getHeight(), rlout_full_img.getWidth());
                mStickers.add(imageView);
                // Removing the sticker from mStickers on delete keeps deleted stickers out of
                // focus resets and touch hit tests.
                imageView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                    @Override
                    public void onDelete(StickerView imageView1) {
                        if (mStickers.contains(imageView1)) {
                            mStickers.remove(imageView1);
                        }
                    }
                });
            }
        });
    }

    /*..............................................END BOST SHAPE IN SIX FRAME..........................................................*/

    private void initilizeVariables() {
        // Every id looked up here must exist in each layout of mLayoutFrame. The filter panel
        // starts hidden.
        rlout_filter = (RelativeLayout) findViewById(R.id.rlout_filter);
        rlout_filter.setVisibility(View.GONE);

        img_main1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        img_main2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        img_main3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);
        img_main4 = (SubsamplingScaleImageView) findViewById(R.id.img_main4);
        img_main5 = (SubsamplingScaleImageView) findViewById(R.id.img_main5);
        img_main6 = (SubsamplingScaleImageView) findViewById(R.id.img_main6);
        img_blur = (ImageView) findViewById(R.id.img_blur);
        img_select1 = (ImageView) findViewById(R.id.img_main_select1);
        img_select2 = (ImageView) findViewById(R.id.img_main_select2);
        img_select3 = (ImageView) findViewById(R.id.img_main_select3);
        img_select4 = (ImageView) findViewById(R.id.img_main_select4);
        img_select5 = (ImageView) findViewById(R.id.img_main_select5);
        img_select6 = (ImageView) findViewById(R.id.img_main_select6);
        Overlay = (ImageView) findViewById(R.id.Overlay);
        gridviewForBOSTCatagory = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        gridviewForBOSTItem = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
        back = (ImageView) findViewById(R.id.back);
        // The view that saving draws into a bitmap. Its size is also passed to new picture
        // stickers.
        rlout_full_img = (RelativeLayout) findViewById(R.id.rlout_full_img);
        cardViewForSelect1 = (LinearLayout) findViewById(R.id.card_view_select1);
        cardViewForSelect2 = (LinearLayout) findViewById(R.id.card_view_select2);
        cardViewForSelect3 = (LinearLayout) findViewById(R.id.card_view_select3);
        cardViewForSelect4 = (LinearLayout) findViewById(R.id.card_view_select4);
        cardViewForUnSelect1 = (LinearLayout) findViewById(R.id.card_view_unselect1);
        cardViewForUnSelect2 = (LinearLayout) findViewById(R.id.card_view_unselect2);
        cardViewForUnSelect3 = (LinearLayout) findViewById(R.id.card_view_unselect3);
        cardViewForUnSelect4 = (LinearLayout) findViewById(R.id.card_view_unselect4);
        // The base layer behind the collage. onCreate sets its image and its click listener.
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
     * Clearing the image lets the colour, which is set as the background, show. The colour
     * replaces any pattern background, and the stored colour and flag record the choice.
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

    /*Text Listener*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 returns text, 10 replaces the blur background with a returned image URI,
        // and 11 to 16 return edited slot images from FilterActivity. Any result other than
        // RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    resetStickersFocus();
                    // The text screen returns its rendering as encoded image bytes in the "Bitmap"
                    // extra. decodeByteArray gives null for bytes it cannot decode, in which case
                    // no sticker is added but the tool bar is still reset.
                    byte[] bytes = data.getByteArrayExtra("Bitmap");
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bmp != null) {
                        final StickerView imageView = new StickerView(getApplicationContext());
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                        params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                        StickerLayout.addView(imageView, params);
                        // Text stickers use the one-argument setWaterMark, without the frame size
                        // that picture stickers pass.
                        imageView.setWaterMark(bmp);
                        mStickers.add(imageView);
                        imageView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                            @Override
                            public void onDelete(StickerView imageView) {
                                if (mStickers.contains(imageView)) {
                                    mStickers.remove(imageView);
                                }
                            }

                        });
                    }
                    // The tool bar is reset after text returns. The selected cards are hidden a
                    // moment later by onResume, which runs after onActivityResult.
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
                if (resultCode == Activity.RESULT_OK) {
                    // "ImageUri" is parsed as a URI and shown directly in img_blur, with the old
                    // image cleared first.
                    Uri Imageuri = Uri.parse(data.getStringExtra("ImageUri"));
                    img_blur.setImageDrawable(null);
                    img_blur.setImageURI(Imageuri);

                }
            } else if (requestCode == 11) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri Imageuri = Uri.parse(data.getStringExtra("ImageUri"));
                    // Request codes 11 to 16 map to slots 0 to 5. FileUtils.copyFile is run with the returned
                    // file and that slot's temp file, and the view then reloads from the temp
                    // path.
                    String Path = Imageuri.getPath();
                    File InputFile = new File(Path);
                    File OnputFile = new File(StoredPath[0]);
                    try {
                        FileUtils.copyFile(InputFile, OnputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main1.setImage(ImageSource.uri(StoredPath[0]));
                }
            } else if (requestCode == 12) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri Imageuri = Uri.parse(data.getStringExtra("ImageUri"));
                    String Path = Imageuri.getPath();
                    File InputFile = new File(Path);
                    File OnputFile = new File(StoredPath[1]);
                    try {
                        FileUtils.copyFile(InputFile, OnputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main2.setImage(ImageSource.uri(StoredPath[1]));
                }
            } else if (requestCode == 13) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri Imageuri = Uri.parse(data.getStringExtra("ImageUri"));
                    String Path = Imageuri.getPath();
                    File InputFile = new File(Path);
                    File OnputFile = new File(StoredPath[2]);
                    try {
                        FileUtils.copyFile(InputFile, OnputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main3.setImage(ImageSource.uri(StoredPath[2]));
                }
            } else if (requestCode == 14) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri Imageuri = Uri.parse(data.getStringExtra("ImageUri"));
                    String Path = Imageuri.getPath();
                    File InputFile = new File(Path);
                    File OnputFile = new File(StoredPath[3]);
                    try {
                        FileUtils.copyFile(InputFile, OnputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main4.setImage(ImageSource.uri(StoredPath[3]));
                }
            } else if (requestCode == 15) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri Imageuri = Uri.parse(data.getStringExtra("ImageUri"));
                    String Path = Imageuri.getPath();
                    File InputFile = new File(Path);
                    File OnputFile = new File(StoredPath[4]);
                    try {
                        FileUtils.copyFile(InputFile, OnputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main5.setImage(ImageSource.uri(StoredPath[4]));
                }
            } else if (requestCode == 16) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri Imageuri = Uri.parse(data.getStringExtra("ImageUri"));
                    String Path = Imageuri.getPath();
                    File InputFile = new File(Path);
                    File OnputFile = new File(StoredPath[5]);
                    try {
                        FileUtils.copyFile(InputFile, OnputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main6.setImage(ImageSource.uri(StoredPath[5]));
                }
            }
        }
    }

    /*on back pressed*/
    @Override
    public void onBackPressed() {
        // Back never closes the screen by itself; it only opens the save dialog.
        if (!save) {
            saveDialog();
        }

    }

    /*function for saveImage*/
    private void saveimage() {
        // Stickers are unfocused before capture so that they are drawn in their unfocused state.
        resetStickersFocus();
        try {
            // viewToBitmap uses the view's current size, so the frame must be laid out. The error
            // handling below catches only file errors.
            Bitmap cs = viewToBitmap(rlout_full_img);
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            // The file name is the current time to the second, so two saves within the same second
            // write to the same file. The folder is made if it is missing.
            String Path = Environment.getExternalStorageDirectory() + "/PIP Photo Shape/" + dateFormat.format(date) + ".jpeg";
            // mkdirs creates the whole folder path if it is missing and does nothing if it already
            // exists.
            new File(Path).getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(Path);
            cs.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            File file = new File(Path);
            // The broadcast asks the media scanner to index the new file so it appears in gallery
            // apps.
            Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            i.setData(Uri.fromFile(file));
            sendBroadcast(i);
            Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            // The share screen gets the saved path, this activity finishes, and then an
            // interstitial ad is requested.
            Intent intent = new Intent(getApplicationContext(), ShareActivitySingle.class);
            intent.putExtra("ImagePath", Path);
            startActivity(intent);
            finish();
            fb_full_ad();
        } catch (FileNotFoundException e) {
            // If the file cannot be opened or written, the error is only logged, and the activity
            // stays open with no message.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*custom Dailog first dailog when click on save  Icon*/
    private void saveDialog() {
        // The save dialog offers cancel, save and exit. A native banner ad is loaded into its
        // container after the dialog is shown.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.save_dailog);
        // Shared field: this dialog's ad container becomes the target of inflateAd, replacing the
        // container of any earlier dialog.
        nativeBannerAdContainer = (RelativeLayout) dialog.findViewById(R.id.native_banner_ad_container);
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
                // The dialog is dismissed before the capture. This save writes to a different
                // folder than saveimage does.
                dialog.dismiss();
                resetStickersFocus();
                Bitmap cs = viewToBitmap(rlout_full_img);
                Date date = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                // The name comes from the time to the second, as in saveimage, and the folder is
                // made if it is missing. The activity stays open here; the follow-up dialog decides
                // whether to leave.
                String Path = Environment.getExternalStorageDirectory() + "/PIP Photo Maker/" + dateFormat.format(date) + ".jpeg";
                FileOutputStream fos = null;
                new File(Path).getParentFile().mkdirs();
                try {
                    fos = new FileOutputStream(Path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // If the file cannot be opened, the method returns with the dialog already
                    // closed, nothing saved and no message.
                    return;
                }
                cs.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File file = new File(Path);
                Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                i.setData(Uri.fromFile(file));
                sendBroadcast(i);
                Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                // The second dialog gets the saved path so that it can pass it to the share
                // screen.
                customDialog(Path);
            }
        });
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Exit closes the screen without saving.
                finish();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        // The ad loads asynchronously. inflateAd fills nativeBannerAdContainer later, from
        // onAdLoaded.
        native_banner();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

    /*custom Dailog second Dailog will show when first save dailog will show */
    private void customDialog(final String Path) {
        // Second dialog after a save: Share opens the share screen with the path and finishes, Not
        // now finishes, and Cancel just closes the dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_save_dailog_2);
        nativeBannerAdContainer = (RelativeLayout) dialog.findViewById(R.id.native_banner_ad_container);
        TextView txtcancel = (TextView) dialog.findViewById(R.id.txtcancel);
        TextView txtNotnow = (TextView) dialog.findViewById(R.id.txtNotnow);
        TextView txtShare = (TextView) dialog.findViewById(R.id.txtShare);
        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The same sequence as the end of saveimage: share screen, finish, then an interstitial
        // request.
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), ShareActivitySingle.class);
                intent.putExtra("ImagePath", Path);
                startActivity(intent);
                finish();
                fb_full_ad();

            }
        });
        // Not now leaves the screen. The image is already saved.
        txtNotnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        native_banner();
    }



    /*Native Banner shown on both dailog*/
    public void native_banner() {

        // Each call makes a new ad object and stores it in the field, so a later call replaces an
        // earlier request.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_banner_native));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a load callback for an ad that is no longer the current one, for example
                // an ad from the first dialog that arrives after the second dialog made a new
                // request.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeBannerAd.loadAd();
    }

    /**
     * Builds the native ad view inside nativeBannerAdContainer from the ad's metadata and
     * registers it for clicks.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregistering first clears any earlier view registration before the ad is bound to the
        // new layout.
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeBannerAdContainer, false);
        // The layout is inflated with attachToRoot false so that it gets the container's layout
        // params, then added by hand.
        nativeBannerAdContainer.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        // The AdChoices icon is inserted at child index 0 of its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.

        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE instead of GONE keeps the button's space, so the layout does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable. The icon view
        // is registered separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }

    @Override
    protected void onResume() {
        // Every time the screen resumes, including on first start and after the picker, filter or
        // text screens return, every tool closes. The lists are cleared and both grids hidden.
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

    @Override
    protected void onPause() {
        // Clears the tool state like onResume but leaves the selected cards as they are. onResume
        // hides those cards when the screen comes back.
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
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Sticker focus is checked on every finger-down before normal dispatch. The touch is
        // always passed on as well.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            // Window y is moved into StickerLayout coordinates, assuming the layout is centred
            // vertically. With a screen height of 1920 and a layout height of 1080, the offset is
            // 960 − 540 = 420, so a touch at y 600 becomes 180. x is used as it is.
            int y = (int) event.getY() - (Screenheight / 2 - StickerLayout.getHeight() / 2);
            for (StickerView sticker : mStickers) {
                // Each sticker containing the point resets focus and then takes it, so when
                // stickers overlap, the last match in list order ends up focused and on top.
                if (sticker.getContentRect().contains(x, y)) {
                    resetStickersFocus();
                    sticker.setFocusable(true);
                    sticker.bringToFront();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void resetStickersFocus() {
        // Clears focus on every tracked sticker. This runs before a capture, when a tool opens and
        // when the base layer is tapped.
        for (StickerView sticker : mStickers) {
            sticker.setFocusable(false);
        }
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering. For 90 or 270 the width and
     * height swap, so a 400×300 source becomes 300×400.
     */
    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /*............................Options dialog shown on long press of a collage image...................*/
    public void ShowAlertDialogWithListview(final int Index) {
        // The order of the items fixes the switch cases below: 0 Edit, 1 Change, 2 Set as blur
        // background, 3 Delete, 4 Rotate.
        final List<String> uarray = new ArrayList<String>();

        uarray.add("Edit");
        uarray.add("Change");
        uarray.add("Set as blur background");
        uarray.add("Delete");
        uarray.add("Rotate");

        final CharSequence[] Uitems = uarray.toArray(new String[uarray.size()]);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(Uitems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int item) {
                // Edit sends the slot's temp file to FilterActivity with request code 11 + Index,
                // for example 13 for slot index 2.
                switch (item) {
                    case 0:
                        if (Index == 0) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[0]);
                            startActivityForResult(intent, 11);
                        } else if (Index == 1) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[1]);
                            startActivityForResult(intent, 12);
                        } else if (Index == 2) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[2]);
                            startActivityForResult(intent, 13);
                        } else if (Index == 3) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[3]);
                            startActivityForResult(intent, 14);
                        } else if (Index == 4) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[4]);
                            startActivityForResult(intent, 15);
                        } else if (Index == 5) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", StoredPath[5]);
                            startActivityForResult(intent, 16);
                        }
                        break;
                    // Change opens the same picker flow as tapping that slot's placeholder, and
                    // the result overwrites the slot's temp file.
                    case 1:
                        if (Index == 0) {
                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();

                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageOne, functionConfig, mOnHanlderResultCallback);

                        } else if (Index == 1) {

                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageTwo, functionConfig, mOnHanlderResultCallback);
                        } else if (Index == 2) {

                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();
                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageThree, functionConfig, mOnHanlderResultCallback);

                        } else if (Index == 3) {

                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();

                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageFour, functionConfig, mOnHanlderResultCallback);

                        } else if (Index == 4) {

                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();

                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageFive, functionConfig, mOnHanlderResultCallback);

                        } else if (Index == 5) {

                            coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                                    .setFunctionConfig(functionConfig)
                                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                    .build();

                            ImagePicker.init(coreConfig);
                            ImagePicker.pick(RequestCodeForImageSix, functionConfig, mOnHanlderResultCallback);

                        }
                        break;
                    case 2:
                        // The old background image is cleared right away, so it does not show
                        // while Picasso blurs and delivers this slot's file.
                        img_blur.setImageDrawable(null);
                        Picasso.with(getApplicationContext()).load(new File(StoredPath[Index]))
                                .transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE)
                                .into(img_blur);

                        break;
                    case 3:
                        // Delete only swaps visibility back to the placeholder. The temp file
                        // stays on disk, and the slot is not loaded again until a new pick.
                        if (Index == 0) {
                            img_main1.setVisibility(View.GONE);
                            img_select1.setVisibility(View.VISIBLE);
                        } else if (Index == 1) {
                            img_main2.setVisibility(View.GONE);
                            img_select2.setVisibility(View.VISIBLE);
                        } else if (Index == 2) {
                            img_main3.setVisibility(View.GONE);
                            img_select3.setVisibility(View.VISIBLE);
                        } else if (Index == 3) {
                            img_main4.setVisibility(View.GONE);
                            img_select4.setVisibility(View.VISIBLE);
                        } else if (Index == 4) {
                            img_main5.setVisibility(View.GONE);
                            img_select5.setVisibility(View.VISIBLE);
                        } else if (Index == 5) {
                            img_main6.setVisibility(View.GONE);
                            img_select6.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        // Rotates only the displayed view. See rotatePhoto.
                        rotatePhoto(Index);
                        break;
                }
            }
        });
        builder.create().show();
    }

    private void rotatePhoto(int Index) {
        SubsamplingScaleImageView ArrayImagesMain[] = new SubsamplingScaleImageView[]{img_main1, img_main2, img_main3, img_main4, img_main5, img_main6};
        SubsamplingScaleImageView img_main = ArrayImagesMain[Index];
        // Turns the view's orientation a quarter turn clockwise, wrapping past 360: 0 → 90 → 180 →
        // 270 → (360 % 360 =) 0. Only the display turns, and the temp file's pixels stay as they
        // were, so a later Edit sends the unrotated file.
        int rotation = (img_main.getOrientation() + 90) % 360;
        img_main.setOrientation(rotation);

    }


    /*end rotation*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the save menu and hides its first item, leaving the save action handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.save, menu);
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Save from the toolbar saves and leaves at once, without the two dialogs.
            case R.id.save:

                saveimage();


                // saveimage has already finished the activity on success, so the item is not
                // passed on.
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    public Bitmap rotateImageIfRequired(Bitmap bitmap, Uri selectedImage) throws IOException {

        // Content URIs get the rotation in degrees from the media store's ORIENTATION column.
        // Anything else is read as a file path for EXIF.
        if (selectedImage.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
            Cursor c = getContentResolver().query(selectedImage, projection, null, null, null);
            // With no row the bitmap is returned unrotated.
            if (c.moveToFirst()) {
                final int rotation = c.getInt(0);
                c.close();
                return rotateImage(bitmap, rotation);
            }
            return bitmap;
        } else {

            // Reading the EXIF data can throw IOException, which propagates to the caller. The
            // caller catches it and falls back to a plain Picasso load.
            ExifInterface ei = new ExifInterface(selectedImage.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // The standard EXIF orientation values map to rotations: "6" to 90, "8" to 270 and "3"
            // to 180. "0" gives a rotation of 0, and any other value returns the bitmap unchanged.
            if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                return rotateImage(bitmap, 90);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                return rotateImage(bitmap, 270);

            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                return rotateImage(bitmap, 180);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                return rotateImage(bitmap, 0);
            }
        }
        return bitmap;
    }

    public Bitmap viewToBitmap(View view) {
        // The bitmap takes 4 bytes per pixel, so a 1080×1080 frame needs 1080 × 1080 × 4 =
        // 4,665,600 bytes. A view with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints the view's background and every child, including slots, overlay and
        // stickers, into the bitmap at its current size.
        view.draw(canvas);
        // Wrapping in a BitmapDrawable and calling getBitmap returns the same bitmap that was
        // drawn.
        BitmapDrawable dr = new BitmapDrawable(getResources(), bitmap);
        bitmap = dr.getBitmap();
        return bitmap;
    }

    public void getsText() {
        // Opens the text editor with request code 1. Its result is handled in onActivityResult.
        Intent intent = new Intent(getApplicationContext(), TextFormatActivity.class);
        startActivityForResult(intent, 1);
        // Called right after startActivity, so the fade animations apply to this transition.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    public void fb_full_ad() {
        // Each call makes a new interstitial, called after the first slot load and after the
        // save-and-share paths.
        final com.facebook.ads.InterstitialAd interstitialAdFb = new com.facebook.ads.InterstitialAd(getBaseContext(), getString(R.string.facebook_full_ad));
        interstitialAdFb.setAdListener(new AbstractAdListener() {
                                           @Override
                                           public void onInterstitialDismissed(Ad ad) {
                                               super.onInterstitialDismissed(ad);
                                           }

                                           @Override
                                           public void onError(Ad ad, AdError adError) {
                                               super.onError(ad, adError);
                                           }

                                           @Override
                                           public void onAdLoaded(Ad ad) {
                                               super.onAdLoaded(ad);
                                               // The ad is shown as soon as it finishes loading.
                                               // Every other callback just passes through to the
                                               // base listener.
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
                                       }

        );

        // Loading is asynchronous, so the ad may show after the activity that requested it has
        // already finished.
        interstitialAdFb.loadAd();

    }

    /*...................................BACKGROUND Functionality........................................*/
    private ImagePicker.ResultCallback mOnHanlderResultCallbackForBG = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(),errorMsg,Toast.LENGTH_SHORT).show();
        }

        // Shows the first picked photo in img_blur without blur. Any colour or pattern set as
        // img_blur's background stays underneath and is covered by the photo. ColorSelected is
        // cleared so it no longer claims a colour background.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<Photo> resultList) {
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            String Path = mPhotoList.get(0).getPath();
            // Only the background request code is acted on. As in the slot callback, only photo 0
            // of the result is used.
            if (reqeustCode == REQUESTCODEFORBACKGROUND) {
                if (resultList != null) {
                    Picasso.with(getApplicationContext()).load(new File(Path)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                    ColorSelected = false;
                }
            }

        }
    };

}
