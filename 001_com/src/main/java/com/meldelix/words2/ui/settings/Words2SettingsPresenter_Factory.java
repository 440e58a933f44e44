/*
 * Builds a Words2SettingsPresenter each time get() is called. The constructor stores a members
 * injector and one provider for each presenter constructor argument. get() then pulls a value from
 * every provider, passes them by position to the presenter constructor, and runs the members
 * injector on the new object before returning it. get() caches nothing, so each call yields a
 * distinct presenter, while whether the dependencies themselves are shared is up to the providers
 * passed in. The static create method is only another way to call the constructor.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.settings.presenter.EditProfilePresenter;
import com.meldelix.words2.ui.settings.sections.AccountSettingsSection;
import com.meldelix.words2.ui.settings.sections.AdsSettingsSection;
import com.meldelix.words2.ui.settings.sections.ChallengeSettingsSection;
import com.meldelix.words2.ui.settings.sections.CustomizationSettingsSection;
import com.meldelix.words2.ui.settings.sections.NotificationsSettingsSection;
import com.meldelix.words2.ui.settings.sections.PrivacySettingsSection;
import com.meldelix.words2.ui.settings.sections.SoundsSettingsSection;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can be passed anywhere a
 * Provider<Words2SettingsPresenter> is expected.
 */
public final class Words2SettingsPresenter_Factory implements Factory<Words2SettingsPresenter> {
  /**
   * Runs after construction to fill any field or method injection points of the presenter;
   * MembersInjectors.injectMembers returns the same instance it was given.
   */
  private final MembersInjector<Words2SettingsPresenter> membersInjector;

  /**
   * Despite its name, this holds a Provider rather than a view; the SettingsView is fetched anew
   * on every get().
   */
  private final Provider<SettingsView> settingsView;

  private final Provider<AdsSettingsSection> adsSettingsSectionProvider;

  private final Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider;

  private final Provider<ChallengeSettingsSection> challengeSettingsSectionProvider;

  private final Provider<SoundsSettingsSection> soundsSettingsSectionProvider;

  private final Provider<PrivacySettingsSection> privacySettingsSectionProvider;

  private final Provider<AccountSettingsSection> accountSettingsSectionProvider;

  private final Provider<EditProfilePresenter> editProfilePresenterProvider;

  private final Provider<CustomizationSettingsSection> customizationSettingsSectionProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the last constructor argument; which flag it carries is decided by whatever binding
   * feeds this provider, not by this class.
   */
  private final Provider<Boolean> booleanProvider;

  /**
   * The parameter order mirrors the presenter constructor and create(), and every argument is
   * stored unchanged for later get() calls.
   */
  public Words2SettingsPresenter_Factory(MembersInjector<Words2SettingsPresenter> membersInjector,
      Provider<SettingsView> settingsView,
      Provider<AdsSettingsSection> adsSettingsSectionProvider,
      Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider,
      Provider<ChallengeSettingsSection> challengeSettingsSectionProvider,
      Provider<SoundsSettingsSection> soundsSettingsSectionProvider,
      Provider<PrivacySettingsSection> privacySettingsSectionProvider,
      Provider<AccountSettingsSection> accountSettingsSectionProvider,
      Provider<EditProfilePresenter> editProfilePresenterProvider,
      Provider<CustomizationSettingsSection> customizationSettingsSectionProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Boolean> booleanProvider) {
    // Each assert rejects a null provider only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsView != null;
    this.settingsView = settingsView;
    assert adsSettingsSectionProvider != null;
    this.adsSettingsSectionProvider = adsSettingsSectionProvider;
    assert notificationsSettingsSectionProvider != null;
    this.notificationsSettingsSectionProvider = notificationsSettingsSectionProvider;
    assert challengeSettingsSectionProvider != null;
    this.challengeSettingsSectionProvider = challengeSettingsSectionProvider;
    assert soundsSettingsSectionProvider != null;
    this.soundsSettingsSectionProvider = soundsSettingsSectionProvider;
    assert privacySettingsSectionProvider != null;
    this.privacySettingsSectionProvider = privacySettingsSectionProvider;
    assert accountSettingsSectionProvider != null;
    this.accountSettingsSectionProvider = accountSettingsSectionProvider;
    assert editProfilePresenterProvider != null;
    this.editProfilePresenterProvider = editProfilePresenterProvider;
    assert customizationSettingsSectionProvider != null;
    this.customizationSettingsSectionProvider = customizationSettingsSectionProvider;
    assert settingsTaxonomyHelperProvider != null;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public Words2SettingsPresenter get() {
    // The providers are called once each, left to right, before the constructor runs, so any
    // provider failure aborts before a presenter exists. Members injection happens only after the
    // constructor returns, so injected members are not yet set while the presenter's constructor
    // body executes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words2SettingsPresenter(
            settingsView.get(),
            adsSettingsSectionProvider.get(),
            notificationsSettingsSectionProvider.get(),
            challengeSettingsSectionProvider.get(),
            soundsSettingsSectionProvider.get(),
            privacySettingsSectionProvider.get(),
            accountSettingsSectionProvider.get(),
            editProfilePresenterProvider.get(),
            customizationSettingsSectionProvider.get(),
            settingsTaxonomyHelperProvider.get(),
            weeklyChallengeManagerProvider.get(),
            connectivityManagerProvider.get(),
            booleanProvider.get()));
  }

  /**
   * Returns the Factory interface type, so callers depend only on get() and not on this concrete
   * class.
   */
  public static Factory<Words2SettingsPresenter> create(
      MembersInjector<Words2SettingsPresenter> membersInjector,
      Provider<SettingsView> settingsView,
      Provider<AdsSettingsSection> adsSettingsSectionProvider,
      Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider,
      Provider<ChallengeSettingsSection> challengeSettingsSectionProvider,
      Provider<SoundsSettingsSection> soundsSettingsSectionProvider,
      Provider<PrivacySettingsSection> privacySettingsSectionProvider,
      Provider<AccountSettingsSection> accountSettingsSectionProvider,
      Provider<EditProfilePresenter> editProfilePresenterProvider,
      Provider<CustomizationSettingsSection> customizationSettingsSectionProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Boolean> booleanProvider) {
    return new Words2SettingsPresenter_Factory(
        membersInjector,
        settingsView,
        adsSettingsSectionProvider,
        notificationsSettingsSectionProvider,
        challengeSettingsSectionProvider,
        soundsSettingsSectionProvider,
        privacySettingsSectionProvider,
        accountSettingsSectionProvider,
        editProfilePresenterProvider,
        customizationSettingsSectionProvider,
        settingsTaxonomyHelperProvider,
        weeklyChallengeManagerProvider,
        connectivityManagerProvider,
        booleanProvider);
  }
}
