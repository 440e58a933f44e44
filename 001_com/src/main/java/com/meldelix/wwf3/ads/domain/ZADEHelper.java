package com.meldelix.wwf3.ads.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

public class ZADEHelper {

    // calculate banner width,
    // default width is 320; ztrack client id 13 uses a 728 wide banner.
    // otherwise, when adaptive sizing is enabled, adjust width depending on screen size
    public static int calculateBannerWidth(Context context) {
        // Client id 13 always gets the fixed 728 width, and adaptive sizing is skipped.
        boolean isWideBannerClient = (Words2Application.getInstance().getZTrackClientId() == 13);
        float width = isWideBannerClient ? 728f : 320f;
        if(context != null && !isWideBannerClient) {
            SharedPreferences sharedPref = context.getSharedPreferences("zade_shared_preference", Context.MODE_PRIVATE);
            // Reads the session flag, not "enabled", so EOS changes take effect on the next
            // launch.
            boolean is_adaptive_banner_sizing_enabled = sharedPref.getBoolean("is_adaptive_banner_sizing_enabled_in_current_session", false);
            if(!is_adaptive_banner_sizing_enabled) {
                return (int) width;
            }
            int device_width_in_dp = Math.round(context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
            float widthRatio = sharedPref.getFloat("widthRatio", 0f);
            int adjusted_width = Math.round(widthRatio * device_width_in_dp);
            // Adaptive width is used only if it exceeds the default and fits the screen. With
            // ratio 0.9 and a 400dp screen, it gives 360. A missing ratio of 0 keeps 320.
            if (adjusted_width > width && adjusted_width <= device_width_in_dp) {
                width = adjusted_width;
            }
        }
        return (int) width;
    }

    // calculate banner height,
    // height depends on width and a fixed aspect ratio
    public static int calculateBannerHeight(Context context) {
        boolean isWideBannerClient = (Words2Application.getInstance().getZTrackClientId() == 13);
        // With 320 wide, the height is ceil(50.0) = 50. With 728, it is ceil(728 * 0.12362637) =
        // 90. With 360, it is ceil(56.25) = 57.
        float ratio = isWideBannerClient ? 0.12362637f : 0.15625f;

        float width = calculateBannerWidth(context);
        return (int) Math.ceil((width * ratio));
    }
}
