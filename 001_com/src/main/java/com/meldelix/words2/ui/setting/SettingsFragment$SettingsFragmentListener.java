package com.meldelix.words2.ui.setting;

/**
 * Navigation callbacks that the host screen implements; the fragment passes taps through without
 * acting on them itself.
 */
public interface SettingsFragment$SettingsFragmentListener {
    void onSettingsBackClicked();

    void onStoreButtonClicked();

    void onHelpCenterClicked();

    void onTermsAndPrivacyClicked();

    void onManageBlockUsersClicked();

    void onEnabledLanguagesClicked();

    void onEditProfileClicked();

    void onAppTrackingPrivacyClicked();
}
