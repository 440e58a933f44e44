/*
 * Adapts a Retrofit Callback to an IRemoteServiceCallback listener and tags every notification
 * with a per-instance id. A successful response first goes to the overridable onSuccess hook. Its
 * Client-Version header is then parsed, and the listener gets onPostExecute followed by
 * onComplete. Any other HTTP status is mapped to a RemoteServiceErrorCode and reported through
 * onError; a 401 may first trigger an app-wide deauthorization broadcast. Transport failures are
 * always reported as NoConnection.
 */
package com.meldelix.wfframework.network;

import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WFServiceCallback<T> implements Callback<T> {

    private static final String TAG = WFServiceCallback.class.getSimpleName();

    /**
     * Shared by every instance, whatever its type argument, so ids run 0, 1, 2… in construction
     * order across the whole process.
     */
    private static int instanceCount = 0;

    /**
     * Passed to every listener method so the listener can tell which request a notification
     * belongs to.
     */
    private final int callbackId;
    private final IRemoteServiceCallback callback;
    /**
     * Defaults to true through the one-argument constructor.
     */
    private boolean broadcastDeauthorization;

    public WFServiceCallback(IRemoteServiceCallback callback) {
        this(callback, true);
    }

    public WFServiceCallback(IRemoteServiceCallback callback, boolean broadcastDeauthorization) {
        this.callbackId = instanceCount++;

        this.callback = callback;
        this.broadcastDeauthorization = broadcastDeauthorization;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Without a listener the response is dropped entirely, and onSuccess is not run either.
        if (this.callback == null) {
            return;
        }
        if (response.isSuccessful()) {
            // The body may be null for an empty successful response; it is passed on unchanged.
            final T deserializedResult = response.body();
            this.onSuccess(deserializedResult);
            // The header value is null when the header is absent; it is passed to
            // ClientVersionHeader as is.
            ClientVersionHeader parsedHeaders = new ClientVersionHeader(this, response.headers().get("Client-Version"));
            // Runs after the subclass hook and before onComplete, so listeners see the
            // header-derived values before the final result.
            this.callback.onPostExecute(this.callbackId, parsedHeaders.minimumVersion, parsedHeaders.helpUrlCount, parsedHeaders.dbReset, parsedHeaders.gameDbReset, deserializedResult);
            this.callback.onComplete(this.callbackId, deserializedResult);
        } else {
            String rawResultText = null;
            try {
                // A failed read leaves rawResultText null, and onError still fires with that null
                // text.
                rawResultText = response.errorBody().string();
            } catch (IOException ioe) {
                // No need to log
            }
            RemoteServiceErrorCode errorCode = translateServerErrorCode(response.code());
            WFApplication application = WFApplication.getInstance();
            // The broadcast happens only for a mapped 401 with the flag set and a live
            // application; onError below fires in every case.
            if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess && broadcastDeauthorization && application != null) {
                String deauthMessage = "Received UnauthorizedAccess response - broadcasting.";
                if (call != null && call.request() != null) {
                    deauthMessage += " url: " + call.request().url().toString();
                }
                WFApplication.getInstance().caughtException(new Exception(deauthMessage));
                // For example, a package "a.b" gives the action "a.b.user_deauthorized".
                String intentName = ApplicationUtils.getPackageName(application) + ".user_deauthorized";
                Intent intent = new Intent(intentName);
                application.sendBroadcast(intent);
            }
            this.callback.onError(this.callbackId, errorCode, rawResultText);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (this.callback == null) {
            return;
        }
        // The throwable's message may be null and is passed through as the error text.
        this.callback.onError(this.callbackId, RemoteServiceErrorCode.NoConnection, t.getMessage());
    }

    /**
     * Runs before any listener notification, so subclasses can act on the result first.
     */
    protected void onSuccess(T deserializedResponse) {
        // do nothing. specific implementation to be done by subclasses.
    }

    /**
     * Overridable mapping from status to error code. For example, 401 gives UnauthorizedAccess,
     * 500 gives InternalServerError, and 601 and 602 both give NoConnection.
     */
    protected RemoteServiceErrorCode translateServerErrorCode(int httpResponseStatusCode) {
        switch (httpResponseStatusCode) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return RemoteServiceErrorCode.UnauthorizedAccess;
            case 418:
                return RemoteServiceErrorCode.AccountMergeInProgress;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                return RemoteServiceErrorCode.InternalServerError;
            case 600:
                return RemoteServiceErrorCode.InternalClientError;
            case 601:
                //TODO:NoConnection?PreExecuteError?
                return RemoteServiceErrorCode.NoConnection;
            case 602:
                return RemoteServiceErrorCode.NoConnection;
            // Any status not listed, such as 404 or 503, becomes Unrecognized.
            default:
                return RemoteServiceErrorCode.Unrecognized;
        }
    }

}
