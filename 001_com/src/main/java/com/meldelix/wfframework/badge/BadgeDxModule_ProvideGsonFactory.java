/*
 * Dagger factory for the badge Gson. Each get calls BadgeDxModule.provideGson, which builds the
 * Gson once and then reuses it.
 */
package com.meldelix.wfframework.badge;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeDxModule_ProvideGsonFactory implements Factory<Gson> {
  private final BadgeDxModule module;

  public BadgeDxModule_ProvideGsonFactory(BadgeDxModule module)  {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final Gson get() {  
    // If the module returns null, a NullPointerException is thrown instead.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(BadgeDxModule module) {  
    return new BadgeDxModule_ProvideGsonFactory(module);
  }
}
