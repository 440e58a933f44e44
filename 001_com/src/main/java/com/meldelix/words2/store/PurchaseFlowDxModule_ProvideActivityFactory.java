/*
 * Supplies the hosting activity by reading the module's view field, casting that view's activity,
 * and rejecting a null result.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseFlowDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final PurchaseFlowDxModule module;

  public PurchaseFlowDxModule_ProvideActivityFactory(PurchaseFlowDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // If the view has no activity, this throws NullPointerException with the message below, and an
    // activity of another type fails the cast before the check runs.
    return Preconditions.checkNotNull(
        (Words2UXBaseActivity) module.view.getActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(PurchaseFlowDxModule module) {
    return new PurchaseFlowDxModule_ProvideActivityFactory(module);
  }
}
