// Stand-in for the gallery picker library's theme. The picker screen shows the placeholder while a
// thumbnail loads, the normal colour on its done bar and the pressed colour on picked photos; the
// other colours are kept as given.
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
        int tint, textColor, stroke, accentColor, shadowColor, toolbarColor, statusBarColor, titleColor, iconColor;
        Drawable background, placeholder, errorDrawable;

        public Builder setNormalColor(int c) { normalColor = c; return this; }
        public Builder setPressedColor(int c) { pressedColor = c; return this; }
        public Builder setBackground(Drawable d) { background = d; return this; }
        public Builder setPlaceholder(Drawable d) { placeholder = d; return this; }
        public Builder setErrorDrawable(Drawable d) { errorDrawable = d; return this; }
        public Builder setTint(int c) { tint = c; return this; }
        public Builder setTextColor(int c) { textColor = c; return this; }
        public Builder setStroke(int c) { stroke = c; return this; }
        public Builder setAccentColor(int c) { accentColor = c; return this; }
        public Builder setShadowColor(int c) { shadowColor = c; return this; }
        public Builder setToolbarColor(int c) { toolbarColor = c; return this; }
        public Builder setStatusBarColor(int c) { statusBarColor = c; return this; }
        public Builder setTitleColor(int c) { titleColor = c; return this; }
        public Builder setIconColor(int c) { iconColor = c; return this; }
        public Builder setBackgroundColor(int c) { backgroundColor = c; return this; }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
