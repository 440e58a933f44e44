/*
 * Builds the request for experiment assignments: identity fields from the base call, a flat copy
 * of the attributes map and one {"experiment": name} entry per requested experiment go into one
 * JSON object sent to the assignments URL. Replies are wrapped in EOSAssignUserResponse, and the
 * pre and post hooks do nothing here.
 */
package com.meldelix.wfframework.eos.calls;

import android.content.Context;

import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSResponse;
import com.meldelix.wwf2.free.EOSBaseCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EOSAssignUserCall extends EOSBaseCall {
    private List<String> experiments;

    public EOSAssignUserCall(Context context, String clientId, int snId, int zid, String gameId, String userId, String appId, Map<String, Object> attributes, List<String> experiments2) {
        super(context, clientId, snId, zid, gameId, userId, appId, attributes);
        // The empty list is replaced two lines below, so experiments holds whatever list the
        // caller passed; it must not be null because getRequestBody iterates it without a check.
        this.experiments = new ArrayList();
        this.url = "https://api.service.example/optimize/v3/assignments";
        this.experiments = experiments2;
    }

    @Override
    public void preExecute() {
    }

    @Override
    public EOSResponse getEmptyResponse() {
        return new EOSAssignUserResponse();
    }

    @Override
    protected EOSResponse parseJson(JSONObject partialPath) {
        return new EOSAssignUserResponse(partialPath);
    }

    @Override
    protected String getRequestBody() {
        // Example: attributes {level: 5} and experiments [a, b] give {..., "attributes": {"level":
        // 5}, "assignments": [{"experiment": "a"}, {"experiment": "b"}]}, and a null or empty map
        // still yields "attributes": {}. With org.json, a null identity value removes that key
        // rather than writing null.
        JSONObject jsonToSend = new JSONObject();
        try {
            jsonToSend.put("appId", this.appId);
            jsonToSend.put("clientId", this.clientId);
            jsonToSend.put("snId", this.snId);
            jsonToSend.put("userId", this.userId);
            jsonToSend.put("zid", this.zid);
        } catch (JSONException e) {
        }
        JSONObject objAttributes = new JSONObject();
        if (!(this.attributes == null || this.attributes.size() <= 0)) {
            for (String key : this.attributes.keySet()) {
                try {
                    objAttributes.put(key, this.attributes.get(key));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
        try {
            jsonToSend.put("attributes", objAttributes);
        } catch (JSONException e3) {
        }
        JSONArray objAssignments = new JSONArray();
        // One failing entry ends the loop and skips adding "assignments" altogether, unlike
        // attributes, where each key fails on its own and the rest are still copied.
        try {
            for (String exp : this.experiments) {
                JSONObject objAssignment = new JSONObject();
                objAssignment.put("experiment", exp);
                objAssignments.put(objAssignment);
            }
            jsonToSend.put("assignments", objAssignments);
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        return jsonToSend.toString();
    }

    @Override
    public void postExecuteOnCurrentThread() {
    }

    @Override
    public void postExecuteOnCallbackThread() {
    }
}
