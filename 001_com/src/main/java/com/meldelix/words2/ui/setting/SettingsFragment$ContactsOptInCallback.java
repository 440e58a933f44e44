package com.meldelix.words2.ui.setting;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * value is the requested opt-in state. Both outcomes re-enable the toggle that
 * asyncUpdateContactsToggleToServerConfig disabled.
 */
final class SettingsFragment$ContactsOptInCallback implements AppModelCallback<Boolean> {
    final boolean value;
    final SettingsFragment fragment;


    SettingsFragment$ContactsOptInCallback(SettingsFragment fragment, boolean value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
        this.fragment.contactsToggle.setEnabled(true);
        // On failure the toggle returns to the opposite of what was requested.
        this.fragment.contactsToggle.setToggle(!this.value);
    }

    @Override
    public final void onComplete(Boolean response) {
        this.fragment.contactsToggle.setEnabled(true);
        // The response is the opt-in state itself, so it is shown unchanged.
        this.fragment.contactsToggle.setToggle(response);
    }
}
