/*
 * Adapts Retrofit's callback to IRemoteServiceCallback, tagging each request with a numeric id. A
 * successful response runs the onSuccess hook first, then parses the optional Client-Version
 * header and reports it through onPostExecute before onComplete. An error response passes the
 * error body text and a translated code to onError, and a failed call reports NoConnection. With a
 * null callback nothing runs, not even onSuccess.
 */
package com.meldelix.wwf3.common.network;

import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WFServiceCallback<T> implements Callback<T> {

    /**
     * This counter is shared by all instances and bumped once per construction, so ids count up
     * from 0 in creation order.
     */
    public static int instanceCount = 0;

    public final int requestId;
    public final IRemoteServiceCallback callback;

    public WFServiceCallback(IRemoteServiceCallback callback) {
        this.requestId = instanceCount++;
        this.callback = callback;
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        if (this.callback != null) {
            // Every failure that reaches this method is reported as NoConnection, with the
            // throwable's message.
            this.callback.onError(this.requestId, RemoteServiceErrorCode.NoConnection, t.getMessage());
        }
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        if (this.callback != null) {
            if (response.isSuccessful()) {
                final T body = response.body();
                // onSuccess runs before the version and completion callbacks, so a subclass sees
                // the body first.
                this.onSuccess(body);

                final String clientVersion = response.headers().get("Client-Version");

                // When the header is absent, these defaults are passed on as 0, 0, false, false.
                int currentVersionNum = 0;
                int minVersionNum = 0;
                boolean serverVersionBehind = false;
                boolean clientVerionExpired = false;

                // Parse out the values if the Client-Version header was included in the response.
                if (!TextUtils.isEmpty(clientVersion)) {
                    // The header carries four comma-separated fields: current version, minimum
                    // version, server-behind flag and client-expired flag. Example: "120, 100, 0,
                    // 1" yields 120, 100, false, true.
                    int index = clientVersion.indexOf(",");
                    final String currentClientVersionStr = clientVersion.substring(0, index).trim();

                    final String remainingStr1 = clientVersion.substring(index+1, clientVersion.length());
                    index = remainingStr1.indexOf(",");
                    final String minVersionNumStr = remainingStr1.substring(0, index).trim();

                    final String remainingStr2 = remainingStr1.substring(index+1, remainingStr1.length());
                    index = remainingStr2.indexOf(",");
                    final String isServerVersionBehindStr = remainingStr2.substring(0, index).trim();

                    final String remainingStr3 = remainingStr2.substring(index+1, remainingStr2.length());
                    final String isClientVersionExpiredStr = remainingStr3.substring(0, remainingStr3.length()).trim();

                    currentVersionNum = Integer.valueOf(currentClientVersionStr);
                    minVersionNum = Integer.valueOf(minVersionNumStr);

                    // These will be "0" or "1", so just check for the string value
                    // of "1" to determine their boolean values.
                    serverVersionBehind = isServerVersionBehindStr.equals("1");
                    clientVerionExpired = isClientVersionExpiredStr.equals("1");
                }

                // For a successful response, onPostExecute always comes before onComplete, and
                // both receive the same body.
                this.callback.onPostExecute(requestId, currentVersionNum, minVersionNum, serverVersionBehind, clientVerionExpired, body);
                this.callback.onComplete(requestId, body);
            } else {
                String errorMessage = null;
                try {
                    // If reading the error body fails, the message stays null and onError still
                    // runs.
                    errorMessage = response.errorBody().string();
                } catch (IOException e) { }
                final RemoteServiceErrorCode errorCode = this.translateServerErrorCode(response.code());

                WFApplication.getInstance();

                this.callback.onError(requestId, errorCode, errorMessage);
            }
        }
    }

    public void onSuccess(final T response) {
        // Extendable by subclass
    }

    /**
     * Example: 601 and 602 both give NoConnection, while an unlisted code such as 404 falls
     * through to Unrecognized.
     */
    public RemoteServiceErrorCode translateServerErrorCode(final int serverErrorCode) {
        switch (serverErrorCode) {
            case 401:
                return RemoteServiceErrorCode.UnauthorizedAccess;
            case 418:
                return RemoteServiceErrorCode.AccountMergeInProgress;
            case 500:
                return RemoteServiceErrorCode.InternalServerError;
            case 600:
                return RemoteServiceErrorCode.InternalClientError;
            case 601:
            case 602:
                return RemoteServiceErrorCode.NoConnection;
            default:
                return RemoteServiceErrorCode.Unrecognized;
        }
    }
}
