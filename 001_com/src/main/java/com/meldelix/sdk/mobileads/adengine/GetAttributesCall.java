/*
 * Builds an ad engine request for the getAttributes method that carries a JSON array of attribute
 * aliases, and turns the HTTP response into a GetAttributesResult. The aliases are added to the
 * base parameters under "attributes".
 */
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Ad engine call that asks for the values of the given attributes.
 *
 */
public class GetAttributesCall extends AdEngineMethodCall<GetAttributesResult> {

    private static final String METHOD = "getAttributes";

    private final JSONArray mAttributes;

    public GetAttributesCall(Context context, Collection<String> attributeAliases, int adSpotId) {
        super(context, METHOD, adSpotId);

        // The aliases are copied into a JSON array in the collection's iteration order.
        mAttributes = new JSONArray(attributeAliases);
    }

    /**
     * Get the list of aliases
     */
    public JSONArray getAttributes() {
        return mAttributes;
    }

    @Override
    public JSONObject getParameters() throws JSONException {
        JSONObject retValue = super.getParameters();
        // Adds the alias array to the base call's parameters rather than replacing them.
        retValue.put("attributes", mAttributes);
        return retValue;
    }

    @Override
    public GetAttributesResult createResult(SimpleHttpResponse response) {
        // Parsing of the attribute values happens in the result's constructor.
        return new GetAttributesResult(response);
    }

}
