/*
 * Dagger members injector for AchievementCardViewHolder that fills its only @Inject field,
 * mIconLoader, from a provider. injectMembers fetches a loader from the provider on each call. It
 * then delegates to the static setter, which other injection code can also call directly.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementCardViewHolder_MembersInjector implements MembersInjector<AchievementCardViewHolder> {
  private final Provider<AchievementImageLoader> iconLoaderProvider;

  public AchievementCardViewHolder_MembersInjector(Provider<AchievementImageLoader> iconLoaderProvider) {
    this.iconLoaderProvider = iconLoaderProvider;
  }

  public static MembersInjector<AchievementCardViewHolder> create(Provider<AchievementImageLoader> iconLoaderProvider) {
    return new AchievementCardViewHolder_MembersInjector(iconLoaderProvider);
  }

  @Override
  public final void injectMembers(AchievementCardViewHolder instance) {
    injectMIconLoader(instance, iconLoaderProvider.get());
  }

  public static void injectMIconLoader(AchievementCardViewHolder instance, AchievementImageLoader mIconLoader) {
    instance.mIconLoader = mIconLoader;
  }
}
