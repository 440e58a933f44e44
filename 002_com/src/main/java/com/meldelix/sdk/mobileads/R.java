package com.meldelix.sdk.mobileads;

public final class R {
    public static final class anim {
        public static final int fade_in = 2130968576;
        public static final int fade_out = 2130968577;
        public static final int timer_rotate = 2130968578;
    }
    public static final class attr {
        public static final int slotId = 0x7f010000;
    }
    public static final class color {
        public static final int black = 2131099649;
        public static final int dark_green = 2131099653;
        public static final int dark_grey_full_opacity = 2131099655;
        public static final int dark_yellow_opacity_30 = 2131099659;
        public static final int dimming_opacity_75 = 2131099648;
        public static final int grey_full_opacity = 2131099656;
        public static final int light_green = 2131099652;
        public static final int light_grey_full_opacity = 2131099654;
        public static final int light_yellow_opacity_63 = 2131099657;
        public static final int navy_blue = 2131099651;
        public static final int white = 2131099650;
        public static final int yellow_opacity_30 = 2131099658;
    }
    public static final class drawable {
        public static final int btn_close_off = 2130837504;
        public static final int btn_close_on = 2130837505;
        public static final int exitbutton = 2130837506;
        public static final int progress_color = 2130837507;
        public static final int round_shape_button = 2130837508;
        public static final int timer_circle = 2130837509;
    }
    public static final class id {
        public static final int powerBar = 2131361793;
        public static final int redirectButton = 2131361794;
        public static final int timerAnimationLayout = 2131361795;
        public static final int timerAnimationView = 2131361796;
        public static final int timerLabel = 2131361792;
    }
    public static final class integer {
        public static final int ad_container = 2131165185;
        public static final int ad_placeholder = 2131165184;
    }
    public static final class layout {
        public static final int power_bar = 2130903041;
        public static final int progress = 2130903042;
        public static final int redirect = 2130903043;
        public static final int timer = 2130903044;
    }
    public static final class raw {
        public static final int default_settings = 2131034112;
        public static final int format = 2131034113;
        public static final int mraid_ext = 2131034114;
        public static final int mraid_internal = 2131034115;
        public static final int select_ads_resp_burstly_ban = 2131034116;
        public static final int select_ads_resp_burstly_i12 = 2131034117;
        public static final int w2e_congrats = 2131034118;
        public static final int w2e_congrats_default = 2131034119;
        public static final int zmraid = 2131034120;
    }
    public static final class string {
        public static final int default_click_through_message = 2131230724;
        public static final int default_w2e_confirm_dismiss_message = 2131230720;
        public static final int default_w2e_confirm_dismiss_resume_button = 2131230722;
        public static final int default_w2e_confirm_dismiss_stop_button = 2131230721;
        public static final int interstitial_loading_message = 2131230723;
    }
    public static final class style {
        public static final int MeldelixAdsAppTheme = 2131296256;
    }
    public static final class styleable {
        public static final int BannerView_slotId = 0;
        public static final int[] BannerView = new int[] {
            0x7f010000
        };
    }
}
