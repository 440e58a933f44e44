/*
 * Handles the answer to the screenshot-sharing popup. It marks the popup as closed on its
 * listener, then acts on the Boolean result. Yes either requests read permission or shares at
 * once, and no records a cooldown. Each answer is tracked as "yes" or "no" under
 * "screenshot_sharing".
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.screenshot.domain.ScreenshotSharingListener;

public final class ScreenshotSharingCallback implements DialogMvpPresenter.DialogResultCallback {
    public final ScreenshotSharingListener sharingListener;

    public ScreenshotSharingCallback(final ScreenshotSharingListener screenshotSharingListener) {
        sharingListener = screenshotSharingListener;
    }

    @Override
    public final void onComplete(Object result) {
        final Boolean popupResult = (Boolean)result;
        // The flag is cleared before anything else, so it stays cleared even if a later step
        // fails.
        sharingListener.popupShown = false;

        if (popupResult) {
            // Once permission has been requested, the screenshot manager asks for read access
            // instead of sharing straight away.
            if (sharingListener.permissionRequested) {
                W2ComponentProvider
                        .get()
                        .provideScreenshotManager()
                        .requestReadPermission();
            } else {
                sharingListener.shareScreenshot();
            }

            sharingListener.taxonomyHelper.trackPopupNotifications("screenshot_sharing", "yes");
        } else {
            sharingListener.recordCooldown();
            sharingListener.taxonomyHelper.trackPopupNotifications("screenshot_sharing", "no");
        }
    }
}
