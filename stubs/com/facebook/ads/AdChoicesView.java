// Stand-in for the Facebook Audience Network SDK: an ad service is not rebuilt; loads never fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
    }
}
