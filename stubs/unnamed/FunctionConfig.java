// Stand-in for the gallery picker library's function settings. The picker screen has no camera,
// crop, preview, video, gif or folder views and picks one photo in this mode, so the settings are
// taken and not used.
package unnamed;

public class FunctionConfig {

    public static class Builder {
        public Builder setShowCamera(boolean v) { return this; }
        public Builder setMultiSelect(boolean v) { return this; }
        public Builder setCrop(boolean v) { return this; }
        public Builder setPreview(boolean v) { return this; }
        public Builder setShowImages(boolean v) { return this; }
        public Builder setShowVideos(boolean v) { return this; }
        public Builder setShowGifs(boolean v) { return this; }
        public Builder setShowFolders(boolean v) { return this; }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
