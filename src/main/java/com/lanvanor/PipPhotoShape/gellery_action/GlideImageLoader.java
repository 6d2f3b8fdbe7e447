package com.lanvanor.PipPhotoShape.gellery_action;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.lanvanor.PipPhotoShape.R;

import cn.finalteam.galleryfinal.widget.GFImageView;

import unnamed.ad;
import unnamed.ee;
import unnamed.fj;
import unnamed.is;
import unnamed.kq;
import unnamed.lg;

/**
 * Displays local gallery files in a GFImageView, sized to the requested width and height.
 */
public class GlideImageLoader implements ad {
    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        ee.a(activity).a("file://"+path).a(defaultDrawable).b(defaultDrawable).a(width, height).a(fj.NONE).a(true).a(new lg<is>(imageView) {

            @Override
            protected void setResource(is resource) {
                imageView.setImageDrawable(resource);
            }

            // The request is stored under adapter_item_tag_key, which leaves the view's plain tag
            // free.
            @Override
            public kq getRequest() {
                return (kq) imageView.getTag(R.id.adapter_item_tag_key);
            }

            @Override
            public void setRequest(kq request) {
                imageView.setTag(R.id.adapter_item_tag_key, request);
            }
        });
    }

    @Override
    public void clearMemoryCache() {
    }
}
