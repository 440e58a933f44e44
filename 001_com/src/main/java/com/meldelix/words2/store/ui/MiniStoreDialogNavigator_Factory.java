/*
 * Dagger Factory for MiniStoreDialogNavigator. It holds the activity and event bus providers and
 * builds a new navigator from their current values on each get().
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniStoreDialogNavigator_Factory implements Factory<MiniStoreDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  public MiniStoreDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider, Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MiniStoreDialogNavigator get() {
    return new MiniStoreDialogNavigator(activityProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<MiniStoreDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<EventBus> eventBusProvider) {
    return new MiniStoreDialogNavigator_Factory(activityProvider, eventBusProvider);
  }
}
