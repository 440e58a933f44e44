/*
 * Dagger Factory that returns the activity from W3ReferralsViewDxModule.provideActivity, rejecting
 * null.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3ReferralsViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3ReferralsViewDxModule module;

  public W3ReferralsViewDxModule_ProvideActivityFactory(W3ReferralsViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // If the fragment is not attached yet and getActivity returns null, this throws instead of
    // injecting null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3ReferralsViewDxModule module) {
    return new W3ReferralsViewDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link W3ReferralsViewDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(W3ReferralsViewDxModule instance) {
    // Skips the null check that get applies.
    return instance.provideActivity();
  }
}
