package com.obbevel.helix.fall.stack.shiba;

final class id {
    public static final int native_ad_container = 2131165569;
}
