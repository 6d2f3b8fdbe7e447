/*
 * Hosts one collage frame, chosen by the "Position" extra. It shows the user's photo over a
 * background layer, with an optional overlay image and movable stickers, and can write the whole
 * composition out as a JPEG. onCreate inflates the frame layout and wires the bottom bar. It then
 * starts setImageOnImageView, which copies the image named by the "Path" extra into the fixed
 * working file StoredPath and shows it in img_main. Filters and pickers for the photo write their
 * result back into that file. A crop result instead restarts this activity with a new Path and the
 * same position. The bar's five select/unselect card pairs share one category grid and one item
 * grid, so each catalog load replaces the grids' adapters and click listeners. Text and filter
 * results, and system picks, come back through onActivityResult by request code. Stickers are kept
 * in mStickers so their focus can be cleared before a capture and moved by touch.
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
 * The activity is the ColorPickerDialog.OnColorSelectedListener, so a color chosen from the
 * background catalog's color entry arrives in onColorSelected on this instance.
 */
public class ShapeCollageFrame extends AppCompatActivity implements ColorPickerDialog.OnColorSelectedListener {

    /**
     * Frame layouts indexed by the "Position" intent extra: 24 entries, valid positions 0 to 23,
     * and 0 (one_collage_frame1) is used when the extra is absent. onCreate indexes this array
     * directly, so a position outside that range throws ArrayIndexOutOfBoundsException.
     * WantBackground is indexed by the same position and must keep the same length and order.
     */
    public Integer[] mLayoutFrame = {
            R.layout.one_collage_frame1,
            R.layout.one_collage_frame2, R.layout.one_collage_frame3,
            R.layout.one_collage_frame4, R.layout.one_collage_frame5,
            R.layout.one_collage_frame6, R.layout.one_collage_frame7,
            R.layout.one_collage_frame8, R.layout.one_collage_frame9,
            R.layout.one_collage_frame10, R.layout.one_collage_frame11,
            R.layout.one_collage_frame12, R.layout.one_collage_frame13,
            R.layout.one_collage_frame14, R.layout.one_collage_frame15,
            R.layout.one_collage_frame16, R.layout.one_collage_frame17,
            R.layout.one_collage_frame18, R.layout.one_collage_frame19,
            R.layout.one_collage_frame20, R.layout.one_collage_frame21,
            R.layout.one_collage_frame22, R.layout.one_collage_frame23,
            R.layout.one_collage_frame24
    };
    /**
     * Zoomable, tiled view of the working copy at StoredPath. It is reloaded from that path after
     * every photo change, and a long press on it opens the option dialog.
     */
    SubsamplingScaleImageView img_main;
    /**
     * Background layer behind the photo. It can hold a blurred or plain copy of the photo, a
     * picked image, a solid color set as its background, or a bundled drawable set as its
     * background resource.
     */
    private ImageView img_blur;
    /**
     * StickerLayout receives every StickerView added from the sticker catalog or from the text
     * screen. Its height is also used in dispatchTouchEvent to map touch points into its
     * coordinates.
     */
    FrameLayout StickerLayout, FilterLayout, TextLayout;
    ImageView ImageWithoutTextSticker, ImageWithTextSticker, ImageWithoutTextBackground, ImageWithTextBackground, ImageWithoutTextOverlay, ImageWithTextOverlay, ImageWithoutTextFilter, ImageWithTextFilter;
    /**
     * The five animations come from the same resource but are loaded separately, so each tab icon
     * runs its own instance. Only JumpForText gets a listener, which delays the text action until
     * its bounce ends.
     */
    Animation JumpForSticker, JumpForText, JumpForBackground, JumpForOverlay, JumpForFilter;
    /**
     * Display height in pixels, read once in onCreate. dispatchTouchEvent uses it to find where
     * the vertically centered sticker layout starts.
     */
    int Screenheight;
    /**
     * Scratch references reused while building the catalog lists; each loop iteration points one
     * of them at a new object before adding it to the matching list.
     */
    ArrayListForCheckBOSTCatagory arrayListForCheckBCatagory, arrayListForCheckOCatagory, arrayListForCheckSCatagory;
    ArrayListForCheckBOSTItem arrayListForCheckBItems, arrayListForCheckOItems, arrayListForCheckSItems;
    /**
     * One pair per bar tab: background, overlay, sticker, text and filter, in that order. An
     * UnSelect card opens its tab by showing the matching Select card and hiding the other Select
     * cards. A Select card closes it again. The back button reads which Select card is visible to
     * decide which catalog to reload.
     */
    LinearLayout cardViewForUnSelect1, cardViewForUnSelect2, cardViewForUnSelect3, cardViewForUnSelect4, cardViewForUnSelect5;
    LinearLayout cardViewForSelect1, cardViewForSelect2, cardViewForSelect3, cardViewForSelect4, cardViewForSelect5;
    GlidePauseOnScrollListener pauseOnScrollListener;
    /**
     * processLout is the busy overlay with the two gears, shown from onPreExecute until the photo
     * has loaded or failed. rlout_background is hidden for frames whose WantBackground entry is
     * false.
     */
    RelativeLayout processLout, rlout_background;
    ImageView smallGear;
    ImageView bigGear, BackgroundBlurLayer;
    /**
     * Set to 1000 in onCreate. It is compared with the request code delivered to
     * mOnHanlderResultCallback, and the Integer is unboxed for that comparison.
     */
    Integer RequestCodeForImageOne;
    /**
     * Request code passed to ImagePicker.pick for a background image and checked again in
     * mOnHanlderResultCallbackForBG.
     */
    private static int REQUESTCODEFORBACKGROUND = 150;
    /**
     * Backing lists for the two grids, one category list and one item list per catalog. The
     * adapters are built on these same lists. onResume, onPause and the text result clear them,
     * and each category tap clears the item list before refilling it.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBItems = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckOCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckOItems = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckSCatagory = new ArrayList<>();
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckSItems = new ArrayList<>();
    /**
     * The two grids are shared by all three catalogs. Whichever Load method ran last owns their
     * adapters and click listeners.
     */
    private com.jess.ui.TwoWayGridView gridviewForBOSTCatagory;
    private com.jess.ui.TwoWayGridView gridviewForBOSTItem;
    /**
     * Overlay is the image drawn over the composition; img_select is the placeholder shown when
     * there is no photo; back returns from the item grid to the category grid.
     */
    private ImageView Overlay, img_select, back;
    LinearLayout layout;
    /**
     * Reassigned each time saveDialog or customDialog builds its dialog, so inflateAd puts the
     * native banner into the dialog built most recently.
     */
    private RelativeLayout nativeBannerAdContainer;
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adView;
    private AdView mAdView;

    RelativeLayout rlout_full_img;
    /**
     * Id passed to ColorPickerDialog.newInstance and handed back in onColorSelected and
     * onDialogDismissed; both ignore it.
     */
    private static final int DIALOG_ID = 0;
    Toolbar toolbar;
    CoreConfig coreConfig;
    ThemeConfig theme;
    FunctionConfig functionConfig;
    ImageLoader imageloader;
    /**
     * Source image path from the "Path" extra. setImageOnImageView copies it into StoredPath, so
     * it must be set before that task executes.
     */
    String Path;
    /**
     * color keeps the last picked background color. ColorSelected is true while the background is
     * a plain color, and a background picked through ImagePicker resets it.
     */
    int color = 0;
    private com.google.android.gms.ads.InterstitialAd mInterstitial;
    Boolean ColorSelected = false;
    /**
     * onBackPressed shows the save dialog only while this is false.
     */
    Boolean save = false;
    private List<Photo> mPhotoList;
    /**
     * Copy of this frame's WantBackground entry. It decides whether onImageLoaded builds a blurred
     * background and which option dialog, with or without the blur entry, is shown.
     */
    Boolean BackgroundNeeded;
    TextView textViewID;
    /**
     * Fixed working file that every photo load and edit reads or overwrites. It is built when the
     * instance is constructed, so each instance of this activity uses the same file.
     */
    String StoredPath = android.os.Environment.getExternalStorageDirectory() + File.separator + ".photoeditforinstapic" + File.separator + "IMG1.jpeg";
    /**
     * Indexed like mLayoutFrame; false would hide rlout_background and give the frame the option
     * dialog without the blur entry. All 24 entries are currently true.
     */
    Boolean[] WantBackground = {true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
            true, true, true, true, true, true};
    /**
     * Every live sticker, in the order added. It is used to clear focus before a capture and to
     * hit-test touches, and each sticker's delete listener takes it out again.
     */
    List<StickerView> mStickers = new ArrayList<>();
    /**
     * Frame position kept so that a crop result restarts this activity with the same layout.
     */
    int CurrentFramePosition;


    /**
     * Handles photos picked through ImagePicker under request code 1000. Only the first picked
     * photo is used: it is decoded, re-encoded into the working file, and img_main is pointed at
     * that file.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallback=new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {
            // The list is replaced, not appended to. get(0) runs before the null check below, so
            // an empty or null result fails here.
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            String Path = mPhotoList.get(0).getPath();
            if (requestCode == RequestCodeForImageOne) {
                if (resultList != null) {

                    Bitmap bitmap = BitmapFactory.decodeFile(Path);
                    // A file that BitmapFactory cannot decode leaves the current photo and the
                    // working file untouched.
                    if (bitmap == null) return;


                    String dir = Environment.getExternalStorageDirectory() + File.separator + ".photoeditforinstapic";

                    File FileDirectory = new File(dir);

                    // mkdir creates only this last folder, which is enough because its parent is
                    // the external storage root.
                    if (!FileDirectory.exists()) {
                        FileDirectory.mkdir();
                    }
                    // Same file as StoredPath, built from its parts here.
                    File file = new File(dir + File.separator + "IMG1" + ".jpeg");

                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }

                    // JPEG at quality 100. If the stream could not be opened the method has
                    // already returned, so nothing reaches this point with a null stream.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    img_select.setVisibility(View.GONE);
                    img_main.setVisibility(View.VISIBLE);

                    // Frees the tiles and bitmaps of the previous image before the view is given
                    // the rewritten file under the same path.
                    img_main.recycle();
                    img_main.setImage(ImageSource.uri(StoredPath));
                }
            }
        }
    };
    /**
     * Handles a background image picked through ImagePicker under REQUESTCODEFORBACKGROUND. The
     * first picked file is loaded unblurred into img_blur, skipping Picasso's memory cache so that
     * a file rewritten at a known path is read fresh.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallbackForBG = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            String Path = mPhotoList.get(0).getPath();
            if (requestCode == REQUESTCODEFORBACKGROUND) {
                if (resultList != null) {

                    Picasso.with(getApplicationContext())
                            .load(new File(Path))
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(img_blur);

                    // The background is now an image, so the plain-color flag picked up in
                    // onColorSelected no longer applies.
                    ColorSelected = false;


                }
            }
        }
    };

    /**
     * Loads the initial photo in three steps. onPreExecute runs on the UI thread and shows the
     * spinning-gear overlay. doInBackground copies Path over StoredPath off the main thread.
     * onPostExecute points img_main at the copy and attaches a one-shot listener that builds the
     * background and hides the overlay.
     */
    public class setImageOnImageView extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            // Reads the activity's field at run time; a null Path makes the File constructor throw
            // NullPointerException.
            String Path = ShapeCollageFrame.this.Path;
            File file = new File(Path);
            String StoredPathtemp = StoredPath;
            File fileTemp = new File(StoredPathtemp);
            try {
                // A failed copy is only logged. onPostExecute still loads StoredPath, which then
                // holds whatever an earlier run wrote there.
                FileUtils.copyFile(file, fileTemp);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after the copy has finished, so img_main reads the new contents of the working
            // file.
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
                    // The background is built only for frames that want one, and only once,
                    // because the listener removes itself above.
                    if (BackgroundNeeded) {
                        Bitmap bitmap = null;
                        try {
                            // Uri.fromFile gives a "file" URI, so rotateImageIfRequired takes its
                            // EXIF branch for this bitmap.
                            Uri imageUri = Uri.fromFile(new File(StoredPath));
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                            bitmap = rotateImageIfRequired(bitmap, imageUri);
                            img_blur.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the direct decode produced nothing, a blurred copy is requested
                        // instead.
                        if (bitmap == null) {

                            Picasso.with(getApplicationContext())
                                    .load(new File(StoredPath))
                                    .transform(new BlurTransformation(getApplicationContext(), 5, 5))
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .into(img_blur);
                        }

                        // This blurred load is requested whether or not the direct decode
                        // succeeded. When Picasso delivers it, it replaces the unblurred bitmap
                        // set above. NO_CACHE makes Picasso read the file again rather than reuse
                        // an earlier in-memory copy of the same path.
                        Picasso.with(getApplicationContext())
                                .load(new File(StoredPath))
                                .transform(new BlurTransformation(getApplicationContext(), 5, 5))
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .into(img_blur);


                    }


                    // The overlay stays up until the image has decoded. An interstitial ad is
                    // requested after it is hidden.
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
                    // Hides the overlay on failure as well, so the screen is not left covered by
                    // the spinning gears.
                    bigGear.clearAnimation();
                    smallGear.clearAnimation();
                    processLout.setVisibility(View.GONE);

                }

                @Override
                public void onTileLoadError(Exception e) {

                }
            });

        }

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
            // The two gears turn in opposite directions for as long as the overlay is visible.
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation an = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGear.startAnimation(anim);
            smallGear.startAnimation(an);


        }
    }

    /**
     * Saves from the Save menu item. Stickers are first set unfocused, then rlout_full_img is
     * drawn into a bitmap and written as a JPEG in a "PIP Photo Shape" folder on external storage.
     * After a media scan, the path is handed to ShareActivitySingle and this activity is finished.
     */
    private void saveimage() {
        resetStickersFocus();

        try {
            // Requires rlout_full_img to be laid out, because viewToBitmap sizes the bitmap from
            // its current width and height.
            Bitmap bitmap = viewToBitmap(rlout_full_img);
            Date now = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

            // The file name is the time to the second, so two saves within the same second write
            // the same file. The folder is made if it is absent.
            final String path = Environment.getExternalStorageDirectory() + "/PIP Photo Shape" + "/" + simpleDateFormat.format(now) + ".jpeg";
            new File(path).getParentFile().mkdirs();

            // An exception from opening, writing or closing the stream lands in the catches below,
            // and the share screen is then not opened.
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            File f = new File(path);
            // The media scan broadcast lets the gallery list the new file without waiting for a
            // full rescan.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
            Toast.makeText(getApplicationContext(), "Image Saved in " + f.getAbsolutePath(), Toast.LENGTH_LONG).show();


            // The share screen receives the file path under the "ImagePath" key. The interstitial
            // request below is still made after finish() has been called.
            Intent i = new Intent(getApplicationContext(), ShareActivitySingle.class);
            i.putExtra("ImagePath", path);
            startActivity(i);
            finish();

            fb_full_ad();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the bitmap into the MediaStore as a new image titled "Title" and returns its content
     * Uri. Every call adds another gallery entry. insertImage returns null when the insert fails,
     * and this then throws IOException.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        if (path == null) throw new IOException("insertImage failed");
        return Uri.parse(path);
    }

    /**
     * Looks up the file path behind a MediaStore URI through its DATA column. It assumes the query
     * returns a cursor with at least one row and that column. A null cursor or a missing column
     * makes it throw instead of returning null.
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
     * Opens the text editor under request code 1. onActivityResult turns the returned "Bitmap"
     * byte array into a new sticker.
     */
    public void getsText() {

        startActivityForResult(new Intent(getApplicationContext(), TextFormatActivity.class), 1);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);

    }


    /**
     * Fills the category grid with the background catalog and installs both grid listeners.
     * Category position 0 picks a gallery image, 1 opens the color picker, and 2 to 6 each list
     * one set of bundled backgrounds in the item grid. A tapped item becomes img_blur's background
     * resource.
     */
    private void LoadCatagoryAndItemBackground() {
        ArrayListForCheckBCatagory.clear();
        ArrayListForCheckBItems.clear();
        for (int i = 0; i < AllStaticData.RBackgtoundCatagoryThumb.length; i++) {
            arrayListForCheckBCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckBCatagory.setDrawableThumb(AllStaticData.RBackgtoundCatagoryThumb[i]);
            arrayListForCheckBCatagory.setType(true);
            // Each category's ID is its index as a string, for example "3" for the fourth
            // thumbnail.
            arrayListForCheckBCatagory.setID("" + i);

            ArrayListForCheckBCatagory.add(arrayListForCheckBCatagory);
        }


        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckBCatagory));


        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            public void onItemClick(ItemListView<?> parent, View v, int position, long id) {
                // textViewID is set to the tapped cell's IDText view.
                textViewID = (TextView) v.findViewById(R.id.IDText);
                // Cleared on every category tap so the items of one category do not stay mixed
                // into the next.
                ArrayListForCheckBItems.clear();

                // Category 0 picks a gallery image through the background callback (request code
                // 150).
                if (position == 0) {
                    // The picker configuration is rebuilt and passed to ImagePicker.init before
                    // every pick.
                    coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                            .setFunctionConfig(functionConfig)
                            .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                            .build();
                    ImagePicker.init(coreConfig);
                    ImagePicker.pick(REQUESTCODEFORBACKGROUND, functionConfig, mOnHanlderResultCallbackForBG);

                } else if (position == 1) {
                    // Opens with black preselected. The chosen color arrives through
                    // onColorSelected, because this activity is the listener.
                    ColorPickerDialog colorPicker = ColorPickerDialog.newInstance(DIALOG_ID, null, null, Color.BLACK, true);
                    colorPicker.setStyle(ColorPickerDialog.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
                    colorPicker.show(getFragmentManager(), "d");
                } else if (position == 2) {
                    // Thumb and Orignal arrays are read at the same index, so each Orignal array
                    // must be at least as long as its Thumb array or the loop throws. Every built
                    // item gets type true, which the item listener requires.
                    for (int i = 0; i < AllStaticData.RBackgtoundThreeThumb.length; i++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID("" + 1);
                        arrayListForCheckBItems.setType(true);
                        arrayListForCheckBItems.setDrawableThumb(AllStaticData.RBackgtoundThreeThumb[i]);
                        arrayListForCheckBItems.setDrawableOrignal(AllStaticData.RBackgtoundThreeOrignal[i]);
                        ArrayListForCheckBItems.add(arrayListForCheckBItems);
                        // These view switches run inside the loop, so an empty Thumb array leaves
                        // the category grid showing and nothing changes.
                        gridviewForBOSTCatagory.setVisibility(View.GONE);
                        gridviewForBOSTItem.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), ArrayListForCheckBItems));
                        gridviewForBOSTItem.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                } else if (position == 3) {
                    for (int i = 0; i < AllStaticData.RBackgtoundFourThumb.length; i++) {
                        arrayListForCheckBItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckBItems.setID("" + 1);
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
                        arrayListForCheckBItems.setID("" + 1);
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
                        arrayListForCheckBItems.setID("" + 1);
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
                        arrayListForCheckBItems.setID("" + 1);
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
            public void onItemClick(ItemListView<?> parent, View v, int position, long id) {

                // The drawable is cleared first because an ImageView draws its image over its
                // background, which would hide the chosen resource.
                if (ArrayListForCheckBItems.get(position).getType()) {
                    img_blur.setImageDrawable(null);
                    img_blur.setBackgroundResource(ArrayListForCheckBItems.get(position).getDrawableOrignal());


                }
            }


        });
    }

    /**
     * Fills the category grid with the overlay catalog. Position 0 sets the overlay to the bundled
     * "none" drawable, and positions 1 and 2 list overlay sets in the item grid. A tapped item
     * becomes the Overlay image.
     */
    private void LoadCatagoryAndItemOverlay() {
        ArrayListForCheckOCatagory.clear();
        ArrayListForCheckOItems.clear();
        for (int i = 0; i < AllStaticData.ROverlayCatagoryThumb.length; i++) {
            arrayListForCheckOCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckOCatagory.setDrawableThumb(AllStaticData.ROverlayCatagoryThumb[i]);
            arrayListForCheckOCatagory.setType(true);
            arrayListForCheckOCatagory.setID("" + i);

            ArrayListForCheckOCatagory.add(arrayListForCheckOCatagory);
        }


        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckOCatagory));


        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            public void onItemClick(ItemListView<?> parent, View v, int position, long id) {
                textViewID = (TextView) v.findViewById(R.id.IDText);
                // Emptied on every category tap, so tapping position 0 also leaves the item list
                // empty.
                ArrayListForCheckOItems.clear();


                if (position == 0) {

                    Overlay.setImageResource(R.drawable.none);
                } else if (position == 1) {
                    // Thumb and Orignal arrays are paired by index in the same way as the
                    // background catalog.
                    for (int i = 0; i < AllStaticData.ROverlayOneThumb.length; i++) {
                        arrayListForCheckOItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckOItems.setID("" + 0);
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
                        arrayListForCheckOItems.setID("" + 1);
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
            public void onItemClick(ItemListView<?> parent, View v, int position, long id) {


                // Every built item has type true, so any tapped item is applied.
                if (ArrayListForCheckOItems.get(position).getType()) {
                    Overlay.setImageResource(ArrayListForCheckOItems.get(position).getDrawableOrignal());

                }
            }


        });
    }

    /**
     * Fills the category grid with the sticker catalog. Each of positions 0 to 9 lists one sticker
     * set, and tapping an item adds a new StickerView showing that sticker's full-size drawable.
     */
    private void LoadCatagoryAndItemSticker() {
        ArrayListForCheckSCatagory.clear();
        ArrayListForCheckSItems.clear();
        for (int i = 0; i < AllStaticData.RStickerCatagoryThumb.length; i++) {
            arrayListForCheckSCatagory = new ArrayListForCheckBOSTCatagory();
            arrayListForCheckSCatagory.setDrawableThumb(AllStaticData.RStickerCatagoryThumb[i]);
            arrayListForCheckSCatagory.setType(true);
            arrayListForCheckSCatagory.setID("" + i);

            ArrayListForCheckSCatagory.add(arrayListForCheckSCatagory);
        }


        gridviewForBOSTCatagory.setAdapter(new ImageAdepterForBOSTCatagory(getApplicationContext(), ArrayListForCheckSCatagory));


        gridviewForBOSTCatagory.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            public void onItemClick(ItemListView<?> parent, View v, int position, long id) {
                textViewID = (TextView) v.findViewById(R.id.IDText);
                ArrayListForCheckSItems.clear();


                if (position == 0) {


                    // The Thumb and Orignal or Original arrays of each set are paired by index; a
                    // shorter second array throws during the loop.
                    for (int i = 0; i < AllStaticData.RStickerOneThumb.length; i++) {
                        arrayListForCheckSItems = new ArrayListForCheckBOSTItem();
                        arrayListForCheckSItems.setID("" + 0);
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
                        arrayListForCheckSItems.setID("" + 1);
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
                        arrayListForCheckSItems.setID("" + 1);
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
                        arrayListForCheckSItems.setID("" + 1);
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
                        arrayListForCheckSItems.setID("" + 1);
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
                        arrayListForCheckSItems.setID("" + 1);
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
                        arrayListForCheckSItems.setID("" + 1);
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
                        arrayListForCheckSItems.setID("" + 1);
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
                        arrayListForCheckSItems.setID("" + 1);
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
                        arrayListForCheckSItems.setID("" + 1);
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

        // Each tap adds a new sticker and leaves the earlier ones in place. Existing stickers lose
        // focus first, the new view is added filling StickerLayout, and it is registered in
        // mStickers so capture and touch handling see it.
        gridviewForBOSTItem.setOnItemClickListener(new ItemListView.OnItemClickListener() {
            public void onItemClick(ItemListView<?> parent, View v, int position, long id) {
                resetStickersFocus();
                StickerView sticker = new StickerView(getApplicationContext());

                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                StickerLayout.addView(sticker, params);

                // The sticker gets the original drawable decoded at full resolution, plus the
                // frame's current height and then width, in that order.
                sticker.setWaterMark(BitmapFactory.decodeResource(getResources(), ArrayListForCheckSItems.get(position).getDrawableOrignal()), rlout_full_img.getHeight(), rlout_full_img.getWidth());
                mStickers.add(sticker);
                // Keeps mStickers in step with the layout when the sticker deletes itself. The
                // contains check makes a second delete call harmless.
                sticker.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                    @Override
                    public void onDelete(StickerView Sticker) {
                        if (mStickers.contains(Sticker)) {
                            mStickers.remove(Sticker);

                        }
                    }
                });
            }
        });

    }

    /**
     * Looks up every view this activity uses. It must run after setContentView, and each of these
     * ids must exist in all 24 frame layouts; a missing one leaves a null field that fails when
     * first used.
     */
    private void initilizeVariables() {
        img_main = (SubsamplingScaleImageView) findViewById(R.id.img_main);
        img_blur = (ImageView) findViewById(R.id.img_blur);
        img_select = (ImageView) findViewById(R.id.img_main_select);
        Overlay = (ImageView) findViewById(R.id.Overlay);

        gridviewForBOSTCatagory = (com.jess.ui.TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        gridviewForBOSTItem = (com.jess.ui.TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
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
     * Wires the back button and the ten bar cards. Opening a tab shows its Select card, hides the
     * other Select cards, bounces the icons of any tab being closed, and loads that tab's catalog.
     * Closing a tab shows all UnSelect cards and hides both grids. The text and filter tabs launch
     * other activities instead of loading a catalog.
     */
    private void ClickBost() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which catalog to reload is decided by the first visible Select card in the order
                // 1, 2, 3, 5. Card 4 has no branch because the text tab never leaves its Select
                // card visible.
                if (cardViewForSelect1.getVisibility() == View.VISIBLE) {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);

                    LoadCatagoryAndItemBackground();
                }
                else if (cardViewForSelect2.getVisibility() == View.VISIBLE) {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemOverlay();
                } else if (cardViewForSelect3.getVisibility() == View.VISIBLE) {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    LoadCatagoryAndItemSticker();
                }else if (cardViewForSelect5.getVisibility() == View.VISIBLE) {
                    gridviewForBOSTItem.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    gridviewForBOSTCatagory.setVisibility(View.VISIBLE);
                    // In the filter tab, back opens the filter screen on the working file under
                    // request code 11, as the Edit option does.
                    Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                    i.putExtra("image", StoredPath);
                    Log.e("Path ONE", StoredPath + "");
                    startActivityForResult(i, 11);
                }

            }
        });
        cardViewForSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing a tab bounces its icon, then the bar returns to all tabs closed with
                // both grids hidden.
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
        cardViewForSelect2.setOnClickListener(new View.OnClickListener() {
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
        cardViewForSelect3.setOnClickListener(new View.OnClickListener() {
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

        cardViewForSelect5.setOnClickListener(new View.OnClickListener() {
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

        cardViewForUnSelect1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Before this tab opens, any tab that is currently open bounces its icon as it is
                // closed.
                if(cardViewForSelect2.getVisibility()==View.VISIBLE){
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                }
                if(cardViewForSelect3.getVisibility()==View.VISIBLE){
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                }
                if(cardViewForSelect5.getVisibility()==View.VISIBLE){
                    ImageWithoutTextFilter.startAnimation(JumpForFilter);
                }
                ImageWithTextBackground.startAnimation(JumpForBackground);
                cardViewForUnSelect1.setVisibility(View.GONE);
                cardViewForSelect1.setVisibility(View.VISIBLE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);

                // Loads the catalog after the category grid is made visible; the listeners it
                // installs replace those of any other catalog.
                LoadCatagoryAndItemBackground();

                cardViewForUnSelect2.setVisibility(View.VISIBLE);
                cardViewForUnSelect3.setVisibility(View.VISIBLE);
                cardViewForUnSelect4.setVisibility(View.VISIBLE);
                cardViewForUnSelect5.setVisibility(View.VISIBLE);

                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                cardViewForSelect5.setVisibility(View.GONE);
                // Stickers lose focus whenever the user moves to another tab.
                resetStickersFocus();

            }

        });
        cardViewForUnSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                if(cardViewForSelect1.getVisibility()==View.VISIBLE){
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                }
                if(cardViewForSelect3.getVisibility()==View.VISIBLE){
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                }
                if(cardViewForSelect5.getVisibility()==View.VISIBLE){
                    ImageWithoutTextFilter.startAnimation(JumpForFilter);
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
                cardViewForUnSelect5.setVisibility(View.VISIBLE);

                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForSelect3.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                cardViewForSelect5.setVisibility(View.GONE);
                resetStickersFocus();

            }



        });
        cardViewForUnSelect3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ImageWithTextSticker.startAnimation(JumpForSticker);
                if(cardViewForSelect1.getVisibility()==View.VISIBLE){
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                }
                if(cardViewForSelect2.getVisibility()==View.VISIBLE){
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                }
                if(cardViewForSelect5.getVisibility()==View.VISIBLE){
                    ImageWithoutTextFilter.startAnimation(JumpForFilter);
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
                cardViewForUnSelect5.setVisibility(View.VISIBLE);

                cardViewForSelect2.setVisibility(View.GONE);
                cardViewForSelect1.setVisibility(View.GONE);
                cardViewForSelect4.setVisibility(View.GONE);
                cardViewForSelect5.setVisibility(View.GONE);
                resetStickersFocus();


            }

        });
        cardViewForUnSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text action waits for the bounce to finish. The listener is set again on
                // each click, replacing the previous one, so a run fires only the latest listener.
                cardViewForUnSelect4.startAnimation(JumpForText);
                JumpForText.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This branch runs only when both grids are visible at once; otherwise the
                        // grids keep their state.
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
                        // Launches the text screen under request code 1, whose result becomes a
                        // sticker.
                        getsText();
                        resetStickersFocus();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }

        });

        cardViewForUnSelect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the filter tab sends the working file to the filter screen at once
                // (request code 11). Its result is copied back over StoredPath in
                // onActivityResult.
                ImageWithTextFilter.startAnimation(JumpForFilter);
                if(cardViewForSelect1.getVisibility()==View.VISIBLE){
                    ImageWithoutTextBackground.startAnimation(JumpForBackground);
                }
                if(cardViewForSelect2.getVisibility()==View.VISIBLE){
                    ImageWithoutTextOverlay.startAnimation(JumpForOverlay);
                }
                if(cardViewForSelect3.getVisibility()==View.VISIBLE){
                    ImageWithoutTextSticker.startAnimation(JumpForSticker);
                }

                // Only the UnSelect card is hidden here; cardViewForSelect5 stays as it was and is
                // hidden again, with the others, below.
                cardViewForUnSelect5.setVisibility(View.GONE);
                gridviewForBOSTItem.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                gridviewForBOSTCatagory.setVisibility(View.VISIBLE);


                Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                i.putExtra("image", StoredPath);
                Log.e("Path ONE", StoredPath + "");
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
     * Does not call super, so the back key alone does not close the activity. Leaving goes through
     * the save dialog's Exit or Save paths. Once save is true, back does nothing.
     */
    @Override
    public void onBackPressed() {


        if (!save) {
            saveDialog();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so these two calls come before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        CurrentFramePosition = getIntent().getIntExtra("Position", 0);
        // The layout is chosen from the same "Position" extra stored above; a position outside 0
        // to 23 throws here.
        setContentView(mLayoutFrame[getIntent().getIntExtra("Position", 0)]);

        BackgroundNeeded = WantBackground[getIntent().getIntExtra("Position", 0)];
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Insta Shape");
        // Views must be found before ClickBost attaches listeners to them and before any later
        // line in this method touches them.
        initilizeVariables();
        ClickBost();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // A banner ad view is created in code and added to the frame's ad_linear1 container, which
        // every frame layout needs.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_linear1);
        adContainer.addView(adView);
        adView.loadAd();
        // Set before setImageOnImageView is executed below, because its background step reads this
        // field.
        Path = getIntent().getStringExtra("Path");
        RequestCodeForImageOne = 1000;


        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        // Only the height is kept; dispatchTouchEvent uses it to find where the vertically
        // centered sticker layout starts.
        Screenheight = displayMetrics.heightPixels;

        BackgroundBlurLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Tapping the background layer clears sticker focus, so no sticker stays selected.
                resetStickersFocus();

            }
        });

        // Frames without a background hide the whole background container.
        if (!WantBackground[getIntent().getIntExtra("Position", 0)]) {
            rlout_background.setVisibility(View.GONE);
        }


        // Runs after Path, the views and the busy-overlay gears exist, since the task's three
        // steps use all of them.
        new setImageOnImageView().execute();


        // The bar starts with every tab closed; onResume applies the same reset again.
        cardViewForSelect1.setVisibility(View.GONE);
        cardViewForSelect2.setVisibility(View.GONE);
        cardViewForSelect3.setVisibility(View.GONE);
        cardViewForSelect4.setVisibility(View.GONE);


        cardViewForSelect5.setVisibility(View.GONE);


        // The two ImagePicker.ResultCallback callbacks read this list, so they must not fire before onCreate has created
        // it.
        mPhotoList = new ArrayList<Photo>();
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


        // Picker behavior shared by the photo and background picks. It allows multiple selection
        // with crop and preview, and excludes camera, videos, GIFs and folders. Both callbacks use
        // only the first photo picked.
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


        JumpForSticker = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForText = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForBackground = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForOverlay = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        JumpForFilter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);


        // The placeholder shown after Delete opens the system image picker under request code 101,
        // the same path as the Change option.
        img_select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent photoPickerIntent = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );
                startActivityForResult(photoPickerIntent, 101);
            }
        });

        // A long press on the photo opens the option dialog. Frames with a background get the
        // version that includes "Set as blur background".
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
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
                return gestureDetector.onTouchEvent(event);
            }
        });


    }

    /**
     * Option dialog for frames with a background; the switch indexes follow the order the labels
     * are added. Edit opens the filter screen (code 11) and Change opens the system picker (code
     * 101). Blur reloads a blurred copy of the working file into img_blur. Delete hides the photo
     * and shows the placeholder, leaving the file in place. Rotate turns the view by 90 degrees.
     */
    public void ShowAlertDialogWithListviewWithBackground(int position) {

        List<String> ListItems = new ArrayList<>();

        ListItems.add("Edit");
        ListItems.add("Change");
        ListItems.add("Set as blur background");
        ListItems.add("Delete");
        ListItems.add("Rotate");
        final CharSequence[] ItemsDataSequance = ListItems.toArray(new String[ListItems.size()]);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");

        builder.setItems(ItemsDataSequance, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {


                switch (item) {
                    case 0:
                        Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                        i.putExtra("image", StoredPath);
                        Log.e("Path ONE", StoredPath + "");
                        startActivityForResult(i, 11);
                        break;
                    case 1:
                        Intent photoPickerIntent = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        );
                        startActivityForResult(photoPickerIntent, 101);
                        break;


                    case 2:

                        // Clears the current image at once so the old background is not shown
                        // while the blurred copy loads.
                        img_blur.setImageDrawable(null);
                        Picasso.with(getApplicationContext())
                                .load(new File(StoredPath))
                                .transform(new BlurTransformation(getApplicationContext(), 5, 5))
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .into(img_blur);
                        break;
                    case 3:
                        img_main.setVisibility(View.GONE);
                        img_select.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        // Adds 90 degrees and wraps around: 270 becomes 360 % 360 = 0. Only the
                        // view's display rotation changes; the working file is not rewritten.
                        img_main.setOrientation((img_main.getOrientation() + 90) % 360);
                        break;
                }

            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Same dialog without the blur entry, so Delete and Rotate move to indexes 2 and 3. A label
     * added or removed here must shift the switch cases with it.
     */
    public void ShowAlertDialogWithListviewWithoutBackground(int position) {

        List<String> ListItems = new ArrayList<>();

        ListItems.add("Edit");
        ListItems.add("Change");
        ListItems.add("Delete");
        ListItems.add("Rotate");
        final CharSequence[] ItemsDataSequance = ListItems.toArray(new String[ListItems.size()]);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");

        builder.setItems(ItemsDataSequance, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {


                switch (item) {
                    case 0:
                        Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                        i.putExtra("image", StoredPath);
                        Log.e("Path ONE", StoredPath + "");
                        startActivityForResult(i, 11);
                        break;
                    case 1:
                        Intent photoPickerIntent = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        );
                        startActivityForResult(photoPickerIntent, 101);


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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.save, menu);

        return true;
    }

    /**
     * Edit opens the option dialog that fits this frame, and Save runs saveimage. The method
     * returns handled, which is set only in the default branch from the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean handled = false;

        switch (id) {
            case R.id.edit_list:
                if (BackgroundNeeded) {
                    ShowAlertDialogWithListviewWithBackground(0);
                } else {
                    ShowAlertDialogWithListviewWithoutBackground(0);
                }
                break;
            case R.id.save:


                saveimage();

                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Creates a new interstitial on each call and shows it as soon as it reports loaded. It is
     * requested after the photo loads and after save or share, and it is built on the base
     * context. The overridden listener methods only forward to the superclass.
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
                // Checked again before showing, since show is only meaningful for a loaded ad.
                if (interstitialAdFb.isAdLoaded()) {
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
     * Dialog shown by the back key. Cancel only closes it and Exit finishes the activity without
     * saving. Save closes it and writes the capture as a JPEG into a "PIP Photo Maker" folder, a
     * different folder from saveimage's, then hands the path to customDialog. A native banner is
     * requested for this dialog's ad container.
     */
    private void saveDialog() {
        final Dialog d = new Dialog(ShapeCollageFrame.this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(true);
        d.setContentView(R.layout.save_dailog);
        nativeBannerAdContainer = (RelativeLayout) d.findViewById(R.id.native_banner_ad_container);
        TextView dialogButton = (TextView) d.findViewById(R.id.txtcancel);
        TextView txtExit = (TextView) d.findViewById(R.id.txtExit);
        TextView txtSave = (TextView) d.findViewById(R.id.txtSave);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });

        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();

                // Clears sticker focus before the capture, as saveimage does.
                resetStickersFocus();
                Bitmap bitmap = viewToBitmap(rlout_full_img);

                Date now = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                final String path = android.os.Environment.getExternalStorageDirectory() + File.separator + "PIP Photo Maker" + "/" + simpleDateFormat.format(now) + ".jpeg";
                FileOutputStream fileOutputStream = null;
                // Creates the folder if it is absent before the stream is opened.
                new File(path).getParentFile().mkdirs();
                try {
                    fileOutputStream = new FileOutputStream(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // If the file cannot be opened, the method returns with the dialog already
                    // dismissed and nothing written.
                    return;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File f = new File(path);

                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(f);
                mediaScanIntent.setData(contentUri);

                // The media scan broadcast lets the gallery pick up the file right away.
                sendBroadcast(mediaScanIntent);
                Toast.makeText(getApplicationContext(), "Image Saved in " + f.getAbsolutePath(), Toast.LENGTH_LONG).show();
                // Offers sharing next; the activity stays open until the user chooses in that
                // dialog.
                customDialog(path);

            }
        });


        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.cancel();
                finish();

            }
        });
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.show();
        native_banner();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

    /**
     * Second dialog after a save from saveDialog. Share opens ShareActivitySingle with the saved
     * path and finishes this activity. Not now finishes without sharing, and cancel only closes
     * the dialog. It also requests a native banner for its own ad container.
     */
    private void customDialog(final String path) {


        final Dialog d = new Dialog(ShapeCollageFrame.this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(true);
        d.setContentView(R.layout.custom_save_dailog_2);
        nativeBannerAdContainer = (RelativeLayout) d.findViewById(R.id.native_banner_ad_container);
        TextView dialogButton = (TextView) d.findViewById(R.id.txtcancel);
        TextView txtNotnow = (TextView) d.findViewById(R.id.txtNotnow);
        TextView txtShare = (TextView) d.findViewById(R.id.txtShare);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                Intent i = new Intent(getApplicationContext(), ShareActivitySingle.class);
                i.putExtra("ImagePath", path);
                startActivity(i);
                finish();


                // The interstitial is requested after finish() has been called, as in saveimage.
                fb_full_ad();

            }
        });


        txtNotnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.cancel();
                finish();

            }
        });
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.show();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        native_banner();

    }

    /**
     * Required by the color picker listener interface; a dismissed picker needs no action here.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Callback of the ColorPickerDialog.OnColorSelectedListener interface this activity implements. The drawable is cleared because an
     * ImageView draws it over the background color. ColorSelected marks the background as a plain
     * color, and picking a background image resets it.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        img_blur.setImageDrawable(null);
        img_blur.setBackgroundColor(color);
        this.color = color;
        ColorSelected = true;

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, at four bytes per pixel; a
     * 1080 by 1080 view needs 1080 × 1080 × 4 = 4,665,600 bytes. A view that is not yet laid out
     * has width or height 0, and createBitmap then throws IllegalArgumentException.
     */
    public Bitmap viewToBitmap(View view) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);


        // Wrapping in a BitmapDrawable and calling getBitmap returns the same bitmap drawn above.
        return new BitmapDrawable(getResources(), bitmap).getBitmap();
    }

    /**
     * Each return to this screen starts with every tab closed, every catalog list empty and both
     * grids hidden. The state is reset before super.onResume.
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
     * Applies the same reset as onResume before the activity pauses.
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
     * Handles results only when resultCode is RESULT_OK, dispatching by request code. 1 is text
     * from TextFormatActivity, 10 a background image URI and 11 a filtered photo. 101 is an image
     * from the system picker, which is then sent to UCrop, and the UCrop request code carries the
     * cropped file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    resetStickersFocus();
                    // A missing "Bitmap" extra makes byteArray null and the length read throws
                    // NullPointerException. Bytes that do not decode give a null bitmap, and no
                    // sticker is added.
                    byte[] byteArray = data.getByteArrayExtra("Bitmap");
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    if (bitmap != null) {
                        StickerView sticker = new StickerView(getApplicationContext());

                        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                        params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                        StickerLayout.addView(sticker, params);

                        // Text stickers use the one-argument setWaterMark, without the frame size
                        // that catalog stickers pass.
                        sticker.setWaterMark(bitmap);
                        mStickers.add(sticker);
                        sticker.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                            @Override
                            public void onDelete(StickerView Sticker) {
                                if (mStickers.contains(Sticker)) {
                                    mStickers.remove(Sticker);

                                }
                            }
                        });

                    }
                    // After a text result the bar is reset to every tab closed, with the catalog
                    // lists cleared and both grids hidden.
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
                    // The returned "ImageUri" string becomes img_blur's image, replacing any
                    // background drawable or blurred copy.
                    Uri Path = Uri.parse(data.getStringExtra("ImageUri"));

                    img_blur.setImageDrawable(null);
                    img_blur.setImageURI(Path);
                }
            } else if (requestCode == 11) {
                if (resultCode == RESULT_OK) {
                    // The filter result is copied over the working file and img_main is reloaded
                    // from it. The one-shot load listener is gone by now, so the background is not
                    // rebuilt for the edited photo.
                    Uri Path = Uri.parse(data.getStringExtra("ImageUri"));
                    String PathTemp = Path.getPath();
                    File file = new File(PathTemp);
                    String StoredPathtemp = StoredPath;
                    File fileTemp = new File(StoredPathtemp);
                    try {
                        FileUtils.copyFile(file, fileTemp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img_main.setImage(ImageSource.uri(StoredPath));

                }
            }


            if (requestCode == 101) {
                if (resultCode == RESULT_OK) {

                    if (data != null) {
                        try {
                            // Decodes the picked image and inserts it into MediaStore through
                            // getImageUri, giving a content URI to hand to UCrop. Each pick adds
                            // one more gallery entry.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                            Uri Path = getImageUri(getApplicationContext(), bitmap);
                            Log.e("bitmap", "Load");
                            Toast.makeText(getApplicationContext(), Path.toString(), Toast.LENGTH_SHORT).show();
                            UCrop.Options options = new UCrop.Options();
                            options.setFreeStyleCropEnabled(true);

                            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                            options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));

                            // The crop output goes to a fixed file in the app cache, reused on
                            // each crop. A 16:9 starting ratio is set, but freestyle cropping lets
                            // the user change it.
                            UCrop.of(Path, Uri.fromFile(new File(getCacheDir(), "PIP Photo Shape")))
                                    .withAspectRatio(16, 9)
                                    .withOptions(options)

                                    .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                                    .start(this);


                        } catch (IOException e) {
                            e.printStackTrace();
                            // Failing to read or insert the picked image shows a message and
                            // leaves the current photo unchanged.
                            Toast.makeText(getApplicationContext(), "The picked image could not be used", Toast.LENGTH_SHORT).show();
                        }
                    }


                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }

            }


            // A successful crop restarts this activity with the cropped file as "Path" and the
            // same frame position, then finishes this instance. The new instance copies the file
            // into StoredPath in its own load task.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                try {
                    String UriTemp = resultUri.getPath();
                    Intent i = new Intent(this, ShapeCollageFrame.class);
                    i.putExtra("Path", UriTemp);
                    i.putExtra("Position",CurrentFramePosition);
                    startActivity(i);
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                Log.d("mhkh", "" + cropError);
            }


        }

    }


    /**
     * On each ACTION_DOWN, every sticker whose content rect contains the touch point gets focus
     * and is brought to the front, so the last matching sticker in list order ends up focused. The
     * event is then passed on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // x is used as is, so StickerLayout is assumed to start at the left edge of the
            // window.
            int x = (int) ev.getX();

            // Shift the touch point into the coordinates of the vertically centered sticker layout
            int y = ((int) ev.getY()) - (Screenheight / 2 - StickerLayout.getHeight() / 2);


            for (StickerView Sticker : mStickers) {


                if (Sticker.getContentRect().contains(x, y)) {


                    // Clearing all focus before setting this sticker's focus leaves at most one
                    // sticker focused after the loop.
                    resetStickersFocus();
                    Sticker.setFocusable(true);
                    Sticker.bringToFront();
                }


            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets every tracked sticker unfocused. This runs before captures, tab switches, background
     * taps and new stickers, so a capture is drawn with all stickers in their unfocused state.
     */
    private void resetStickersFocus() {
        for (StickerView Sticker : mStickers) {
            Sticker.setFocusable(false);
        }
    }

    /**
     * Returns the bitmap turned upright. A "content" URI reads the MediaStore orientation column
     * in degrees. Other URIs read the EXIF orientation tag: "6" turns by 90, "8" by 270 and "3" by
     * 180. Any other tag value returns the bitmap unchanged. A URI without a scheme makes
     * getScheme return null, and the equals call then throws.
     */
    public Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {

        if (selectedImage.getScheme().equals("content")) {
            String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
            Cursor cur = getContentResolver().query(selectedImage, orientationColumn, null, null, null);
            // With no matching row the bitmap is returned unrotated; the cursor is closed only
            // when a row was found.
            if (cur.moveToFirst()) {
                int orientation = cur.getInt(0);
                cur.close();
                img = rotateImage(img, orientation);

            }
        } else {
            ExifInterface ei = new ExifInterface(selectedImage.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // When the file has no orientation tag, getAttribute returns null and equalsIgnoreCase
            // throws NullPointerException. In onImageLoaded that exception is caught before
            // setImageBitmap runs.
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
     * Builds a new bitmap turned by degree with filtering. For 90 or 270 degrees the size swaps,
     * so 4000 × 3000 becomes 3000 × 4000.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        return rotatedImg;
    }

    /**
     * Requests a new native banner ad each time a dialog is built. Errors and the other callbacks
     * are ignored, so a failed load leaves the dialog's ad container empty.
     */
    public void native_banner() {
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
                // Ignores a load callback from an older request whose ad object has since been
                // replaced in the field.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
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
     * Puts the loaded ad into nativeBannerAdContainer, which points at the container of the dialog
     * built most recently. It unregisters any earlier view binding, inflates the ad layout, places
     * the AdChoices view first in its container, fills in the texts, and registers the title and
     * call-to-action button as the clickable views.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView(adView);

        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Views that respond to ad clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }


}
