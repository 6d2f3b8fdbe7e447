// Stand-in for the gallery picker library's thumbnail loader interface; the app's
// GlideImageLoader implements it and the picker screen draws its thumbnails through it.
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
