/*
 * Dagger factory that builds W2BadgeCasePresenter. It holds one provider per constructor argument
 * plus a members injector. Each get call asks every provider for a value, constructs a new
 * presenter with those values, and runs member injection on it before returning it. create is a
 * static shortcut for the constructor and takes the same arguments in the same order.
 */
package com.meldelix.words2.ui.badge.badgecase;


import com.meldelix.words2.badge.ui.BadgeCaseView;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.ui.badge.badgecase.challenge.W2BadgeCaseChallengePresenter;
import com.meldelix.words2.ui.badge.badgecase.collection.W2BadgeCaseCollectionPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2BadgeCasePresenter_Factory implements Factory<W2BadgeCasePresenter> {
    private final Provider<W2BadgeManager> badgeManagerProvider;
    private final Provider<W2BadgeCaseChallengePresenter> challengePresenterProvider;
    private final Provider<W2BadgeCaseCollectionPresenter> collectionPresenterProvider;
    /**
     * Applied in get only after construction, so any injected members are set once the constructor
     * has already run.
     */
    private final MembersInjector<W2BadgeCasePresenter> membersInjector;
    private final Provider<BadgeCaseView> viewProvider;
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    public W2BadgeCasePresenter_Factory(MembersInjector<W2BadgeCasePresenter> membersInjector2, Provider<BadgeCaseView> viewProvider2, Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider2, Provider<W2BadgeManager> badgeManagerProvider2, Provider<W2BadgeCaseChallengePresenter> challengePresenterProvider2, Provider<W2BadgeCaseCollectionPresenter> collectionPresenterProvider2, Provider<Words2UserCenter> userCenterProvider2) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException when get calls it.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert viewProvider2 != null;
        this.viewProvider = viewProvider2;
        assert weeklyChallengeManagerProvider2 != null;
        this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider2;
        assert badgeManagerProvider2 != null;
        this.badgeManagerProvider = badgeManagerProvider2;
        assert challengePresenterProvider2 != null;
        this.challengePresenterProvider = challengePresenterProvider2;
        assert collectionPresenterProvider2 != null;
        this.collectionPresenterProvider = collectionPresenterProvider2;
        assert userCenterProvider2 != null;
        this.userCenterProvider = userCenterProvider2;
    }

    @Override // javax.inject.Provider
    public final W2BadgeCasePresenter get() {
        // Arguments follow the presenter constructor's order: view, weekly challenge manager,
        // badge manager, challenge presenter, collection presenter, then user center. This differs
        // from the field order above, but every argument has a distinct type, so a mix-up fails to
        // compile.
        return MembersInjectors.injectMembers(this.membersInjector, new W2BadgeCasePresenter(this.viewProvider.get(), this.weeklyChallengeManagerProvider.get(), this.badgeManagerProvider.get(), this.challengePresenterProvider.get(), this.collectionPresenterProvider.get(), this.userCenterProvider.get()));
    }

    /**
     * Takes the members injector first, then the providers in the constructor's order.
     */
    public static Factory<W2BadgeCasePresenter> create(MembersInjector<W2BadgeCasePresenter> membersInjector2, Provider<BadgeCaseView> viewProvider2, Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider2, Provider<W2BadgeManager> badgeManagerProvider2, Provider<W2BadgeCaseChallengePresenter> challengePresenterProvider2, Provider<W2BadgeCaseCollectionPresenter> collectionPresenterProvider2, Provider<Words2UserCenter> userCenterProvider2) {
        return new W2BadgeCasePresenter_Factory(membersInjector2, viewProvider2, weeklyChallengeManagerProvider2, badgeManagerProvider2, challengePresenterProvider2, collectionPresenterProvider2, userCenterProvider2);
    }
}
