/*
 * Lazy ResultProvider: keeps the request JSON and path, and builds the Response2 through
 * ResponseFactory.create only when provide is called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class JsBridge$2 implements JsBridge.ResultProvider {

    private JSONObject json;
    private String text;

    public JsBridge$2(JSONObject json, String text) {
        super();
        this.json = json;
        this.text = text;
    }

    @Override
    public final Response2 provide() {
        return ResponseFactory.create(json, text);
    }
}
