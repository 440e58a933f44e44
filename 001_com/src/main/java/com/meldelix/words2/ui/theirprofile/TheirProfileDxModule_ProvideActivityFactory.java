/*
 * Factory supplying the Words2UXBaseActivity that hosts the module's fragment, reading and casting
 * the fragment's activity on each get().
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final TheirProfileDxModule module;

  public TheirProfileDxModule_ProvideActivityFactory(TheirProfileDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity fails checkNotNull with the message below, and a host of some other activity
    // type fails the cast with a ClassCastException first.
    return Preconditions.checkNotNull(
        (Words2UXBaseActivity) module.fragment.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(TheirProfileDxModule module) {
    return new TheirProfileDxModule_ProvideActivityFactory(module);
  }
}
