/*
 * Sends a request to unregister purchases and expects no result value (Void). The request itself
 * is built by UnregisterPurchaseTaskParameters. Error handling overrides a single status: HTTP 404
 * is reported as UserNotFound.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.net.HttpURLConnection;

public class UnregisterPurchaseCommand extends Command<Void> {

    public UnregisterPurchaseCommand(Context context, String baseUrl, IRemoteServiceCallback<Void> callback) {
        super(context, baseUrl, callback);
    }

    @Override
    protected TaskParameters getParameters() {
        return new UnregisterPurchaseTaskParameters(this);
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int httpStatusCode) {
        RemoteServiceErrorCode errorCode;

        switch (httpStatusCode) {

        case HttpURLConnection.HTTP_NOT_FOUND:
            errorCode = RemoteServiceErrorCode.UserNotFound;
            break;

        default:
            // Every status other than 404 keeps the inherited translation.
            errorCode = super.translateServerErrorCode(httpStatusCode);
            break;
        }

        return errorCode;
    }
}
