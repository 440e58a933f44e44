/*
 * Supplies a Words2ZoomController by calling the static Words2AppDxModule.provideZoomController on
 * each get() request and rejecting a null result.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.appmodel.Words2ZoomController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZoomControllerFactory implements Factory<Words2ZoomController> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZoomControllerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2ZoomController get() {
    // The static provider is invoked again on every call; this factory caches nothing between
    // requests.
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideZoomController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2ZoomController> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZoomControllerFactory(module);
  }
}
