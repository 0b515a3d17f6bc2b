// Stand-in for Google Mobile Ads, which no registry here serves: only what the module calls, no network.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
