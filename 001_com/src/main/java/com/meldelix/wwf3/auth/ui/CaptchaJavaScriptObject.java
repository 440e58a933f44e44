/*
 * Exposes a method to a WebView's JavaScript: when the page calls solvedCaptcha, the held activity
 * sets result code 102 and finishes, unless it is gone or already finishing.
 */
package com.meldelix.wwf3.auth.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CaptchaJavaScriptObject {
  /**
   * Held weakly so the bridge does not keep the activity alive.
   */
  public WeakReference<Activity> activityRef;

  public CaptchaJavaScriptObject(@NonNull Activity activity) {
    activityRef = new WeakReference<>(activity);
  }

  /**
   * Called from the JavaScript of the WebView once the captcha is solved.
   */
  @JavascriptInterface
  public void solvedCaptcha() {
    Activity activity = activityRef.get();
    if (activity != null && !activity.isFinishing()) {
      activity.setResult(102);
      activity.finish();
    }
  }
}
