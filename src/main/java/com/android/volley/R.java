package com.android.volley;

public final class R {
    public static final class string {
        public static final int auth_failed=0x7f090062;
        public static final int generic_error=0x7f090069;
        public static final int generic_server_down=0x7f09006a;
        public static final int generic_server_timeout=0x7f09006b;
        public static final int no_internet=0x7f090048;
        public static final int no_network_connection=0x7f09006d;
        public static final int parsing_failed=0x7f09006e;
    }

    public static final class dimen {
        public static final int photo_crop_stroke_width=0x7f0a0097;
        public static final int photo_crop_width=0x7f0a0098;
        public static final int photo_preview_size=0x7f0a0099;
    }

    public static final class color {
        public static final int photo_crop_dim_color=0x7f0e0045;
        public static final int photo_crop_highlight_color=0x7f0e0046;
        public static final int solid_black=0x7f0e0058;
    }
}
