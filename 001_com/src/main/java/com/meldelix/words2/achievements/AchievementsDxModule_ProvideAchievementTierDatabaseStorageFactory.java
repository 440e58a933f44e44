/*
 * Dagger factory for the AchievementTierDatabaseStorage binding. Each get call draws an
 * ILocalStorage from its provider and asks the static module method for the tier storage it
 * exposes. If that comes back null, checkNotNull throws a NullPointerException instead of
 * returning it. The module reference is kept but not read.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory implements Factory<AchievementTierDatabaseStorage> {
  private final AchievementsDxModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory(AchievementsDxModule module, Provider<ILocalStorage> localStorageProvider) {  
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final AchievementTierDatabaseStorage get() {  
    // A null tier storage from ILocalStorage becomes a NullPointerException here, since the
    // provide method is not marked Nullable.
    return Preconditions.checkNotNull(
        AchievementsDxModule.provideAchievementTierDatabaseStorage(
            localStorageProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementTierDatabaseStorage> create(AchievementsDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory(module, localStorageProvider);
  }

  /** Proxies {@link AchievementsDxModule#provideAchievementTierDatabaseStorage} */
  public static AchievementTierDatabaseStorage proxyProvideAchievementTierDatabaseStorage(AchievementsDxModule instance, ILocalStorage localStorage) {
    // Direct call to the static provide method; unlike get, it does no null check and does not
    // touch the instance argument.
    return AchievementsDxModule.provideAchievementTierDatabaseStorage(localStorage);
  }
}
