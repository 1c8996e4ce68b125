/*
 * Stand-in for the ad SDK's banner listener.
 */
package com.mosads.adslib;

import com.qq.e.comm.util.AdError;

public interface MosBannerADListener {
    void onNoAD(AdError error);

    void onADReceiv();
}
