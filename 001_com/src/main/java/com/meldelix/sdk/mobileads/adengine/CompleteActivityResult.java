/*
 * Reads an incentivized reward out of a completed-activity response. The constructor parses the
 * data once the superclass has built its result, and the getters return that reward or its fields.
 */
package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.model.IncentivizedReward;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import org.json.JSONObject;

public class CompleteActivityResult extends AdEngineResult {

    private IncentivizedReward mReward = null;

    public interface IncentivizedRewardJsonKey {
        public final static String Type = "type";
        public final static String Value = "value";
        public final static String Validity = "validity";
        public final static String ValiditySignature = "validitySignature";
    }

    public interface CompleteActivityResultKey {
        public final static String Reward = "reward";
    }

    public CompleteActivityResult(SimpleHttpResponse httpResponse) {
        super(httpResponse);
        mReward = processData(getData());
    }

    /**
     * Returns null when the data is not a JSON object or has no "reward" object; missing reward
     * fields become empty strings through optString.
     */
    private IncentivizedReward processData(Object data) {
        if (data instanceof JSONObject) {
            JSONObject rootObject = (JSONObject) data;
            JSONObject rewardObject = rootObject.optJSONObject(CompleteActivityResultKey.Reward);

            if (rewardObject == null) {
                return null;
            }

            return new IncentivizedReward(
                    rewardObject.optString(IncentivizedRewardJsonKey.Type),
                    rewardObject.optString(IncentivizedRewardJsonKey.Value),
                    rewardObject.optString(IncentivizedRewardJsonKey.Validity),
                    rewardObject.optString(IncentivizedRewardJsonKey.ValiditySignature)
            );
        }

        return null;
    }

    public IncentivizedReward getReward() {
        return mReward;
    }

    /**
     * Reads from the reward parsed in the constructor; the field is not parsed again.
     */
    public String getRewardType() {
        return mReward.getType();
    }

    public String getRewardValue() {
        return mReward.getValue();
    }

}
