// Stand-in for Google Mobile Ads, which no registry here serves: only what the module calls, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.answer(adUnitId, listener);
    }

    public void show() {
        Log.i(AdRequest.TAG, "interstitial shown: " + adUnitId);
    }
}
