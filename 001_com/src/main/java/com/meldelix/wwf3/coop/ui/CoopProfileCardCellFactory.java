/*
 * Creates CoopProfileCardCell instances, one per card data item, and fills their six shared
 * dependencies from injected providers. The providers are resolved on every create call, so each
 * cell receives whatever each provider returns at that moment.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopProfileCardCellFactory {
  /**
   * Holding providers delays each lookup until create runs.
   */
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  private final Provider<W3ProfileNavigator> myProfileNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The injected constructor only stores the providers.
   */
  @Inject
  public CoopProfileCardCellFactory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<W3ProfileNavigator> myProfileNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
    this.userCenterProvider = userCenterProvider;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    this.myProfileNavigatorProvider = myProfileNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Returns a new cell on each call; creating cells for three cards, for example, makes three
   * cells and asks each provider three times. Null card data fails inside the cell constructor,
   * which reads its user id at once.
   */
  public final CoopProfileCardCell create(CoopProfileCardData coopProfileCardData) {
    return new CoopProfileCardCell(coopTaxonomyHelperProvider.get(), theirProfileNavigatorProvider.get(), userCenterProvider.get(), createGameAgainstUserNavigatorProvider.get(), myProfileNavigatorProvider.get(), exceptionLoggerProvider.get(), coopProfileCardData);
  }
}
