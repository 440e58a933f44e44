/*
 * Service callback that maps login HTTP status codes to RemoteServiceErrorCode values and leaves
 * every other code to WFServiceCallback.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.common.network.WFServiceCallback;

public class WFGooglePlusAndFbUserServiceCallback<User> extends WFServiceCallback {

    public WFGooglePlusAndFbUserServiceCallback(IRemoteServiceCallback remoteServiceCallback) {
        super(remoteServiceCallback);
    }

    @Override
    public RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        switch (errorCode) {
            case 400:
                return RemoteServiceErrorCode.LoginFailed;
            case 401:
                return RemoteServiceErrorCode.ValidationFailed;
            case 404:
                return RemoteServiceErrorCode.UserNotFound;
            case 409:
                return RemoteServiceErrorCode.UnactivatedAccount;
            case 412:
                return RemoteServiceErrorCode.UsernameAlreadyExists;
        }

        return super.translateServerErrorCode(errorCode);
    }
}
