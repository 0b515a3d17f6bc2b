/*
 * Shows, full screen, a Facebook native ad already loaded by StartManager or LevelAdManager. The
 * "TYPE" extra selects which manager's static ad to read, and the activity finishes at once if
 * that ad is null. When the ad is present, it inflates a layout, finds views by tag, fills in the
 * ad text and registers the views for interaction. The activity finishes on the back image, and
 * also in onStop, so it never stays in the back stack. onDestroy unregisters the views, and Umeng
 * session tracking is paired in onPause and onResume.
 */
package com.alvalor.fallstack.adm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbevel.helix.fall.stack.shiba.R;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.alvalor.fallstack.init.BallBox;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FbInsideNativeAdActivity extends Activity {

    private NativeAd fbNativeAd;
    private NativeAdLayout nativeAdContainer;
    private LinearLayout adView;
    private String TYPE = "";

    private int clickNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_native_ad);
        BallBox.getData();

        // The extra must be present, because the next line dereferences it directly.
        TYPE = getIntent().getStringExtra("TYPE");
        // Any other TYPE leaves fbNativeAd null, which leads to finish below.
        if (TYPE.equals("startFbNativeAd")) {
            fbNativeAd = StartManager.startFbNativeAd;
        } else if (TYPE.equals("levelFbNativeAd")) {
            fbNativeAd = LevelAdManager.levelFbNativeAd;
        }
        if (fbNativeAd != null) {
            inflateNativeAd(fbNativeAd);
        } else {
            finish();
        }
    }


    private void inflateNativeAd(final NativeAd nativeAd) {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // Inflated without attaching, so the explicit addView below is the only attach.
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.new_fb_native_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewWithTag("ball_ad_choices_container");
        // The options view is tied to the same NativeAdLayout that hosts the ad.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewWithTag("ball_native_ad_icon");
        ImageView ivBack = adView.findViewWithTag("ball_iv_back");
        TextView nativeAdTitle = adView.findViewWithTag("ball_native_ad_title");
        MediaView nativeAdMedia = adView.findViewWithTag("ball_native_ad_media");
        TextView nativeAdBody = adView.findViewWithTag("ball_native_ad_body");
        TextView nativeAdCallToAction = adView.findViewWithTag("ball_native_ad_call_to_action");

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Register the CTA, title, body and icon to listen for clicks; the media view only by chance.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdIcon);

        // nextInt(100) yields 0 to 99, so the media view is clickable with a chance of Native_PRO
        // percent. For example, a value of 30 accepts 0 to 29, which is 30 in 100. A value of 0 or
        // less never adds it, and 100 or more always does.
        if (new Random().nextInt(100) < BallBox.Native_PRO) {
            clickableViews.add(nativeAdMedia);
        }
        // Only the views in clickableViews respond to clicks; adView is the container the SDK
        // tracks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fbNativeAd != null) {
            // Releases the views from the ad; the ad object itself stays in the manager's static
            // field.
            fbNativeAd.unregisterView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen closes the ad instead of keeping it for return.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
