/*
 * Callbacks a screenshot handler implements: whether to listen, permission hooks, tracking, and
 * the action that receives the screenshot's Uri.
 */
package com.meldelix.wwf3.screenshot.domain;

import android.net.Uri;

public interface ScreenshotListener {

  public boolean shouldListenToScreenshotAction();

  public boolean requestPermissionImmediately();

  public void onPermissionDenied();

  public void handlePermissionRequest();

  public void trackScreenshotAction();

  public void onScreenShotAction(Uri uri);

}
