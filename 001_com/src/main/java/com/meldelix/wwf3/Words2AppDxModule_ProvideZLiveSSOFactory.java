/*
 * Supplies a ZLiveSSO as a Dagger Factory. get() routes through provideInstance to the static
 * proxy, which uses the module only for a null check.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class Words2AppDxModule_ProvideZLiveSSOFactory implements Factory<ZLiveSSO> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZLiveSSOFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ZLiveSSO get() {
    return provideInstance(module);
  }

  public static ZLiveSSO provideInstance(Words2AppDxModule module) {
    return proxyProvideZLiveSSO(module);
  }

  public static Words2AppDxModule_ProvideZLiveSSOFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZLiveSSOFactory(module);
  }

  public static ZLiveSSO proxyProvideZLiveSSO(Words2AppDxModule instance) {
    Objects.requireNonNull(instance);
    // Each call to the proxy constructs a new ZLiveSSO with its no-argument constructor. This
    // factory keeps no cached instance, so a caller that needs one shared object must keep the
    // result.
    return Preconditions.checkNotNull(new ZLiveSSO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
