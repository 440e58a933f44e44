package com.meldelix.sdk.zap.service;

import com.meldelix.sdk.zap.network.SimpleHttpResponse;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult {

    private static final String CHAR_SET = "UTF-8";

    private final boolean mAuthException;
    private final boolean mSessionExpired;
    private final String mErrorType;
    private final String mErrorMessage;
    private final Object mData;
    private final SimpleHttpResponse mHttpResponse;

    /**
     * Parses the response in order: a missing body, then a top-level error, then the first entry
     * of "calls", which is either an error or data. Every failure ends as errorType and
     * errorMessage, and nothing is thrown.
     */
    public ApiResult( final SimpleHttpResponse httpResponse ) {
        Object data = null;
        String errorType = null;
        String errorMessage = null;

        // Extract payload or error data...
        try {
            JSONObject jsonObject = httpResponse.getBodyAsJSONObject( CHAR_SET );

            if ( jsonObject == null ) {
                errorType = "NoResponseBody";
                errorMessage = "HttpResponse " + httpResponse.getStatusCode()
                        + " " + httpResponse.getStatusMessage();

            } else if ( jsonObject.has( "error" ) ) {

                jsonObject = jsonObject.getJSONObject( "error" );
                errorType = jsonObject.getString( "type" );
                errorMessage = jsonObject.getString( "message" );

            } else {
                JSONArray jsonArray = jsonObject.getJSONArray( "calls" );

                // Only the first call result is read, and any others are ignored.
                jsonObject = (JSONObject)jsonArray.get( 0 );

                if ( jsonObject.has( "error" ) ) {
                    jsonObject = jsonObject.getJSONObject( "error" );
                    errorType = jsonObject.getString( "type" );
                    errorMessage = jsonObject.getString( "message" );

                } else {
                    data = jsonObject.get( "data" );

                }
            }

        } catch ( final JSONException e ) {
            errorType = e.getClass().getSimpleName();
            errorMessage = e.getMessage();

        } catch ( final UnsupportedEncodingException e ) {
            errorType = e.getClass().getSimpleName();
            errorMessage = e.getMessage();
        }

        mData = data;
        mErrorType = errorType;
        mErrorMessage = errorMessage;
        // The auth flags come from the error type, compared without regard to case.
        mAuthException = isCoreAuthException( mErrorType );
        mSessionExpired = isAuthSessionExpired( mErrorType );
        mHttpResponse = httpResponse;
    }

    /**
     * Builds a result without a network call. Any non-null data gets a synthetic 200 OK response,
     * and otherwise the response is built from errorType.
     */
    public ApiResult( final Object data, final String errorType, final String errorMessage ) {
        mData = data;
        mErrorType = errorType;
        mErrorMessage = errorMessage;
        mAuthException = isCoreAuthException( mErrorType );
        mSessionExpired = isAuthSessionExpired( mErrorType );

        if ( data != null ) {
            mHttpResponse = new SimpleHttpResponse( HttpURLConnection.HTTP_OK, "OK", null );

        } else {
            mHttpResponse = new SimpleHttpResponse( errorType );
        }
    }

    public SimpleHttpResponse getHttpResponse() {
        return mHttpResponse;
    }

    public String getErrorType() {
        return mErrorType;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public Object getData() {
        return mData;
    }

    public boolean hasData() {
        return (mData != null);
    }

    public boolean hasCoreAuthExceptionError() {
        return mAuthException;
    }

    public boolean hasAuthSessionExpiredError() {
        return mSessionExpired;
    }

    public static boolean isCoreAuthException( final String errorType ) {
        return ( "core.authException".equalsIgnoreCase( errorType ) );
    }

    public static boolean isAuthSessionExpired( final String errorType ) {
        return ( "auth.sessionExpired".equalsIgnoreCase( errorType ) );
    }
}
