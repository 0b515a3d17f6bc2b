/*
 * Schedules a repeating banner refresh on the UI thread and loads a Facebook banner, falling back
 * to an AdMob banner when Facebook reports an error. loadBannerAd cancels any earlier schedule,
 * then calls BallBox.getData and loadFBBannerAd after 5 seconds and again every bannerRef seconds.
 * Whichever banner loads replaces all children of the container and is pinned to its bottom. The
 * static loading flags keep each network to one request in flight, and disBannerView and
 * showBannerView act on whichever views were last created.
 */
package com.alvalor.fallstack.adm;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alvalor.fallstack.init.BallBox;
import com.alvalor.fallstack.init.ToolUtils;

public class BannerManager {

    /**
     * Most recently created views; each load replaces them, so showing and hiding only affect the
     * newest banner.
     */
    public static AdView admobAdView;
    public static com.facebook.ads.AdView fbAdView;

    /**
     * Set when a request starts and cleared in the success or failure callback, so a refresh tick
     * during a slow load is skipped.
     */
    public static boolean isGlLoading = false;
    public static boolean isFbLoading = false;
    /**
     * Only records the last container; the loaders use the container passed as their argument.
     */
    public static ViewGroup viewGroup;

    /**
     * Kept as a pair so a later loadBannerAd call can cancel the pending refresh before starting a
     * new one.
     */
    static Handler handler;
    static Runnable runnable;

    public static void loadBannerAd(final Context context, final ViewGroup viewGroup) {
        BannerManager.viewGroup = viewGroup;
        if (context != null) {
            // Without this cancel, each call would add another self-reposting loop and the refresh
            // rate would multiply.
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
                handler = null;
                runnable = null;
            }
            // The context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Created inside runOnUiThread, so the handler binds to the main looper and
                    // every refresh runs on the UI thread.
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Returning without re-posting ends the chain, so refreshing stops
                            // once the activity is destroyed.
                            if (activity.isDestroyed()) {
                                return;
                            }
                            BallBox.getData();
                            BannerManager.loadFBBannerAd(context, viewGroup);
                            // bannerRef is read in seconds after getData runs; for example, 30
                            // gives a 30000 ms delay before the next refresh.
                            handler.postDelayed(this, BallBox.bannerRef * 1000);
                        }
                    };
                    handler.postDelayed(runnable, 5000);
                }
            });
        }
    }

    public static void disBannerView() {
        if (fbAdView != null) {
            fbAdView.setVisibility(View.GONE);
        }
        if (admobAdView != null) {
            admobAdView.setVisibility(View.GONE);
        }
    }

    public static void showBannerView() {
        if (fbAdView != null) {
            fbAdView.setVisibility(View.VISIBLE);
        }
        if (admobAdView != null) {
            admobAdView.setVisibility(View.VISIBLE);
        }
    }

    //加载FB banner广告
    public static void loadFBBannerAd(final Context context, final ViewGroup viewGroup) {
        if (context == null || viewGroup == null) {
            return;
        }
        // When the status is false, neither Facebook nor the AdMob fallback is requested.
        boolean openBanner = ToolUtils.getPowerStatus(context);
        if (!openBanner) {
            return;
        }
        //如果FB正在加载，就跳出
        if (isFbLoading) {
            return;
        }
        fbAdView = new com.facebook.ads.AdView(context, AdPlaceIdConfig.Banner_FB_BannerAd, AdSize.BANNER_HEIGHT_50);
        isFbLoading = true;
        fbAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isFbLoading = false;
                // AdMob is tried only after a Facebook error, not as a parallel request.
                loadAdmobBannerAd(context, viewGroup);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFbLoading = false;
                // Clearing first keeps a single banner in the container; the RelativeLayout params
                // mean the bottom rule takes effect only in a RelativeLayout parent.
                viewGroup.removeAllViews();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                viewGroup.addView(fbAdView, layoutParams);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbAdView.loadAd();
    }

    //加载Admob banner
    public static void loadAdmobBannerAd(final Context context, final ViewGroup viewGroup) {
        if (context == null || viewGroup == null) {
            return;
        }
        //如果正在加载，跳出
        if (isGlLoading) {
            return;
        }
        admobAdView = new AdView(context);
        admobAdView.setAdUnitId(AdPlaceIdConfig.Banner_Admob_BannerAd);
        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        isGlLoading = true;
        admobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                isGlLoading = false;
                viewGroup.removeAllViews();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                viewGroup.addView(admobAdView, layoutParams);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failure only clears the flag; the next timer tick starts again from Facebook.
                isGlLoading = false;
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
        admobAdView.loadAd(adRequest);
    }
}
