/*
 * Turns HTTP failure statuses from a login response into RemoteServiceErrorCode values. It
 * overrides only the five statuses listed and leaves every other code to WFServiceCallback's own
 * translation. Construction just passes the caller's callback to the base class.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.net.HttpURLConnection;

public class WFGooglePlusAndFbUserServiceCallback<User> extends WFServiceCallback
{
    public WFGooglePlusAndFbUserServiceCallback(IRemoteServiceCallback callback)
    {
        super(callback);
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code)
    {
        RemoteServiceErrorCode error;

        switch (code)
        {
            case HttpURLConnection.HTTP_BAD_REQUEST:
                error = RemoteServiceErrorCode.LoginFailed;
                break;
            // Here 401 becomes ValidationFailed, while the username and password login in
            // WFSessionProvider maps the same status to IncorrectPassword.
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                error = RemoteServiceErrorCode.ValidationFailed;
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                error = RemoteServiceErrorCode.UserNotFound;
                break;
            case HttpURLConnection.HTTP_CONFLICT:
                error = RemoteServiceErrorCode.UnactivatedAccount;
                break;
            case HttpURLConnection.HTTP_PRECON_FAILED:
                error = RemoteServiceErrorCode.UsernameAlreadyExists;
                break;
            // Any unlisted status, for example 500, gets the base class mapping.
            default:
                error = super.translateServerErrorCode(code);
                break;
        }

        return error;
    }
}
