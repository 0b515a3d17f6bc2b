/*
 * Tests FbInsideNativeAdActivity with the start native ad that StartManager loads before each
 * test. A screen opened with TYPE startFbNativeAd is checked for four things: it shows that ad's
 * texts in its tagged views, it closes on back, its media view is clickable as Native_PRO says,
 * and it finishes at once when no ad is held.
 */
package com.alvalor.fallstack.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvalor.fallstack.init.BallBox;
import com.facebook.ads.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class FbInsideNativeAdActivityTest {

    @Before
    public void loadStartNativeAd() {
        // Cleared so that a load left pending by an earlier test cannot make this one skip.
        StartManager.isFBAdLoading = false;
        StartManager.loadFBNativeAd(RuntimeEnvironment.getApplication());
        // Runs the stub's posted answer, so the ad is loaded before any screen opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbInsideNativeAdActivity.class);
        intent.putExtra("TYPE", "startFbNativeAd");
        return Robolectric.buildActivity(FbInsideNativeAdActivity.class, intent).setup().get();
    }

    // Opens the screen while the settings file that BallBox.getData reads holds the given text.
    private static Activity openWithSettings(String settings) throws Exception {
        // Resolves the settings resource to a file, so it must be a plain file on the test
        // classpath, not inside a jar.
        Path file = Paths.get(BallBox.class.getResource("ballbox.properties").toURI());
        byte[] shipped = Files.readAllBytes(file);
        // ISO-8859-1 is the encoding Properties.load uses for a byte stream.
        Files.write(file, settings.getBytes(StandardCharsets.ISO_8859_1));
        try {
            return open();
        } finally {
            // The shipped bytes go back even if opening throws, since BallBoxTest expects the
            // shipped values.
            Files.write(file, shipped);
        }
    }

    private static View tagged(Activity screen, String tag) {
        return screen.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void showsAdTextsAndBackCloses() {
        NativeAd ad = StartManager.startFbNativeAd;
        Activity screen = open();
        assertEquals(ad.getAdvertiserName(), ((TextView) tagged(screen, "ball_native_ad_title")).getText().toString());
        assertEquals(ad.getAdBodyText(), ((TextView) tagged(screen, "ball_native_ad_body")).getText().toString());
        TextView callToAction = (TextView) tagged(screen, "ball_native_ad_call_to_action");
        assertEquals(ad.getAdCallToAction(), callToAction.getText().toString());
        assertTrue(callToAction.hasOnClickListeners());
        assertFalse(screen.isFinishing());

        tagged(screen, "ball_iv_back").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mediaViewIsClickableAsNativeProSays() throws Exception {
        // Tests the two ends of the percentage: 0 expects no click listener on the media view, and
        // 100 expects one.
        assertFalse(tagged(openWithSettings("Native_PRO=0"), "ball_native_ad_media").hasOnClickListeners());
        assertTrue(tagged(openWithSettings("Native_PRO=100"), "ball_native_ad_media").hasOnClickListeners());
    }

    @Test
    public void finishesAtOnceWithoutAd() {
        // The next test's setup loads the ad again, so clearing it here does not leak into other
        // tests.
        StartManager.startFbNativeAd = null;
        assertTrue(open().isFinishing());
    }
}
