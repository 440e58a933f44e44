package com.meldelix.words2.ui.setting;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * value is the requested "taking part" state. Both outcomes re-enable the toggle that
 * DiscoverOptOutListener disabled.
 */
final class SettingsFragment$DiscoverOptOutCallback implements AppModelCallback<Boolean> {
    final boolean value;
    final SettingsFragment fragment;


    SettingsFragment$DiscoverOptOutCallback(SettingsFragment fragment, boolean value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
        this.fragment.discoverToggle.setEnabled(true);
        // On failure the toggle returns to the state before the request: value false goes back to
        // on.
        this.fragment.discoverToggle.setToggle(!this.value);
    }

    @Override
    public final void onComplete(Boolean response) {
        this.fragment.discoverToggle.setEnabled(true);
        // The response is read as "opted out", so the toggle shows its inverse.
        this.fragment.discoverToggle.setToggle(!response);
    }
}
