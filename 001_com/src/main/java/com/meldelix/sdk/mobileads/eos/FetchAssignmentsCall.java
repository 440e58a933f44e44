/*
 * Builds the request for the optimize plugin's v3 assignments method. The token and app id are set
 * on the base call, and getParameters turns the player id, client id, attribute maps and
 * experiment names into a JSON body. createResult wraps the HTTP response in a
 * FetchAssignmentsResult, which parses the returned assignments.
 */
package com.meldelix.sdk.mobileads.eos;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiCall;
import com.meldelix.sdk.mobileads.service.ApiToken;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchAssignmentsCall extends ApiCall<FetchAssignmentsResult> {

    private static final String PLUGIN = "optimize";
    private static final String VERSION = "v3";
    private static final String METHOD = "assignments";

    private final String mPlayerId;
    private final int mClientId;
    private final Map<String, String> mGameAttributes;
    private final Map<String, String> mZADEAttributes;
    private final List<String> mExperiments;

    public FetchAssignmentsCall(ApiToken apiToken, String appId, String playerId, int clientId, Map<String, String> gameAttributes, Map<String, String> zadeAttributes,
            List<String> experiments) {
        super(PLUGIN, METHOD, VERSION);

        setToken(apiToken);
        mPlayerId = playerId;
        mClientId = clientId;
        mGameAttributes = gameAttributes;
        mZADEAttributes = zadeAttributes;
        mExperiments = experiments;

        setOverrideAppId(appId);
    }

    @Override
    public JSONObject getParameters() throws JSONException {
        JSONObject params = new JSONObject();

        params.put(FetchAssignmentsParameterKey.PlayerId, mPlayerId);
        // The same player id goes out a second time under the "zid" key.
        params.put(FetchAssignmentsParameterKey.ZID, mPlayerId);
        params.put(FetchAssignmentsParameterKey.ClientId, mClientId);

        // Game and zade attributes share one object, each key combined with the "request.custom."
        // prefix; zade entries are written second, so when both maps hold the same key the zade
        // value is the one kept.
        JSONObject attributes = new JSONObject();

        // get game attributes
        if (mGameAttributes != null) {
            for (String key : mGameAttributes.keySet()) {
                attributes.put(CommonUtils.concatObject(FetchAssignmentsParameterKey.AttributesKeyPrefix, key), mGameAttributes.get(key));
            }
        }

        // get zade attributes
        if (mZADEAttributes != null) {
            for (String key : mZADEAttributes.keySet()) {
                attributes.put(CommonUtils.concatObject(FetchAssignmentsParameterKey.AttributesKeyPrefix, key), mZADEAttributes.get(key));
            }
        }

        // The attributes field is left out entirely when both maps are null or empty.
        if (attributes.length() > 0) {
            params.put(FetchAssignmentsParameterKey.Attributes, attributes);
        }

        // Each experiment name becomes its own object, e.g. ["a","b"] gives
        // [{"experiment":"a"},{"experiment":"b"}] under "assignments"; with no experiments the
        // field is omitted.
        if (mExperiments != null && mExperiments.size() > 0) {
            JSONArray assignments = new JSONArray();
            for (String exp : mExperiments) {
                JSONObject assignment = new JSONObject();
                assignment.put(FetchAssignmentsParameterKey.Experiment, exp);
                assignments.put(assignment);
            }
            params.put(FetchAssignmentsParameterKey.Assignments, assignments);
        }


        return params;
    }

    @Override
    public FetchAssignmentsResult createResult(SimpleHttpResponse response) {
        return new FetchAssignmentsResult(response);
    }

    public interface FetchAssignmentsParameterKey {

        public static final String PlayerId = "playerId";
        public static final String AppId = "app-id";
        public static final String ZID = "zid";
        public static final String ClientId = "clientId";
        public static final String Attributes = "attributes";
        public static final String Assignments = "assignments";
        public static final String Experiment = "experiment";

        /**
         * Prepended to every game and zade attribute key before it is sent.
         */
        public static final String AttributesKeyPrefix = "request.custom.";
    }

}
