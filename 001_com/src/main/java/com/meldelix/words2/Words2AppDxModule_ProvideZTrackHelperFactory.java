/*
 * Provides the Words2ZTrackHelper returned by the module's provideZTrackHelper, calling that
 * method on every get() and throwing on null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZTrackHelperFactory implements Factory<Words2ZTrackHelper> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZTrackHelperFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2ZTrackHelper get() {
    // checkNotNull passes the value through unchanged when it is non-null and throws with this
    // message otherwise.
    return Preconditions.checkNotNull(module.provideZTrackHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2ZTrackHelper> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZTrackHelperFactory(module);
  }
}
