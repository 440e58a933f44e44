/*
 * Supplies a DiscoverManager to Dagger by calling the static
 * Words2AppDxModule.provideDiscoverManager each time get() runs, throwing if it returns null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.managers.DiscoverManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDiscoverManagerFactory implements Factory<DiscoverManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDiscoverManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DiscoverManager get() {
    // The call is repeated on every get(), so the factory holds no DiscoverManager between
    // requests.
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideDiscoverManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDiscoverManagerFactory(module);
  }
}
