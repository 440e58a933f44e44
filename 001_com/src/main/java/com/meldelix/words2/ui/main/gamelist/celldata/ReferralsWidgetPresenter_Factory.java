/*
 * Builds ReferralsWidgetPresenter instances for Dagger. Each get call fetches the referrals
 * manager, game navigator, game center, interactor and adapter from their providers. It constructs
 * a new presenter and then runs the members injector on it. Because the presenter's constructor
 * subscribes to referral state changes, every get call also opens a new subscription on whichever
 * manager the provider returns.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger 2 generated factory for ReferralsWidgetPresenter.
 */
public final class ReferralsWidgetPresenter_Factory implements Factory<ReferralsWidgetPresenter> {

    private final MembersInjector<ReferralsWidgetPresenter> membersInjector;
    private final Provider<W2ReferralsManager> referralsManagerProvider;
    private final Provider<GameNavigator> gameNavigatorProvider;
    private final Provider<Words2GameCenter> gameCenterProvider;
    /**
     * The presenter holds the interactor obtained here only weakly, so something else must keep it
     * reachable for create clicks to arrive.
     */
    private final Provider<ReferralsWidgetPresenter$Interactor> interactorProvider;
    /**
     * The adapter from this provider becomes the one the presenter refreshes on referral state
     * changes.
     */
    private final Provider<RecyclerViewAdapter> adapterProvider;

    public ReferralsWidgetPresenter_Factory(
            MembersInjector<ReferralsWidgetPresenter> membersInjector,
            Provider<W2ReferralsManager> referralsManagerProvider,
            Provider<GameNavigator> gameNavigatorProvider,
            Provider<Words2GameCenter> gameCenterProvider,
            Provider<ReferralsWidgetPresenter$Interactor> interactorProvider,
            Provider<RecyclerViewAdapter> adapterProvider) {
        // The null checks are assertions and run only when assertions are enabled in the JVM.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert referralsManagerProvider != null;
        this.referralsManagerProvider = referralsManagerProvider;
        assert gameNavigatorProvider != null;
        this.gameNavigatorProvider = gameNavigatorProvider;
        assert gameCenterProvider != null;
        this.gameCenterProvider = gameCenterProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final ReferralsWidgetPresenter get() {
        // Provider values are taken in constructor order; a provider that throws stops
        // construction before members injection.
        return MembersInjectors.injectMembers(
                membersInjector, new ReferralsWidgetPresenter(
                        referralsManagerProvider.get(),
                        gameNavigatorProvider.get(),
                        gameCenterProvider.get(),
                        interactorProvider.get(),
                        adapterProvider.get()));
    }

    /**
     * Static helper returning a new factory around the given injector and providers; it calls none
     * of them.
     */
    public static Factory<ReferralsWidgetPresenter> create(
            MembersInjector<ReferralsWidgetPresenter> membersInjector,
            Provider<W2ReferralsManager> referralsManagerProvider,
            Provider<GameNavigator> gameNavigatorProvider,
            Provider<Words2GameCenter> gameCenterProvider,
            Provider<ReferralsWidgetPresenter$Interactor> interactorProvider,
            Provider<RecyclerViewAdapter> adapterProvider) {
        return new ReferralsWidgetPresenter_Factory(
                membersInjector,
                referralsManagerProvider,
                gameNavigatorProvider,
                gameCenterProvider,
                interactorProvider,
                adapterProvider);
    }
}
