/*
 * Builds PlaySomeoneNewSettingsNavigator objects for Dagger. The factory holds one Provider for
 * each constructor argument, plus a MembersInjector. On each get() call it asks every provider for
 * a value, builds a new navigator with those values and passes it through member injection before
 * returning it. The static create() method only wraps the constructor, and the providers cannot be
 * changed after construction.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlaySomeoneNewSettingsNavigator_Factory implements Factory<PlaySomeoneNewSettingsNavigator> {
  /**
   * Runs after the constructor, so any fields set by member injection are filled in on top of the
   * constructor arguments.
   */
  private final MembersInjector<PlaySomeoneNewSettingsNavigator>
      playSomeoneNewSettingsNavigatorMembersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SetPlaySomeoneNewNotifUseCase> playSomeoneNewNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  /**
   * The providers are stored as they are and only read in get(), so nothing is resolved while the
   * factory is being built.
   */
  public PlaySomeoneNewSettingsNavigator_Factory(
      MembersInjector<PlaySomeoneNewSettingsNavigator>
          playSomeoneNewSettingsNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SetPlaySomeoneNewNotifUseCase> playSomeoneNewNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert playSomeoneNewSettingsNavigatorMembersInjector != null;
    this.playSomeoneNewSettingsNavigatorMembersInjector =
        playSomeoneNewSettingsNavigatorMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert playSomeoneNewNotifUseCaseProvider != null;
    this.playSomeoneNewNotifUseCaseProvider = playSomeoneNewNotifUseCaseProvider;
    assert settingsTaxonomyHelperProvider != null;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  /**
   * Builds a new navigator on each call. The arguments are in constructor order: activity, use
   * case, taxonomy helper, discover manager.
   */
  @Override
  public PlaySomeoneNewSettingsNavigator get() {
    // Creating the navigator first and injecting it afterwards means its constructor never sees
    // member-injected fields.
    return MembersInjectors.injectMembers(
        playSomeoneNewSettingsNavigatorMembersInjector,
        new PlaySomeoneNewSettingsNavigator(
            activityProvider.get(),
            playSomeoneNewNotifUseCaseProvider.get(),
            settingsTaxonomyHelperProvider.get(),
            discoverManagerProvider.get()));
  }

  /**
   * Same as calling the constructor, but the return type is Factory, so callers do not depend on
   * this concrete class.
   */
  public static Factory<PlaySomeoneNewSettingsNavigator> create(
      MembersInjector<PlaySomeoneNewSettingsNavigator>
          playSomeoneNewSettingsNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SetPlaySomeoneNewNotifUseCase> playSomeoneNewNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new PlaySomeoneNewSettingsNavigator_Factory(
        playSomeoneNewSettingsNavigatorMembersInjector,
        activityProvider,
        playSomeoneNewNotifUseCaseProvider,
        settingsTaxonomyHelperProvider,
        discoverManagerProvider);
  }
}
