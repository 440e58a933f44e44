/*
 * Hands out the RNHelper held in the module's rnHelper field rather than building one. Each get
 * returns whatever that field holds at the moment of the call.
 */
package com.meldelix.words2;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideRNHelperFactory implements Factory<RNHelper> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideRNHelperFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final RNHelper get() {
    // If the field is still null at call time, a NullPointerException with this message is raised
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.rnHelper, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RNHelper> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideRNHelperFactory(module);
  }

  public static RNHelper proxyProvideRNHelper(Words2AppDxModule instance) {
    return instance.rnHelper;
  }
}
