/*
 * Single-instance enum factory: create() always returns INSTANCE, whose get() builds a fresh
 * StoreSectionHeaderPresenterFactory on every call.
 */
package com.meldelix.words2.store.presenter;

import dagger.internal.Factory;

public enum StoreSectionHeaderPresenterFactory_Factory implements Factory<StoreSectionHeaderPresenterFactory> {
  INSTANCE;

  @Override
  public StoreSectionHeaderPresenterFactory get() {
    return new StoreSectionHeaderPresenterFactory();
  }

  public static Factory<StoreSectionHeaderPresenterFactory> create() {
    return INSTANCE;
  }
}
