/*
 * Supplies EventRewardDialogNavigatorFactory objects through the Dagger Factory interface,
 * building a new one on each get() from the stored provider.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRewardDialogNavigatorFactory_Factory implements Factory<EventRewardDialogNavigatorFactory> {
  private final Provider<EventRewardDialogFactory> dialogFactoryProvider;

  public EventRewardDialogNavigatorFactory_Factory(
      Provider<EventRewardDialogFactory> dialogFactoryProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public final EventRewardDialogNavigatorFactory get() {
    // The provider is passed on unresolved, so no dialog factory is fetched until the returned
    // factory's create runs.
    return new EventRewardDialogNavigatorFactory(dialogFactoryProvider);
  }

  public static Factory<EventRewardDialogNavigatorFactory> create(
      Provider<EventRewardDialogFactory> dialogFactoryProvider) {
    return new EventRewardDialogNavigatorFactory_Factory(dialogFactoryProvider);
  }
}
