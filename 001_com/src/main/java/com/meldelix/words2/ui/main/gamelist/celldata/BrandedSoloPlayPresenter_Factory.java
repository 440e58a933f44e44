/*
 * Dagger factory for BrandedSoloPlayPresenter. It holds a members injector and one provider for
 * each of the presenter's three constructor dependencies. get() pulls the solo-play manager, the
 * create-game dialog navigator and the tracking helper from their providers in constructor order,
 * builds a presenter, and hands it to MembersInjectors.injectMembers before returning it. create
 * forwards all four inputs to the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrandedSoloPlayPresenter_Factory implements Factory<BrandedSoloPlayPresenter> {
    private final MembersInjector<BrandedSoloPlayPresenter> membersInjector;
    private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
    private final Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    /**
     * Each input is asserted non-null; these checks run only when assertions are enabled, so a
     * null provider otherwise surfaces on the first get().
     */
    public BrandedSoloPlayPresenter_Factory(MembersInjector<BrandedSoloPlayPresenter> membersInjector, Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider, Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert brandedSoloPlayManagerProvider != null;
        this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
        assert createGameAgainstUserDialogNavigatorProvider != null;
        this.createGameAgainstUserDialogNavigatorProvider = createGameAgainstUserDialogNavigatorProvider;
        assert trackHelperProvider != null;
        this.trackHelperProvider = trackHelperProvider;
    }

    @Override
    public final BrandedSoloPlayPresenter get() {
        // All three providers are queried on every call and nothing is cached here, so each
        // presenter receives whatever instances the providers hand out at that moment.
        return MembersInjectors.injectMembers(membersInjector, new BrandedSoloPlayPresenter(brandedSoloPlayManagerProvider.get(), createGameAgainstUserDialogNavigatorProvider.get(), trackHelperProvider.get()));
    }

    /**
     * A static form of the constructor that takes its arguments in the same order, so callers need
     * not reference the constructor directly.
     */
    public static Factory<BrandedSoloPlayPresenter> create(MembersInjector<BrandedSoloPlayPresenter> membersInjector, Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider, Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        return new BrandedSoloPlayPresenter_Factory(membersInjector, brandedSoloPlayManagerProvider, createGameAgainstUserDialogNavigatorProvider, trackHelperProvider);
    }

}
