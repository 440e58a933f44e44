/*
 * Supplies the module's application field as the android.app.Application binding, going through
 * get(), provideInstance and the static proxy in turn.
 */
package com.meldelix.wwf3;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesApplicationFactory implements Factory<Application> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesApplicationFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(Words2AppDxModule module) {
    return proxyProvidesApplication(module);
  }

  public static Words2AppDxModule_ProvidesApplicationFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesApplicationFactory(module);
  }

  public static Application proxyProvidesApplication(Words2AppDxModule instance) {
    // The same application field also backs the BaseApplication and Words2Application factories,
    // so all three bindings resolve to one object. A null field throws here.
    return Preconditions.checkNotNull(instance.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
