/*
 * Stand-in for the ad SDK's interstitial: it loads no ad, and show() tells its listener onADShow.
 */
package com.mosads.adslib;

import android.app.Activity;

public class MosInterstitialAD {
    private final MosInterAdListener listener;

    public MosInterstitialAD(Activity activity, MosInterAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        listener.onADShow();
    }
}
