/*
 * Adapts Retrofit's Callback to an IRemoteServiceCallback, tagging each instance with a request id
 * from a static counter. A successful response runs the onSuccess hook, parses the Client-Version
 * header, then calls onPostExecute and onComplete. An HTTP error reads the error body and maps the
 * status with translateServerErrorCode before onError, and a transport failure reports
 * NoConnection with the exception message. With a null target callback nothing is reported.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for web services
 * @param <T> Retrofit data object reference
 */
public class WFServiceCallback<T> implements Callback<T> {
    /**
     * Special HTTP Status Code 600 specifically caused due to internal client error
     */
    public static final int SC_INTERNAL_CLIENT_ERROR = 600;

    /**
     * Special HTTP Status Code 601 returned when network connection/reachability is the issue.
     */
    public static final int SC_NO_NETWORK_ERROR = 601;

    /**
     * Special HTTP Status Code 602 returned when the server could not be reached (no response).
     */
    public static final int SC_NO_RESPONSE_ERROR = 602;

    /**
     * Merge in progress
     */
    public static final int SC_418 = 418;

    private static final String HEADER_CLIENT_VERSION = "Client-Version";
    private static final String TAG = WFServiceCallback.class.getSimpleName();

    /**
     * Incremented once per instance, so ids start at 0 and follow construction order.
     */
    private static int sRequestId;

    private final int mRequestId;
    private final IRemoteServiceCallback mCallback;

    public WFServiceCallback(IRemoteServiceCallback callback) {
        mRequestId = sRequestId++;
        mCallback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (null == mCallback) {
            return;
        }

        // onSuccess runs before onPostExecute, then onComplete, all with the same body; Retrofit
        // may give a null body for an empty successful response.
        if (response.isSuccessful()) {
            T result = response.body();
            onSuccess(result);
            ClientVersionHeader clientVersion = new ClientVersionHeader(response.headers().get(HEADER_CLIENT_VERSION));
            mCallback.onPostExecute(
                    mRequestId,
                    clientVersion.versionMajor,
                    clientVersion.versionMinor,
                    clientVersion.enabledFlag,
                    clientVersion.secondaryFlag,
                    result);
            mCallback.onComplete(mRequestId, result);
        }
        else {
            String errorString = null;
            // A failure to read the error body is swallowed, and onError then gets a null string.
            try {
                errorString = response.errorBody().string();
            } catch (IOException e) {}

            RemoteServiceErrorCode errorCode = translateServerErrorCode(response.code());

            WFApplication.getInstance();

            mCallback.onError(mRequestId, errorCode, errorString);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (null != mCallback) {
            mCallback.onError(mRequestId, RemoteServiceErrorCode.NoConnection, t.getMessage());
        }
    }

    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        // Only these codes map to specific errors: 404 or 503, for example, becomes Unrecognized,
        // while 601 and 602 both mean NoConnection.
        switch (code) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return RemoteServiceErrorCode.UnauthorizedAccess;
            case SC_418:
                return RemoteServiceErrorCode.AccountMergeInProgress;
            case SC_INTERNAL_CLIENT_ERROR:
                return RemoteServiceErrorCode.InternalClientError;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                return RemoteServiceErrorCode.InternalServerError;
            case SC_NO_NETWORK_ERROR:
            case SC_NO_RESPONSE_ERROR:
                return RemoteServiceErrorCode.NoConnection;
            default:
                return RemoteServiceErrorCode.Unrecognized;
        }
    }

    protected void onSuccess(T object) {
    }

    /**
     * Without a header every field keeps its default, 0 or false.
     */
    final class ClientVersionHeader {

        public int versionMajor;
        public int versionMinor;
        public boolean enabledFlag;
        public boolean secondaryFlag;

        // FORMAT: major,minor,enabled,secondary
        ClientVersionHeader(String rawString) {
            if (!TextUtils.isEmpty(rawString)) {
                // Splits at the first three commas: "5, 12, 1, 0" gives major 5, minor 12, enabled
                // true, secondary false; only an exact 1 counts as true.
                int index = rawString.indexOf(",");
                String versionMajorString = rawString.substring(0, index).trim();
                rawString = rawString.substring(index + 1, rawString.length());

                index = rawString.indexOf(",");
                String versionMinorString = rawString.substring(0, index).trim();
                rawString = rawString.substring(index + 1, rawString.length());

                index = rawString.indexOf(",");
                String enabledString = rawString.substring(0, index).trim();
                rawString = rawString.substring(index + 1, rawString.length());

                String secondaryEnabledString = rawString.substring(0, rawString.length()).trim();

                versionMajor = Integer.valueOf(versionMajorString);
                versionMinor = Integer.valueOf(versionMinorString);
                enabledFlag = enabledString.equals("1");
                secondaryFlag = secondaryEnabledString.equals("1");
            }
        }
    }
}
