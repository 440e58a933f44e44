/*
 * Builds WordRivalsGameNavigator instances from a caller-supplied activity, which may be null, and
 * a GameCenter drawn from the injected provider on every create call. checkNotNull guards both
 * injected values and names the failing argument by index in its NullPointerException message.
 */
package com.meldelix.wwf3.wordrivals;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WordRivalsGameNavigatorFactory {
  public final Provider<GameCenter> gameCenterProvider;

  @Inject
  public WordRivalsGameNavigatorFactory(
      Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = checkNotNull(gameCenterProvider, 1);
  }

  @SuppressWarnings("unchecked")
  public static <T> T checkNotNull(T object, int argIndex) {
    if (object == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked "
          + "@Nullable. Argument index: " + argIndex);
    }
    return object;
  }

  public WordRivalsGameNavigator create(@Nullable Words2UXBaseActivity currentActivity) {
    // The provider is queried on each call, so each navigator gets whatever GameCenter the binding
    // yields at that moment; a null result throws with index 2.
    return new WordRivalsGameNavigator(currentActivity, checkNotNull(gameCenterProvider.get(), 2));
  }
}
