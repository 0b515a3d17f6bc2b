/*
 * Requests one interstitial for the app-wide Facebook placement and shows it as soon as it loads.
 * Both static fields are shared by every caller. appInterstitialAd holds the latest ad, and
 * isLoading makes overlapping calls return until the listener answers.
 */
package com.alvalor.fallstack.adm;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AppInterAdManager {

    public static InterstitialAd appInterstitialAd;

    public static boolean isLoading = false;

    //Admob 失败后，加载FB中间广告；再失败就结束
    public static void loadInterstitialAd(final Context context) {
        if (context == null) {
            return;
        }
        // The flag clears only in onError or onAdLoaded, so a call made while a request is pending
        // does nothing.
        if (isLoading) {
            return;
        }
        if (appInterstitialAd != null) {
            appInterstitialAd.destroy();
        }
        appInterstitialAd = new InterstitialAd(context, AdPlaceIdConfig.App_FB_InterstitialAd);
        isLoading = true;
        appInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isLoading = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isLoading = false;
                // The ad is shown straight from the load callback. On error nothing is shown and
                // the chain ends here.
                appInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        appInterstitialAd.loadAd();
    }
}
