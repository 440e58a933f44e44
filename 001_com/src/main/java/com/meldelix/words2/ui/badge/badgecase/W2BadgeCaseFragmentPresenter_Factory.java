/*
 * Dagger factory that builds the badge case presenter. It keeps one Provider for each constructor
 * argument plus a members injector. Each get() asks every provider for a value in the
 * constructor's parameter order, constructs a new presenter, and runs the members injector on it
 * before returning it. create is a static shorthand for the constructor.
 */
package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.ui.badge.badgecase.challenge.W2BadgeCaseWeeklyChallengeHeaderPresenter;
import com.meldelix.words2.ui.badge.badgecase.collection.section.W2BadgeCaseCollectionSectionFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Nothing is cached, so every get() yields a separate presenter, and each one registers itself as
 * a connectivity listener in its own constructor.
 */
public final class W2BadgeCaseFragmentPresenter_Factory implements Factory<W2BadgeCaseFragmentPresenter> {
    /**
     * Applied after construction to fill injectable members of the presenter; the constructor's
     * parameters are supplied by the providers below.
     */
    private final MembersInjector<W2BadgeCaseFragmentPresenter> membersInjector;
    private final Provider<BadgeCaseView> viewProvider;
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
    private final Provider<W2BadgeManager> badgeManagerProvider;
    private final Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasUseCaseProvider;
    private final Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> weeklyChallengeHeaderPresenterProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider;
    private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;
    /**
     * Supplies a boxed column count that is unboxed into the constructor's int parameter, so a
     * provider returning null would throw NullPointerException inside get().
     */
    private final Provider<Integer> spanSizeProvider;
    /**
     * The same unboxing applies to the boolean that decides whether the offline dialog opens on
     * disconnect.
     */
    private final Provider<Boolean> showOfflineDialogProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    public W2BadgeCaseFragmentPresenter_Factory(
            MembersInjector<W2BadgeCaseFragmentPresenter> membersInjector,
            Provider<BadgeCaseView> viewProvider,
            Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
            Provider<W2BadgeManager> badgeManagerProvider,
            Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasUseCaseProvider,
            Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> weeklyChallengeHeaderPresenterProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider,
            Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
            Provider<Integer> spanSizeProvider,
            Provider<Boolean> showOfflineDialogProvider,
            Provider<Words2ConnectivityManager> connectivityManagerProvider,
            Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
        // These assert statements run only when Java assertions are enabled; otherwise a null
        // provider is stored and fails later, at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert weeklyChallengeManagerProvider != null;
        this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
        assert badgeManagerProvider != null;
        this.badgeManagerProvider = badgeManagerProvider;
        assert getBadgeUserDatasUseCaseProvider != null;
        this.getBadgeUserDatasUseCaseProvider = getBadgeUserDatasUseCaseProvider;
        assert weeklyChallengeHeaderPresenterProvider != null;
        this.weeklyChallengeHeaderPresenterProvider = weeklyChallengeHeaderPresenterProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert collectionSectionFactoryProvider != null;
        this.collectionSectionFactoryProvider = collectionSectionFactoryProvider;
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        assert spanSizeProvider != null;
        this.spanSizeProvider = spanSizeProvider;
        assert showOfflineDialogProvider != null;
        this.showOfflineDialogProvider = showOfflineDialogProvider;
        assert connectivityManagerProvider != null;
        this.connectivityManagerProvider = connectivityManagerProvider;
        assert offlineDialogNavigatorProvider != null;
        this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    }

    @Override
    public W2BadgeCaseFragmentPresenter get() {
        // Each provider is called once per get(), and the results are passed by position, so this
        // list must follow the constructor's parameter order exactly.
        return MembersInjectors.injectMembers(
                membersInjector,
                new W2BadgeCaseFragmentPresenter(
                        viewProvider.get(),
                        weeklyChallengeManagerProvider.get(),
                        badgeManagerProvider.get(),
                        getBadgeUserDatasUseCaseProvider.get(),
                        weeklyChallengeHeaderPresenterProvider.get(),
                        userCenterProvider.get(),
                        collectionSectionFactoryProvider.get(),
                        taxonomyHelperProvider.get(),
                        spanSizeProvider.get(),
                        showOfflineDialogProvider.get(),
                        connectivityManagerProvider.get(),
                        offlineDialogNavigatorProvider.get()));
    }

    /**
     * Returns the factory as the Factory interface; the arguments are passed unchanged to the
     * constructor above.
     */
    public static Factory<W2BadgeCaseFragmentPresenter> create(
            MembersInjector<W2BadgeCaseFragmentPresenter> membersInjector,
            Provider<BadgeCaseView> viewProvider,
            Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
            Provider<W2BadgeManager> badgeManagerProvider,
            Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasUseCaseProvider,
            Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> weeklyChallengeHeaderPresenterProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider,
            Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
            Provider<Integer> spanSizeProvider,
            Provider<Boolean> showOfflineDialogProvider,
            Provider<Words2ConnectivityManager> connectivityManagerProvider,
            Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
        return new W2BadgeCaseFragmentPresenter_Factory(
                membersInjector,
                viewProvider,
                weeklyChallengeManagerProvider,
                badgeManagerProvider,
                getBadgeUserDatasUseCaseProvider,
                weeklyChallengeHeaderPresenterProvider,
                userCenterProvider,
                collectionSectionFactoryProvider,
                taxonomyHelperProvider,
                spanSizeProvider,
                showOfflineDialogProvider,
                connectivityManagerProvider,
                offlineDialogNavigatorProvider);
    }
}
