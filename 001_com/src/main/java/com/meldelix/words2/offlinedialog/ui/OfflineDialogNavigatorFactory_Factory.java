/*
 * Dagger factory that builds OfflineDialogNavigatorFactory instances through their injected
 * constructor.
 */
package com.meldelix.words2.offlinedialog.ui;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDialogNavigatorFactory_Factory implements Factory<OfflineDialogNavigatorFactory> {
  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  public OfflineDialogNavigatorFactory_Factory(
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigatorFactory get() {
    // Each get() returns a new factory and hands it the Provider itself, not a resolved value, so
    // the navigator factory is looked up only when create() is called.
    return new OfflineDialogNavigatorFactory(navigatorFactoryProvider);
  }

  public static Factory<OfflineDialogNavigatorFactory> create(
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory_Factory(navigatorFactoryProvider);
  }
}
