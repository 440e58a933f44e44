package com.meldelix.words2.ui.referrals.usecase;

import com.meldelix.words2.referrals.ui.SimpleRewardItemData;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

/**
 * The deferred body of {@link GetReferralsSimpleRewardItemDataUseCase#buildUseCaseObservable}: builds the reward
 * items when subscribed.
 */
final class ReferralRewardItemsFactory implements Func0<Observable<List<SimpleRewardItemData>>> {
    private final GetReferralsSimpleRewardItemDataUseCase useCase;

    /**
     * Private, so instances come only from lambdaFactory$.
     */
    private ReferralRewardItemsFactory(GetReferralsSimpleRewardItemDataUseCase useCase) {
        this.useCase = useCase;
    }

    static Func0<Observable<List<SimpleRewardItemData>>> lambdaFactory$(GetReferralsSimpleRewardItemDataUseCase useCase) {
        return new ReferralRewardItemsFactory(useCase);
    }

    @Override
    public Observable<List<SimpleRewardItemData>> call() {
        // Runs on every subscription, so each subscriber gets a fresh build rather than a shared
        // result. Nothing is built until someone subscribes.
        return GetReferralsSimpleRewardItemDataUseCase.buildRewardItems(useCase);
    }
}
