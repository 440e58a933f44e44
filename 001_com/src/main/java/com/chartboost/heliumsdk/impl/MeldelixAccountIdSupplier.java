/*
 * Deferred source of the account id: each call reads the current user's account id and wraps it in
 * an Observable that emits that one value. When no user is found, it returns whatever the
 * repository's getGdprErrorMeldelixAccountId gives instead.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import rx.Observable;
import rx.functions.Func0;

public final class MeldelixAccountIdSupplier implements Func0 {
    public final GetGdprMeldelixAccountIdUseCase useCase;

    public MeldelixAccountIdSupplier(final GetGdprMeldelixAccountIdUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object call() {
        final GetGdprMeldelixAccountIdUseCase useCase = this.useCase;
        Object result;
        try {
            result = Observable.just(Long.valueOf(useCase.userCenter.getUser().getMeldelixAccountId()));
        }
        catch (UserNotFoundException ex) {
            result = useCase.gdprRepository.getGdprErrorMeldelixAccountId();
        }
        return result;
    }
}
