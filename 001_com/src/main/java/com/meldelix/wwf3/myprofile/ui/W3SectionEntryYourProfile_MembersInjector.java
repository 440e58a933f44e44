/*
 * Sets the store navigator, ZLMC manager, achievements manager and Facebook manager on a
 * W3SectionEntryYourProfile, through the static setters on
 * SectionEntryYourProfile_MembersInjector. The constructor and create only store the four
 * Providers. Each injectMembers call asks every provider again, in the order shown, so instance
 * reuse depends on the providers' scope. buildObjectGraph is what brings the view to this
 * injection.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile_MembersInjector;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SectionEntryYourProfile_MembersInjector implements MembersInjector<W3SectionEntryYourProfile> {
  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<Words2ZLMCManager> zlmcManagerProvider;

  private final Provider<AchievementsManager> achievementsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public W3SectionEntryYourProfile_MembersInjector(
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<W3SectionEntryYourProfile> create(
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new W3SectionEntryYourProfile_MembersInjector(storeNavigatorProvider, zlmcManagerProvider, achievementsManagerProvider, facebookManagerProvider);
  }

  @Override
  public final void injectMembers(W3SectionEntryYourProfile instance) {
    SectionEntryYourProfile_MembersInjector.injectMStoreNavigator(instance, storeNavigatorProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMZLMCManager(instance, zlmcManagerProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMAchievementsManager(instance, achievementsManagerProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider.get());
  }
}
