/*
 * Sets three dependencies on an AvatarView by taking one value from each stored Provider and
 * assigning it straight to the view's fields. A Dagger component builds it through create and
 * calls injectMembers once per view. The static inject methods set a single field each and can be
 * called without an instance.
 */
package com.meldelix.words2.avatar.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  public AvatarView_MembersInjector(Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider) {  
    this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AvatarView> create(Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider) {
      return new AvatarView_MembersInjector(achievementsEOSConfigProvider, userCenterProvider, applicationProvider);
  }


@Override
  public final void injectMembers(AvatarView instance) {
    // Each get runs once per injectMembers call, so whether views share an instance depends on how
    // each provider is scoped.
    injectMAchievementsEOSConfig(instance, achievementsEOSConfigProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Writes a field of AvatarView directly, so that field must stay non-private and visible from
   * this package for this to compile.
   */
  public static void injectMAchievementsEOSConfig(AvatarView instance, AchievementsEOSConfig mAchievementsEOSConfig) {
    instance.achievementsConfig = mAchievementsEOSConfig;
  }

  public static void injectMUserCenter(AvatarView instance, Words2UserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  public static void injectMApplication(AvatarView instance, Words2Application mApplication) {
    instance.application = mApplication;
  }
}
