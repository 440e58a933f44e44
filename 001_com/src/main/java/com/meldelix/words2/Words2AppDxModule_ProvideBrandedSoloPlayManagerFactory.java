/*
 * Supplies a BrandedSoloPlayManager to the Dagger object graph by calling the static
 * Words2AppDxModule.provideBrandedSoloPlayManager on every get() call and rejecting a null result.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.managers.BrandedSoloPlayManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideBrandedSoloPlayManagerFactory implements Factory<BrandedSoloPlayManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideBrandedSoloPlayManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BrandedSoloPlayManager get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the provider
    // returns null, so code injected from this factory never receives null.
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideBrandedSoloPlayManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandedSoloPlayManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideBrandedSoloPlayManagerFactory(module);
  }
}
