package com.meldelix.sdk;


import com.meldelix.sdk.economy.core.MeldelixError;
import android.os.Build;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link BaseApiCall BaseApiCall} class represents a base class that provides a generic
 * implementation for API call functionality
 */
public abstract class BaseApiCall {
    protected static final String LOG_TAG = "BaseApiCall";

    protected static final String API_VERSION = "1.2";
    
    /**
     * The socket timeout the HTTP client will use when communicating with the Meldelix API
     */
    protected static final int SOCKET_TIMEOUT = 30000; // 30 seconds

    /**
     * The connection timeout the HTTP client will use when connecting to the Meldelix API
     */
    protected static final int CONNECTION_TIMEOUT = 10000; // 10 seconds

    protected boolean mIsCancelled = false;

    /**
     * The user session we're working in, if any
     */
    protected Session mSession;

    /**
     * Sends every call in the collection to the Meldelix API endpoint in a single request. Each
     * call in the collection of calls will receive an individual response in the result
     * collection. Data can be extracted from it using the getCallResponse() method.
     * <p>
     * This call blocks and may take a long time to return. It should always be run in a runnable
     * in a separate thread via TaskPool.
     * 
     * @param  apiCalls The collection of calls to be requested from the API
     * @return A TaskResult that represents the outcome of the call; the JSONObject contained by it
     * contains the result of all calls requested, if available. result.getError() will indicate
     * if there is a problem with the call overall. To extract the results of an individual call
     * handled by this network request, use the getCallResponse(JSONObject, int) method.
     * 
     * @see ApiCall ApiCall
     * @see BaseApiCall#getCallResponse(JSONObject, int) getCallResponse()
     * @see TaskPool TaskPool
     */
    protected TaskResult<JSONObject> executeCalls(List<JSONObject> apiCalls) {
        // Stays null only until one of the branches below assigns it; every path that reaches the
        // return sets it, so callers always get a TaskResult, never null.
        TaskResult<JSONObject> result = null;

        // A cancelled call never opens a connection and comes back as a PLUGIN-domain error
        // instead.
        if(!mIsCancelled) {
            JSONObject payload = new JSONObject();

            try {
                // The calls are sent in list order, and getCallResponse later reads replies by
                // that same index, so the order must not change between sending and reading.
                JSONArray callsArray = new JSONArray(apiCalls);

                payload.put("calls", callsArray);

                Object session = null;

                if(mSession != null) {
                    session = mSession.getApiToken().getToken();
                }

                // With no session the key still goes in, holding null, for an unauthenticated
                // request.
                payload.put("token", session);
            } catch(JSONException e) {
                String errorMsg = "JSON exception adding params to Meldelix API request: " + e.toString();
                MeldelixError error = new MeldelixError(MeldelixError.Domain.INTERNAL, 1, errorMsg);
                TaskResult<JSONObject> jsonParamsResult = handleError(error, null);

                return jsonParamsResult;
            }

            // Each request builds its own client and connection manager below, so no connection
            // state is shared between calls.
            HttpPost httpRequest = new HttpPost(MeldelixApplicationImpl.INSTANCE.getMeldelixURL());
            List<NameValuePair> requestParameters = new ArrayList<NameValuePair>();

            requestParameters.add(new BasicNameValuePair("version", API_VERSION));
            // The whole JSON payload travels as one form field beside the API version; the server
            // sees a form post, not a JSON body.
            requestParameters.add(new BasicNameValuePair("payload", payload.toString()));

            MeldelixLogger.log(4, LOG_TAG, payload.toString());

            UrlEncodedFormEntity entity = null;

            try {
                entity = new UrlEncodedFormEntity(requestParameters, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                String errorMsg = "Encoding exception on request: " + e.toString();
                MeldelixError error = new MeldelixError(MeldelixError.Domain.INTERNAL, 1, errorMsg);
                TaskResult<JSONObject> entityResult = handleError(error, null);

                return entityResult;
            }

            httpRequest.setEntity(entity);
            httpRequest.addHeader("x-zyngasdk-version", "dev");
            httpRequest.addHeader("x-zyngasdk-platform", "Android");
            httpRequest.addHeader("x-zyngasdk-platformver", Build.VERSION.RELEASE);

            HttpParams httpParameters = new BasicHttpParams();

            HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
            // The content charset is set to ISO-8859-1 here, separately from the encoding chosen
            // when the form entity was built.
            HttpProtocolParams.setContentCharset(httpParameters, HTTP.ISO_8859_1);
            // Expect: 100-continue is turned off, so the body goes out with the headers and no
            // round trip is spent waiting for permission to send.
            HttpProtocolParams.setUseExpectContinue(httpParameters, false);

            // Set the default socket timeout (SO_TIMEOUT)
            // in milliseconds which is the timeout for waiting for data.
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);
            // Set the timeout in milliseconds until a connection is established.
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTION_TIMEOUT);

            SchemeRegistry schemeRegistry = new SchemeRegistry();

            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParameters, schemeRegistry);
            HttpClient httpClient = new DefaultHttpClient(ccm, httpParameters);

            try {
                HttpResponse response = httpClient.execute(httpRequest);

                // Any status outside 200-299 becomes an HTTP-domain error whose code is the status
                // itself, for example 404 or 503.
                if(response != null
                    && (response.getStatusLine().getStatusCode() < 200
                        || response.getStatusLine().getStatusCode() >= 300)) {
                    MeldelixError responseError =
                            new MeldelixError(MeldelixError.Domain.HTTP, response.getStatusLine().getStatusCode(), response.getStatusLine().toString());

                    result = handleError(responseError, null);
                } else {
                    try {
                        // A body that is not valid JSON throws here and is reported below as an
                        // INTERNAL "Response error".
                        JSONObject responseJSON = new JSONObject(EntityUtils.toString(response.getEntity()));

                        if(responseJSON.has("error")) {
                            JSONObject errorObject = responseJSON.getJSONObject("error");
                            String type = errorObject.getString("type");
                            String message = errorObject.getString("message");

                            // An API-level error still keeps the full response JSON with the
                            // result, so callers can look at the partial data.
                            result =
                                    new TaskResult<JSONObject>(responseJSON, new MeldelixError(MeldelixError.Domain.API, 1, type + ":" + message));
                            // Server specifies session expiration by passing “core.authException” or
                            // “auth.sessionExpired” when the session has expired.
                            if(type.equalsIgnoreCase("core.authException") || type.equalsIgnoreCase("auth.sessionExpired")) {
                                // Once marked invalid, the session is skipped by the token update
                                // further down in this same call.
                                if(mSession != null) {
                                    // Mark our session as expired now so future API requests and subsequent
                                    // listeners will see this session as invalid
                                    mSession.setIsValid(false);

                                    Events.INSTANCE.sendNotification(Events.EventType.SESSION_EXPIRED, mSession);
                                }
                            }
                        } else {
                            result = new TaskResult<JSONObject>(responseJSON, null);
                        }
                        
                        // On a valid session, a "token" field in the response replaces the stored
                        // token, but only when the snid is 1.
                        if(mSession != null) {
                        	if(mSession.isValid()) {
                        		// For social networks that return an authorization token, we need to find it in the
                        		// response and update the session's authorization token.
                        		if(mSession.getSnid() == 1 && responseJSON.has("token")) {
                        			String token = responseJSON.getString("token");
                        			mSession.getApiToken().setDapiToken(token);

                        			MeldelixLogger.log(4, LOG_TAG, "Replaced social network auth (verbose) token");
                        		}
                        	}
                        }

                        // result is assigned on every branch above, so logging it here cannot
                        // dereference null.
                        MeldelixLogger.log(4, LOG_TAG, result.toString());
                    } catch(Exception e) {
                        MeldelixError exceptionError =
                                new MeldelixError(MeldelixError.Domain.INTERNAL, 1, "Response error: " + e.toString());

                        result = handleError(exceptionError, null);
                    }
                }
            } catch(ClientProtocolException e) {
                MeldelixError httpError =
                        new MeldelixError(MeldelixError.Domain.HTTP, 1, "Client protocol response error: " + e.toString());

                result = handleError(httpError, null);
            } catch(IOException e) {
                MeldelixError httpIOError = new MeldelixError(MeldelixError.Domain.HTTP, 1, "IO response error: " + e.toString());

                result = handleError(httpIOError, null);
            }
        } else {
            MeldelixError error =
                    new MeldelixError(MeldelixError.Domain.PLUGIN, 1, "The request was cancelled before it could be run");

            result = handleError(error, null);
        }

        return result;
    }

    /**
     * Every failure path comes through here, so each error is logged at level 6 and wrapped with
     * whatever partial JSON was passed in, which may be null.
     */
    private TaskResult<JSONObject> handleError(MeldelixError error, JSONObject partialJSONObject) {
        TaskResult<JSONObject> taskResult;

        taskResult = new TaskResult<JSONObject>(partialJSONObject, error);
        MeldelixLogger.log(6, LOG_TAG, error + "");

        return taskResult;
    }
    
    /**
     * Helper to extract a specific call response from an array of true json response
     * @param apiResponse
     *      The total apiResponse to extract from
     * @param  call
     *      The call number
     * @return The response data at the appropriate index
     */
    protected static JSONObject getCallResponse(JSONObject apiResponse, int call) {
    	// Returns null on a null response, a missing "calls" array, or an index out of range; the
    	// JSONException is logged, never thrown.
    	JSONObject result = null;

        if(apiResponse != null) {
            try {
                JSONArray results = apiResponse.getJSONArray("calls");

                // The index matches the position of the call in the list handed to executeCalls.
                result = (JSONObject)results.get(call);
            } catch(JSONException e) {
                String errorMsg = "JSON exception fishing individual call response from Meldelix API result: " + e.toString();

                MeldelixLogger.log(6, LOG_TAG, errorMsg);
            }
        }

        return result;
    }

    /**
     * Convenience method to cancel any call in progress
     */
    public void cancel() {
        // This only stops a call that has not yet reached its cancellation check; a request
        // already on the network still runs to completion.
        mIsCancelled = true;
    }

    /**
     * Determines if the call has been cancelled
     * @return true if the request has been cancelled, and false if not
     */
    protected boolean isCancelled() {
        return mIsCancelled;
    }

    /**
     * Obtain the user session for this api call; could be null if it is an unauthenticated request/call
     * @return Returns the user session or null
     */
    public Session getUserSession() {
        return mSession;
    }
}
