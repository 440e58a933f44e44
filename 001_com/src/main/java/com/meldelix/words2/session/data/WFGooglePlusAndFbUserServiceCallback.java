/*
 * Service callback that maps login HTTP status codes to RemoteServiceErrorCode values and passes
 * any unlisted code to the base WFServiceCallback mapping.
 */
package com.meldelix.words2.session.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFServiceCallback;

/**
 * The type parameter User is a new type variable, not the User data class, and the superclass is
 * extended without a type argument.
 */
public class WFGooglePlusAndFbUserServiceCallback<User> extends WFServiceCallback
{
    public WFGooglePlusAndFbUserServiceCallback(IRemoteServiceCallback callback)
    {
        super(callback);
    }

    @Override
    public RemoteServiceErrorCode translateServerErrorCode(int errorCode)
    {
        switch(errorCode)
        {
            case 400:
                return RemoteServiceErrorCode.LoginFailed;
            // 401 maps to ValidationFailed here, whereas the password login in WFSessionProvider
            // maps it to IncorrectPassword.
            case 401:
                return RemoteServiceErrorCode.ValidationFailed;
            case 404:
                return RemoteServiceErrorCode.UserNotFound;
            case 409:
                return RemoteServiceErrorCode.UnactivatedAccount;
            case 412:
                return  RemoteServiceErrorCode.UsernameAlreadyExists;
            default:
                return super.translateServerErrorCode(errorCode);
        }
    }
}
