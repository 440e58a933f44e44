/*
 * Creates Words2SettingsPresenter instances for Dagger from thirteen providers, one for each
 * constructor argument. Building the factory only stores the providers and resolves nothing. Each
 * get call asks every provider for a value and constructs a new presenter. The factory keeps no
 * instance between calls, so two get calls yield two separate presenters, and each one registers
 * itself with the connectivity manager.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.wwf3.settings.ui.AccountSettingsSection;
import com.meldelix.wwf3.settings.ui.AdsSettingsSection;
import com.meldelix.wwf3.settings.ui.ChallengeSettingsSection;
import com.meldelix.wwf3.settings.ui.CustomizationSettingsSection;
import com.meldelix.words2.ui.settings.sections.PrivacySettingsSection;
import com.meldelix.wwf3.settings.ui.SoundsSettingsSection;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2SettingsPresenter_Factory implements Factory<Words2SettingsPresenter> {
  /**
   * Each provider field matches one presenter constructor parameter, and each is read only inside
   * get.
   */
  private final Provider<SettingsView> settingsViewProvider;

  private final Provider<AdsSettingsSection> adsSettingsSectionProvider;

  private final Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider;

  private final Provider<ChallengeSettingsSection> challengeSettingsSectionProvider;

  private final Provider<SoundsSettingsSection> soundsSettingsSectionProvider;

  private final Provider<PrivacySettingsSection> privacySettingsSectionProvider;

  private final Provider<AccountSettingsSection> accountSettingsSectionProvider;

  private final Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider;

  private final Provider<CustomizationSettingsSection> customizationSettingsSectionProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the constructor's boolean tablet flag. Because get unboxes the value, a provider that
   * returns null makes get throw NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Stores the providers without calling them, so constructing the factory builds no dependency.
   */
  public Words2SettingsPresenter_Factory(
      Provider<SettingsView> settingsViewProvider,
      Provider<AdsSettingsSection> adsSettingsSectionProvider,
      Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider,
      Provider<ChallengeSettingsSection> challengeSettingsSectionProvider,
      Provider<SoundsSettingsSection> soundsSettingsSectionProvider,
      Provider<PrivacySettingsSection> privacySettingsSectionProvider,
      Provider<AccountSettingsSection> accountSettingsSectionProvider,
      Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider,
      Provider<CustomizationSettingsSection> customizationSettingsSectionProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Boolean> isTabletProvider) {
    this.settingsViewProvider = settingsViewProvider;
    this.adsSettingsSectionProvider = adsSettingsSectionProvider;
    this.notificationsSettingsSectionProvider = notificationsSettingsSectionProvider;
    this.challengeSettingsSectionProvider = challengeSettingsSectionProvider;
    this.soundsSettingsSectionProvider = soundsSettingsSectionProvider;
    this.privacySettingsSectionProvider = privacySettingsSectionProvider;
    this.accountSettingsSectionProvider = accountSettingsSectionProvider;
    this.editProfileEntryPresenterProvider = editProfileEntryPresenterProvider;
    this.customizationSettingsSectionProvider = customizationSettingsSectionProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public Words2SettingsPresenter get() {
    // Arguments follow the presenter constructor's parameter order, where ads comes before
    // notifications. This differs from the order of the presenter's own fields. Each provider is
    // called once per get, in this order.
    return new Words2SettingsPresenter(
        settingsViewProvider.get(),
        adsSettingsSectionProvider.get(),
        notificationsSettingsSectionProvider.get(),
        challengeSettingsSectionProvider.get(),
        soundsSettingsSectionProvider.get(),
        privacySettingsSectionProvider.get(),
        accountSettingsSectionProvider.get(),
        editProfileEntryPresenterProvider.get(),
        customizationSettingsSectionProvider.get(),
        settingsTaxonomyHelperProvider.get(),
        weeklyChallengeManagerProvider.get(),
        connectivityManagerProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It returns the Factory interface
   * type, so callers are not tied to this concrete class.
   */
  public static Factory<Words2SettingsPresenter> create(
      Provider<SettingsView> settingsViewProvider,
      Provider<AdsSettingsSection> adsSettingsSectionProvider,
      Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider,
      Provider<ChallengeSettingsSection> challengeSettingsSectionProvider,
      Provider<SoundsSettingsSection> soundsSettingsSectionProvider,
      Provider<PrivacySettingsSection> privacySettingsSectionProvider,
      Provider<AccountSettingsSection> accountSettingsSectionProvider,
      Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider,
      Provider<CustomizationSettingsSection> customizationSettingsSectionProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Boolean> isTabletProvider) {
    return new Words2SettingsPresenter_Factory(
        settingsViewProvider,
        adsSettingsSectionProvider,
        notificationsSettingsSectionProvider,
        challengeSettingsSectionProvider,
        soundsSettingsSectionProvider,
        privacySettingsSectionProvider,
        accountSettingsSectionProvider,
        editProfileEntryPresenterProvider,
        customizationSettingsSectionProvider,
        settingsTaxonomyHelperProvider,
        weeklyChallengeManagerProvider,
        connectivityManagerProvider,
        isTabletProvider);
  }
}
