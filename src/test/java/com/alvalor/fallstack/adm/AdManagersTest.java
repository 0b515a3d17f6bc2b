/*
 * Robolectric tests for the start, level and banner ad flows, run against the stub ad libraries.
 * Those stubs answer a load by posting to the main looper, filling any non-empty id and failing an
 * empty one. Tests blank a placement id to force the next fallback, move the looper clock with
 * idle, and count shown interstitials from the log lines the stubs write. Static manager state is
 * reset before each test, and the placement ids are put back after it.
 */
package com.alvalor.fallstack.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    /**
     * Snapshot of every public AdPlaceIdConfig field, taken before tests blank some ids and
     * written back in restoreIds.
     */
    private final Map<Field, Object> ids = new HashMap<>();
    private Activity game;

    @Before
    public void setUp() throws Exception {
        for (Field field : AdPlaceIdConfig.class.getFields()) {
            ids.put(field, field.get(null));
        }
        // The private counter is forced to 1 so the level test sees the interstitial on the second
        // call: calls 1, 2 and 3 expect 0, 1 and 1 shown, which is call / 2.
        Field num = LevelAdManager.class.getDeclaredField("num");
        num.setAccessible(true);
        num.setInt(null, 1);
        // A loading flag left true by an earlier test could make a manager return early and show
        // nothing; AppInterAdManager, for one, returns early while its flag is set.
        StartManager.isFBAdLoading = StartManager.isAdmobLoading = AppInterAdManager.isLoading = false;
        LevelAdManager.isFbInterstitialAdLoading = LevelAdManager.isFbNativeLoading = LevelAdManager.isAdmobLoading = false;
        BannerManager.isFbLoading = BannerManager.isGlLoading = false;
        BannerManager.fbAdView = null;
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreIds() throws Exception {
        for (Map.Entry<Field, Object> id : ids.entrySet()) {
            id.getKey().set(null, id.getValue());
        }
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every task due by then, including the stubs'
        // posted answers and the managers' delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int shown(String id) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            count += item.msg.equals("interstitial shown: " + id) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void startAdOpensNativeScreenTwoSecondsAfterLoad() {
        StartManager.loadStartAd(game);
        // The start ad answers at once, so the native screen must not open before 2000 ms and must
        // open at exactly 2000.
        idle(1999);
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(1);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(FbInsideNativeAdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("startFbNativeAd", intent.getStringExtra("TYPE"));
    }

    @Test
    public void startAdFallsBackToAdmobThenToAppInterstitial() {
        // An empty FB native id makes the stub fail, so Admob is tried and its interstitial is
        // shown instead of the screen.
        AdPlaceIdConfig.Start_FB_NativeAd = "";
        StartManager.loadStartAd(game);
        idle(3000);
        assertEquals(1, shown(AdPlaceIdConfig.Start_Admob_InterstitialAd));
        assertNull(shadowOf(game).getNextStartedActivity());

        // With the Admob id blanked as well, the chain reaches AppInterAdManager.
        AdPlaceIdConfig.Start_Admob_InterstitialAd = "";
        StartManager.loadStartAd(game);
        idle(3000);
        assertEquals(1, shown(AdPlaceIdConfig.App_FB_InterstitialAd));
    }

    @Test
    public void levelAdShowsInterstitialOnEverySecondCallWithAdmobFallback() {
        for (int call = 1; call <= 3; call++) {
            LevelAdManager.loadLevelAd(game);
            idle(0);
            assertEquals("after call " + call, call / 2, shown(AdPlaceIdConfig.Level_FB_InterstitialAd));
        }
        // The fourth call is the next interstitial turn, so blanking the FB id here makes the
        // Admob fallback show exactly once.
        AdPlaceIdConfig.Level_FB_InterstitialAd = "";
        LevelAdManager.loadLevelAd(game);
        idle(0);
        assertEquals(1, shown(AdPlaceIdConfig.Level_Admob_InterstitialAd));
    }

    @Test
    public void levelNativeAdOpensNativeScreen() {
        LevelAdManager.loadFbNativeAdInside(game);
        idle(2000);
        assertEquals("levelFbNativeAd", shadowOf(game).getNextStartedActivity().getStringExtra("TYPE"));
    }

    @Test
    public void bannerLoadsAfterFiveSecondsAtBottomAndReloadsAtSettingsPeriod() {
        RelativeLayout group = new RelativeLayout(game);
        BannerManager.loadBannerAd(game, group);
        idle(4999);
        assertEquals(0, group.getChildCount());
        idle(1);
        View banner = group.getChildAt(0);
        assertSame(BannerManager.fbAdView, banner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // The view is replaced 45000 ms after the first banner appeared, which is the bannerRef of
        // 45 s that BallBoxTest reads from the shipped settings.
        idle(44999);
        assertSame(banner, group.getChildAt(0));
        idle(1);
        assertNotSame(banner, group.getChildAt(0));

        BannerManager.disBannerView();
        assertEquals(View.GONE, BannerManager.fbAdView.getVisibility());
        BannerManager.showBannerView();
        assertEquals(View.VISIBLE, BannerManager.fbAdView.getVisibility());
    }

    @Test
    public void bannerFallsBackToAdmob() {
        AdPlaceIdConfig.Banner_FB_BannerAd = "";
        RelativeLayout group = new RelativeLayout(game);
        BannerManager.loadBannerAd(game, group);
        idle(5000);
        assertSame(BannerManager.admobAdView, group.getChildAt(0));

        BannerManager.disBannerView();
        assertEquals(View.GONE, group.getChildAt(0).getVisibility());
        BannerManager.showBannerView();
        assertEquals(View.VISIBLE, group.getChildAt(0).getVisibility());
    }

    @Test
    public void noBannerWhileScreenIsOff() {
        // With the screen off, 60 s pass without any banner view being created.
        shadowOf(game.getSystemService(PowerManager.class)).setIsInteractive(false);
        RelativeLayout group = new RelativeLayout(game);
        BannerManager.loadBannerAd(game, group);
        idle(60000);
        assertEquals(0, group.getChildCount());
        assertNull(BannerManager.fbAdView);
    }
}
