/*
 * Builds an ad engine request for the setAttributes method that sends a map of alias values as a
 * JSON object, and wraps the HTTP response in a SetAttributesResult. The object is added to the
 * base parameters under "attributes".
 */
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Ad engine call that sends the given attribute values to the server.
 */
public class SetAttributesCall extends AdEngineMethodCall<SetAttributesResult> {

    private static final String METHOD = "setAttributes";

    private final JSONObject mAttributes;

    public SetAttributesCall(Context context, Map<String, Object> aliasValues, int adSpotId) {
        super(context, METHOD, adSpotId);

        // The map's entries are copied into a JSONObject when the call is built, so later changes
        // to the map are not sent.
        mAttributes = new JSONObject(aliasValues);
    }

    /**
     * A map of the aliases and values to send
     */
    public JSONObject getAttributes() {
        return mAttributes;
    }

    @Override
    public JSONObject getParameters() throws JSONException {
        JSONObject retValue = super.getParameters();
        // The values go under "attributes" next to the base call's own parameters.
        retValue.put("attributes", mAttributes);

        return retValue;
    }

    @Override
    public SetAttributesResult createResult(SimpleHttpResponse response) {
        // The response is handed unchanged to the result's constructor.
        return new SetAttributesResult(response);
    }


}
