/*
 * Defers storing a GDPR user state: nothing happens at construction, and each call passes the
 * state to the use case's repository and returns its result as an Object.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import rx.functions.Func0;

public final class SetGdprUserStateCall implements Func0 {
    public final GdprUserState state;
    public final SetGdprUserStateUseCase useCase;

    public SetGdprUserStateCall(SetGdprUserStateUseCase setGdprUserStateUseCase, GdprUserState gdprUserState) {
        this.useCase = setGdprUserStateUseCase;
        this.state = gdprUserState;
    }

    @Override // rx.functions.Func0
    public final Object call() {
        return this.useCase.gdprRepository.setGdprUserState(this.state);
    }
}
