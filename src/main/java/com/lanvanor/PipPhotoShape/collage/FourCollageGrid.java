/*
 * Shows a grid of four-photo collage thumbnails and turns a tap into a photo pick followed by
 * opening FourCollageFrame. onCreateView inflates the layout and calls mDecalration, which makes
 * the window fullscreen, styles the toolbar, sets the background, builds the picker theme, loader
 * and function config, and attaches the adapter and click listener to the grid. A tap saves its
 * position in CurrentPosition and opens ImagePicker with a count of 4; on success the callback
 * gathers the photo paths and sends them with that position to FourCollageFrame. CurrentPosition
 * and mPhotoList are the state shared between the click listener and the callback.
 */
package com.lanvanor.PipPhotoShape.collage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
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
import com.lanvanor.PipPhotoShape.ImageAdapter;
import com.lanvanor.PipPhotoShape.R;
import com.lanvanor.PipPhotoShape.bost.AllStaticData;
import com.lanvanor.PipPhotoShape.gellery_action.GlideImageLoader;
import com.lanvanor.PipPhotoShape.gellery_action.GlidePauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoreConfig;
import unnamed.FunctionConfig;
import unnamed.ImageLoader;
import unnamed.ImagePicker;
import unnamed.Photo;
import unnamed.ThemeConfig;

public class FourCollageGrid extends Fragment {

    Toolbar toolbar;
    ThemeConfig theme;
    /**
     * RequestCodeForImage is fixed at 1000 in mDecalration and only passed to pick.
     * CurrentPosition carries the tapped index from the click listener to the success callback,
     * which has no other way to learn it.
     */
    Integer RequestCodeForImage, CurrentPosition;
    CoreConfig coreConfig;
    ImageLoader imageloader;
    LinearLayout layout;
    ImageView BackgroundBlurLayer;
    GlidePauseOnScrollListener pauseOnScrollListener;
    FunctionConfig functionConfig;
    /**
     * 36 entries that are not in numeric order: index 5 is thumb_collage_4_12 and index 32 is
     * thumb_collage_4_29, and these indexes are exactly the Position values sent on tap, so
     * inserting or moving an entry shifts every later Position.
     */
    public Integer[] mThumbIds = {
            R.drawable.thumb_collage_4_1,
            R.drawable.thumb_collage_4_2,
            R.drawable.thumb_collage_4_3,
            R.drawable.thumb_collage_4_4,
            R.drawable.thumb_collage_4_5,
            R.drawable.thumb_collage_4_12,
            R.drawable.thumb_collage_4_13,
            R.drawable.thumb_collage_4_14,
            R.drawable.thumb_collage_4_15,
            R.drawable.thumb_collage_4_6,
            R.drawable.thumb_collage_4_7,
            R.drawable.thumb_collage_4_9,
            R.drawable.thumb_collage_4_11,
            R.drawable.thumb_collage_4_17,
            R.drawable.thumb_collage_4_18,
            R.drawable.thumb_collage_4_19,
            R.drawable.thumb_collage_4_20,
            R.drawable.thumb_collage_4_22,
            R.drawable.thumb_collage_4_23,
            R.drawable.thumb_collage_4_24,
            R.drawable.thumb_collage_4_25,
            R.drawable.thumb_collage_4_26,
            R.drawable.thumb_collage_4_27,
            R.drawable.thumb_collage_4_28,
            R.drawable.thumb_collage_4_33,
            R.drawable.thumb_collage_4_34,
            R.drawable.thumb_collage_4_35,
            R.drawable.thumb_collage_4_36,
            R.drawable.thumb_collage_4_37,
            R.drawable.thumb_collage_4_38,
            R.drawable.thumb_collage_4_39,
            R.drawable.thumb_collage_4_40,

            R.drawable.thumb_collage_4_29,
            R.drawable.thumb_collage_4_30,
            R.drawable.thumb_collage_4_31,
            R.drawable.thumb_collage_4_32


    };
    private View view;

    /**
     * Replaced wholesale on each successful pick, so it never mixes photos from two selections.
     */
    private List<Photo> mPhotoList;
    private AdView mAdView;

    public FourCollageGrid() {

    }

    /**
     * Needs the inflated view, so it must be called from onCreateView after the inflate, as it is
     * below.
     */
    private void mDecalration() {
        // The flag goes on the host activity's window, so the whole activity becomes fullscreen.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
//Toolbar and Basic Layout
        this.toolbar = view.findViewById(R.id.tool_bar);
        this.toolbar.setTitleTextColor(Color.WHITE);
        //background view
        BackgroundBlurLayer = view.findViewById(R.id.BackgroundBlurLayer);
        // Uses whatever AllStaticData.BackgroundImage holds at the moment the view is built; a
        // later change to it does not update this image.
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);
        //Grid View Configuration
        GridView gridView = view.findViewById(R.id.art_grid_view);

        // The grid found above gets its adapter only after the picker settings below exist, so no
        // tap can reach a half-built configuration.
        this.RequestCodeForImage = 1000;
        //Photo picker configuraton settings
        theme = new ThemeConfig.Builder()
                .setNormalColor(ContextCompat.getColor(getContext(), R.color.fab_button_normal_color))

                .setPressedColor(ContextCompat.getColor(getContext(), R.color.fab_button_pressed_color))

                .setBackground(getContext().getResources().getDrawable(R.drawable.background_image))

                .setPlaceholder(getContext().getResources().getDrawable(R.drawable.background_image)).setTint(R.color.transpent)
                .setTextColor(R.color.transpent)

                .setStroke(R.color.transpent)

                .setTint(R.color.white)

                .setAccentColor(R.color.transpent)
                .setShadowColor(Color.BLACK)
                .build();


        //ImageLoader class for ImagePicker
        this.imageloader = new GlideImageLoader();
        //Glide image
        this.pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        //Function Config setting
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
        // Made before the listener is attached, so the callback always finds a list to clear and
        // fill.
        mPhotoList = new ArrayList<>();
        // ImageAdapter receives mThumbIds, which keeps each grid position equal to its array
        // index.
        gridView.setAdapter(new ImageAdapter(getContext(), mThumbIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Stored here because the picker callback reports only a request code and the
                // photos.
                CurrentPosition = position;
                // Each tap builds a fresh CoreConfig with a new GlidePauseOnScrollListener rather
                // than the pauseOnScrollListener field.
                coreConfig = new CoreConfig.Builder(getContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                // Re-initialising just before pick makes the picker use this grid's theme and
                // function settings on every tap.
                ImagePicker.init(coreConfig);
                // The count of 4 is passed together with the callback defined below.
                ImagePicker.pick(RequestCodeForImage, 4, mOnHanlderResultCallback);
            }
        });


    }


//Forward for Four Frame
    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // On failure only the error text is shown; nothing is opened and no state is changed.
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {

            // Skips everything on a null list. Otherwise each Photo's path is copied in order, so
            // two picked photos give path[0] and path[1]; an empty list still starts the frame
            // with a zero-length array.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                String[] path = new String[mPhotoList.size()];
                for (int i = 0; i < path.length; i++) {
                    path[i] = mPhotoList.get(i).getPath();
                }
                // FourCollageFrame gets the tapped position under Position and the picked paths
                // under Path.
                Intent intent = new Intent(getContext(), FourCollageFrame.class);
                intent.putExtra("Position", CurrentPosition);
                intent.putExtra("Path", path);
                startActivity(intent);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here because the fragment machinery adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.collage_grid_four, container, false);

        // Must follow the inflate, since mDecalration reads its children through view.
        mDecalration();

        return view;
    }


}
