// Stand-in for Google Mobile Ads, which no registry here serves: only what the module calls, no network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
    private static final int ERROR_CODE_NO_FILL = 3;
    static final String TAG = "GoogleAds";

    private AdRequest() {}

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    // Answers on the main looper, never inside loadAd(): a unit id fills, an empty one fails.
    static void answer(final String adUnitId, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    Log.i(TAG, "no fill for unit '" + adUnitId + "'");
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                    return;
                }
                Log.i(TAG, "loaded " + adUnitId);
                listener.onAdLoaded();
            }
        });
    }
}
