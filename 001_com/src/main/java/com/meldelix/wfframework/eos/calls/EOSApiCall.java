/*
 * Base for JSON POST calls to the EOS service: each subclass supplies the request body, sets the
 * target url field and supplies an empty response, while this class adds a token Authorization
 * header and a JSON Content-Type to every request. The execution machinery in RemoteServiceCommand
 * pulls the method, url, body types and body through the TaskParameters object built here.
 */
package com.meldelix.wfframework.eos.calls;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.eos.responses.EOSResponse;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error hooks and the response-header hook are left empty, and parseJsonArray yields null, so a
 * response whose top level is a JSON array produces no EOSResponse.
 */
public abstract class EOSApiCall extends RemoteServiceCommand<EOSResponse> {

    protected final String authToken;
    protected final int appId;
    protected final int apiVersion;
    protected final String sessionId;
    protected final String appName;
    protected final Map<String, Object> params;
    /**
     * Not final and not set by the constructor; a subclass must assign it before the request runs,
     * because getUrl reads it at the moment it is asked for.
     */
    protected String url;
    protected final String endpoint;

    /**
     * The remaining values are stored for subclasses, which can use them when building the url and
     * body.
     */
    public EOSApiCall(Context appContext, String authToken, int appId, int apiVersion, String endpoint, String sessionId, String appName, Map<String, Object> params) {
        super(appContext);
        this.authToken = authToken;
        this.appId = appId;
        this.apiVersion = apiVersion;
        this.endpoint = endpoint;
        this.sessionId = sessionId;
        this.params = params;
        this.appName = appName;
    }

    @Override
    protected void addCustomHeaders(HttpRequest request) {
        request.setHeader("Authorization", "token " + authToken);
        request.setHeader("Content-Type", "application/json");
    }

    @Override
    protected void readCustomHeaders(HttpResponse response) {
    }

    @Override
    protected EOSResponse parseJsonArray(JSONArray jsonArray) throws JSONException {
        return null;
    }

    @Override
    protected void parseJsonErrors(JSONObject jsonObject) throws JSONException {
    }

    @Override
    protected void parseJsonArrayErrors(JSONArray jsonArray) throws JSONException {
    }

    @Override
    protected TaskParameters getParameters() {
        // Each getter forwards to the enclosing call when invoked, so changes made to url before
        // execution are still seen.
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public String getRequestBody() {
                return EOSApiCall.this.getRequestBody();
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }
        };
    }

    public abstract EOSResponse getEmptyResponse();
    protected abstract String getRequestBody();
}
