// Stand-in for the gallery picker library's function settings. The picker screen has no camera,
// crop, preview, video, gif or folder views, so only the flags are kept.
package unnamed;

public class FunctionConfig {
    final boolean showCamera, multiSelect, crop, preview, showImages, showVideos, showGifs, showFolders;

    private FunctionConfig(Builder b) {
        showCamera = b.showCamera;
        multiSelect = b.multiSelect;
        crop = b.crop;
        preview = b.preview;
        showImages = b.showImages;
        showVideos = b.showVideos;
        showGifs = b.showGifs;
        showFolders = b.showFolders;
    }

    public static class Builder {
        boolean showCamera, multiSelect, crop, preview, showImages = true, showVideos, showGifs, showFolders;

        public Builder setShowCamera(boolean v) { showCamera = v; return this; }
        public Builder setMultiSelect(boolean v) { multiSelect = v; return this; }
        public Builder setCrop(boolean v) { crop = v; return this; }
        public Builder setPreview(boolean v) { preview = v; return this; }
        public Builder setShowImages(boolean v) { showImages = v; return this; }
        public Builder setShowVideos(boolean v) { showVideos = v; return this; }
        public Builder setShowGifs(boolean v) { showGifs = v; return this; }
        public Builder setShowFolders(boolean v) { showFolders = v; return this; }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
