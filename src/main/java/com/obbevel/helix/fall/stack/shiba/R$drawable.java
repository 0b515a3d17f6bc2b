package com.obbevel.helix.fall.stack.shiba;

final class drawable {
    public static final int ads_icon = 2131099995;
    public static final int ic_close_as = 2131100032;
    public static final int ic_tag_ad = 2131100038;
}
