// Stand-in for Facebook Audience Network, which no registry here serves: only what the module calls, no network.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class Loads {
    static final String TAG = "FacebookAds";

    private Loads() {}

    // Answers on the main looper, never inside loadAd(): a placement id fills, an empty one fails.
    static void answer(final Ad ad, final AdListener listener, final Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String id = ad.getPlacementId();
                if (id == null || id.isEmpty()) {
                    Log.i(TAG, "no fill for placement '" + id + "'");
                    listener.onError(ad, new AdError());
                    return;
                }
                Log.i(TAG, "loaded " + id);
                if (onFill != null) {
                    onFill.run();
                }
                listener.onAdLoaded(ad);
            }
        });
    }
}
