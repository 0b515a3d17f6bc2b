/*
 * Holds the ad unit and placement identifiers used by the ad managers. Each string is passed
 * directly to an ad SDK constructor or setter, and the test-device value is added to every AdMob
 * request builder in these managers.
 */
package com.alvalor.fallstack.adm;

public class AdPlaceIdConfig {
    public static String Admob_Test_Device = "";
    public static String Start_FB_NativeAd = "FB_START_NATIVE_PLACEMENT_ID";
    public static String Start_Admob_InterstitialAd = "ADMOB_START_INTERSTITIAL_UNIT_ID";
    public static String Level_FB_NativeAd = "FB_LEVEL_NATIVE_PLACEMENT_ID";
    public static String Level_FB_InterstitialAd = "FB_LEVEL_INTERSTITIAL_PLACEMENT_ID";
    public static String Level_Admob_InterstitialAd = "ADMOB_LEVEL_INTERSTITIAL_UNIT_ID";
    public static String App_FB_InterstitialAd = "FB_APP_INTERSTITIAL_PLACEMENT_ID";
    public static String Banner_FB_BannerAd = "FB_BANNER_PLACEMENT_ID";
    public static String Banner_Admob_BannerAd = "ADMOB_BANNER_UNIT_ID";
}
