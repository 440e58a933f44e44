/*
 * Dagger factory for ReferralsWidgetPresenter. It keeps four providers, for the referrals manager,
 * game navigator, game center and the presenter's Interactor. Each get call requests one value
 * from each provider and passes them to the constructor in that order. The constructor subscribes
 * to nothing, so a presenter made here reacts to no state changes until onAttachedToAdapter runs.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsWidgetPresenter_Factory implements Factory<ReferralsWidgetPresenter> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ReferralsWidgetPresenter.Interactor> interactorProvider;

  public ReferralsWidgetPresenter_Factory(Provider<W2ReferralsManager> referralsManagerProvider, Provider<GameNavigator> gameNavigatorProvider, Provider<GameCenter> gameCenterProvider, Provider<ReferralsWidgetPresenter.Interactor> interactorProvider) {  
    this.referralsManagerProvider = referralsManagerProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReferralsWidgetPresenter get() {  
    // Every call builds a new presenter. The Interactor comes from its own provider, so the graph
    // binding for that provider decides which object handles create taps.
    return new ReferralsWidgetPresenter(referralsManagerProvider.get(), gameNavigatorProvider.get(), gameCenterProvider.get(), interactorProvider.get());
  }

  public static Factory<ReferralsWidgetPresenter> create(Provider<W2ReferralsManager> referralsManagerProvider, Provider<GameNavigator> gameNavigatorProvider, Provider<GameCenter> gameCenterProvider, Provider<ReferralsWidgetPresenter.Interactor> interactorProvider) {  
    return new ReferralsWidgetPresenter_Factory(referralsManagerProvider, gameNavigatorProvider, gameCenterProvider, interactorProvider);
  }
}
