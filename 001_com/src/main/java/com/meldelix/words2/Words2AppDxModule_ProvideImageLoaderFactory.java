/*
 * Makes the module's ImageLoaderManager available for injection; get() calls provideImageLoader on
 * the stored module each time and throws on null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideImageLoaderFactory implements Factory<ImageLoaderManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideImageLoaderFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageLoaderManager get() {
    // Throws a NullPointerException with the given message if provideImageLoader returns null.
    return Preconditions.checkNotNull(module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoaderManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideImageLoaderFactory(module);
  }
}
