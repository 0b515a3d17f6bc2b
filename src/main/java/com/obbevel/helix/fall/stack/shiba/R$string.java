package com.obbevel.helix.fall.stack.shiba;

final class string {
    public static final int facebook_app_id = 2131427655;
}
