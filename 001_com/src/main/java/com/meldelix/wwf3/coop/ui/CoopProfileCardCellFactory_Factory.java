/*
 * Dagger factory for CoopProfileCardCellFactory: it keeps the same six providers the cell factory
 * needs and passes them through unchanged. No dependency is resolved here; lookups happen only
 * when the cell factory builds a cell.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopProfileCardCellFactory_Factory implements Factory<CoopProfileCardCellFactory> {
  /**
   * Stored as providers and handed on as providers; this class never calls get on them.
   */
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  private final Provider<W3ProfileNavigator> myProfileNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers, null ones included.
   */
  public CoopProfileCardCellFactory_Factory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<W3ProfileNavigator> myProfileNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
    this.userCenterProvider = userCenterProvider;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    this.myProfileNavigatorProvider = myProfileNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final CoopProfileCardCellFactory get() {
    return new CoopProfileCardCellFactory(coopTaxonomyHelperProvider, theirProfileNavigatorProvider, userCenterProvider, createGameAgainstUserNavigatorProvider, myProfileNavigatorProvider, exceptionLoggerProvider);
  }

  /**
   * Static entry point that wraps the constructor and returns the result as a Factory.
   */
  public static Factory<CoopProfileCardCellFactory> create(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<W3ProfileNavigator> myProfileNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CoopProfileCardCellFactory_Factory(coopTaxonomyHelperProvider, theirProfileNavigatorProvider, userCenterProvider, createGameAgainstUserNavigatorProvider, myProfileNavigatorProvider, exceptionLoggerProvider);
  }
}
