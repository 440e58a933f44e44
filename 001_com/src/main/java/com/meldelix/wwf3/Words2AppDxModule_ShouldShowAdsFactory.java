/*
 * Supplies the module's shouldShowAds() decision as a Boolean binding. get() calls
 * provideInstance, which calls the proxy.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ShouldShowAdsFactory implements Factory<Boolean> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ShouldShowAdsFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyShouldShowAds(module);
  }

  public static Words2AppDxModule_ShouldShowAdsFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ShouldShowAdsFactory(module);
  }

  public static boolean proxyShouldShowAds(Words2AppDxModule instance) {
    // The decision is asked of the module again on every call rather than stored. provideInstance
    // boxes the primitive result to Boolean.
    return instance.shouldShowAds();
  }
}
