/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not served here and not rebuilt).
 * It carries nothing: the stand-in's ads need no targeting.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
