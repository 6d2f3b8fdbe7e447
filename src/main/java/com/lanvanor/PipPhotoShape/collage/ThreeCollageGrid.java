/*
 * Shows a grid of 32 collage thumbnails, lets the user pick images for the tapped one, and
 * forwards both to ThreeCollageFrame. onCreateView inflates the layout and calls mDecalration,
 * which prepares the picker settings once and attaches the adapter and click listener. Each tap
 * saves its index, rebuilds the picker's CoreConfig, initializes ImagePicker with it and starts a
 * pick. mOnHanlderResultCallback copies the returned photos into mPhotoList, builds the path array
 * and starts the frame activity with the index saved by the most recent tap.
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

import unnamed.FunctionConfig;
import unnamed.ImagePicker;
import unnamed.ImageLoader;
import unnamed.ThemeConfig;
import unnamed.Photo;
import unnamed.CoreConfig;

/**
 * Grid of collage thumbnails. A tap records the thumbnail's index and calls ImagePicker.pick with 3, and a
 * successful result opens ThreeCollageFrame with that index and the collected strings.
 */
public class ThreeCollageGrid extends Fragment {

    private View view;
    private AdView mAdView;
    LinearLayout layout;
    ImageView BackgroundBlurLayer;
    Toolbar toolbar;

    ImageLoader imageloader;

    CoreConfig coreConfig;

    ThemeConfig theme;

    GlidePauseOnScrollListener pauseOnScrollListener;

    FunctionConfig functionConfig;
    /**
     * Refilled from scratch on each successful pick, so it only ever reflects the latest result.
     */
    private List<Photo> mPhotoList;

    /**
     * Written by the click listener and read by the success callback; this shared field is how the
     * tapped index reaches ThreeCollageFrame.
     */
    Integer CurrentPosition;

    /**
     * Assigned 1000 in mDecalration and passed to every pick; neither callback looks at the code
     * it gets back.
     */
    Integer RequestCodeForImage;

    String Path[];

    /**
     * The view must be assigned before mDecalration runs, since every lookup inside it goes
     * through this field.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.collage_grid_three, container, false);
        mDecalration();
        return view;
    }

    private void mDecalration() {

        // The flag goes on the hosting activity's window, so it affects the whole activity, and
        // nothing in this class removes it.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE); //change toolbar title color

        BackgroundBlurLayer = (ImageView) view.findViewById(R.id.BackgroundBlurLayer);
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);
        RequestCodeForImage = 1000;

        // setNormalColor and setPressedColor get colors already resolved through ContextCompat.getColor.
        // The later int calls get raw R.color resource IDs, and setShadowColor gets a literal color.
        theme = new ThemeConfig.Builder()
                .setNormalColor(ContextCompat.getColor(getContext(), R.color.fab_button_normal_color))
                .setPressedColor(ContextCompat.getColor(getContext(), R.color.fab_button_pressed_color))
                .setBackground(getContext().getResources().getDrawable(R.drawable.background_image))
                .setPlaceholder(getContext().getResources().getDrawable(R.drawable.background_image))
                .setTint(R.color.transpent)
                .setTextColor(R.color.transpent)
                .setStroke(R.color.transpent)
                .setTint(R.color.white)
                .setAccentColor(R.color.transpent)
                .setShadowColor(Color.BLACK)
                .build();

        imageloader = new GlideImageLoader();
        pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        // Restricts picking to still images with multi-select, crop and preview enabled, and turns
        // off the camera, videos, GIFs and folder view.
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

        GridView gridview = (GridView) view.findViewById(R.id.art_grid_view);
        // The adapter gets the mThumbIds array, which the field initializer has already built when
        // this runs.
        gridview.setAdapter(new ImageAdapter(getContext(), mThumbIds));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // The grid position is an array index, so tapping the very first thumbnail,
                // thumb_collage_3_2, saves 0, not 2.
                CurrentPosition = position;

                // The CoreConfig is rebuilt on every tap from the current context and the shared
                // theme, loader and function settings.
                coreConfig = new CoreConfig.Builder(getContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();

                ImagePicker.init(coreConfig);
                // Starts a pick with request code, count 3 and the shared callback, which is the
                // only place this fragment receives picker results.
                ImagePicker.pick(RequestCodeForImage, 3, mOnHanlderResultCallback);

            }
        });
    }

    private ImagePicker.ResultCallback mOnHanlderResultCallback = new ImagePicker.ResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

            // On failure the message is only toasted; CurrentPosition and mPhotoList keep their
            // earlier values.
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onHanlderSuccess(int requestCode, List<Photo> resultList) {

            // A null result skips everything and starts nothing; an empty list still opens the
            // frame with an empty Path array.
            if (resultList != null) {

                // Clearing before adding stops photos from an earlier pick from leaking into this
                // one.
                mPhotoList.clear();
                mPhotoList.addAll(resultList);

                // For example, three results give a length-3 array holding each entry's getPath() in
                // list order.
                String FilePath[] = new String[mPhotoList.size()];

                for (int i = 0; i < FilePath.length; i++) {

                    FilePath[i] = mPhotoList.get(i).getPath();
                }

                Intent Main_ListInfo = new Intent(getContext(), ThreeCollageFrame.class);

                // The boxed Integer makes Java choose putExtra(String, Serializable) rather than
                // the int overload.
                Main_ListInfo.putExtra("Position", CurrentPosition);
                Main_ListInfo.putExtra("Path", FilePath);
                startActivity(Main_ListInfo);

            }

        }
    };

    /**
     * Holds 32 IDs whose array order sets both the display order and the Position a tap sends;
     * moving an entry changes the index that the frame receives for that thumbnail.
     */
    public Integer[] mThumbIds = {

            R.drawable.thumb_collage_3_2, R.drawable.thumb_collage_3_1,
            R.drawable.thumb_collage_3_5, R.drawable.thumb_collage_3_6,
            R.drawable.thumb_collage_3_3, R.drawable.thumb_collage_3_4,
            R.drawable.thumb_collage_3_7, R.drawable.thumb_collage_3_8,
            R.drawable.thumb_collage_3_13, R.drawable.thumb_collage_3_16,
            R.drawable.thumb_collage_3_17, R.drawable.thumb_collage_3_18,
            R.drawable.thumb_collage_3_20, R.drawable.thumb_collage_3_21,
            R.drawable.thumb_collage_3_22, R.drawable.thumb_collage_3_23,
            R.drawable.thumb_collage_3_25, R.drawable.thumb_collage_3_26,
            R.drawable.thumb_collage_3_28, R.drawable.thumb_collage_3_30,
            R.drawable.thumb_collage_3_32, R.drawable.thumb_collage_3_33,
            R.drawable.thumb_collage_3_34, R.drawable.thumb_collage_3_35,
            R.drawable.thumb_collage_3_37, R.drawable.thumb_collage_3_38,
            R.drawable.thumb_collage_3_39, R.drawable.thumb_collage_3_40,
            R.drawable.thumb_collage_3_9, R.drawable.thumb_collage_3_10,
            R.drawable.thumb_collage_3_11, R.drawable.thumb_collage_3_12,

    };
}
