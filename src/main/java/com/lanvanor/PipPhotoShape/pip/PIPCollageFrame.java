/*
 * Lets the user compose one picture-in-picture photo inside one of 23 frame layouts, chosen by the
 * "position" extra, and saves the composed frame as a JPEG. At start, setImageOnImageView copies
 * the photo named by the "Path" extra into one fixed working file (StoredPath) and shows it in
 * img_main. For frames that want a background, it also fills img_blur from that file. A bottom bar
 * of select/unselect card pairs switches between the background, overlay, sticker, text and filter
 * tools; the first three share one category grid and one item grid, and each tool replaces both
 * grids' data and click listeners when it opens. Stickers and text become StickerView children of
 * StickerLayout, tracked in mStickers, and their focus is cleared before every snapshot. Results
 * from other screens arrive in onActivityResult by request code, and a finished crop restarts this
 * activity with the cropped file and the same frame position.
 */
package com.lanvanor.PipPhotoShape.pip;

import android.app.Dialog;
import android.app.DialogFragment;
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
import android.view.View.OnClickListener;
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
import java.text.DateFormat;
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

public class PIPCollageFrame extends AppCompatActivity implements ColorPickerDialog.OnColorSelectedListener {

    /**
     * Layout for each frame index. The "position" extra indexes this array in onCreate, so it must
     * lie between 0 and 22. WantBackground is indexed by the same value, so both arrays must keep
     * the same length.
     */
    public Integer[] mLayoutFrame = {R.layout.pip_one_collage_frame1, R.layout.pip_one_collage_frame2, R.layout.pip_one_collage_frame3, R.layout.pip_one_collage_frame4, R.layout.pip_one_collage_frame5,
            R.layout.pip_one_collage_frame6, R.layout.pip_one_collage_frame7, R.layout.pip_one_collage_frame8, R.layout.pip_one_collage_frame9, R.layout.pip_one_collage_frame10,
            R.layout.pip_one_collage_frame11, R.layout.pip_one_collage_frame12, R.layout.pip_one_collage_frame13, R.layout.pip_one_collage_frame14, R.layout.pip_one_collage_frame15,
            R.layout.pip_one_collage_frame16, R.layout.pip_one_collage_frame17, R.layout.pip_one_collage_frame18, R.layout.pip_one_collage_frame19, R.layout.pip_one_collage_frame20,
            R.layout.pip_one_collage_frame21, R.layout.pip_one_collage_frame22, R.layout.pip_one_collage_frame23};
    /**
     * Shows the working file at StoredPath with pinch and pan. img_select is the placeholder shown
     * in its place: Delete swaps to the placeholder, and loading a photo swaps back.
     */
    SubsamplingScaleImageView img_main;
    RelativeLayout rlout_full_img, rlout_background, processLout;
    Toolbar toolbar;
    LinearLayout layout;
    TextView textViewID;
    /**
     * Screenheight is the display height in pixels; dispatchTouchEvent uses it to move touch
     * points into StickerLayout's space. CurrentFramePosition is put back into the restart intent
     * after a crop so the same frame layout opens again.
     */
    int Screenheight, CurrentFramePosition;
    ImageView BackgroundBlurLayer, bigGear, smallGear;
    FrameLayout TextLayout, StickerLayout, FilterLayout;
    private ImageView img_blur, img_select;
    private ImageView Overlay;
    /**
     * Tags image picker requests made for the background. mOnHanlderResultCallbackForBG acts only
     * when the request code it gets equals this value, 150.
     */
    private static int REQUESTCODEFORBACKGROUND = 150;
    /**
     * Copied from WantBackground at startup. It decides whether img_blur is filled after the first
     * load and which variant of the edit menu opens from the toolbar.
     */
    Boolean BackgroundNeeded;
    /**
     * Five separately loaded copies of one jump animation, one per tool. JumpForText gets an end
     * listener in the text card's click, so the text tool's work waits for that animation to
     * finish.
     */
    Animation JumpForSticker, JumpForText, JumpForBackground, JumpForOverlay, JumpForFilter;
    CoreConfig coreConfig;
    FunctionConfig functionConfig;
    GlidePauseOnScrollListener pauseOnScrollListener;
    ThemeConfig theme;
    ImageLoader imageloader;
    ImageView ImageWithoutTextSticker, ImageWithTextSticker, ImageWithoutTextBackground, ImageWithTextBackground, ImageWithoutTextOverlay,
            ImageWithTextOverlay, ImageWithoutTextFilter, ImageWithTextFilter;
    private static final int DIALOG_ID = 0;
    /**
     * The last color chosen in the color picker; onColorSelected stores it.
     */
    int color = 0;
    /**
     * ColorSelected turns true on a color pick and false when a background photo is picked. save
     * is read only in onBackPressed.
     */
    Boolean ColorSelected = false, save = false;
    private LinearLayout adView;
    private ImageView back;
    private List<Photo> mPhotoList;
    /**
     * Source photo path from the "Path" extra. setImageOnImageView copies it into StoredPath.
     */
    String Path;
    LinearLayout cardViewForUnSelect1, cardViewForUnSelect2, cardViewForUnSelect3, cardViewForUnSelect4, cardViewForUnSelect5,
            cardViewForSelect1, cardViewForSelect2, cardViewForSelect3, cardViewForSelect4, cardViewForSelect5;
    /**
     * Set to 1000 in onCreate. mOnHanlderResultCallback writes the picked image only when the
     * request code matches this value.
     */
    Integer RequestCodeForImageOne;
    /**
     * Scratch holders for list building: each loop pass creates a fresh object, assigns it here,
     * fills it, then adds it to the matching list below.
     */
    ArrayListForCheckBOSTCatagory arrayListForCheckBCatagory, arrayListForCheckOCatagory, arrayListForCheckSCatagory;
    ArrayListForCheckBOSTItem arrayListForCheckBItems, arrayListForCheckOItems, arrayListForCheckSItems;
    /**
     * Backing lists for the shared grids, in background (B), overlay (O) and sticker (S) pairs.
     * The item-grid click listeners index these lists by position, so each list must match what
     * its grid currently shows.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBItems = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckOCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckOItems = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckSCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckSItems = new ArrayList<>();
    /**
     * Both grids are shared by three tools, and each LoadCatagoryAndItem... call replaces their
     * adapters and click listeners. After a call, taps reach only the tool that was loaded last.
     */
    private TwoWayGridView gridviewForBOSTCatagory, gridviewForBOSTItem;
    /**
     * One working file on external storage. Every load, filter edit, blur and copy reads or writes
     * this path, so each session overwrites what the last one left.
     */
    String StoredPath = Environment.getExternalStorageDirectory() + File.separator + ".pipphotoeditor" + File.separator + "IMG1.jpeg";
    /**
     * Indexed by frame position. A false entry hides rlout_background and skips filling img_blur
     * after the first load. Every entry here is true.
     */
    Boolean WantBackground[] = {true, true, true, true, true, true, true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true, true, true};
    /**
     * Every StickerView added for stickers or text, in insertion order. Focus resets and the hit
     * test in dispatchTouchEvent walk this list, and each view's delete listener removes itself
     * from it.
     */
    List<StickerView> mStickers = new ArrayList<>();
    private NativeBannerAd nativeBannerAd;
    /**
     * Points at the container inside whichever dialog opened last. saveDialog and customDialog set
     * it before calling native_banner, so the banner inflates into that dialog.
     */
    private RelativeLayout nativeBannerAdContainer;
    private InterstitialAd mInterstitial;
    private AdView mAdView;

    /**
     * Picker callback for the main photo. It replaces mPhotoList with the result, decodes the
     * first photo, re-encodes it as JPEG into the working file, and then reloads img_main from
     * that file.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            // Only the first selected photo is used; its getPath() value is read as a file path.
            String path = mPhotoList.get(0).getPath();

            // Only results tagged with RequestCodeForImageOne (1000) write the file; any other
            // code leaves the working file as it is.
            if (requestCode == RequestCodeForImageOne) {
                if (resultList != null) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(path);
                    // decodeFile returns null for an unreadable or non-image file, and the handler
                    // then returns before touching the folder, the file or the views.
                    if (myBitmap == null) return;
                    FileOutputStream fOut = null;

                    String extStorageDirectory = Environment.getExternalStorageDirectory() + File.separator + ".pipphotoeditor";
                    File folder = new File(extStorageDirectory);
                    // mkdir makes only this one folder level, whose parent is the storage root.
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    // The same path as StoredPath, built here piece by piece, so writing this file
                    // replaces the image that img_main reads next.
                    File newFile = new File(extStorageDirectory + File.separator + "IMG1" + ".jpeg");

                    try {
                        fOut = new FileOutputStream(newFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }

                    // Re-encodes the decoded pixels at quality 100. A Bitmap carries no EXIF data,
                    // so any orientation tag in the source is not written to the working file.
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    img_select.setVisibility(View.GONE);
                    img_main.setVisibility(View.VISIBLE);
                    // Drops the tiles of the previous image before the new one is set. The file
                    // name stays the same while its content has changed.
                    img_main.recycle();
                    img_main.setImage(ImageSource.uri(StoredPath));
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Picker callback for the background. It loads the first picked file into img_blur and clears
     * ColorSelected, because the background is now a photo and not a color.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallbackForBG = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            String path = mPhotoList.get(0).getPath();

            if (requestCode == REQUESTCODEFORBACKGROUND) {
                if (resultList != null) {
                    // NO_CACHE makes Picasso skip its memory cache for both reading and writing,
                    // so a file that changes under the same name is decoded again.
                    Picasso.with(getApplicationContext()).load(new File(path)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                    ColorSelected = false;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    //    On Back Pressed Overrite
    @Override
    public void onBackPressed() {
        // Does not call super. Back opens saveDialog while save is false and does nothing
        // otherwise; leaving goes through the dialog's Exit, Share or Not now choices.
        if (!save)
            saveDialog();
    }

    //    ShowAlertDialogWithListviewWithBackground
    public void ShowAlertDialogWithListviewWithBackground(int position) {
        // The switch below depends on the order in which items are added: 0 Edit, 1 Change, 2 blur
        // background, 3 Delete, 4 Rotate. The position parameter is not read.
        List<String> listItems = new ArrayList<>();
        listItems.add("Edit");
        listItems.add("Change");
        listItems.add("Set as blur background");
        listItems.add("Delete");
        listItems.add("Rotate");

        CharSequence[] items = listItems.toArray(new String[listItems.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(PIPCollageFrame.this);
        builder.setTitle("Choose Option");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0: {
                        // Edit sends the working file path to FilterActivity under code 11.
                        // onActivityResult then copies the returned file over StoredPath and
                        // reloads img_main.
                        Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                        intent.putExtra("image", StoredPath);
                        Log.e("Path ONE", "" + StoredPath);
                        startActivityForResult(intent, 11);
                    }
                    break;
                    case 1: {
                        // Change opens the system gallery under code 101. That leads to the
                        // cropper and then to a restart of this screen with the cropped file.
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 101);
                    }
                    break;
                    case 2: {
                        // Clears the current image first, so the old picture is not shown while
                        // Picasso reads and blurs the file.
                        img_blur.setImageDrawable(null);
                        // Reads the working file from disk with no memory cache, so filter edits
                        // made since the last load are included in the blur.
                        Picasso.with(getApplicationContext()).load(new File(StoredPath)).transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);

                    }
                    break;
                    case 3: {
                        // Delete only swaps views. The working file and img_blur stay as they are,
                        // and tapping the placeholder opens the gallery again.
                        img_main.setVisibility(View.GONE);
                        img_select.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 4: {
                        // The rotation lives in the view only, not in the file, so Edit and blur
                        // still see the unrotated image. For example, from 270 the sum is 360, and
                        // % 360 wraps it back to 0.
                        img_main.setOrientation((img_main.getOrientation() + 90) % 360);
                    }
                    break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //    ShowAlertDialogWithListviewWithoutBackground
    public void ShowAlertDialogWithListviewWithoutBackground(int position) {
        // Same menu without the blur entry, so the indexes shift: here Delete is 2 and Rotate is
        // 3.
        List<String> listItems = new ArrayList<>();
        listItems.add("Edit");
        listItems.add("Change");
        listItems.add("Delete");
        listItems.add("Rotate");

        CharSequence[] items = listItems.toArray(new String[listItems.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(PIPCollageFrame.this);
        builder.setTitle("Choose Option");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0: {
                        Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                        intent.putExtra("image", StoredPath);
                        Log.e("Path ONE", "" + StoredPath);
                        startActivityForResult(intent, 11);
                    }
                    break;
                    case 1: {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 101);
                    }
                    break;
                    case 2: {
                        img_main.setVisibility(View.GONE);
                        img_select.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 3: {
                        img_main.setOrientation((img_main.getOrientation() + 90) % 360);
                    }
                    break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //    Save Dialog Opens when back button Pressed
    private void saveDialog() {
        // Offers three choices. Save snapshots the frame and then opens customDialog instead of
        // going straight to sharing. Exit finishes without saving. Cancel closes the dialog and
        // keeps editing.
        final Dialog dialog = new Dialog(PIPCollageFrame.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.save_dailog);
        // Re-pointed before native_banner runs, so inflateAd adds the banner into this dialog's
        // container.
        nativeBannerAdContainer = dialog.findViewById(R.id.native_banner_ad_container);

        TextView txtcancel = (TextView) dialog.findViewById(R.id.txtcancel);
        TextView txtExit = (TextView) dialog.findViewById(R.id.txtExit);
        TextView txtSave = (TextView) dialog.findViewById(R.id.txtSave);

        txtcancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });
        txtSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // Clears sticker focus so that no sticker is in its focused state when the frame
                // is drawn into the bitmap.
                resetStickersFocus();
                Bitmap returnedBitmap = viewToBitmap(rlout_full_img);
                Date now = new Date();
                // One name per second in the default locale, so two saves within the same second
                // write to the same file.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                FileOutputStream fOut = null;
                // This path saves into the "PIP Photo Maker" folder, while saveimage uses "PIP
                // Photo Shape".
                String root = Environment.getExternalStorageDirectory() + "/PIP Photo Maker/" + df.format(now) + ".jpeg";

                // mkdirs builds the whole folder chain and its result is not checked. If the
                // folder is still missing, opening the stream throws, and the handler returns with
                // no toast and no dialog.
                new File(root).getParentFile().mkdirs();
                try {
                    fOut = new FileOutputStream(root);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }

                returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File sdCardRoot = new File(root);
                // Asks the media scanner to index the new file so that gallery apps can list it.
                Intent intentq = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intentq.setData(Uri.fromFile(sdCardRoot));
                sendBroadcast(intentq);
                Toast.makeText(getApplicationContext(), "Image Saved in " + sdCardRoot.getAbsolutePath(), Toast.LENGTH_LONG)
                        .show();
                // Hands the saved file path on, so the Share choice can pass it to
                // ShareActivitySingle.
                customDialog(root);
            }
        });
        txtExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Leaves without saving. Stickers, overlay and background are lost, but the
                // working file stays on storage.
                dialog.cancel();
                finish();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        // The ad loads asynchronously and appears only when onAdLoaded fires, inside the container
        // assigned above.
        native_banner();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

    //    Custom Dialog for ShareActivity
    private void customDialog(final String path) {
        // Opens after a save. Share opens ShareActivitySingle with the saved path and finishes
        // this screen. Not now finishes without sharing. Cancel only closes the dialog, so editing
        // can go on.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_save_dailog_2);
        nativeBannerAdContainer = dialog.findViewById(R.id.native_banner_ad_container);

        TextView txtcancel = (TextView) dialog.findViewById(R.id.txtcancel);
        TextView txtNotnow = (TextView) dialog.findViewById(R.id.txtNotnow);
        TextView txtShare = (TextView) dialog.findViewById(R.id.txtShare);

        txtcancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });

        txtShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                Intent shareActivity = new Intent(getApplicationContext(), ShareActivitySingle.class);
                shareActivity.putExtra("ImagePath", path);
                startActivity(shareActivity);
                // The interstitial is requested after finish(); its listener shows it once it has
                // loaded.
                finish();
                fb_full_ad();
            }
        });

        txtNotnow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
                finish();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        native_banner();
    }

    //    Initialize Variables
    private void initilizeVariables() {
        // Binds views from whichever frame layout onCreate set. Every frame layout must contain
        // all of these ids, otherwise findViewById returns null and the first use of that view
        // throws.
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

    //    Click Bost Work
    private void ClickBost() {
        // While the item grid is open, back returns to the category grid. It picks the open tool
        // by which select card is visible, checking 1, 2, 3 and then 5, and reloads that tool's
        // categories, which also restores its grid listeners. For the filter tool it reopens
        // FilterActivity under code 11 instead.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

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
                } else if (cardViewForSelect5.getVisibility() == View.VISIBLE) {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                    intent.putExtra("image", StoredPath);
                    Log.e("Path ONE", "" + StoredPath);
                    startActivityForResult(intent, 11);
                }
            }
        });

        // Tapping a visible select card closes its tool: the card hides, every unselect card
        // shows, and both grids and the back arrow hide.
        cardViewForSelect1.setOnClickListener(new OnClickListener() {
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

        cardViewForSelect2.setOnClickListener(new OnClickListener() {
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

        cardViewForSelect3.setOnClickListener(new OnClickListener() {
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


        cardViewForSelect5.setOnClickListener(new OnClickListener() {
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

        // Opening the background tool first jumps the icon of any tool whose select card is
        // visible. It then shows its own select card and category grid, loads the background
        // categories, and returns every other tool to its unselected card.
        cardViewForUnSelect1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Replaces the shared grids' data and listeners with the background ones, so the
                // item grid's taps now read ArrayListForCheckBItems.
                LoadCatagoryAndItemBackground();
                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);
                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                cardViewForSelect5.setVisibility(View.GONE);
                // Clears sticker focus so that no sticker stays focused while another tool is in
                // use.
                resetStickersFocus();
            }
        });

        // Opens the overlay tool with the same steps as the background card, ending with the
        // overlay categories in the shared grid.
        cardViewForUnSelect2.setOnClickListener(new OnClickListener() {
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

        // Opens the sticker tool. The item grid's listener installed by LoadCatagoryAndItemSticker
        // turns each item tap into a new StickerView.
        cardViewForUnSelect3.setOnClickListener(new OnClickListener() {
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

        // The text tool has no grid. Its work runs only when JumpForText ends. Each click sets a
        // new listener on the shared animation, replacing the old one, so one animation end leads
        // to one getsText call.
        cardViewForUnSelect4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cardViewForUnSelect4.startAnimation(JumpForText);
                JumpForText.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The item grid is closed only when both grids are visible at the same
                        // moment.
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
                        // Opens TextFormatActivity under code 1; the rendered text returns as a
                        // bitmap in onActivityResult.
                        getsText();
                        resetStickersFocus();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // The filter tool opens FilterActivity under code 11 at once instead of filling a grid,
        // and returns the other tools to their unselected cards.
        cardViewForUnSelect5.setOnClickListener(new OnClickListener() {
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
                Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                intent.putExtra("image", StoredPath);
                Log.e("Path ONE", "" + StoredPath);
                startActivityForResult(intent, 11);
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

    //    Load CatagoryAnd Item for Background
    private void LoadCatagoryAndItemBackground() {

        // Builds one category cell per background thumbnail. Category 0 opens the photo picker,
        // category 1 opens the color picker, and categories 2 to 6 fill the item grid. The IDs are
        // the category index as text, such as "0" or "1".
        ArrayListForCheckBCatagory.clear();
        ArrayListForCheckBItems.clear();

        for (int i = 0; i < AllStaticData.RBackgtoundCatagoryThumb.length; i++) {
            arrayListForCheckBCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckBCatagory.setDrawableThumb(AllStaticData.RBackgtoundCatagoryThumb[i]);
            arrayListForCheckBCatagory.setType(true);
            arrayListForCheckBCatagory.setID(i + "");
            ArrayListForCheckBCatagory.add(arrayListForCheckBCatagory);
        }

        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckBCatagory));

        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                textViewID = (TextView) view.findViewById(R.id.IDText);
                // Empties the previous items before any category runs. For categories 0 and 1 the
                // list stays empty, because those open pickers instead of items.
                ArrayListForCheckBItems.clear();
                if (position == 0) {
                    // The picker configuration is built when the tap happens, from the theme,
                    // loader and function settings made in onCreate. The result reaches
                    // mOnHanlderResultCallbackForBG with code 150.
                    coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                            .setFunctionConfig(functionConfig)
                            .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                            .build();
                    ImagePicker.init(coreConfig);
                    ImagePicker.pick(REQUESTCODEFORBACKGROUND, functionConfig, mOnHanlderResultCallbackForBG);
                } else if (position == 1) {
                    // Starts from black with id DIALOG_ID. The chosen color arrives in
                    // onColorSelected.
                    ColorPickerDialog colorP = ColorPickerDialog.newInstance(DIALOG_ID, null, null, Color.BLACK, true);
                    colorP.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
                    colorP.show(getFragmentManager(), "d");
                } else if (position == 2) {
                    // Each Thumb array is read together with its Orignal array at the same index,
                    // so the Orignal array must be at least as long as the Thumb array.
                    for (int i = 0; i < AllStaticData.RBackgtoundThreeThumb.length; i++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID("1");
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundThreeThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundThreeOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        // These run inside the loop, so a new adapter is set after each add. With
                        // 10 items the grid gets 10 adapters and keeps the last, which holds all
                        // 10. An empty array leaves the category grid on screen.
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                // Every item built above has a type of true, so each tap clears img_blur's image
                // and sets the full-size drawable as its background, which then shows through.
                if (ArrayListForCheckBItems.get(position).getType()) {
                    img_blur.setImageDrawable(null);
                    img_blur.setBackgroundResource(ArrayListForCheckBItems.get(position).getDrawableOrignal());
                }
            }
        });
    }

    //    Load CatagoryAnd Item for Overlay
    private void LoadCatagoryAndItemOverlay() {
        // Category 0 resets the overlay to the "none" drawable. Categories 1 and 2 fill the item
        // grid from their Thumb and Orignal arrays, which are indexed together.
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
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                textViewID = (TextView) view.findViewById(R.id.IDText);
                ArrayListForCheckOItems.clear();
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckOItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckOItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                // Every item built above has a type of true, so each tap sets the chosen full-size
                // drawable on the Overlay view.
                if (ArrayListForCheckOItems.get(position).getType()) {
                    Overlay.setImageResource(ArrayListForCheckOItems.get(position).getDrawableOrignal());
                }
            }
        });
    }

    //    Load CatagoryAnd Item for Sticker
    private void LoadCatagoryAndItemSticker() {
        // Builds the sticker categories. Positions 0 to 9 each fill the item grid from a matching
        // Thumb and Original array pair, indexed together.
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
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                textViewID = (TextView) view.findViewById(R.id.IDText);
                ArrayListForCheckSItems.clear();
                if (position == 0) {
                    for (int i = 0; i < AllStaticData.RStickerOneThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("0");
                        arrayListForCheckSItems.setType(true);
                        arrayListForCheckSItems.setDrawableThumb(AllStaticData.RStickerOneThumb[i]);
                        arrayListForCheckSItems.setDrawableOrignal(AllStaticData.RStickerOneOrignal[i]);
                        ArrayListForCheckSItems.add(arrayListForCheckSItems);
                        // Running inside the loop, these reset the item adapter after each add;
                        // the last adapter holds the whole list.
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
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
                        ArrayListForCheckSItems.add( arrayListForCheckSItems );
                        gridviewForBOSTCatagory.setVisibility( View.GONE );
                        gridviewForBOSTItem.setAdapter( new ImageAdepterForBOSTItem( getApplicationContext(), ArrayListForCheckSItems ) );
                        gridviewForBOSTItem.setVisibility( View.VISIBLE );
                        back.setVisibility( View.VISIBLE );
                        Log.e( "2", "2" );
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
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
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckSItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        Log.e("2", "2");
                    }
                }
            }
        });

        // Each tap adds a new StickerView that fills StickerLayout. It decodes the full-size
        // drawable and passes the frame's current height and then its width to setWaterMark.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListView<?> parent, View view, int position, long id) {
                // Older stickers lose focus before the new one is added, so only the newest can be
                // focused.
                resetStickersFocus();
                StickerView mCurrentView = new StickerView(getApplicationContext());

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                StickerLayout.addView(mCurrentView, params);

                mCurrentView.setWaterMark(BitmapFactory.decodeResource(getResources(), ArrayListForCheckSItems.get(position).getDrawableOrignal()), rlout_full_img.getHeight(), rlout_full_img.getWidth());
                mStickers.add(mCurrentView);
                // The delete listener removes the view from mStickers, so later focus resets and
                // hit tests skip it. The contains check makes a repeated delete do nothing.
                mCurrentView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                    @Override
                    public void onDelete(StickerView mStickerView) {
                        if (mStickers.contains(mStickerView)) {
                            mStickers.remove(mStickerView);
                        }
                    }
                });
            }
        });
    }

    //    saveimage
    private void saveimage() {
        // Saves straight from the menu without a dialog: clears focus, snapshots the frame, writes
        // a JPEG, asks for a media scan, shows a toast, then opens ShareActivitySingle and
        // finishes this screen.
        resetStickersFocus();
        Bitmap mBitmap = null;
        try {
            mBitmap = viewToBitmap(rlout_full_img);

            Date now = new Date();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            FileOutputStream fOut = null;
            // The file name has one-second resolution, so two saves within the same second target
            // the same file. The folder is made if it is missing. If the stream still fails to
            // open, the catch below logs it, and no toast, share screen or ad follows.
            String root = Environment.getExternalStorageDirectory() + "/PIP Photo Shape/" + df.format(now) + ".jpeg";

            new File(root).getParentFile().mkdirs();
            fOut = new FileOutputStream(root);
            // Quality 100 JPEG, so the saved file holds no alpha. Transparent pixels of the
            // snapshot are encoded as JPEG has no transparency.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.close();
            File sdCardRoot = new File(root);
            Intent intentq = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intentq.setData(Uri.fromFile(sdCardRoot));
            sendBroadcast(intentq);
            Toast.makeText(getApplicationContext(), "Image Saved in " + sdCardRoot.getAbsolutePath(), Toast.LENGTH_LONG)
                    .show();
            Intent i = new Intent(getApplicationContext(), ShareActivitySingle.class);
            i.putExtra("ImagePath", root);
            startActivity(i);
            // The share screen opens before this one finishes, and the interstitial is requested
            // last.
            finish();
            fb_full_ad();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //    dispatchTouchEvent
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch on each ACTION_DOWN. Any sticker whose content rectangle
        // contains the moved point gets focus and comes to the front. Since the focus reset runs
        // for each hit, only the last hit sticker in mStickers order keeps focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) ev.getX();
            // Moves y into StickerLayout's space, which assumes the layout is centred vertically
            // on the screen and starts at the left edge. For example, with Screenheight 1920 and a
            // layout height of 1080, the shift is 960 - 540 = 420, so a touch at y 600 becomes
            // 180.
            final int y = (int) ev.getY() - (Screenheight / 2 - StickerLayout.getHeight() / 2);
            for (StickerView item : mStickers) {
                if (item.getContentRect().contains(x, y)) {
                    resetStickersFocus();
                    item.setFocusable(true);
                    item.bringToFront();
                }
            }
        }
        // The event is always passed on, so the touched sticker still receives it for dragging.
        return super.dispatchTouchEvent(ev);
    }

    //    Reset Item Stickers Focus
    private void resetStickersFocus() {
        // Clears focus on every tracked sticker. It runs before snapshots, before new stickers are
        // added, and when tools switch.
        for (StickerView mStickerView : mStickers) {
            mStickerView.setFocusable(false);
        }
    }

    //    To go get Text Page
    public void getsText() {
        // Code 1 routes the result to the text-sticker branch of onActivityResult; the fade
        // transition replaces the default animation.
        Intent i = new Intent(getApplicationContext(), TextFormatActivity.class);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    //    OnActcivity Result Method For Response
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The request codes are 1 for a text bitmap, 10 for a
        // background URI, 11 for a filtered photo, 101 for a gallery pick, and UCrop.REQUEST_CROP
        // for a finished crop.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {

                if (resultCode == RESULT_OK) {
                    resetStickersFocus();
                    // TextFormatActivity returns the text as encoded image bytes under "Bitmap".
                    // If they do not decode, no sticker is added, but the tool bar is still reset
                    // below.
                    byte[] byteArray = data.getByteArrayExtra("Bitmap");
                    Bitmap textBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    if (textBitmap != null) {
                        StickerView mCurrentView = new StickerView(getApplicationContext());

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                        params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                        StickerLayout.addView(mCurrentView, params);

                        // Only the bitmap is passed here, unlike image stickers, which also get
                        // the frame's height and width.
                        mCurrentView.setWaterMark(textBitmap);
                        mStickers.add(mCurrentView);
                        mCurrentView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                            @Override
                            public void onDelete(StickerView mStickerView) {
                                if (mStickers.contains(mStickerView)) {
                                    mStickers.remove(mStickerView);
                                }
                            }
                        });
                    }

                    // Returns the bar to its closed state and empties every grid's backing list,
                    // the same reset done in onPause and onResume.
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
                    // The "ImageUri" string extra replaces whatever img_blur showed, after its
                    // current image is cleared.
                    Uri fileUri = Uri.parse(data.getStringExtra("ImageUri"));
                    img_blur.setImageDrawable(null);
                    img_blur.setImageURI(fileUri);
                }
            } else if(requestCode == 11) {
                if (resultCode == RESULT_OK) {
                    // FilterActivity returns a file URI, and its path is copied over the working
                    // file. If the copy throws, the old content stays and is what reloads.
                    Uri fileUri = Uri.parse(data.getStringExtra("ImageUri"));
                    String stringPath = fileUri.getPath();
                    File from = new File(stringPath);
                    File to = new File(StoredPath);
                    try {
                        FileUtils.copyFile(from ,to);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Reloads from the same path. The one-shot load listener was removed after the
                    // first load, so img_blur is not refreshed here.
                    img_main.setImage(ImageSource.uri(StoredPath));
                }
            }
            // Request code 101 is shared by the "Change" menu entry and the empty image
            // placeholder. Both end in the cropper and then in a restart of this screen.
            if (requestCode == 101) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bitmap bitmap = null;
                        try {
                            // Decodes the whole picked image. getImageUri then inserts it into
                            // MediaStore as a new gallery entry, which gives the cropper a content
                            // URI to read.
                            bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(),
                                    data.getData());

                            Uri tempUri = getImageUri(getApplicationContext(), bitmap);
                            Log.e("bitmap", "Load");
                            Toast.makeText(getApplicationContext(), tempUri.toString(), Toast.LENGTH_SHORT).show();
                            UCrop.Options options = new UCrop.Options();
                            options.setFreeStyleCropEnabled(true);
                            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                            options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
                            // The crop output goes to one fixed cache file, so each crop
                            // overwrites the last. Free-style cropping is on, with 16:9 as the
                            // starting ratio.
                            UCrop.of(tempUri, Uri.fromFile(new File(getCacheDir(), "PIP Photo Shape")))
                                    .withAspectRatio(16, 9)
                                    .withOptions(options)
                                    .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                                    .start(this);

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "The picked image could not be used", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }

            // Opens a new copy of this screen with the cropped file as "Path" and the same frame
            // position, and finishes this one. Stickers, overlay and background are not carried
            // over.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                final Uri selectedUri = UCrop.getOutput(data);
                try {

                    String path = selectedUri.getPath();
                    Intent intent = new Intent(this, PIPCollageFrame.class);
                    intent.putExtra("Path", path);
                    intent.putExtra("position", CurrentFramePosition);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                Log.d("mhkh", "" + UCrop.getError(data));
            }
        }

    }

    //    Get Bitmap From View
    public Bitmap viewToBitmap(View view) {
        // Draws the view at its current size into a new ARGB_8888 bitmap, at 4 bytes per pixel:
        // 1080 x 1080 needs 4,665,600 bytes. The view must be laid out, because a width or height
        // of 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

        // Wrapping in a BitmapDrawable and calling getBitmap returns the same bitmap drawn above.
        return drawable.getBitmap();
    }

    /**
     * First-load task. onPreExecute shows the spinning gears on the main thread. doInBackground
     * copies Path into StoredPath off the main thread. onPostExecute loads the copy into img_main
     * and attaches a one-shot listener. onCreate must read Path before starting it.
     */
    public class setImageOnImageView extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processLout.setVisibility(View.VISIBLE);
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(StoredPath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The two gears turn in opposite directions. onImageLoaded or onImageLoadError clears
            // them.
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);

            Animation anim1 =  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGear.startAnimation(anim);
            smallGear.startAnimation(anim1);


        }

        @Override
        protected Void doInBackground(Void... params) {
            String stringPath = null;
            // Path is the "Path" extra read in onCreate before this task starts. It is handed to
            // FileUtils.copyFile as the source, together with StoredPath.
            stringPath = Path;
            // If the "Path" extra was absent, stringPath is null and this File constructor throws
            // NullPointerException, which the IOException catch below does not cover.
            File from = new File(stringPath);
            File to = new File(StoredPath);
            try {
                // Overwrites the destination. If the copy throws, whatever StoredPath already
                // held, possibly from an earlier session, is what loads next.
                FileUtils.copyFile(from ,to);

            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after the copy. The image view decodes the file on its own
            // and reports back through the listener set below.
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

                    // Frames with a background also fill img_blur from the same file. It is first
                    // set as a full bitmap turned upright by its orientation, then loaded again
                    // through Picasso with BlurTransformation(…, 5, 5).
                    if (BackgroundNeeded) {
                        Bitmap bitmap = null;
                        try {

                            // A file URI takes the EXIF branch of rotateImageIfRequired, so the
                            // bitmap is turned by the tag stored in the working file.
                            Uri takenPhotoUri = Uri.fromFile(new File(StoredPath));
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), takenPhotoUri);
                            bitmap = rotateImageIfRequired(bitmap, takenPhotoUri);
                            img_blur.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (bitmap == null)
                            Picasso.with(getApplicationContext()).load(new File(StoredPath)).transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                        // StoredPath keeps one name while its content changes between edits, and
                        // MemoryPolicy.NO_CACHE is passed on every load from it.
                        Picasso.with(getApplicationContext()).load(new File(StoredPath)).transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE).into(img_blur);
                    }
                    // The gears stop and the overlay hides here after the image has loaded (or in
                    // onImageLoadError if it fails).
                    // The interstitial request follows.
                    bigGear.clearAnimation();
                    smallGear.clearAnimation();
                    processLout.setVisibility(View.GONE);
                    // The interstitial is requested only after a successful first load.
                    fb_full_ad();
                }

                @Override
                public void onPreviewLoadError(Exception e) {

                }

                @Override
                public void onImageLoadError(Exception e) {
                    // On a failed load the gears stop and the progress layer hides, but no ad is
                    // requested and img_blur stays unfilled.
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

    public Uri getImageUri(Context inContext, Bitmap inImage) throws IOException {
        // Inserts the bitmap into MediaStore under the title "Title" and parses the returned
        // string as a content URI. A null return from insertImage becomes an IOException, which
        // the code 101 handler catches with a toast.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        if (path == null) throw new IOException("insertImage failed");
        return Uri.parse(path);
    }

    public String getRealPathFromURI(Uri uri) {
        // Reads the DATA column of the first row for the given URI. The query must return at least
        // one row; if the column is absent, getColumnIndex returns -1.
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    public Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {

        // For a content URI, MediaStore's ORIENTATION column gives the degrees directly. For a
        // file, EXIF tag 6 maps to 90, 8 to 270 and 3 to 180; for example, tag "6" gives
        // rotateImage(img, 90). An empty cursor returns the image unchanged.
        if (selectedImage.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
            Cursor c = getContentResolver().query(selectedImage, projection, null, null, null);
            if (c.moveToFirst()) {
                int rotation = c.getInt(0);
                c.close();
                return rotateImage(img, rotation);
            }
            return img;
        } else {
            ExifInterface ei = new ExifInterface(selectedImage.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // When the file has no orientation tag, getAttribute returns null and equalsIgnoreCase
            // throws NullPointerException. The caller in onImageLoaded catches it, so bitmap stays
            // null and the Picasso path fills img_blur.
            if ((ei.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("6")) {
                return rotateImage(img, 90);
            } else if ((ei.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("8")) {
                return rotateImage(img, 270);
            } else if ((ei.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("3")) {
                return rotateImage(img, 180);
            } else if ((ei.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("0")) {
                return rotateImage(img, 0);
            }
        }
        return img;
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        // Returns a new bitmap drawn through the rotation matrix with filtering on. For 90 or 270
        // degrees the width and height swap, so a 4000 x 3000 image becomes 3000 x 4000.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        return img;
    }

    public void native_banner() {
        // Creates a new native banner ad on each call and replaces the field. onAdLoaded inflates
        // the ad only if it is still the current field value, so an ad that loads after a newer
        // call is dropped.
        nativeBannerAd = new NativeBannerAd(this, this.getResources().getString(R.string.fb_banner_native));

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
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

    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Detaches the ad from any view it was registered to before it is bound to the new
        // inflated layout.
        nativeBannerAd.unregisterView();
        // Inflates without attaching and then adds the view, so each call adds one more banner
        // view to the current container.
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad, nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // With no call to action, the button is made invisible rather than gone, so it still takes
        // its space in the layout.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(nativeBannerAd.getAdvertiserName());
        adSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();

        // Only the title and the button are registered as clickable; the icon view is passed
        // separately to registerViewForInteraction.
        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }
    //    Facebook Full AD
    public void fb_full_ad()
    {
        // Creates a new interstitial on each call, using the base context. The listener shows it
        // as soon as it loads; the other callbacks only pass through to super.
        final com.facebook.ads.InterstitialAd interstitialAdFb = new com.facebook.ads.InterstitialAd(getBaseContext(), getString(R.string.facebook_full_ad));

        interstitialAdFb.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);

                if (interstitialAdFb.isAdLoaded()) {
                    // Show the ad
                    interstitialAdFb.show();
                }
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

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }
        });

        interstitialAdFb.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // "position" defaults to 0 and is read three times. A value outside 0 to 22 throws
        // ArrayIndexOutOfBoundsException when the layout is chosen.
        CurrentFramePosition = getIntent().getIntExtra("position", 0);
        setContentView(mLayoutFrame[getIntent().getIntExtra("position", 0)]);
        BackgroundNeeded = WantBackground[getIntent().getIntExtra("position", 0)];
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PIP Photo");

        // Views must be bound before ClickBost sets listeners on them.
        initilizeVariables();
        ClickBost();
        // Facebook Banner
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // A 50dp banner goes into ad_linear1, which every frame layout must provide.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_linear1);
        adContainer.addView(adView);
        adView.loadAd();

        // Path is read here, before setImageOnImageView starts, because the task reads this field.
        Path = getIntent().getStringExtra("Path");
        RequestCodeForImageOne = 1000;


        BackgroundBlurLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        // The background layer shows the fixed image from AllStaticData, and tapping it clears
        // sticker focus.
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);

        DisplayMetrics dispMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dispMetrics);
        // Full display height in pixels, used for the vertical shift in dispatchTouchEvent.
        Screenheight = dispMetrics.heightPixels;
        BackgroundBlurLayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetStickersFocus();
            }
        });
        // Frames whose WantBackground entry is false hide the background container completely.
        if (!WantBackground[getIntent().getIntExtra("position", 0)]) {
            rlout_background.setVisibility(View.GONE);
        }



        // Starts after every view is bound; the gears show while the copy runs.
        new setImageOnImageView().execute();
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);
        cardViewForSelect5.setVisibility(View.GONE);

        // Must exist before any picker callback runs, because both callbacks clear it and fill it.
        mPhotoList = new ArrayList<>();
        mPhotoList.clear();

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
        // Multi-select is on, but both picker callbacks use only the first photo.
        functionConfig = new FunctionConfig.Builder()
                .setShowCamera(true)
                .setMultiSelect(true)
                .setCrop(true)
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

        // Tapping the placeholder opens the gallery under code 101, the same route as the Change
        // menu entry.
        img_select.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 101);
            }
        });
        // Create a gesture detector to handle onTouch messages
        final GestureDetector gestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {

                    public void onLongPress(MotionEvent e) {
                        // A long press always opens the menu with the blur entry, whatever
                        // BackgroundNeeded says; the toolbar's edit item chooses by
                        // BackgroundNeeded.
                        ShowAlertDialogWithListviewWithBackground(0);
                    }
                });

        img_main.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When this returns true, the view's own touch handling, used for pinch and pan,
                // is skipped for that event.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the save and edit_list items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    //Options Item Selections
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Save returns false right after saveimage has started the share screen. Edit falls
            // through to super.
            case R.id.save:
                saveimage();
                return false;
            case R.id.edit_list:
                if (BackgroundNeeded)
                    ShowAlertDialogWithListviewWithBackground(0);
                else
                    ShowAlertDialogWithListviewWithoutBackground(0);
                break;


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Returns the bar to closed and empties the grids' backing lists. A tool has to be opened
        // again to refill its grid.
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

    @Override
    protected void onResume() {

        // Runs the same reset before super.onResume. Coming back from the text, filter or crop
        // screens, it runs after onActivityResult, so the bar is closed again.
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

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Clears the image so that the chosen color, set as the background, shows through. It
        // stores the color and marks ColorSelected. The dialog id is not read.
        img_blur.setImageDrawable(null);
        img_blur.setBackgroundColor(color);
        this.color = color;
        ColorSelected = true;
    }
}
