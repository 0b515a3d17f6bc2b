/*
 * Drives level ads. loadLevelAd counts its calls and, on every second call, requests a Facebook
 * interstitial that shows itself as soon as it loads. A Facebook error falls through to an AdMob
 * interstitial, and an AdMob failure hands off to AppInterAdManager.loadInterstitialAd. A separate
 * path loads a Facebook native ad and, two seconds after it loads, opens FbInsideNativeAdActivity
 * with type "levelFbNativeAd", which reads levelFbNativeAd. Each static flag allows only one
 * request of its kind at a time.
 */
package com.alvalor.fallstack.adm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LevelAdManager {

    /**
     * Read by FbInsideNativeAdActivity, so it has to hold the loaded ad when that activity starts.
     */
    public static NativeAd levelFbNativeAd;
    public static InterstitialAd levelAdmobInterstitialAd;
    public static com.facebook.ads.InterstitialAd levelInterstitialAd;

    public static boolean isFbNativeLoading = false;
    public static boolean isFbInterstitialAdLoading = false;
    public static boolean isAdmobLoading = false;

    /**
     * Starts at 1: the first call sees 1 and skips, the second sees 2 and loads, so only calls 2,
     * 4, 6 and so on request an ad.
     */
    private static int num = 1;

    public static void loadLevelAd(final Context context) {
        if (context == null) {
            return;
        }
        // The context must be an Activity for this cast.
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check and the increment both run on the UI thread, so calls are counted one
                // after another.
                if (num % 2 == 0) {
                    loadFbInterstitialAd(context);
                }
                num++;
            }
        });

    }

    //加载FB中间广告
    public static void loadFbInterstitialAd(final Context context) {
        if (context == null) {
            return;
        }
        //如果FB正在加载，就跳出
        if (isFbInterstitialAdLoading) {
            return;
        }
        // The previous interstitial is destroyed before its reference is replaced.
        if (levelInterstitialAd != null) {
            levelInterstitialAd.destroy();
        }
        levelInterstitialAd = new com.facebook.ads.InterstitialAd(context, AdPlaceIdConfig.Level_FB_InterstitialAd);
        isFbInterstitialAdLoading = true;
        levelInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isFbInterstitialAdLoading = false;
                // Only an error leads to AdMob; a successful load ends the chain.
                loadAdmobInterstitialAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFbInterstitialAdLoading = false;
                // Shown as soon as it loads, with no separate show step.
                levelInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        levelInterstitialAd.loadAd();
    }


    //关卡加载 Facebook 原生广告
    public static void loadFbNativeAdInside(final Context context) {
        if (context == null) {
            return;
        }
        //如果FB正在加载，就跳出
        if (isFbNativeLoading) {
            return;
        }
        // Replaces the instance that FbInsideNativeAdActivity will read.
        levelFbNativeAd = new NativeAd(context, AdPlaceIdConfig.Level_FB_NativeAd);
        isFbNativeLoading = true;
        levelFbNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isFbNativeLoading = false;
                // A native-ad error falls back to the AdMob interstitial, not the Facebook one.
                loadAdmobInterstitialAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFbNativeLoading = false;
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
        levelFbNativeAd.loadAd();
    }

    public static void showFbNativeInsideAct(final Context context) {
        // Runs 2000 ms later on the looper of the calling thread and checks isAdLoaded again,
        // because the static reference may have changed during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (levelFbNativeAd != null && levelFbNativeAd.isAdLoaded()) {
                    Intent intent = new Intent(context, FbInsideNativeAdActivity.class);
                    // NEW_TASK allows the start even when the context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("TYPE", "levelFbNativeAd");
                    context.startActivity(intent);
                }
            }
        }, 2000);
    }

    //加载Admob 中间广告
    public static void loadAdmobInterstitialAd(final Context context) {
        // Unlike the Facebook loaders, this has no null check, so the caller must pass a usable
        // context.
        if (isAdmobLoading) {
            return;
        }
        isAdmobLoading = true;
        levelAdmobInterstitialAd = new InterstitialAd(context);
        levelAdmobInterstitialAd.setAdUnitId(AdPlaceIdConfig.Level_Admob_InterstitialAd);
        levelAdmobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                isAdmobLoading = false;
                levelAdmobInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                isAdmobLoading = false;
                // Last step of the chain; what follows depends on AppInterAdManager.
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
        levelAdmobInterstitialAd.loadAd(adRequest);
    }
}
