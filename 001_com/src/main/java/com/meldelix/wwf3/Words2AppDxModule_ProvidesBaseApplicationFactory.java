/*
 * Exposes the module's application field under the BaseApplication type as a Dagger Factory. get()
 * calls provideInstance, which calls the proxy.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesBaseApplicationFactory implements Factory<BaseApplication> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesBaseApplicationFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return provideInstance(module);
  }

  public static BaseApplication provideInstance(Words2AppDxModule module) {
    return proxyProvidesBaseApplication(module);
  }

  public static Words2AppDxModule_ProvidesBaseApplicationFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesBaseApplicationFactory(module);
  }

  public static BaseApplication proxyProvidesBaseApplication(Words2AppDxModule instance) {
    // No cast is done, so the field's declared type must be assignable to BaseApplication. A null
    // field raises a NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(instance.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
