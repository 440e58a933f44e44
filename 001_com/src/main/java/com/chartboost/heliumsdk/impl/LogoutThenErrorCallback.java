package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.domain.UserCenter;

/**
 * Reports the original error to the callback once the Facebook logout that precedes it is over,
 * however the logout ended.
 */
public final class LogoutThenErrorCallback implements AppModelCallback<Void> {
    public final UserCenter userCenter;
    public final AppModelCallback callback;
    public final AppModelErrorCode errorCode;
    public final String message;

    public LogoutThenErrorCallback(UserCenter userCenter, AppModelCallback callback, AppModelErrorCode errorCode, String message) {
        this.userCenter = userCenter;
        this.callback = callback;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final void onComplete(Void result) {
        // Even a successful logout ends in onError, because it follows an operation that had
        // already failed.
        this.callback.onError(this.errorCode, this.message);
    }

    @Override
    public final void onError(AppModelErrorCode logoutErrorCode, String logoutErrorMessage) {
        // The logout's own error code and message are dropped; the caller sees the original error
        // in both outcomes.
        this.callback.onError(this.errorCode, this.message);
    }
}
