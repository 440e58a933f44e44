/*
 * Supplies W3SettingsPresenter objects from fifteen Providers, one per constructor parameter. get
 * resolves every Provider on each call and passes the results in constructor order. Each call
 * therefore yields a new presenter, which registers itself as a connectivity listener in its
 * constructor. create wraps the fifteen Providers into a factory for the dependency graph.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.ui.settings.sections.PrivacySettingsSection;
import com.meldelix.words2.settings.ui.NotificationsSettingsSection;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter;
import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SettingsPresenter_Factory implements Factory<W3SettingsPresenter> {
  /**
   * The view comes first. The presenter passes it to its parent and keeps it for pushing row
   * lists.
   */
  private final Provider<SettingsView> viewProvider;

  /**
   * The presenter reads each section's rows every time it rebuilds the list, so these sections
   * live as long as the presenter.
   */
  private final Provider<SubscriptionsSettingsSection> subscriptionsSectionProvider;

  private final Provider<NotificationsSettingsSection> notificationsSectionProvider;

  private final Provider<LegalSettingsSection> legalSectionProvider;

  /**
   * The challenge section is always provided and held, even when the weekly challenge switch hides
   * its rows.
   */
  private final Provider<ChallengeSettingsSection> challengeSectionProvider;

  private final Provider<SoundsSettingsSection> soundsSectionProvider;

  private final Provider<PrivacySettingsSection> privacySectionProvider;

  private final Provider<AccountSettingsSection> accountSectionProvider;

  /**
   * Supplies the single profile row placed right after the top spacer.
   */
  private final Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider;

  private final Provider<CustomizationSettingsSection> customizationSectionProvider;

  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  /**
   * The presenter registers with the connectivity manager taken from here and later unregisters
   * from the same instance.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * On each rebuild, shouldShowSettingsSwitch on this manager decides whether the challenge rows
   * appear.
   */
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * Gameplay rows are added only when this section's list is non-empty.
   */
  private final Provider<GameplaySettingsSection> gameplaySectionProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Only stores the Providers. Building the presenter, and its listener registration, wait until
   * get runs.
   */
  public W3SettingsPresenter_Factory(
      Provider<SettingsView> viewProvider,
      Provider<SubscriptionsSettingsSection> subscriptionsSectionProvider,
      Provider<NotificationsSettingsSection> notificationsSectionProvider,
      Provider<LegalSettingsSection> legalSectionProvider,
      Provider<ChallengeSettingsSection> challengeSectionProvider,
      Provider<SoundsSettingsSection> soundsSectionProvider,
      Provider<PrivacySettingsSection> privacySectionProvider,
      Provider<AccountSettingsSection> accountSectionProvider,
      Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider,
      Provider<CustomizationSettingsSection> customizationSectionProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<GameplaySettingsSection> gameplaySectionProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.viewProvider = viewProvider;
    this.subscriptionsSectionProvider = subscriptionsSectionProvider;
    this.notificationsSectionProvider = notificationsSectionProvider;
    this.legalSectionProvider = legalSectionProvider;
    this.challengeSectionProvider = challengeSectionProvider;
    this.soundsSectionProvider = soundsSectionProvider;
    this.privacySectionProvider = privacySectionProvider;
    this.accountSectionProvider = accountSectionProvider;
    this.editProfileEntryPresenterProvider = editProfileEntryPresenterProvider;
    this.customizationSectionProvider = customizationSectionProvider;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.gameplaySectionProvider = gameplaySectionProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public W3SettingsPresenter get() {
    // Argument order follows the presenter constructor exactly. The notifications section fills
    // the parameter named notificationsInfo, and the profile entry comes ninth, after the account
    // section.
    return new W3SettingsPresenter(
        viewProvider.get(), 
        subscriptionsSectionProvider.get(), 
        notificationsSectionProvider.get(), 
        legalSectionProvider.get(), 
        challengeSectionProvider.get(), 
        soundsSectionProvider.get(), 
        privacySectionProvider.get(), 
        accountSectionProvider.get(), 
        editProfileEntryPresenterProvider.get(), 
        customizationSectionProvider.get(), 
        taxonomyUseCaseProvider.get(), 
        connectivityManagerProvider.get(), 
        weeklyChallengeManagerProvider.get(), 
        gameplaySectionProvider.get(), 
        userCenterProvider.get());
  }

  /**
   * A static entry that stores the fifteen Providers without calling any of them; nothing is
   * resolved until get runs.
   */
  public static Factory<W3SettingsPresenter> create(
      Provider<SettingsView> viewProvider,
      Provider<SubscriptionsSettingsSection> subscriptionsSectionProvider,
      Provider<NotificationsSettingsSection> notificationsSectionProvider,
      Provider<LegalSettingsSection> legalSectionProvider,
      Provider<ChallengeSettingsSection> challengeSectionProvider,
      Provider<SoundsSettingsSection> soundsSectionProvider,
      Provider<PrivacySettingsSection> privacySectionProvider,
      Provider<AccountSettingsSection> accountSectionProvider,
      Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider,
      Provider<CustomizationSettingsSection> customizationSectionProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<GameplaySettingsSection> gameplaySectionProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new W3SettingsPresenter_Factory(
        viewProvider, 
        subscriptionsSectionProvider, 
        notificationsSectionProvider, 
        legalSectionProvider, 
        challengeSectionProvider, 
        soundsSectionProvider, 
        privacySectionProvider, 
        accountSectionProvider, 
        editProfileEntryPresenterProvider, 
        customizationSectionProvider, 
        taxonomyUseCaseProvider, 
        connectivityManagerProvider, 
        weeklyChallengeManagerProvider, 
        gameplaySectionProvider, 
        userCenterProvider);
  }
}
