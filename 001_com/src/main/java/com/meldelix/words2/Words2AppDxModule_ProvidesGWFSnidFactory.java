/*
 * Supplies the SNID value returned by the module's static provideGwfSnid, calling it again on
 * every get.
 */
package com.meldelix.words2;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesGWFSnidFactory implements Factory<SNID> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesGWFSnidFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * If provideGwfSnid returns null, this throws NullPointerException with the message.
   */
  @Override
  public final SNID get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideGwfSnid(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SNID> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesGWFSnidFactory(module);
  }
}
