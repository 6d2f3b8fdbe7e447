// Stand-in for the Facebook Audience Network SDK: an ad service is not rebuilt; loads never fill.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
