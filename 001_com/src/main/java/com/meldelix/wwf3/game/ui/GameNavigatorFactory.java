/*
 * AutoFactory-style factory that creates a GameNavigator for an activity that may be null, taking
 * a fresh GameCenter from the provider on each create. A null provider or a null GameCenter throws
 * NullPointerException, with argument index 1 or 2 respectively.
 */
package com.meldelix.wwf3.game.ui;
import com.meldelix.words2.game.ui.GameNavigator;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GameNavigatorFactory {
  public final Provider<GameCenter> gameCenterProvider;

  @Inject
  public GameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = checkNotNull(gameCenterProvider, 1);
  }

  /**
   * Returns the reference unchanged so it can be used inline; the index only appears in the
   * message.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }

  public GameNavigator create(@Nullable Words2UXBaseActivity activity) {
    return new GameNavigator(activity,
    checkNotNull(gameCenterProvider.get(), 2));
  }
}
