/*
 * Wraps the module's activity provision as a Factory. get() calls provideActivity() each time and
 * throws a NullPointerException with a message if it returns null, while the static proxy calls
 * the same method without that check.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ReferralsViewDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final W2ReferralsViewDxModule module;

  public W2ReferralsViewDxModule_ProvideActivityFactory(W2ReferralsViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor.
   */
  public static Factory<Words2UXBaseActivity> create(W2ReferralsViewDxModule module) {
    return new W2ReferralsViewDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link W2ReferralsViewDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(W2ReferralsViewDxModule instance) {
    return instance.provideActivity();
  }
}
