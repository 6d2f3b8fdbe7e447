/*
 * Shows a grid of 144 shape thumbnails and turns a tap into a picked, cropped photo handed to
 * OtherCollageFrame. A tap records the grid index in CurrentPosition and opens the system image
 * picker under request code 101. onActivityResult decodes the picked image and saves a copy
 * through MediaStore. It then starts UCrop on that copy, writing to a fixed cache file. When UCrop
 * returns under UCrop.REQUEST_CROP, the saved index and the cropped file path are sent to
 * OtherCollageFrame. onCreateView must inflate `view` before mDecalration runs, because every view
 * lookup goes through that field.
 */
package com.lanvanor.PipPhotoShape.Shape;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanvanor.PipPhotoShape.ImageAdapterCollage;
import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.SharedPrefrencesApp;
import com.lanvanor.PipPhotoShape.bost.AllStaticData;
import com.lanvanor.PipPhotoShape.gellery_action.GlideImageLoader;
import com.lanvanor.PipPhotoShape.gellery_action.GlidePauseOnScrollListener;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.CoreConfig;
import unnamed.FunctionConfig;
import unnamed.ImageLoader;
import unnamed.Photo;
import unnamed.ImagePicker;
import unnamed.ThemeConfig;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

/**
 * Both the picker and UCrop are started from this fragment, so their results come back to this
 * fragment's onActivityResult rather than only to the host activity.
 */
public class OtherCollageGrid extends Fragment
{
    Toolbar toolbar;
    CoreConfig coreConfig;
    ThemeConfig theme;
    FunctionConfig functionConfig;
    /**
     * Index of the last tapped thumbnail, or null before any tap. It is written in onItemClick and
     * read only later, when a result arrives, because neither the picker nor UCrop carries it
     * back.
     */
    Integer CurrentPosition;

    /**
     * Refilled from scratch on each picker-library success, and only element 0 is read.
     */
    private List<Photo> mPhotoList;

    Integer RequestCodeForImage;
    ImageLoader imageloader;
    GlidePauseOnScrollListener pauseOnScrollListener;
    ImageView BackgroundBlurLayer;

    private View view;

    public SharedPrefrencesApp pref;
    LinearLayout layout;

    private AdView mAdView;
    InterstitialAd mInterstitial;

    /**
     * 144 drawable IDs in order, other_shape_46 through other_shape_189. Grid position p shows
     * mThumbIds[p], so position 0 is shape 46 and position 143 is shape 189. The index, not the
     * drawable ID, is what is passed on as "Position", so reordering this array changes which
     * index a given picture sends.
     */
    public Integer[] mThumbIds =
            {
                    R.drawable.other_shape_46,R.drawable.other_shape_47,R.drawable.other_shape_48,R.drawable.other_shape_49,R.drawable.other_shape_50,
                    R.drawable.other_shape_51,R.drawable.other_shape_52,R.drawable.other_shape_53,R.drawable.other_shape_54,R.drawable.other_shape_55,
                    R.drawable.other_shape_56,R.drawable.other_shape_57,R.drawable.other_shape_58,R.drawable.other_shape_59,R.drawable.other_shape_60,
                    R.drawable.other_shape_61,R.drawable.other_shape_62,R.drawable.other_shape_63,R.drawable.other_shape_64,R.drawable.other_shape_65,
                    R.drawable.other_shape_66,R.drawable.other_shape_67,R.drawable.other_shape_68,R.drawable.other_shape_69,R.drawable.other_shape_70,
                    R.drawable.other_shape_71,R.drawable.other_shape_72,R.drawable.other_shape_73,R.drawable.other_shape_74,R.drawable.other_shape_75,
                    R.drawable.other_shape_76,R.drawable.other_shape_77,R.drawable.other_shape_78,R.drawable.other_shape_79,R.drawable.other_shape_80,

                    R.drawable.other_shape_81,R.drawable.other_shape_82,R.drawable.other_shape_83,R.drawable.other_shape_84,R.drawable.other_shape_85,
                    R.drawable.other_shape_86,R.drawable.other_shape_87,R.drawable.other_shape_88,R.drawable.other_shape_89,R.drawable.other_shape_90,
                    R.drawable.other_shape_91,R.drawable.other_shape_92,R.drawable.other_shape_93,R.drawable.other_shape_94,R.drawable.other_shape_95,
                    R.drawable.other_shape_96,R.drawable.other_shape_97,R.drawable.other_shape_98,R.drawable.other_shape_99,R.drawable.other_shape_100,
                    R.drawable.other_shape_101,R.drawable.other_shape_102,R.drawable.other_shape_103,R.drawable.other_shape_104,R.drawable.other_shape_105,
                    R.drawable.other_shape_106,R.drawable.other_shape_107,R.drawable.other_shape_108,R.drawable.other_shape_109,R.drawable.other_shape_110,
                    R.drawable.other_shape_111,R.drawable.other_shape_112,R.drawable.other_shape_113,R.drawable.other_shape_114,R.drawable.other_shape_115,

                    R.drawable.other_shape_116,R.drawable.other_shape_117,R.drawable.other_shape_118,R.drawable.other_shape_119,R.drawable.other_shape_120,
                    R.drawable.other_shape_121,R.drawable.other_shape_122,R.drawable.other_shape_123,R.drawable.other_shape_124,R.drawable.other_shape_125,
                    R.drawable.other_shape_126,R.drawable.other_shape_127,R.drawable.other_shape_128,R.drawable.other_shape_129,R.drawable.other_shape_130,
                    R.drawable.other_shape_131,R.drawable.other_shape_132,R.drawable.other_shape_133,R.drawable.other_shape_134,R.drawable.other_shape_135,
                    R.drawable.other_shape_136,R.drawable.other_shape_137,R.drawable.other_shape_138,R.drawable.other_shape_139,R.drawable.other_shape_140,
                    R.drawable.other_shape_141,R.drawable.other_shape_142,R.drawable.other_shape_143,R.drawable.other_shape_144,R.drawable.other_shape_145,
                    R.drawable.other_shape_146,R.drawable.other_shape_147,R.drawable.other_shape_148,R.drawable.other_shape_149,R.drawable.other_shape_150,

                    R.drawable.other_shape_151,R.drawable.other_shape_152,R.drawable.other_shape_153,R.drawable.other_shape_154,R.drawable.other_shape_155,
                    R.drawable.other_shape_156,R.drawable.other_shape_157,R.drawable.other_shape_158,R.drawable.other_shape_159,R.drawable.other_shape_160,
                    R.drawable.other_shape_161,R.drawable.other_shape_162,R.drawable.other_shape_163,R.drawable.other_shape_164,R.drawable.other_shape_165,
                    R.drawable.other_shape_166,R.drawable.other_shape_167,R.drawable.other_shape_168,R.drawable.other_shape_169,R.drawable.other_shape_170,
                    R.drawable.other_shape_171,R.drawable.other_shape_172,R.drawable.other_shape_173,R.drawable.other_shape_174,R.drawable.other_shape_175,
                    R.drawable.other_shape_176,R.drawable.other_shape_177,R.drawable.other_shape_178,R.drawable.other_shape_179,R.drawable.other_shape_180,
                    R.drawable.other_shape_181,R.drawable.other_shape_182,R.drawable.other_shape_183,R.drawable.other_shape_184,R.drawable.other_shape_185,
                    R.drawable.other_shape_186,R.drawable.other_shape_187,R.drawable.other_shape_188,R.drawable.other_shape_189,

            };

    /**
     * Wires up the grid screen and is called only from onCreateView, after `view` is set. It also
     * sets the fullscreen flag on the whole host activity window, and nothing here clears it.
     */
    private void mDecalration()
    {
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    toolbar = (Toolbar) view.findViewById(R.id.tool_bar);

    toolbar.setTitleTextColor(Color.WHITE);

    BackgroundBlurLayer = (ImageView)view.findViewById(R.id.BackgroundBlurLayer);
    // The background comes from a static field shared across the app, read once when the view is
    // built.
    BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);


    GridView gridView = (GridView) view.findViewById(R.id.art_grid_view);



    RequestCodeForImage = 1000;

    theme = new ThemeConfig.Builder()
            .setNormalColor(ContextCompat.getColor(getContext() , R.color.fab_button_normal_color))
            .setPressedColor(ContextCompat.getColor(getContext() , R.color.fab_button_pressed_color))
            .setBackground(getContext().getResources().getDrawable(R.drawable.background_image))
            .setPlaceholder(getContext().getResources().getDrawable(R.drawable.background_image))
            .setTint(R.color.transpent).setTextColor(R.color.transpent)
            .setStroke(R.color.transpent).setTint(R.color.white).setAccentColor(R.color.transpent).setShadowColor(Color.BLACK).build();

    imageloader   = new GlideImageLoader();

    pauseOnScrollListener = new
                GlidePauseOnScrollListener(false, true);


    // Picker options: multi-select, crop and preview on; images only, with camera, videos, GIFs
    // and the folder view off.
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

    mPhotoList = new ArrayList<>();

    // The adapter gets the array itself, so grid order equals array order.
    gridView.setAdapter(new ImageAdapterCollage(getContext() , mThumbIds));
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
        {
            // Saved before the picker opens because the picker result has no grid position in it.
            CurrentPosition = position;

            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // 101 is the code matched by the first case in onActivityResult.
            startActivityForResult(photoPickerIntent , 101);
        }
    });

    }
    /**
     * Result handler in the picker library's form. On success it skips the crop step and opens the
     * frame straight away with the first photo's path. On failure it shows the library's message
     * as a toast.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback()
    {


            @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {

            if(resultList!=null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);

                // Only the first photo is used, even when multi-select returns several, so the
                // list must hold at least one entry for get(0).
                String Path = mPhotoList.get(0).getPath();

                Intent intent = new Intent(getContext() , OtherCollageFrame.class );
                // CurrentPosition is an Integer, so Java picks putExtra's Serializable overload
                // without unboxing, and a null position is stored as null rather than throwing.
                intent.putExtra("Position" , CurrentPosition);
                intent.putExtra("Path" , Path);
                startActivity(intent);

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg)
        {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * insertImage stores the bitmap in the shared MediaStore, titled "Title", and returns its
     * content URI as a string. Each call therefore adds a new gallery entry. A null result becomes
     * an IOException, which the caller's catch turns into a toast.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage ) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        if (path == null) throw new IOException("insertImage failed");
        return Uri.parse(path);
    }

    /**
     * Reads the file path from the DATA column of the first row the resolver returns for the URI.
     * The cursor is closed before returning.
     */
    public String getRealPathFromURI (Uri contentUri)
    {
          Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    /**
     * Two stages share this method. Code 101 is the picked image, which leads on to a crop.
     * UCrop.REQUEST_CROP is the finished crop, which leads to the frame. A RESULT_OK with null
     * data from the picker does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) // For Select Gallery Intent
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK)
                {
                    if (data != null)
                    {
                        try
                        {
                            // The picked image is decoded at full size. An unreadable URI throws
                            // IOException, which is caught below, printed and told to the user.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                            // UCrop is given the new MediaStore copy, not the URI the picker
                            // returned.
                            Uri Uriofbitmap = getImageUri(getContext(), bitmap);
                            Log.e("bitmap","Load");

                            // Shows the URI of the inserted copy on screen.
                            Toast.makeText(getContext(), ""+Uriofbitmap.toString(), Toast.LENGTH_SHORT).show();


                            UCrop.Options options = new UCrop.Options();
                            // Free-style crop lets the user drag the crop frame. The colors only
                            // theme the UCrop screen.
                            options.setFreeStyleCropEnabled(true);
                            options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                            options.setActiveWidgetColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                            // A fixed file name in the cache dir, so every crop writes to the same
                            // file and replaces the previous result.
                            Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(),"Pip Photo Shape"));

                            // crop the picked image
                            UCrop.of(Uriofbitmap, destinationUri)
                                    .withAspectRatio(16, 9) //sets image x:y ratio
                                    .withOptions(options)

                                    .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                                    .start(getContext(), this); //Ucrop method

                        }
                        catch (IOException e)
                        {
                            // Nothing is inserted or cropped after a failure here; the user stays
                            // on the grid.
                            e.printStackTrace();
                            Toast.makeText(getContext(), "The picked image could not be used", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if (resultCode == RESULT_CANCELED)
                {
                 // Only an explicit cancel gives feedback; other non-OK codes fall through
                 // silently.
                 Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
                break;

            // UCrop reports under REQUEST_CROP because start was given this fragment.
            case UCrop.REQUEST_CROP: {
                if (resultCode == RESULT_OK) {
                    if (requestCode == UCrop.REQUEST_CROP)
                    {
                        // Data after Crop
                        final Uri resultUri = UCrop.getOutput(data);

                        Log.e("data",""+resultUri);

                        try
                        {
                            // The output is a file URI, so getPath yields the cache file's path,
                            // the same path for every crop.
                            String InerUrl = resultUri.getPath();

                            // Same extras as the picker-library path: the saved index under
                            // "Position" and a file path under "Path".
                            Intent intent = new Intent(getContext() , OtherCollageFrame.class );
                            intent.putExtra("Position" , CurrentPosition);
                            intent.putExtra("Path" , InerUrl);
                            startActivity(intent);
                        }
                        catch (Exception e)
                        {
                            // Any failure is only printed, and no frame opens.
                            e.printStackTrace();
                        }
                    }

                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // Crop errors are only logged. A cancelled crop matches neither branch and
                    // shows nothing.
                    final Throwable cropError = UCrop.getError(data);


                    Log.d("mhkh"  , "" + cropError);
                }
            }
            break;
        }
    }

// View Creations
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false so the container adds the view itself. The view is stored before
        // mDecalration, which reads it.
        view  = inflater.inflate(R.layout.shape_grid_other, container, false);
        mDecalration();

        return view;
    }
}
