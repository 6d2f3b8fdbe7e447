// Stand-in for the gallery picker library's screen: a grid of the device's images (MediaStore),
// thumbnails through the configured ImageLoader, scrolling through the pause listener. A tap picks
// (one photo returns at once); with several allowed, Done hands back what is picked.
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.widget.GFImageView;

public class ImagePickerActivity extends Activity {
    final List<String> paths = new ArrayList<>();
    final List<String> picked = new ArrayList<>();
    GridView grid;
    Button done;
    private boolean delivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreConfig config = ImagePicker.coreConfig;
        loadPaths();
        if (paths.isEmpty()) {
            finishWith(null, "No photos found on this device");
            return;
        }
        final ThemeConfig theme = config.theme;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(theme != null ? theme.backgroundColor : Color.BLACK);
        grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new Thumbs(config));
        if (config.pauseOnScrollListener != null) {
            config.pauseOnScrollListener.setActivity(this);
            grid.setOnScrollListener(config.pauseOnScrollListener);
        }
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        done = new Button(this);
        done.setGravity(Gravity.CENTER);
        done.setTextColor(Color.WHITE);
        done.setBackgroundColor(theme != null ? theme.normalColor : Color.DKGRAY);
        done.setOnClickListener(v -> finishWith(new ArrayList<>(picked), "No photo picked"));
        done.setVisibility(ImagePicker.maxSize > 1 ? View.VISIBLE : View.GONE);
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDone();
    }

    private void loadPaths() {
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) return;
        try {
            while (c.moveToNext()) {
                String p = c.getString(0);
                if (p != null && new File(p).isFile()) paths.add(p);
            }
        } finally {
            c.close();
        }
    }

    void toggle(int position) {
        String path = paths.get(position);
        if (picked.contains(path)) {
            picked.remove(path);
        } else if (ImagePicker.maxSize == 1) {
            picked.add(path);
            finishWith(new ArrayList<>(picked), null);
            return;
        } else if (picked.size() >= ImagePicker.maxSize) {
            Toast.makeText(this, "You can pick up to " + ImagePicker.maxSize + " photos", Toast.LENGTH_SHORT).show();
            return;
        } else {
            picked.add(path);
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("Done (" + picked.size() + "/" + ImagePicker.maxSize + ")");
    }

    @Override
    public void onBackPressed() {
        finishWith(null, "No photo picked");
    }

    private void finishWith(List<String> result, String errorMsg) {
        if (!delivered) {
            delivered = true;
            List<Photo> photos = new ArrayList<>();
            if (result != null) for (String p : result) photos.add(new Photo(p));
            ImagePicker.deliver(photos, errorMsg);
        }
        finish();
    }

    private class Thumbs extends BaseAdapter {
        private final CoreConfig config;

        Thumbs(CoreConfig config) {
            this.config = config;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GFImageView view = convertView instanceof GFImageView ? (GFImageView) convertView : new GFImageView(ImagePickerActivity.this);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setScaleType(GFImageView.ScaleType.CENTER_CROP);
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            String path = paths.get(position);
            view.setPadding(6, 6, 6, 6);
            view.setBackgroundColor(picked.contains(path) && config.theme != null ? config.theme.pressedColor : Color.TRANSPARENT);
            if (config.imageLoader != null) {
                config.imageLoader.displayImage(ImagePickerActivity.this, path, view,
                        config.theme != null ? config.theme.placeholder : null, size, size);
            }
            return view;
        }
    }
}
