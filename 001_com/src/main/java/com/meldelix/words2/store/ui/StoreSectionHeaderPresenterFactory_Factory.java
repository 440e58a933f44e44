/*
 * Dagger Factory that returns a new StoreSectionHeaderPresenterFactory on each get call.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;

public final class StoreSectionHeaderPresenterFactory_Factory implements Factory<StoreSectionHeaderPresenterFactory> {
  /**
   * The factory holds no state, so create always returns this single shared instance.
   */
  private static final StoreSectionHeaderPresenterFactory_Factory INSTANCE = new StoreSectionHeaderPresenterFactory_Factory();

  @Override
  public final StoreSectionHeaderPresenterFactory get() {  
    return new StoreSectionHeaderPresenterFactory();
  }

  public static Factory<StoreSectionHeaderPresenterFactory> create() {
    return INSTANCE;
  }
}
