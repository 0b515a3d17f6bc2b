package com.obbevel.helix.fall.stack.shiba;

final class layout {
    public static final int activity_native_ad = 2131296541;
    public static final int new_fb_native_layout = 2131296571;
    public static final int new_pandora_native_layout = 2131296572;
}
