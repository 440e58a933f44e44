/*
 * Resolves Android resource ids by name at run time through Resources.getIdentifier in the calling
 * app's package, and also holds a colour and some strings as fixed constants. Each nested
 * interface groups AdResourceId constants of one resource type and passes that type as defType. An
 * AdResourceId keeps the first nonzero id it finds, so later calls skip the lookup.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.util.AdLog;

public interface AdResource {

    /**
     * The constructor is private, so only the constants declared within AdResource create
     * instances.
     */
    public static class AdResourceId {

        private static final String LOG_TAG = "AdResourceId";

        private final String mName;
        private final String mDefType;

        /**
         * Zero means unresolved; getIdentifier also returns 0 when no resource matches, so a miss
         * is looked up again on every call.
         */
        private int mId = 0;

        private AdResourceId(String name, String defType) {
            mName = name;
            mDefType = defType;
        }

        /**
         * For example, the first call for layout/timer resolves the id and stores it; if no such
         * layout exists, each call repeats the lookup, logs, and returns 0.
         */
        public int id(Context context) {
            if (mId == 0) {
                mId = context.getResources().getIdentifier(mName, mDefType, context.getPackageName());
            }
            if (mId == 0) {
                AdLog.d(LOG_TAG, new StringBuilder().append("Unable to find resource: ").append(mDefType).append("/").append(mName).toString());
            }
            return mId;
        }
    }

    public interface raw {

        /**
         * These type strings are passed as defType, so they must be Android's resource type names
         * for the lookup to match.
         */
        public static final String RAW = "raw";

        public static final AdResourceId w2e_congrats = new AdResourceId("w2e_congrats", RAW);
        public static final AdResourceId w2e_congrats_default = new AdResourceId("w2e_congrats_default", RAW);

        public static final AdResourceId zmraid = new AdResourceId("zmraid", RAW);
        public static final AdResourceId mraid_ext = new AdResourceId("mraid_ext", RAW);
        public static final AdResourceId mraid_internal = new AdResourceId("mraid_internal", RAW);
    }

    public interface layout {

        public static final String LAYOUT = "layout";

        public static final AdResourceId power_bar = new AdResourceId("power_bar", LAYOUT);
        public static final AdResourceId timer = new AdResourceId("timer", LAYOUT);
        public static final AdResourceId redirect = new AdResourceId("redirect",LAYOUT);
    }

    public interface id {

        public static final String ID = "id";

        public static final AdResourceId powerBar = new AdResourceId("powerBar", ID);
        public static final AdResourceId timerAnimationLayout = new AdResourceId("timerAnimationLayout", ID);
        public static final AdResourceId timerAnimationView = new AdResourceId("timerAnimationView", ID);
        public static final AdResourceId timerLabel = new AdResourceId("timerLabel", ID);
        public static final AdResourceId timerLabelLayout = new AdResourceId("timerLabelLayout", ID);
        public static final AdResourceId redirectButton = new AdResourceId("redirectButton", ID);
    }

    public interface anim {

        public static final String ANIM = "anim";

        public static final AdResourceId timer_rotate = new AdResourceId("timer_rotate", ANIM);
        public static final AdResourceId fade_in = new AdResourceId("fade_in", ANIM);
        public static final AdResourceId fade_out = new AdResourceId("fade_out", ANIM);
    }

    public interface drawable {

        public static final String DRAWABLE = "drawable";

        public static final AdResourceId btn_close_on = new AdResourceId("btn_close_on", DRAWABLE);
        public static final AdResourceId btn_close_off = new AdResourceId("btn_close_off", DRAWABLE);
        public static final AdResourceId timer_circle = new AdResourceId("timer_circle", DRAWABLE);
    }

    public interface color {

        /**
         * A packed ARGB int with alpha 0xff, used directly as a colour rather than resolved
         * through AdResourceId.
         */
        public static final int navy_blue = 0xff264681;
    }

    public interface string {

        /**
         * These are literal strings, not resource lookups, so they bypass the app's resources and
         * any translations kept there.
         */
        public static final String interstitial_loading_message = "Loading...";
        public static final String default_w2e_confirm_dismiss_message = "Are you sure you want to exit? You won't get the reward.";
        public static final String default_w2e_confirm_dismiss_stop_button = "Yes";
        public static final String default_w2e_confirm_dismiss_resume_button = "No";
        public static final String default_click_through_message = "Visit Site";
    }
}
