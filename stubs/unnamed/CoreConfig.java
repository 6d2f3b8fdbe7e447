// Stand-in for the gallery picker library's core settings: the context to start from, the
// thumbnail loader, the theme, the function settings and the pause-on-scroll listener.
package unnamed;

import android.content.Context;

public class CoreConfig {
    final Context context;
    final ImageLoader imageLoader;
    final ThemeConfig theme;
    final FunctionConfig functionConfig;
    final PauseOnScrollListener pauseOnScrollListener;

    private CoreConfig(Builder b) {
        context = b.context;
        imageLoader = b.imageLoader;
        theme = b.theme;
        functionConfig = b.functionConfig;
        pauseOnScrollListener = b.pauseOnScrollListener;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig theme;
        private FunctionConfig functionConfig;
        private PauseOnScrollListener pauseOnScrollListener;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.theme = theme;
        }

        /** Sets the function settings. */
        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        /** Sets the pause-on-scroll listener. */
        public Builder setPauseOnScrollListener(PauseOnScrollListener pauseOnScrollListener) {
            this.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        /** Builds the settings. */
        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
