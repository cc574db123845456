package com.meldelix.basicsdk;

public final class R {
    public static final class color {
        public static final int mst_bule = 2131165252;
        public static final int mst_gray = 2131165254;
        public static final int mst_lightgray = 2131165253;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230721;
        public static final int activity_vertical_margin = 2131230722;
    }

    public static final class drawable {
        public static final int icon = 2130837531;
        public static final int mst_exit = 2130837532;
        public static final int mst_webview_back = 2130837533;
        public static final int mst_webview_back_press = 2130837534;
        public static final int mst_webview_back_selector = 2130837535;
        public static final int mst_webview_boder = 2130837536;
        public static final int mst_webview_forwart = 2130837537;
        public static final int mst_webview_forwart_press = 2130837538;
        public static final int mst_webview_forwart_selector = 2130837539;
        public static final int mst_webview_night_back_bar_selector = 2130837540;
        public static final int mst_webview_refresh = 2130837541;
        public static final int mst_webview_refresh_press = 2130837542;
        public static final int mst_webview_refresh_selector = 2130837543;
        public static final int pushicon = 2130837584;
    }

    public static final class id {
        public static final int mProgress = 2131296263;
        public static final int mst_back_linearlayout = 2131296266;
        public static final int mst_game_back = 2131296267;
        public static final int mst_webview = 2131296271;
        public static final int mst_webview_back = 2131296273;
        public static final int mst_webview_forward = 2131296274;
        public static final int mst_webview_linearlayout_00 = 2131296270;
        public static final int mst_webview_linearlayout_01 = 2131296265;
        public static final int mst_webview_linearlayout_02 = 2131296272;
        public static final int mst_webview_refresh = 2131296275;
        public static final int mst_webview_title = 2131296268;
        public static final int mst_webview_title_01 = 2131296269;
        public static final int percentCount = 2131296264;
    }

    public static final class layout {
        public static final int mst_progress_dialog = 2130903042;
        public static final int mst_webview_act_main = 2130903043;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int initPercent = 2131034391;
        public static final int mst_back = 2131034390;
        public static final int permission_dialog_message = 2131034119;
        public static final int permission_dialog_title = 2131034118;
        public static final int permission_never_show_dialog_message = 2131034393;
        public static final int permission_never_show_dialog_title = 2131034392;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
    }
}
