// Stand-in for the gallery picker library's entry point: init with a CoreConfig, then pick one
// photo (with a FunctionConfig) or up to maxSize photos; ImagePickerActivity lists the device's
// images and the paths come back through the ResultCallback with the request code.
package unnamed;

import android.content.Intent;

import java.util.List;

public final class ImagePicker {
    public interface ResultCallback {
        void onHanlderSuccess(int requestCode, List<Photo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    static CoreConfig coreConfig;
    static ResultCallback callback;
    static int requestCode;
    static int maxSize;

    private ImagePicker() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /** Lets the user pick up to maxSize photos. */
    public static void pick(int requestCode, int maxSize, ResultCallback callback) {
        open(requestCode, maxSize, callback);
    }

    /** Lets the user pick one photo. */
    public static void pick(int requestCode, FunctionConfig functionConfig, ResultCallback callback) {
        open(requestCode, 1, callback);
    }

    private static void open(int code, int max, ResultCallback cb) {
        requestCode = code;
        maxSize = max;
        callback = cb;
        Intent intent = new Intent(coreConfig.context, ImagePickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.context.startActivity(intent);
    }

    static void deliver(List<Photo> photos, String errorMsg) {
        ResultCallback cb = callback;
        callback = null;
        if (cb == null) return;
        if (photos == null || photos.isEmpty()) {
            cb.onHanlderFailure(requestCode, errorMsg);
        } else {
            cb.onHanlderSuccess(requestCode, photos);
        }
    }
}
