package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Callback for the opt-out call; only an error has an effect.
 */
final class SetPlaySomeoneNewNotifUseCase$1 implements AppModelCallback<Boolean> {
    final SetPlaySomeoneNewNotifUseCase someoneNewUseCase;

    SetPlaySomeoneNewNotifUseCase$1(SetPlaySomeoneNewNotifUseCase spsnnuc) {
        someoneNewUseCase = spsnnuc;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
        // Writes a static flag shared by every instance; the next setPlaySomeoneNewNotif call then
        // emits false.
        SetPlaySomeoneNewNotifUseCase.resultPending = false;
    }

    @Override
    public final void onComplete(Boolean data) {
    }
}
