/*
 * Supplies a Boolean binding from the module's shouldShowAds, evaluating it again on each get.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ShouldShowAdsFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ShouldShowAdsFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null result throws NullPointerException with the message, so injected classes always receive
   * true or false.
   */
  @Override
  public final Boolean get() {
    return Preconditions.checkNotNull(
        module.shouldShowAds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ShouldShowAdsFactory(module);
  }
}
