/*
 * Supplies EventRewardDialogNavigator objects through the Dagger Factory interface, taking both
 * the activity and the dialog factory from providers.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRewardDialogNavigator_Factory implements Factory<EventRewardDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventRewardDialogFactory> dialogFactoryProvider;

  public EventRewardDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventRewardDialogFactory> dialogFactoryProvider) {
    this.activityProvider = activityProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public final EventRewardDialogNavigator get() {
    // Both providers are resolved on every get(), giving a new navigator each time, bound to
    // whatever activity the activity provider returns then.
    return new EventRewardDialogNavigator(activityProvider.get(), dialogFactoryProvider.get());
  }

  public static Factory<EventRewardDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventRewardDialogFactory> dialogFactoryProvider) {
    // The argument order is activity provider first, then dialog factory provider, matching the
    // constructor.
    return new EventRewardDialogNavigator_Factory(activityProvider, dialogFactoryProvider);
  }
}
