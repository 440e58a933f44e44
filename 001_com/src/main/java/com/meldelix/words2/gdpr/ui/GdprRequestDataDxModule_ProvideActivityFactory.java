/*
 * Dagger factory that returns the activity from GdprRequestDataDxModule.provideActivity and turns
 * a null result into a NullPointerException with the given message.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprRequestDataDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final GdprRequestDataDxModule module;

  public GdprRequestDataDxModule_ProvideActivityFactory(GdprRequestDataDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A fragment that is not yet attached, whose getActivity returns null, fails here instead of
    // passing null on to the objects that need the activity.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(GdprRequestDataDxModule module) {
    return new GdprRequestDataDxModule_ProvideActivityFactory(module);
  }
}
