package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

public class WFGooglePlusAndFbUserServiceCallback<User> extends WFServiceCallback
{
    public WFGooglePlusAndFbUserServiceCallback(IRemoteServiceCallback callback)
    {
        super(callback);
    }

    /**
     * Maps the login statuses this endpoint uses to error codes, and any other status goes to the
     * parent mapping. Here 401 means ValidationFailed, while the password login reads it as
     * IncorrectPassword.
     */
    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code)
    {
        RemoteServiceErrorCode error;

        switch (code)
        {
            case 400:
                error = RemoteServiceErrorCode.LoginFailed;
                break;
            case 401:
                error = RemoteServiceErrorCode.ValidationFailed;
                break;
            case 404:
                error = RemoteServiceErrorCode.UserNotFound;
                break;
            case 409:
                error = RemoteServiceErrorCode.UnactivatedAccount;
                break;
            case 412:
                error = RemoteServiceErrorCode.UsernameAlreadyExists;
                break;
            default:
                error = super.translateServerErrorCode(code);
                break;
        }

        return error;
    }
}
