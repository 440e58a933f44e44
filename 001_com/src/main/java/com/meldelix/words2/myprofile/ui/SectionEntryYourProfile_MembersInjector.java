/*
 * Sets the four injected fields of SectionEntryYourProfile from their providers. injectMembers
 * queries each provider once per call and writes the fields in a fixed order: store navigator,
 * ZLMC manager, achievements manager, Facebook manager. The static setters assign the fields
 * directly, which works because the fields are protected and this class is in the same package.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionEntryYourProfile_MembersInjector implements MembersInjector<SectionEntryYourProfile> {
  /**
   * One provider per injected field. They are held for the injector's lifetime and queried again
   * on every injectMembers call.
   */
  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<Words2ZLMCManager> zlmcManagerProvider;

  private final Provider<AchievementsManager> achievementsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public SectionEntryYourProfile_MembersInjector(Provider<StoreNavigator> storeNavigatorProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<SectionEntryYourProfile> create(
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new SectionEntryYourProfile_MembersInjector(
        storeNavigatorProvider, zlmcManagerProvider, achievementsManagerProvider, facebookManagerProvider);
  }

  @Override
  public void injectMembers(SectionEntryYourProfile instance) {
    injectMStoreNavigator(instance, storeNavigatorProvider.get());
    injectMZLMCManager(instance, zlmcManagerProvider.get());
    injectMAchievementsManager(instance, achievementsManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * Static, so a single field can be set without running the whole injector.
   */
  public static void injectMStoreNavigator(SectionEntryYourProfile instance,
      StoreNavigator mStoreNavigator) {
    instance.storeNavigator = mStoreNavigator;
  }

  public static void injectMZLMCManager(SectionEntryYourProfile instance,
      Words2ZLMCManager mZLMCManager) {
    instance.zlmcManager = mZLMCManager;
  }

  public static void injectMAchievementsManager(SectionEntryYourProfile instance,
      AchievementsManager mAchievementsManager) {
    instance.achievementsManager = mAchievementsManager;
  }

  public static void injectMFacebookManager(SectionEntryYourProfile instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}
