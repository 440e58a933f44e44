/*
 * Dagger factory for PurchaseFlowPresenter. Each get call reads a view from the provider and
 * builds a new presenter around it, and create wraps a provider in a new factory.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFlowPresenter_Factory implements Factory<PurchaseFlowPresenter> {
  private final Provider<PurchaseFlowView> viewProvider;

  public PurchaseFlowPresenter_Factory(Provider<PurchaseFlowView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PurchaseFlowPresenter get() {
    return new PurchaseFlowPresenter(viewProvider.get());
  }

  public static Factory<PurchaseFlowPresenter> create(Provider<PurchaseFlowView> viewProvider) {
    return new PurchaseFlowPresenter_Factory(viewProvider);
  }
}
