/*
 * Dagger factory that satisfies requests for the AchievementsProvider interface. Its get pulls a
 * GwfAchievementsProvider from the implementation provider and passes it through the module's
 * static binding method, which returns it unchanged. A null implementation is turned into a
 * NullPointerException. The module field is not read.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementsProvider;
import com.meldelix.words2.achievements.data.GwfAchievementsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsDxModule_ProvideAchievementsProviderFactory implements Factory<AchievementsProvider> {
  private final AchievementsDxModule module;

  private final Provider<GwfAchievementsProvider> implProvider;

  public AchievementsDxModule_ProvideAchievementsProviderFactory(AchievementsDxModule module, Provider<GwfAchievementsProvider> implProvider) {  
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public final AchievementsProvider get() {  
    // The binding returns its argument unchanged, so the null check here is really a check on what
    // the implementation provider supplies.
    return Preconditions.checkNotNull(
        AchievementsDxModule.provideAchievementsProvider(
            implProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementsProvider> create(AchievementsDxModule module, Provider<GwfAchievementsProvider> implProvider) {
    return new AchievementsDxModule_ProvideAchievementsProviderFactory(module, implProvider);
  }

  /** Proxies {@link AchievementsDxModule#provideAchievementsProvider} */
  public static AchievementsProvider proxyProvideAchievementsProvider(AchievementsDxModule instance, GwfAchievementsProvider impl) {
    // Returns the given implementation with no null check; the module instance is not used.
    return AchievementsDxModule.provideAchievementsProvider(impl);
  }
}
