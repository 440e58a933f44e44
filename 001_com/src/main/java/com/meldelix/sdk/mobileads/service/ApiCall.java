/*
 * Builds and sends POST requests with a JSON body to a service endpoint, for subclasses that
 * supply the parameters and turn the response into a typed result. The endpoint is fixed when the
 * object is constructed: it joins the current default base, the plugin, an optional version and
 * the method. execute returns the request at once and runs the work on an executor thread: it
 * builds the body from getParameters and the headers from the token, then sends the request
 * synchronously. Any failure becomes an error response, so createResult, then postExecute, always
 * run, and the result goes back through the block that wraps the completion block.
 */
package com.meldelix.sdk.mobileads.service;

import android.text.TextUtils;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.execution.AsyncExecutionBlock;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.mobileads.network.SimpleHttpRequest;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiCall<Result extends ApiResult> {

    private static final String LOG_TAG = "ApiCall";

    private static final String MELDELIX_API_URL = "https://api.adservice.example/";
    /**
     * Mutable static. It is copied into mURL only when an instance is built, so setDefaultURL
     * affects calls constructed after it and not existing ones.
     */
    private static String DEFAULT_URL = MELDELIX_API_URL;
    private static final String HTTP_METHOD = "POST";

    private final String mPlugin;
    private final String mMethod;
    private final String mVersion;
    /**
     * The field initializer runs before the constructor body, so the constructor appends to
     * whatever default is current at that moment.
     */
    private String mURL = DEFAULT_URL;
    private ApiToken mToken;
    private String mOverrideAppId;
    private int mConnectionTimeoutOverride;

    public ApiCall(String plugin, String method) {
        this(plugin, method, null);
    }

    public ApiCall (String plugin, String method, String version) {
        mPlugin = plugin;
        mMethod = method;
        mVersion = version;

        // No separator is inserted between base and plugin, so the base must end with a slash. For
        // example, base "B/", plugin "p", version "v1" and method "m" give "B/p/v1/m"; without a
        // version the result is "B/p/m".
        mURL = CommonUtils.appendTwoStringsToString(new StringBuilder(), mURL, mPlugin);
        if (mVersion != null) {
            mURL = CommonUtils.appendThreeStringsToString(
                    new StringBuilder(), mURL, "/", mVersion);
        }
        mURL = CommonUtils.appendThreeStringsToString(new StringBuilder(), mURL, "/", mMethod);
    }

    public byte[] buildRequestBody() throws JSONException, UnsupportedEncodingException {
        JSONObject params = getParameters();
        // A subclass that returns null parameters still sends a valid empty JSON object.
        String paramsStr = params != null ? params.toString() : "{}";
        return paramsStr.getBytes("UTF-8");
    }

    public Map<String, String> buildRequetHeader() {
        // Every request asks for gzip and declares UTF-8 JSON content; the remaining headers are
        // added only when a token is set.
        Map<String, String> headers = CommonUtils.twoEntryMap(Header.Accept_Encoding, "gzip",
                Header.Content_Type, CONTENT_TYPE);
        if (mToken == null) {
            return headers;
        }

        headers.put(Header.Authorization, mToken.getAuthToken());
        // An override app id set with setOverrideAppId wins over the token's own id.
        headers.put(Header.App_Id, (mOverrideAppId != null) ? mOverrideAppId : mToken.getAppId());
        headers.put(Header.Network_Id, String.valueOf(mToken.getSnid()));

        return headers;
    }

    public abstract Result createResult(SimpleHttpResponse httpResponse);

    public SimpleHttpRequest execute(CompletionBlock<Result> completionBlock) {
        return execute(ServiceThreadPoolExecutor.getSharedThreadPool(), completionBlock);
    }

    public SimpleHttpRequest execute(Executor executor, CompletionBlock<Result> completionBlock) {
        // The request object is created on the caller's thread and returned before it is filled
        // in. Its body and headers are set later on the executor, so token and timeout changes
        // made before the block runs are still picked up.
        final SimpleHttpRequest request = new SimpleHttpRequest(mURL, HTTP_METHOD);

        executor.execute(new AsyncExecutionBlock<Result>(completionBlock) {
            @Override
            public Result execute() {
                SimpleHttpResponse httpResponse;
                try {
                    byte []httpBody = buildRequestBody();
                    request.setBody(httpBody);
                    Map<String,String> headers = buildRequetHeader();
                    request.setHeaderMap(headers);

                    // A value of zero or below leaves the request's own timeout unchanged.
                    if (mConnectionTimeoutOverride > 0) {
                        request.setConnectionTimeout(mConnectionTimeoutOverride);
                    }

                    httpResponse = request.executeSynchronously();
                } catch (Exception e) {
                    Log.w(LOG_TAG, CommonUtils.newBuilderWith("Exception creating httpRequest for call ")
                            .append(mPlugin).append(".").append(mMethod).toString(), e);
                    httpResponse = new SimpleHttpResponse(e);
                }

                Result result = createResult(httpResponse);

                // Runs on the executor thread, before the result is returned to the execution
                // block.
                postExecute(result);

                return result;
            }
        });

        return request;
    }

    public abstract JSONObject getParameters() throws JSONException;

    public void postExecute(Result result) {}

    public String getMethod() {
        return mMethod;
    }

    public String getPlugin() {
        return mPlugin;
    }

    public ApiToken getToken() {
        return mToken;
    }

    public String getURL() {
        return mURL;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        mConnectionTimeoutOverride = connectionTimeout;
    }

    public void setOverrideAppId(String overrideAppId) {
        mOverrideAppId = overrideAppId;
    }

    public void setToken(ApiToken token) {
        mToken = token;
    }

    /**
     * Returns the string representing the default url all api calls use.
     */
    public static String getDefaultURL() {
        return DEFAULT_URL;
    }

    /**
     * Sets the string representing the default url all api calls will use once initialized.
     * Empty values are ignored.
     */
    public static void setDefaultURL(String defaultURL) {
        // Null and empty strings are both rejected, so the default base can never be cleared.
        if (!TextUtils.isEmpty(defaultURL)) {
            DEFAULT_URL = defaultURL;
        }
    }

    public void setURL(String url) {
        mURL = url;
    }

    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    public interface Header {
        String Authorization = "Authorization";
        String App_Id  = "App-Id";
        String Network_Id  = "Network-Id";
        String Content_Type  = "Content-Type";
        String Accept_Encoding = "Accept-Encoding";
    }
}
