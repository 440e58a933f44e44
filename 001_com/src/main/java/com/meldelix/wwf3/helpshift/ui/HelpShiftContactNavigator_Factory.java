/*
 * Supplies HelpShiftContactNavigator objects for Dagger from a single activity provider. get and
 * provideInstance read the provider on each call and build a new navigator, while
 * newHelpShiftContactNavigator skips the provider and takes an activity directly.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpShiftContactNavigator_Factory implements Factory<HelpShiftContactNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public HelpShiftContactNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HelpShiftContactNavigator get() {
    return provideInstance(activityProvider);
  }

  public static HelpShiftContactNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider) {
    // Each create makes a new factory bound to the given provider; nothing is cached.
    return new HelpShiftContactNavigator_Factory(activityProvider);
  }

  public static HelpShiftContactNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider) {
    return new HelpShiftContactNavigator(activityProvider.get());
  }

  public static HelpShiftContactNavigator newHelpShiftContactNavigator(Words2UXBaseActivity activity) {
    return new HelpShiftContactNavigator(activity);
  }
}
