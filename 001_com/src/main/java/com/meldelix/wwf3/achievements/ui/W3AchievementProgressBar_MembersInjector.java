/*
 * Dagger members injector that fills W3AchievementProgressBar's levelXpGoalUseCase field from a
 * provider. injectMembers asks the provider for a value on every call and hands it to the static
 * setter, which callers can also use to set the field directly. It lives in the same package
 * because the field is package-private.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AchievementProgressBar_MembersInjector implements MembersInjector<W3AchievementProgressBar> {
    private final Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider;

    public W3AchievementProgressBar_MembersInjector(Provider<GetLevelXpGoalUseCase> provider) {
        this.levelXpGoalUseCaseProvider = provider;
    }

    public static MembersInjector<W3AchievementProgressBar> create(Provider<GetLevelXpGoalUseCase> provider) {
        return new W3AchievementProgressBar_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(W3AchievementProgressBar w3AchievementProgressBar) {
        // A new provider lookup happens on each injection, so what instance arrives depends on the
        // provider's binding.
        injectMGetLevelXpGoalUseCase(w3AchievementProgressBar, this.levelXpGoalUseCaseProvider.get());
    }

    public static void injectMGetLevelXpGoalUseCase(W3AchievementProgressBar w3AchievementProgressBar, GetLevelXpGoalUseCase getLevelXpGoalUseCase) {
        w3AchievementProgressBar.levelXpGoalUseCase = getLevelXpGoalUseCase;
    }
}
