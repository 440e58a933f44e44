package com.meldelix.words2.utils.image.picasso;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PicassoImageLoader instances for dependency injection: each get call asks both
 * providers for their current FacebookManager and ConfigManager and builds a new loader, and
 * create is the static way to obtain a factory. The null checks are Java assertions, so they run
 * only with assertions enabled; otherwise a null provider fails at get.
 */
public final class PicassoImageLoader_Factory implements Factory<PicassoImageLoader> {
  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public PicassoImageLoader_Factory(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final PicassoImageLoader get() {
    return new PicassoImageLoader(facebookManagerProvider.get(), configManagerProvider.get());
  }

  public static Factory<PicassoImageLoader> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new PicassoImageLoader_Factory(facebookManagerProvider, configManagerProvider);
  }
}
