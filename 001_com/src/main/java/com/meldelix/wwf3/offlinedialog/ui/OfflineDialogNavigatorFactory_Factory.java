/*
 * Dagger factory for OfflineDialogNavigatorFactory. It hands over the Provider itself rather than
 * a resolved value, so the navigator factory is looked up later, once per
 * OfflineDialogNavigatorFactory.create call, and not when this get() runs.
 */
package com.meldelix.wwf3.offlinedialog.ui;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDialogNavigatorFactory_Factory implements Factory<OfflineDialogNavigatorFactory> {
  public final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  public OfflineDialogNavigatorFactory_Factory(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigatorFactory get() {
    return provideInstance(activityNavigatorFactoryProvider);
  }

  /**
   * The Provider is passed unresolved. If it is null, OfflineDialogNavigatorFactory's constructor
   * throws a NullPointerException with index 1.
   */
  public static OfflineDialogNavigatorFactory provideInstance(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory(activityNavigatorFactoryProvider);
  }

  /**
   * Only stores the Provider; nothing is built until get().
   */
  public static OfflineDialogNavigatorFactory_Factory create(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory_Factory(activityNavigatorFactoryProvider);
  }

  /**
   * Same construction as provideInstance, exposed for callers that hold the Provider directly.
   */
  public static OfflineDialogNavigatorFactory newOfflineDialogNavigatorFactory(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory(activityNavigatorFactoryProvider);
  }
}
