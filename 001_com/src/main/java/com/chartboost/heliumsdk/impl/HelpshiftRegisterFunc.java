/*
 * Reads the push registration id from the use case's push manager when call() runs. If the id is
 * present, it registers the id as the support SDK's push token. It returns an Observable of one
 * value: true if it registered a token, false if there was nothing to register.
 */
package com.chartboost.heliumsdk.impl;

import android.text.TextUtils;

import com.helpshift.Helpshift;
import com.meldelix.wwf3.helpshift.domain.RegisterHelpshiftUseCase;

import rx.Observable;
import rx.functions.Func0;

public final class HelpshiftRegisterFunc implements Func0<Observable<Boolean>> {
    public final RegisterHelpshiftUseCase useCase;

    @Override
    public final Observable<Boolean> call() {

        Observable<Boolean> observable;
        String registrationId = this.useCase.pushNotifManager.getPushNotifRegistrationId();
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so neither reaches
        // registerPushToken.
        if (!TextUtils.isEmpty(registrationId)){
            Helpshift.registerPushToken(registrationId);
            observable = Observable.just(true);
        } else {
            observable = Observable.just(false);
        }

        return observable;
    }

    public HelpshiftRegisterFunc(RegisterHelpshiftUseCase useCase) {
        this.useCase = useCase;
    }
}
