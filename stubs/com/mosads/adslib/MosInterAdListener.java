/*
 * Stand-in for the ad SDK's interstitial listener.
 */
package com.mosads.adslib;

import com.qq.e.comm.util.AdError;

public interface MosInterAdListener {
    void onADClick();

    void onADClose();

    void onADShow();

    void onADError(AdError error);
}
