/*
 * Dagger factory that supplies CreateGameAgainstUserDialogNavigatorFactory instances. Unlike the
 * other generated factories here, get() passes the providers themselves rather than their values,
 * so the dependencies are resolved later, each time the built factory's create is called.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigatorFactory_Factory implements Factory<CreateGameAgainstUserDialogNavigatorFactory> {
  private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public CreateGameAgainstUserDialogNavigatorFactory_Factory(
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider) {  
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public final CreateGameAgainstUserDialogNavigatorFactory get() {  
    // Passing providers rather than resolved objects matches the constructor, which stores them
    // and resolves them in create.
    return new CreateGameAgainstUserDialogNavigatorFactory(navigatorFactoryProvider, userCenterProvider, gameCenterProvider);
  }

  public static Factory<CreateGameAgainstUserDialogNavigatorFactory> create(
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider) {  
    // Only wraps the providers; no factory is built until get() runs.
    return new CreateGameAgainstUserDialogNavigatorFactory_Factory(navigatorFactoryProvider, userCenterProvider, gameCenterProvider);
  }
}
