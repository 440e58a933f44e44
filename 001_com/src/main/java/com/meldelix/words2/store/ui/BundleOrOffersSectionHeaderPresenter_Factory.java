/*
 * Dagger factory that constructs a BundleOrOffersSectionHeaderPresenter through its @Inject
 * constructor, taking one UIStringFactory from the provider per get().
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleOrOffersSectionHeaderPresenter_Factory
    implements Factory<BundleOrOffersSectionHeaderPresenter> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public BundleOrOffersSectionHeaderPresenter_Factory(Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public final BundleOrOffersSectionHeaderPresenter get() {
    // Each call returns a new presenter; none is cached, so separate header rows never share title
    // or timer state.
    return new BundleOrOffersSectionHeaderPresenter(uiStringFactoryProvider.get());
  }

  public static Factory<BundleOrOffersSectionHeaderPresenter> create(Provider<UIStringFactory> uiStringFactoryProvider) {
    return new BundleOrOffersSectionHeaderPresenter_Factory(uiStringFactoryProvider);
  }
}
