/*
 * Runs the ad calls a game would make, in order, on one activity and one shared set of static
 * manager state, so each step sees what the earlier ones left. After each call it idles the looper
 * and opens any native screen that was requested, printing the texts that screen shows.
 */
package com.alvalor.fallstack.adm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

// The start: does the part of the game's scripts (Unity, not in this repo) under Robolectric and prints what each call
// led to. Run it with: mvn test -Dtest=AdModuleExample
@RunWith(RobolectricTestRunner.class)
public class AdModuleExample {

    private Activity game;

    @Test
    public void run() {
        // Sends android.util.Log output, including the stubs' load and show lines, to the console.
        ShadowLog.stream = System.out;
        game = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout bannerContainer = new RelativeLayout(game);
        game.setContentView(bannerContainer);

        System.out.println("== StartManager.loadStartAd");
        StartManager.loadStartAd(game);
        runAndOpenNativeScreens();

        System.out.println("== BannerManager.loadBannerAd");
        BannerManager.loadBannerAd(game, bannerContainer);
        runAndOpenNativeScreens();
        System.out.println("banner container holds " + bannerContainer.getChildCount() + " view(s)");

        // The two level calls share LevelAdManager's counter, so they need not both show an
        // interstitial.
        for (int level = 1; level <= 2; level++) {
            System.out.println("== LevelAdManager.loadLevelAd, end of level " + level);
            LevelAdManager.loadLevelAd(game);
            runAndOpenNativeScreens();
        }

        System.out.println("== LevelAdManager.loadFbNativeAdInside");
        LevelAdManager.loadFbNativeAdInside(game);
        runAndOpenNativeScreens();

        System.out.println("== BannerManager.disBannerView");
        BannerManager.disBannerView();
        // Relies on fbAdView having been set when the FB banner filled in the banner step.
        System.out.println("banner shown: " + (BannerManager.fbAdView.getVisibility() == View.VISIBLE));
        System.out.println("== BannerManager.showBannerView");
        BannerManager.showBannerView();
        System.out.println("banner shown: " + (BannerManager.fbAdView.getVisibility() == View.VISIBLE));
    }

    // Lets the main looper run past the module's delays, then opens the native screen for each intent it started.
    private void runAndOpenNativeScreens() {
        // Six seconds covers both the 2 s native-screen delay and the 5 s banner delay that
        // AdManagersTest checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent intent;
        // Every started intent is drained and built into its own FbInsideNativeAdActivity, whose
        // TYPE extra picks the ad it shows.
        while ((intent = shadowOf(game).getNextStartedActivity()) != null) {
            Activity screen = Robolectric.buildActivity(FbInsideNativeAdActivity.class, intent).setup().get();
            System.out.println("native screen " + intent.getStringExtra("TYPE") + " shows: "
                    + text(screen, "ball_native_ad_title") + " | " + text(screen, "ball_native_ad_body")
                    + " | " + text(screen, "ball_native_ad_call_to_action"));
        }
    }

    private static CharSequence text(Activity screen, String tag) {
        // Searches the window's whole view tree by tag and reads the text of the TextView it
        // finds.
        return ((TextView) screen.getWindow().getDecorView().findViewWithTag(tag)).getText();
    }
}
