/*
 * Specializes the generic HTTP command for one family of services by sending the auth token as an
 * Authorization header, turning an "Error-Message" response header into an error, and passing the
 * outcome to a callback. Every parser and error-parser hook defaults to a no-op that returns null,
 * so a subclass overrides getParameters plus only the hooks for its expected body type. Helpers
 * build request URLs, choose environment-specific path segments and join values into delimited
 * strings. The base run() calls preExecute, the request, onComplete and then postExecute, so the
 * callback sees onComplete or onError before onPostExecute.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

import android.content.Context;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PBRRemoteServiceCommand<Result> extends ZLMCRemoteServiceCommand<Result> {
    /**
     * May be null; every callback dispatch below checks for null first, so a command without a
     * callback still runs.
     */
    protected PBRRemoteServiceCallback<Result> callback = null;

    public PBRRemoteServiceCommand(Context context,
            PBRRemoteServiceCallback<Result> callback,
            String authToken) {
        super(context, authToken);
        this.callback = callback;
    }

    /**
     * The segment depends on the environment of the ZLMC singleton, and any environment other than
     * PRODUCTION gets the second value; unlike getCommunityPath, both values end with a slash.
     */
    public String getNetworkAccountPath() {
        return (ZLMC.getInstance().getEnvironment() == ZLMC.Environment.PRODUCTION) ? "networkaccount/"
                : "gwfstaging-networkaccount-04/";
    }

    protected String getCommunityPath() {
        return (ZLMC.getInstance().getEnvironment() == ZLMC.Environment.PRODUCTION) ? "cmm"
                : "gwfstaging-cmm";
    }

    @Override
    public void addCustomHeaders(HttpRequest request) {
        // With a null token no Authorization header is sent; otherwise the value is the word
        // "token", a space and the token.
        if (authToken != null) {
            request.setHeader("Authorization", "token " + authToken);
        }
    }

    @Override
    public void parseJsonErrors(JSONObject json) throws JSONException {
        // default
    }

    @Override
    protected void parseXmlErrors(String response) throws IOException {
        // default
    }

    @Override
    protected void parseJsonArrayErrors(JSONArray json) throws JSONException {
        // default

    }

    @Override
    public Result parseJson(JSONObject json)
            throws org.json.JSONException {
        // default
        return null;
    }

    @Override
    protected Result parseXml(String response) throws IOException {
        // default
        return null;
    }

    @Override
    public Result parseHTML(String response) throws IOException {
        // default
        return null;
    }

    @Override
    protected Result parseJsonArray(JSONArray json) throws JSONException {
        // default
        return null;
    }

    /**
     * Null or empty params give no query string, and values are form-encoded as UTF-8; for example
     * base "b", path "items", params {id=7} gives "b/items?id=7". A slash is always inserted, so a
     * base ending in "/" yields a double slash.
     */
    public String buildServerUrl(String baseUrl, String path,
            Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }

        StringBuilder sb = new StringBuilder(baseUrl);

        sb.append("/").append(path);
        if (!params.isEmpty())
            sb.append("?").append(
                    URLEncodedUtils.format(
                            MiscUtils.convertMapToNameValuePairList(params),
                            "UTF-8"));

        return sb.toString();
    }

    /**
     * Example: {"a","b","c"} gives "a,b,c" and an empty array gives ""; values are not escaped, so
     * a value containing a comma cannot be told apart afterwards, and a null array throws
     * NullPointerException.
     */
    public String getCSVOfValues(String[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            builder.append(values[i]);
            if (i != values.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void preExecute() {
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            // A nonzero errorCode means failure; on success the result can still be null, for
            // example after a 204 or when no parser was overridden.
            if (errorCode != 0) {
                callback.onError(errorCode, errorMessage);
            } else {
                callback.onComplete(result);
            }
        }
    }

    @Override
    public void postExecute() {
        // Reached after onComplete through run(), and only on success.
        if (callback != null && errorCode == 0) {
            callback.onPostExecute(result);
        }
    }

    @Override
    public void cancel() {
        // Only notifies the callback; nothing here touches the request or the thread running it.
        if (callback != null) {
            callback.onCancelled();
        }
    }

    @Override
    protected void readCustomHeaders(HttpResponse response) {
        if (response != null) {
            Header[] headers = response.getAllHeaders();
            if (headers != null && headers.length > 0) {
                for (int i = 0; i < headers.length; i++) {
                    // The name match ignores case, and each match overwrites the error with 500,
                    // so the last such header wins. Because the base class calls this before
                    // checking the status, the error is then reported through onError even for a
                    // 2xx response.
                    if (headers[i].getName().equalsIgnoreCase("Error-Message")) {
                        setError(500, headers[i].getValue());
                    }
                }
            }
        }
    }

    /**
     * Utility method to convert a list of IDs into a delimiter-separated string.
     *
     * @param idList Ids to convert
     * @param delim Delimiter placed between the IDs
     * @return A delimiter-separated string with values of the specified IDs, or null if the list is null.
     */
    protected String listOfIdsToString(List<Long> idList, String delim) {
        String ids = null;

        // A null list gives null and an empty list gives ""; for example [1, 2, 3] with "," gives
        // "1,2,3", and a null element is written as "null".
        if (idList != null) {
            StringBuilder builder = new StringBuilder();
            boolean start = true;

            for (Long id : idList) {
                if (!start) {
                    builder.append(delim);
                }
                start = false;
                builder.append(String.valueOf(id));
            }

            ids = builder.toString();
        }

        return ids;
    }

}
