/*
 * Dagger factory that builds a BundleOrOffersSectionHeaderPresenterFactory and returns a new one
 * on each get().
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleOrOffersSectionHeaderPresenterFactory_Factory
    implements Factory<BundleOrOffersSectionHeaderPresenterFactory> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public BundleOrOffersSectionHeaderPresenterFactory_Factory(Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public final BundleOrOffersSectionHeaderPresenterFactory get() {
    // Passes the provider itself rather than a UIStringFactory, so a UIStringFactory is requested
    // only later, each time the presenter factory's create() runs.
    return new BundleOrOffersSectionHeaderPresenterFactory(uiStringFactoryProvider);
  }

  public static Factory<BundleOrOffersSectionHeaderPresenterFactory> create(Provider<UIStringFactory> uiStringFactoryProvider) {
    return new BundleOrOffersSectionHeaderPresenterFactory_Factory(uiStringFactoryProvider);
  }
}
