/*
 * Stand-in for the ad SDK's banner view: an empty view; loadAD() tells its listener onADReceiv.
 */
package com.mosads.adslib;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.banner.ADSize;

public class MosBannerView extends View {
    private MosBannerADListener listener;

    public MosBannerView(Activity activity, ADSize size) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(MosBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADReceiv();
    }

    public void destroy() {
    }
}
