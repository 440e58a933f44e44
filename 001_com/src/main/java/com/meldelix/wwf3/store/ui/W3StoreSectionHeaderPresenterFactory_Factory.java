/*
 * A Dagger Factory for the stateless header factory: create() always returns the one shared static
 * instance, while each get() builds a new W3StoreSectionHeaderPresenterFactory.
 */
package com.meldelix.wwf3.store.ui;

import dagger.internal.Factory;

public final class W3StoreSectionHeaderPresenterFactory_Factory implements Factory<W3StoreSectionHeaderPresenterFactory> {
  private static final W3StoreSectionHeaderPresenterFactory_Factory INSTANCE = new W3StoreSectionHeaderPresenterFactory_Factory();

  @Override
  public final W3StoreSectionHeaderPresenterFactory get() {
    return new W3StoreSectionHeaderPresenterFactory();
  }

  public static Factory<W3StoreSectionHeaderPresenterFactory> create() {
    return INSTANCE;
  }
}
