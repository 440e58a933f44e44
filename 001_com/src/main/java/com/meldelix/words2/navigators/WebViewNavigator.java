/*
 * Opens the in-app web view screen. It copies the non-empty fields of a WebViewNavigatorData into
 * the launch intent as extras, then applies a slide transition.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf2.free.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WebViewNavigator extends BaseNavigator<WebViewNavigatorData> {
    @Inject
    public WebViewNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(WebViewNavigatorData data) {
        Activity activity = activityRef.get();

        if (activity != null) {
            Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            Bundle bundle = new Bundle();
            // TextUtils.isEmpty skips both null and "", so the web view sees a missing extra
            // rather than an empty one. For example, a title of "" leaves TITLE out entirely.
            if (!TextUtils.isEmpty(data.url())) {
                bundle.putString("URL", data.url());
            }

            if (!TextUtils.isEmpty(data.title())) {
                bundle.putString("TITLE", data.title());
            }

            if (!TextUtils.isEmpty(data.baseURL())) {
                bundle.putString("BASE_URL", data.baseURL());
            }

            // Only true is written; a false value arrives as a missing SEND_COOKIE key.
            if (data.sendCookie()) {
                bundle.putBoolean("SEND_COOKIE", data.sendCookie());
            }

            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Called after startActivity so the slide-in and sink animations replace the default
            // transition.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }
}
