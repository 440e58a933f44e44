/*
 * Builds the request that logs one experiment event: identity fields, the attributes map flattened
 * into a JSON object, and an "events" array holding a single event with experiment, type, payload
 * and those same attributes, sent to the events URL. Replies become EOSLogEventResponse, and the
 * pre and post hooks do nothing.
 */
package com.meldelix.wfframework.eos.calls;

import android.content.Context;

import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;
import com.meldelix.wfframework.eos.responses.EOSResponse;
import com.meldelix.wwf2.free.EOSBaseCall;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EOSLogEventCall extends EOSBaseCall {
    private final String eventType;
    private String experimentName;
    /**
     * Kept as a string, so it is written into the event as a JSON string value, not as a nested
     * object.
     */
    private String eventPayload;

    public EOSLogEventCall(Context context, String clientId, int snId, int zid, String gameId, String userId, String appId, String eventType, Map<String, Object> attributes, String experimentName2, String eventPayload2) {
        super(context, clientId, snId, zid, gameId, userId, appId, attributes);
        this.eventType = eventType;
        this.experimentName = experimentName2;
        this.url = "https://api.service.example/optimize/v3/events";
        this.eventPayload = eventPayload2;
    }

    @Override
    public void preExecute() {
    }

    @Override
    public EOSResponse getEmptyResponse() {
        return new EOSLogEventResponse();
    }

    @Override
    protected EOSResponse parseJson(JSONObject partialPath) {
        return new EOSLogEventResponse(partialPath);
    }

    @Override
    protected String getRequestBody() {
        JSONObject eosAttributes = new JSONObject();
        try {
            eosAttributes.put("appId", this.appId);
            eosAttributes.put("clientId", this.clientId);
            eosAttributes.put("snId", this.snId);
            eosAttributes.put("userId", this.userId);
            eosAttributes.put("zid", this.zid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same attributes object is placed both at the top level and inside the event, so both
        // places always carry identical content.
        JSONObject objAttributes = new JSONObject();
        if (!(this.attributes == null || this.attributes.size() <= 0)) {
            for (String key : this.attributes.keySet()) {
                try {
                    objAttributes.put(key, this.attributes.get(key));
                } catch (JSONException e2) {
                }
            }
        }
        // All event building shares one try, so if any put fails the "events" key is never added
        // and the body is returned without it. A null experiment name or payload is not an error,
        // since org.json drops that key from the event.
        try {
            eosAttributes.put("attributes", objAttributes);
            JSONObject objEventPayload = new JSONObject();
            objEventPayload.put("experiment", this.experimentName);
            objEventPayload.put("type", this.eventType);
            objEventPayload.put("eventPayload", this.eventPayload);
            objEventPayload.put("attributes", objAttributes);
            JSONArray payloadArray = new JSONArray();
            payloadArray.put(objEventPayload);
            eosAttributes.put("events", payloadArray);
        } catch (JSONException e3) {
        }
        return eosAttributes.toString();
    }

    @Override
    public void postExecuteOnCurrentThread() {
    }

    @Override
    public void postExecuteOnCallbackThread() {
    }
}
