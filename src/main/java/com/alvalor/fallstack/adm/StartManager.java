/*
 * Runs the launch ad chain. loadStartAd switches to the UI thread and requests a Facebook native
 * ad. If it loads, FbInsideNativeAdActivity is opened two seconds later with type
 * "startFbNativeAd", which reads startFbNativeAd. If Facebook reports an error, an AdMob
 * interstitial is requested and shown as soon as it loads, and an AdMob failure passes to
 * AppInterAdManager.loadInterstitialAd. Each static flag allows only one request per network at a
 * time.
 */
package com.alvalor.fallstack.adm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class StartManager {

    public static NativeAd startFbNativeAd;
    public static InterstitialAd startAdmobInterstitialAd;

    public static boolean isAdmobLoading = false;
    public static boolean isFBAdLoading = false;

    public static void loadStartAd(final Context context) {
        if (context == null) {
            return;
        }
        // The context must be an Activity for this cast.
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadFBNativeAd(context);
            }
        });

    }

    //加载FB native 广告
    public static void loadFBNativeAd (final Context context) {
        // A call made while a request is pending is dropped, not queued.
        if (isFBAdLoading) {
            return;
        }
        // Replaces the reference that the ad activity reads when its TYPE is "startFbNativeAd".
        startFbNativeAd = new NativeAd(context, AdPlaceIdConfig.Start_FB_NativeAd);
        isFBAdLoading = true;
        startFbNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isFBAdLoading = false;
                // An error leads to AdMob, so at most one network's ad is shown per start.
                loadAdmobInterstitialAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFBAdLoading = false;
                showFbNativeInsideAct(context);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        startFbNativeAd.loadAd();
    }

    //加载Admob 中间广告
    public static void loadAdmobInterstitialAd(final Context context) {
        if (isAdmobLoading) {
            return;
        }
        isAdmobLoading = true;
        startAdmobInterstitialAd = new InterstitialAd(context);
        startAdmobInterstitialAd.setAdUnitId(AdPlaceIdConfig.Start_Admob_InterstitialAd);
        startAdmobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                isAdmobLoading = false;
                // Shown immediately on load; the flag is cleared first so a later start can
                // request again.
                startAdmobInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                isAdmobLoading = false;
                // Final fallback after both start networks fail.
                AppInterAdManager.loadInterstitialAd(context);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdPlaceIdConfig.Admob_Test_Device)
                .build();
        startAdmobInterstitialAd.loadAd(adRequest);
    }

    public static void showFbNativeInsideAct(final Context context) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again after the 2000 ms delay, because a newer load may have replaced
                // the ad or left it unloaded.
                if (startFbNativeAd != null && startFbNativeAd.isAdLoaded()) {
                    Intent intent = new Intent(context, FbInsideNativeAdActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This TYPE must match the string FbInsideNativeAdActivity compares against,
                    // or the activity finishes at once.
                    intent.putExtra("TYPE", "startFbNativeAd");
                    context.startActivity(intent);
                }
            }
        }, 2000);
    }
}
