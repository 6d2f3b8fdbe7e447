/*
 * Shows a grid of 24 collage thumbnails, and the chosen slot plus a user-picked, cropped photo
 * opens a frame screen. A tap saves the grid index and launches the system picker. The result is
 * copied into MediaStore and cropped with UCrop into a fixed cache file, and the crop result is
 * passed on with the index. Every frame launch goes through frameIntent, so subclasses that
 * override it redirect both the crop path and the picker-library path at once. onCreateView must
 * assign `view` before mDecalration reads it.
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

public class ShapeCollageGrid extends Fragment
{
    Toolbar toolbar;
    CoreConfig coreConfig;
    ThemeConfig theme;
    FunctionConfig functionConfig;
    /**
     * Grid index of the last tap, or null before one. It is read later, when the crop or picker
     * result comes back.
     */
    Integer CurrentPosition;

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
     * 24 IDs, thumb_collage_1_1 through thumb_collage_1_24, so valid positions are 0 to 23.
     * Position 5, for example, shows thumb_collage_1_6, and 5 is what gets sent on.
     */
    public Integer[] mThumbIds =
            {
                    R.drawable.thumb_collage_1_1,R.drawable.thumb_collage_1_2,R.drawable.thumb_collage_1_3,R.drawable.thumb_collage_1_4,R.drawable.thumb_collage_1_5,
                    R.drawable.thumb_collage_1_6,R.drawable.thumb_collage_1_7,R.drawable.thumb_collage_1_8,R.drawable.thumb_collage_1_9,R.drawable.thumb_collage_1_10,
                    R.drawable.thumb_collage_1_11,R.drawable.thumb_collage_1_12,R.drawable.thumb_collage_1_13,R.drawable.thumb_collage_1_14,R.drawable.thumb_collage_1_15,
                    R.drawable.thumb_collage_1_16,R.drawable.thumb_collage_1_17,R.drawable.thumb_collage_1_18,R.drawable.thumb_collage_1_19,R.drawable.thumb_collage_1_20,
                    R.drawable.thumb_collage_1_21,R.drawable.thumb_collage_1_22,R.drawable.thumb_collage_1_23,R.drawable.thumb_collage_1_24,
            };

    /**
     * Runs only after inflation because all lookups go through `view`. The fullscreen flag applies
     * to the whole host activity window.
     */
    private void mDecalration()
    {
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    toolbar = (Toolbar) view.findViewById(R.id.tool_bar);

    toolbar.setTitleTextColor(Color.WHITE);
    BackgroundBlurLayer = (ImageView)view.findViewById(R.id.BackgroundBlurLayer);
    // The background image comes from a shared static field, read once here.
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

    // Thumbnails appear in array order, so a tap's position indexes mThumbIds directly.
    gridView.setAdapter(new ImageAdapterCollage(getContext() , mThumbIds));
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
        {
            // Stored now because neither the picker result nor the crop result carries the grid
            // position.
            CurrentPosition = position;

            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // 101 routes the picked image to the first case of onActivityResult.
            startActivityForResult(photoPickerIntent , 101);
        }
    });

    }
    /**
     * Picker-library handler: on success the first photo goes straight to the frame without
     * cropping; on failure its message is shown as a toast.
     */
    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback()
    {


            @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {

            if(resultList!=null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);

                // Only element 0 is used, so the list needs at least one photo.
                String Path = mPhotoList.get(0).getPath();

                Intent intent = frameIntent(CurrentPosition);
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
     * Inserts the bitmap into the shared MediaStore under the title "Title", which adds a gallery
     * entry on each pick. It returns that entry's content URI and throws IOException when
     * insertImage returns null.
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
     * Returns the DATA column of the first row the query yields for the URI, closing the cursor
     * before returning.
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
     * Handles the two-stage flow: 101 starts a crop of the picked image, and UCrop.REQUEST_CROP
     * opens the frame. A RESULT_OK with null picker data is ignored.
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
                            // IOException from an unreadable image is caught below, printed and
                            // told to the user.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                            // UCrop works on this MediaStore copy rather than on the picker's
                            // original URI.
                            Uri Uriofbitmap = getImageUri(getContext(), bitmap);
                            Log.e("bitmap","Load");

                            Toast.makeText(getContext(), ""+Uriofbitmap.toString(), Toast.LENGTH_SHORT).show();


                            UCrop.Options options = new UCrop.Options();
                            options.setFreeStyleCropEnabled(true);
                            options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                            options.setActiveWidgetColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                            // The same cache file name is reused, so each crop overwrites the
                            // last.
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
                            e.printStackTrace();
                            Toast.makeText(getContext(), "The picked image could not be used", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if (resultCode == RESULT_CANCELED)
                {
                    // Only RESULT_CANCELED gives feedback; other codes end silently.
                    Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
                break;

            // Results arrive under this code because UCrop was started with this fragment.
            case UCrop.REQUEST_CROP: {
                if (resultCode == RESULT_OK) {
                    if (requestCode == UCrop.REQUEST_CROP)
                    {
                        // Data after Crop
                        final Uri resultUri = UCrop.getOutput(data);

                        Log.e("data",""+resultUri);

                        try
                        {
                            // A file path into the app cache, identical for every crop.
                            String InerUrl = resultUri.getPath();

                            // The index saved at tap time goes through the same hook as the
                            // picker-library path.
                            Intent intent = frameIntent(CurrentPosition);
                            intent.putExtra("Path" , InerUrl);
                            startActivity(intent);
                        }
                        catch (Exception e)
                        {
                            // Failures are printed only, and the grid stays on screen.
                            e.printStackTrace();
                        }
                    }

                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // Errors are logged only; a cancelled crop reaches neither branch.
                    final Throwable cropError = UCrop.getError(data);


                    Log.d("mhkh"  , "" + cropError);
                }
            }
            break;
        }
    }

    /**
     * The frame a tapped template opens, with the template's index under the extra name that
     * frame reads. The PIP and flower grids open their own frames here.
     */
    protected Intent frameIntent(Integer position)
    {
        // Because position is an Integer, Java chooses putExtra's Serializable overload with no
        // unboxing, so a null index is stored as null instead of throwing.
        return new Intent(getContext() , ShapeCollageFrame.class ).putExtra("Position" , position);
    }

// View Creations
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Uses the shape grid layout, with attachToRoot false so the container attaches the view.
        view  = inflater.inflate(R.layout.shape_grid_shape, container, false);
        mDecalration();
        return view;
    }
}
