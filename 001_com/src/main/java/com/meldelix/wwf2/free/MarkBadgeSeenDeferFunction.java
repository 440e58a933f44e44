package com.meldelix.wwf2.free;

import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.badge.usecase.MarkBadgeSeenUseCase;

import rx.Observable;
import rx.functions.Func0;

/**
 * The deferred body of MarkBadgeSeenUseCase: on each subscription it marks the badge seen through
 * MarkBadgeSeenUseCase.markBadgeSeen.
 */
public final class MarkBadgeSeenDeferFunction implements Func0<Observable<Boolean>> {
    private final MarkBadgeSeenUseCase arg$1;
    private final BadgeUserDataController arg$2;

    private MarkBadgeSeenDeferFunction(MarkBadgeSeenUseCase useCase, BadgeUserDataController badge) {
        this.arg$1 = useCase;
        this.arg$2 = badge;
    }

    public static Func0<Observable<Boolean>> lambdaFactory$(MarkBadgeSeenUseCase useCase, BadgeUserDataController badge) {
        return new MarkBadgeSeenDeferFunction(useCase, badge);
    }

    @SuppressWarnings("unchecked")
    public final Observable<Boolean> call() {
        return MarkBadgeSeenUseCase.markBadgeSeen(this.arg$1, this.arg$2);
    }
}
