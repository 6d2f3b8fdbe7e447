// Stand-in for the gallery picker library's theme. The picker screen shows the placeholder while a
// thumbnail loads (the error drawable where no placeholder is given), the normal colour on its
// done bar, the pressed colour behind picked photos and the background colour behind its grid; it
// has no toolbar, icons or text to colour, so those settings are taken and not used.
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class ThemeConfig {
    final int normalColor, pressedColor, backgroundColor;
    final Drawable placeholder;

    private ThemeConfig(Builder b) {
        normalColor = b.normalColor;
        pressedColor = b.pressedColor;
        backgroundColor = b.backgroundColor;
        placeholder = b.placeholder != null ? b.placeholder : b.errorDrawable;
    }

    public static class Builder {
        int normalColor = Color.DKGRAY, pressedColor = Color.rgb(0xFF, 0x98, 0x00), backgroundColor = Color.BLACK;
        Drawable placeholder, errorDrawable;

        public Builder setNormalColor(int c) { normalColor = c; return this; }
        public Builder setPressedColor(int c) { pressedColor = c; return this; }
        public Builder setBackground(Drawable d) { return this; }
        public Builder setPlaceholder(Drawable d) { placeholder = d; return this; }
        public Builder setErrorDrawable(Drawable d) { errorDrawable = d; return this; }
        public Builder setTint(int c) { return this; }
        public Builder setTextColor(int c) { return this; }
        public Builder setStroke(int c) { return this; }
        public Builder setAccentColor(int c) { return this; }
        public Builder setShadowColor(int c) { return this; }
        public Builder setToolbarColor(int c) { return this; }
        public Builder setStatusBarColor(int c) { return this; }
        public Builder setTitleColor(int c) { return this; }
        public Builder setIconColor(int c) { return this; }
        public Builder setBackgroundColor(int c) { backgroundColor = c; return this; }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
