package com.obbevel.helix.fall.stack.shiba;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ads_icon = 2131099995;
        public static final int ic_close_as = 2131100032;
        public static final int ic_tag_ad = 2131100038;

        private drawable() {}
    }

    public static final class id {
        public static final int native_ad_container = 2131165569;

        private id() {}
    }

    public static final class layout {
        public static final int activity_native_ad = 2131296541;
        public static final int new_fb_native_layout = 2131296571;
        public static final int new_pandora_native_layout = 2131296572;

        private layout() {}
    }

    public static final class string {
        public static final int facebook_app_id = 2131427655;

        private string() {}
    }
}
