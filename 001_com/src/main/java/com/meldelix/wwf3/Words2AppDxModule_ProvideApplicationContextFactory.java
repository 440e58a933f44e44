/*
 * Dagger factory that provides the application Context. get goes through provideInstance to the
 * static proxy, which asks the module's application for its application context on each call.
 */
package com.meldelix.wwf3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideApplicationContextFactory implements Factory<Context> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideApplicationContextFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(Words2AppDxModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static Words2AppDxModule_ProvideApplicationContextFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideApplicationContextFactory(module);
  }

  public static Context proxyProvideApplicationContext(Words2AppDxModule instance) {
    // A null from getApplicationContext makes checkNotNull throw a NullPointerException with this
    // message, so the failure surfaces where the Context is injected.
    return Preconditions.checkNotNull(instance.application.getApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
