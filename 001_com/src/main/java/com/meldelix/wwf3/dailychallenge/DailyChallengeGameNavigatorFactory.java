/*
 * Creates DailyChallengeGameNavigator instances, pairing a caller-supplied activity with a
 * GameCenter taken fresh from the provider on each create call.
 */
package com.meldelix.wwf3.dailychallenge;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyChallengeGameNavigatorFactory {
  public final Provider<GameCenter> gameCenterProvider;

  @Inject
  public DailyChallengeGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    // Fails at construction with a NullPointerException if the provider itself is null.
    this.gameCenterProvider = checkNotNull(gameCenterProvider, 1);
  }

  public DailyChallengeGameNavigator create(@Nullable Words2UXBaseActivity activity) {
    // The activity may be null. A null GameCenter from the provider throws, reporting argument
    // index 2.
    return new DailyChallengeGameNavigator(activity, checkNotNull(gameCenterProvider.get(), 2));
  }

  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
