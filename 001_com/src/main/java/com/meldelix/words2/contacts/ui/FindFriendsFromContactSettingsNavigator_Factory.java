/*
 * Dagger-style factory that builds a new navigator on each get(), pulling the activity, the set
 * use case and the taxonomy helper from their providers at that moment.
 */
package com.meldelix.words2.contacts.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendsFromContactSettingsNavigator_Factory implements Factory<FindFriendsFromContactSettingsNavigator> {
  /**
   * The providers are held, not their values, so each get() asks them again and any scoping is up
   * to them.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<SetFindFriendsFromContactNotifUseCase> notifUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public FindFriendsFromContactSettingsNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<SetFindFriendsFromContactNotifUseCase> notifUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {  
    this.activityProvider = activityProvider;
    this.notifUseCaseProvider = notifUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public FindFriendsFromContactSettingsNavigator get() {  
    // Argument order matches the navigator constructor: activity, use case, helper.
    FindFriendsFromContactSettingsNavigator instance = new FindFriendsFromContactSettingsNavigator(activityProvider.get(), notifUseCaseProvider.get(), taxonomyHelperProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static Factory<FindFriendsFromContactSettingsNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<SetFindFriendsFromContactNotifUseCase> notifUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {  
    return new FindFriendsFromContactSettingsNavigator_Factory(activityProvider, notifUseCaseProvider, taxonomyHelperProvider);
  }
}
