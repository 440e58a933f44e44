/*
 * Exposes the module's stored view as a Factory; get() returns the same view the module was built
 * with and throws a NullPointerException with a message if that view is null.
 */
package com.meldelix.words2.referrals.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ReferralsViewDxModule_ProvideViewFactory implements Factory<W2ReferralsView> {
  private final W2ReferralsViewDxModule module;

  public W2ReferralsViewDxModule_ProvideViewFactory(W2ReferralsViewDxModule module) {
    this.module = module;
  }

  @Override
  public W2ReferralsView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2ReferralsView> create(W2ReferralsViewDxModule module) {
    return new W2ReferralsViewDxModule_ProvideViewFactory(module);
  }
}
