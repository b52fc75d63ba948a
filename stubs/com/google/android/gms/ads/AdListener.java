/*
 * Stand-in for Google Mobile Ads' AdListener (an ad service, not served here and not rebuilt):
 * the one callback the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
