/*
 * Interprets an HTTP response for an API call: a JSON body becomes the data, and otherwise an
 * error type and message are taken from response headers or from a status-based fallback. JSON and
 * encoding failures while reading the body are recorded as the exception's simple class name and
 * message, and the data stays null. The two auth flags are computed once, at the end of each
 * constructor, from the final error type and compared case-insensitively. The second constructor
 * builds a synthetic response so that tests can create results without a network call.
 */
package com.meldelix.sdk.mobileads.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult {

    @NonNull
    public static final String NO_RESPONSE_ERROR_TYPE = "NoResponseBody";

    @NonNull
    public static final String OK_STATUS_MESSAGE = "OK";

    //Member Variables
    @Nullable
    private final SimpleHttpResponse mHttpResponse;
    @Nullable
    private String mErrorType;
    @Nullable
    private String mErrorMessage;
    private Object mData;
    private final boolean mAuthException; // cached from mErrorType
    private final boolean mSessionExpired; // cached from mErrorType

    /**
     * Handles converting SimpleHttpResponse to Json final result.
     *
     * @param response the http response to read the JSON body or error headers from
     */
    public ApiResult(SimpleHttpResponse response) {
        mHttpResponse = response;
        try {
            JSONObject jsonObject = mHttpResponse.getBodyAsJSONObject("UTF-8");
            if (jsonObject == null) {
                handleNoData();
            } else {
                mData = jsonObject;
            }
        }
        catch (JSONException exception) {
            // For example, a malformed body gives the error type "JSONException" together with
            // that exception's message.
            mErrorType = exception.getClass().getSimpleName();
            mErrorMessage = exception.getMessage();
        } catch (UnsupportedEncodingException exception) {
            mErrorType = exception.getClass().getSimpleName();
            mErrorMessage = exception.getMessage();
        }

        // Computed after every branch, so an error type read from a header in handleNoData is also
        // taken into account.
        mAuthException = isCoreAuthException(mErrorType);
        mSessionExpired = isAuthSessionExpired(mErrorType);
    }

    @VisibleForTesting
    public ApiResult(@Nullable Object data, @Nullable String errorType, @Nullable String errorMessage) {
        mData = data;
        mErrorType = errorType;
        mErrorMessage = errorMessage;

        mAuthException = isCoreAuthException(mErrorType);
        mSessionExpired = isAuthSessionExpired(mErrorType);

        // With data, the synthetic response reports 200 OK; without data, it is built from the
        // error type alone.
        if (mData != null) {
            mHttpResponse = new SimpleHttpResponse(200,
                    OK_STATUS_MESSAGE, null, null);

        } else {
            mHttpResponse = new SimpleHttpResponse(mErrorType);
        }
    }

    @Nullable
    private String getHeaderValue (@NonNull String propertyName) {
        // Only the first value of a header is used; a header that is missing or empty yields null.
        List<String> headerField = mHttpResponse.getHeaderField(propertyName);
        if (headerField == null || headerField.isEmpty())
            return null;

        return headerField.get(0);
    }

    public static boolean isAuthSessionExpired(@Nullable String errorType) {
        // The constant is the receiver, so a null errorType simply returns false.
        return ApiError.AuthSessionExpired.equalsIgnoreCase(errorType);
    }

    public static boolean isCoreAuthException(@Nullable String errorType) {
        return ApiError.CoreAuthException.equalsIgnoreCase(errorType);
    }

    @Nullable
    public Object getData() {
        return mData;
    }

    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Nullable
    public String getErrorType() {
        return mErrorType;
    }

    @Nullable
    public SimpleHttpResponse getHttpResponse() {
        return mHttpResponse;
    }

    /**
     * Calling this again after construction updates the error fields but not the cached auth
     * flags, which are final.
     */
    public void handleNoData() {
        mErrorType = getHeaderValue("Error-Category");
        mErrorMessage = getHeaderValue("Error-Message");
        // The fallback applies only when both headers are absent. If just one is present, the
        // other field stays null. For example, a 204 "No Content" response with neither header
        // gives "HttpResponse 204 No Content".
        if (mErrorType == null && mErrorMessage == null) {
            mErrorType = NO_RESPONSE_ERROR_TYPE;
            mErrorMessage = CommonUtils.newBuilderWith("HttpResponse ")
                    .append(mHttpResponse.getStatusCode()).append(" ")
                    .append(mHttpResponse.getStatusMessage()).toString();
        }
    }

    public boolean hasAuthSessionExpiredError() {
        return mSessionExpired;
    }

    public boolean hasCoreAuthExceptionError() {
        return mAuthException;
    }

    public boolean hasData() {
        return mData != null;
    }

    public interface ApiError {
        String CoreAuthException = "core.authException";
        String AuthSessionExpired = "auth.sessionExpired";
    }
}
