// Stand-in for the Google Mobile Ads SDK: an ad service is not rebuilt; the app only names this type.
package com.google.android.gms.ads;

public class AdView {
}
