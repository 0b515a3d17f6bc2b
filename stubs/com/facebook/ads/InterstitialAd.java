// Stand-in for Facebook Audience Network, which no registry here serves: only what the module calls, no network.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Loads.answer(this, listener, null);
    }

    public void destroy() {
        listener = null;
    }

    public void show() {
        Log.i(Loads.TAG, "interstitial shown: " + placementId);
    }
}
