/*
 * Object exposed to a WebView's JavaScript, so the captcha page can finish the hosting activity
 * once the captcha is solved.
 */
package com.meldelix.words2.auth.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CaptchaJavaScriptObject {

    /**
     * Held weakly so the bridge does not keep a destroyed activity alive. get() returns null once
     * the activity is collected.
     */
    WeakReference<Activity> activityRef;

    public CaptchaJavaScriptObject(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void solvedCaptcha() {
        // called from javascript when the captcha is completed
        Activity activity = activityRef.get();
        // Skipping when the activity is finishing means repeated calls set the result only once.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.setResult(102);
        activity.finish();
    }
}
