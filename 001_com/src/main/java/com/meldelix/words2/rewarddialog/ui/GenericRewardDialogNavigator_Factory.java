/*
 * Dagger Factory that builds a GenericRewardDialogNavigator from three providers, resolving the
 * activity, application and user center on each get call.
 */
package com.meldelix.words2.rewarddialog.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericRewardDialogNavigator_Factory
    implements Factory<GenericRewardDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public GenericRewardDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public GenericRewardDialogNavigator get() {
    // Builds a new navigator on each call; the activity is fetched from its provider at this
    // moment, not when the factory was made.
    return new GenericRewardDialogNavigator(activityProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get());
  }

  public static Factory<GenericRewardDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // Static alternative to the constructor, taking the same three providers.
    return new GenericRewardDialogNavigator_Factory(activityProvider, applicationProvider, userCenterProvider);
  }
}
