/*
 * Dagger factory that hands out the community manager held by the module's application object,
 * throwing instead of returning null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.managers.Words2CommunityManager;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideCommunityManagerFactory implements Factory<Words2CommunityManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideCommunityManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2CommunityManager get() {  
    // The manager is read from the application on every call, so this factory keeps no instance of
    // its own.
    Words2CommunityManager provided = module.application.getCommunityManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Words2CommunityManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideCommunityManagerFactory(module);
  }
}
