/*
 * Dagger factory that builds DebugAchievementAvatarPresenter from providers of the user center and
 * the activity. get pulls both values and calls the package-private constructor, so every call
 * yields a new presenter. create wraps providers into a factory, and
 * newDebugAchievementAvatarPresenter builds a presenter directly from values the caller already
 * holds.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementAvatarPresenter_Factory implements Factory<DebugAchievementAvatarPresenter> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugAchievementAvatarPresenter_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.userCenterProvider = userCenterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugAchievementAvatarPresenter get() {
    // Provider order here must match the constructor's parameter order: the user center first,
    // then the activity.
    return new DebugAchievementAvatarPresenter(
        userCenterProvider.get(),
        activityProvider.get());
  }

  public static Factory<DebugAchievementAvatarPresenter> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugAchievementAvatarPresenter_Factory(userCenterProvider, activityProvider);
  }

  public static DebugAchievementAvatarPresenter newDebugAchievementAvatarPresenter(
      Words2UserCenter userCenter, Words2UXBaseActivity activity) {
    return new DebugAchievementAvatarPresenter(
        userCenter, activity);
  }
}
