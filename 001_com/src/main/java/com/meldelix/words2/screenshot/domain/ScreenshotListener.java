/*
 * Contract ScreenshotManager drives: gate, tracking hook and image delivery, plus hooks for when
 * reading the image needs permission.
 */
package com.meldelix.words2.screenshot.domain;

import android.net.Uri;

public interface ScreenshotListener {
    public boolean shouldListenToScreenshotAction();
    public void trackScreenshotAction();
    public void onScreenShotAction(Uri imagePath);

    public boolean requestPermissionImmediately();
    public void handlePermissionRequest();
    public void onPermissionDenied();
}
