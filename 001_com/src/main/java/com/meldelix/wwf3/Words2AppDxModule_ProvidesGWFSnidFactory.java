/*
 * Supplies a fixed SocialUtil.SNID value as a Dagger Factory. get() goes through provideInstance
 * to the proxy, which reads no module state.
 */
package com.meldelix.wwf3;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class Words2AppDxModule_ProvidesGWFSnidFactory implements Factory<SocialUtil.SNID> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesGWFSnidFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public SocialUtil.SNID get() {
    return provideInstance(module);
  }

  public static SocialUtil.SNID provideInstance(Words2AppDxModule module) {
    return proxyProvidesGWFSnid(module);
  }

  public static Words2AppDxModule_ProvidesGWFSnidFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesGWFSnidFactory(module);
  }

  public static SocialUtil.SNID proxyProvidesGWFSnid(Words2AppDxModule instance) {
    // Only this null check touches the module. The value returned is the enum constant
    // SNID.GamesWithFriends, so every call and every injection site gets that same constant.
    Objects.requireNonNull(instance);
    return Preconditions.checkNotNull(SocialUtil.SNID.GamesWithFriends, "Cannot return null from a non-@Nullable @Provides method");
  }
}
