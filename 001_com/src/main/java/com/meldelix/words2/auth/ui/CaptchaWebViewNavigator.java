/*
 * Opens the captcha page in the in-app web view activity for a given email and locale, then
 * records a captcha-view analytics event. The URL is built from the injected base URL. The
 * launched activity is started for a result, so the outcome comes back to the calling activity's
 * onActivityResult.
 */
package com.meldelix.words2.auth.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class CaptchaWebViewNavigator extends BaseNavigator<CaptchaWebViewNavigatorData> {

    private String baseUrl;
    private CaptchaTaxonomyHelper taxonomyHelper;

    @Inject
    public CaptchaWebViewNavigator(Words2UXBaseActivity activity,
                                   @Provided @Named("base_url") String baseUrl,
                                   @Provided CaptchaTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.baseUrl = baseUrl;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(@NonNull CaptchaWebViewNavigatorData navigatorData) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity, nothing is launched and no view event is tracked.
        if (activity == null) {
            return;
        }

        // Only the email is percent-encoded; the locale is appended as given. Example: base "B",
        // email "j+1", locale "en" gives "B/auth/captcha?email=j%2B1&locale=en".
        String url = new StringBuilder(baseUrl).append('/').
                append("auth/captcha?").
                append("email=").append(Uri.encode(navigatorData.email())).
                append("&locale=").append(navigatorData.locale()).
                toString();

        Bundle webViewBundle = new Bundle();
        webViewBundle.putString("URL", url);
        // The web view activity reads these two keys as its extras.
        webViewBundle.putString("TITLE", activity.getString(R.string.auth_captcha_title));

        Intent webViewIntent = new Intent(activity, Words2UXWebviewActivity.class);
        webViewIntent.putExtras(webViewBundle);

        // The result returns under request code 801. The view is tracked only after the launch
        // call.
        activity.startActivityForResult(webViewIntent, 801);
        taxonomyHelper.trackCaptchaView();
    }
}
