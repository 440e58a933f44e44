/*
 * Supplies the purchase flow view stored in the module and fails fast when that view is null.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.ui.PurchaseFlowView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseFlowDxModule_ProvidePurchaseFlowFragmentFactory
    implements Factory<PurchaseFlowView> {
  private final PurchaseFlowDxModule module;

  public PurchaseFlowDxModule_ProvidePurchaseFlowFragmentFactory(PurchaseFlowDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseFlowView get() {
    // Every call returns the same view instance, the one the module constructor stored, and a null
    // view throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseFlowView> create(PurchaseFlowDxModule module) {
    return new PurchaseFlowDxModule_ProvidePurchaseFlowFragmentFactory(module);
  }
}
