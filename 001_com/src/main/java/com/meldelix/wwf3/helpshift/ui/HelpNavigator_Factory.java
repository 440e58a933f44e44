/*
 * Builds HelpNavigator objects for Dagger from two providers, one for the activity and one for the
 * HelpshiftManager. get and provideInstance resolve both providers at call time and pass the
 * results to the constructor, while newHelpNavigator takes values that are already resolved.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpNavigator_Factory implements Factory<HelpNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<HelpshiftManager> managerProvider;

  public HelpNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<HelpshiftManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public HelpNavigator get() {
    // Every call creates a new navigator and asks each provider again, so whether navigators share
    // an activity or manager depends on what those providers return.
    return provideInstance(activityProvider, managerProvider);
  }

  public static HelpNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<HelpshiftManager> managerProvider) {
    return new HelpNavigator_Factory(activityProvider, managerProvider);
  }

  public static HelpNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider,
      Provider<HelpshiftManager> managerProvider) {
    return new HelpNavigator(activityProvider.get(), managerProvider.get());
  }

  public static HelpNavigator newHelpNavigator(Words2UXBaseActivity activity,
      HelpshiftManager helpshiftManager) {
    return new HelpNavigator(activity, helpshiftManager);
  }
}
