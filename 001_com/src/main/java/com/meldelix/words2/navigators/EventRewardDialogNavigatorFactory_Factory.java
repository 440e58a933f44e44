/*
 * Supplies EventRewardDialogNavigatorFactory instances on each get call. It passes along the
 * provider itself rather than a resolved dialog factory, so resolution waits until a navigator is
 * actually created. The static create method forwards to the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class EventRewardDialogNavigatorFactory_Factory
    implements Factory<EventRewardDialogNavigatorFactory> {
  private final Provider<EventRewardDialogFactory> dialogFactoryProvider;

  public EventRewardDialogNavigatorFactory_Factory(
      Provider<EventRewardDialogFactory> dialogFactoryProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider is passed through
    // and fails at the first navigator creation.
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public EventRewardDialogNavigatorFactory get() {
    // Unlike the other factories here, no members injector is run, and the provider is handed over
    // unresolved.
    return new EventRewardDialogNavigatorFactory(dialogFactoryProvider);
  }

  public static Factory<EventRewardDialogNavigatorFactory> create(
      Provider<EventRewardDialogFactory> dialogFactoryProvider) {
    return new EventRewardDialogNavigatorFactory_Factory(dialogFactoryProvider);
  }
}
