/*
 * Dagger factory for the AchievementDatabaseStorage binding. Each get call takes a fresh
 * ILocalStorage from its provider and passes it to the module's static provide method. A null
 * result is rejected with a NullPointerException instead of being injected. The stored module is
 * never read, because the provide method is static.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsDxModule_ProvideAchievementDatabaseStorageFactory implements Factory<AchievementDatabaseStorage> {
  private final AchievementsDxModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public AchievementsDxModule_ProvideAchievementDatabaseStorageFactory(AchievementsDxModule module, Provider<ILocalStorage> localStorageProvider) {  
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final AchievementDatabaseStorage get() {  
    // Preconditions.checkNotNull turns a null storage into a NullPointerException carrying the
    // message below, so callers never receive null.
    return Preconditions.checkNotNull(
        AchievementsDxModule.provideAchievementDatabaseStorage(
            localStorageProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementDatabaseStorage> create(AchievementsDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new AchievementsDxModule_ProvideAchievementDatabaseStorageFactory(module, localStorageProvider);
  }

  /** Proxies {@link AchievementsDxModule#provideAchievementDatabaseStorage} */
  public static AchievementDatabaseStorage proxyProvideAchievementDatabaseStorage(AchievementsDxModule instance, ILocalStorage localStorage) {
    // Skips the null check that get applies, and ignores the instance argument because the module
    // method is static.
    return AchievementsDxModule.provideAchievementDatabaseStorage(localStorage);
  }
}
