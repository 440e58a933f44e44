package com.meldelix.words2.ui.settings.usecase;

import rx.Observable;
import rx.functions.Func0;

/**
 * The deferred body of {@link SetLeaderboardAndMoreNotifUseCase#buildUseCaseObservable}: writes the setting when
 * subscribed.
 */
final class LeaderboardAndMoreNotifLambda implements Func0<Observable<Boolean>> {
    private final SetLeaderboardAndMoreNotifUseCase useCase;
    /**
     * Boxed, so it may be null. It is passed on as given without any check.
     */
    private final Boolean isEnabled;

    private LeaderboardAndMoreNotifLambda(SetLeaderboardAndMoreNotifUseCase useCase, Boolean isEnabled) {
        this.useCase = useCase;
        this.isEnabled = isEnabled;
    }

    static Func0<Observable<Boolean>> lambdaFactory$(SetLeaderboardAndMoreNotifUseCase useCase, Boolean isEnabled) {
        return new LeaderboardAndMoreNotifLambda(useCase, isEnabled);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Boolean> call() {
        // Nothing is written until subscription, and each subscription writes the setting again.
        // Subscribing twice writes twice.
        return SetLeaderboardAndMoreNotifUseCase.setMiscNotifications(useCase, isEnabled);
    }
}
