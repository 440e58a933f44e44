/*
 * Factory supplying the Words2UXBaseActivity that hosts the module's view, reading it from the
 * view on each get() rather than storing it.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideActivityFactory(TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity from the view fails checkNotNull with the message below, and an activity of
    // any other type fails the cast first.
    return Preconditions.checkNotNull(
        (Words2UXBaseActivity) module.view.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideActivityFactory(module);
  }
}
