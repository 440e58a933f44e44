/*
 * Creates a new BundleOrOffersSectionHeaderPresenter on each call to create(), taking a
 * UIStringFactory from the provider at that moment.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BundleOrOffersSectionHeaderPresenterFactory {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  @Inject
  public BundleOrOffersSectionHeaderPresenterFactory(Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  public final BundleOrOffersSectionHeaderPresenter create() {
    return new BundleOrOffersSectionHeaderPresenter(uiStringFactoryProvider.get());
  }
}
