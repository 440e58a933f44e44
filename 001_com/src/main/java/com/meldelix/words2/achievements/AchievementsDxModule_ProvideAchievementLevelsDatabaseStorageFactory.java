/*
 * Dagger factory for the AchievementLevelsDatabaseStorage binding. On each get it asks its
 * provider for an ILocalStorage, then hands it to AchievementsDxModule's static provide method,
 * which returns the levels storage that ILocalStorage exposes. A null result fails fast with a
 * NullPointerException. The module field is stored but not used.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory implements Factory<AchievementLevelsDatabaseStorage> {
  private final AchievementsDxModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory(AchievementsDxModule module, Provider<ILocalStorage> localStorageProvider) {  
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final AchievementLevelsDatabaseStorage get() {  
    // Fails with a NullPointerException if the local storage returns null levels storage, which
    // keeps this non-nullable binding from injecting null.
    return Preconditions.checkNotNull(
        AchievementsDxModule.provideAchievementLevelsDatabaseStorage(
            localStorageProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementLevelsDatabaseStorage> create(AchievementsDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory(module, localStorageProvider);
  }

  /** Proxies {@link AchievementsDxModule#provideAchievementLevelsDatabaseStorage} */
  public static AchievementLevelsDatabaseStorage proxyProvideAchievementLevelsDatabaseStorage(AchievementsDxModule instance, ILocalStorage localStorage) {
    // Calls the static module method directly, with no null check and no use of the passed module
    // instance.
    return AchievementsDxModule.provideAchievementLevelsDatabaseStorage(localStorage);
  }
}
