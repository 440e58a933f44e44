/*
 * Builds HelpSectionNavigator objects for Dagger from an activity provider and a HelpshiftManager
 * provider. get and provideInstance resolve both providers at call time, while
 * newHelpSectionNavigator takes values that are already resolved; either way the navigator gets
 * the same constructor arguments.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSectionNavigator_Factory implements Factory<HelpSectionNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<HelpshiftManager> managerProvider;

  public HelpSectionNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<HelpshiftManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public HelpSectionNavigator get() {
    // A new navigator comes back from every get.
    return provideInstance(activityProvider, managerProvider);
  }

  public static HelpSectionNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<HelpshiftManager> managerProvider) {
    return new HelpSectionNavigator_Factory(activityProvider, managerProvider);
  }

  public static HelpSectionNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<HelpshiftManager> managerProvider) {
    // The providers are queried on each call, so two navigators share an activity or manager only
    // if the providers return the same object.
    return new HelpSectionNavigator(activityProvider.get(), managerProvider.get());
  }

  public static HelpSectionNavigator newHelpSectionNavigator(Words2UXBaseActivity activity,
      HelpshiftManager helpshiftManager) {
    return new HelpSectionNavigator(activity, helpshiftManager);
  }
}
