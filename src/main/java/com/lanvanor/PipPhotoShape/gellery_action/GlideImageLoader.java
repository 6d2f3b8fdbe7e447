/*
 * Displays local image files in the gallery's GFImageView through Glide, implementing the
 * gallery's ImageLoader interface. displayImage turns the path into a file URI, scales it to the
 * requested size, uses the default drawable both while loading and on failure, and skips the disk
 * and memory caches. A custom target keeps Glide's request in a keyed view tag, so a reused view
 * can be matched with its pending load.
 */
package com.lanvanor.PipPhotoShape.gellery_action;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.lanvanor.PipPhotoShape.R;

import cn.finalteam.galleryfinal.widget.GFImageView;

import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        Glide.with(activity).load("file://"+path).placeholder(defaultDrawable).error(defaultDrawable).override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new ImageViewTarget<GlideDrawable>(imageView) {

            @Override
            protected void setResource(GlideDrawable resource) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public Request getRequest() {
                // The keyed tag holds the request with the view, so Glide can find and replace an
                // earlier load when the view is reused, and the plain view tag stays free.
                return (Request) imageView.getTag(R.id.adapter_item_tag_key);
            }

            @Override
            public void setRequest(Request request) {
                imageView.setTag(R.id.adapter_item_tag_key, request);
            }
        });
    }

    /**
     * Nothing is cleared here, since displayImage never stores its images in Glide's memory cache.
     */
    @Override
    public void clearMemoryCache() {
    }
}
