/*
 * Shows a grid of five-photo collage thumbnails and turns a tap into a photo pick followed by
 * opening FiveCollageFrame. onCreateView inflates the layout and then calls mDecalration, which
 * sets up the window, toolbar, background and picker settings and wires the grid. A tap stores its
 * grid position in CurrentPosition, configures ImagePicker and asks it for photos with a count of
 * 5. The success callback later reads CurrentPosition together with the picked paths and passes
 * both to FiveCollageFrame as intent extras.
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

public class FiveCollageGrid extends Fragment {
    private AdView mAdView;
    Toolbar toolbar;
    /**
     * RequestCodeForImage is set to 1000 in mDecalration and handed to pick; the callback ignores
     * the code it gets back. CurrentPosition is written on tap and read on success, since the
     * callback receives no position of its own.
     */
    Integer RequestCodeForImage, CurrentPosition;
    ThemeConfig theme;
    CoreConfig coreConfig;
    ImageLoader imageloader;
    LinearLayout layout;
    ImageView BackgroundBlurLayer;
    GlidePauseOnScrollListener pauseOnScrollListener;
    FunctionConfig functionConfig;
    /**
     * The grid position equals the index in this 20-entry array, and that index is sent as the
     * Position extra: the first cell sends 0 for thumb_collage_5_23, the fifth sends 4 for
     * thumb_collage_5_1, so reordering entries changes which thumbnail each Position value is sent
     * for.
     */
    public Integer[] mThumbIds = {
            R.drawable.thumb_collage_5_23,

            R.drawable.thumb_collage_5_17, R.drawable.thumb_collage_5_18,
            R.drawable.thumb_collage_5_19, R.drawable.thumb_collage_5_1,
            R.drawable.thumb_collage_5_2, R.drawable.thumb_collage_5_3,
            R.drawable.thumb_collage_5_4, R.drawable.thumb_collage_5_5,
            R.drawable.thumb_collage_5_6, R.drawable.thumb_collage_5_7,
            R.drawable.thumb_collage_5_8, R.drawable.thumb_collage_5_9,
            R.drawable.thumb_collage_5_10, R.drawable.thumb_collage_5_11,
            R.drawable.thumb_collage_5_12, R.drawable.thumb_collage_5_13,
            R.drawable.thumb_collage_5_14, R.drawable.thumb_collage_5_15,
            R.drawable.thumb_collage_5_16

    };
    private View view;

    /**
     * Cleared and refilled on every successful pick, so it holds only the latest selection.
     */
    private List<Photo> mPhotoList;

    public FiveCollageGrid() {

    }

    /**
     * Looks up children through the view field, so it can only run after onCreateView has assigned
     * it.
     */
    private void mDecalration() {
        // Sets the flag on the host activity's window, so fullscreen applies to the whole
        // activity, not just this grid.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
//Toolbar and Basic Layout
        this.toolbar = view.findViewById(R.id.tool_bar);
        this.toolbar.setTitleTextColor(Color.WHITE);

//background view
        BackgroundBlurLayer = view.findViewById(R.id.BackgroundBlurLayer);
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);

        // The theme, image loader and function config built next are created once per view and
        // reused by every tap.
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
        // Created before the grid gets its click listener, so the success callback, which can only
        // follow a tap, always has a list to fill.
        mPhotoList = new ArrayList<>();

//Grid View Configuration
        GridView gridView = view.findViewById(R.id.art_grid_view);
        // The adapter gets mThumbIds itself, which keeps each grid position aligned with its array
        // index.
        gridView.setAdapter(new ImageAdapter(getContext(), mThumbIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Saved because the picker callback does not receive the tapped position.
                CurrentPosition = position;
                // A new CoreConfig is built on each tap with its own GlidePauseOnScrollListener;
                // the pauseOnScrollListener field is not passed in.
                coreConfig = new CoreConfig.Builder(getContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                // init runs on every tap, right before pick, so the picker opens with this grid's
                // configuration.
                ImagePicker.init(coreConfig);
                ImagePicker.pick(RequestCodeForImage, 5, mOnHanlderResultCallback);
            }
        });

    }

//Forward for Five Frame
    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows the message; no frame is opened and CurrentPosition keeps
            // the tapped value.
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {
            // A null list is ignored. Otherwise paths are copied in order: three picked photos
            // give a path array of length 3 with path[0] from the first photo, and an empty list
            // still opens the frame with a zero-length array.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                String[] path = new String[mPhotoList.size()];
                for (int i = 0; i < path.length; i++) {
                    path[i] = mPhotoList.get(i).getPath();
                }
                Intent intent = new Intent(getContext(), FiveCollageFrame.class);
                // Position is the boxed Integer from the last tap and Path is the String array of
                // picked files, both read by FiveCollageFrame under these keys.
                intent.putExtra("Position", CurrentPosition);
                intent.putExtra("Path", path);
                startActivity(intent);

            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.collage_grid_five, container, false);

        // Runs after view is assigned, since mDecalration finds its toolbar, background and grid
        // through it.
        mDecalration();
        return view;
    }


}
