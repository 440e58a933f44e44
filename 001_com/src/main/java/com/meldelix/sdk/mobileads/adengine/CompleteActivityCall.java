package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad engine's completeActivity call: asks it to validate a rewarded ad's credit and grant the
 * reward.
 */
public class CompleteActivityCall extends AdEngineMethodCall<CompleteActivityResult> {

    private static final String COMPLETE_ACTIVITY = "completeActivity";
    private static final String CREDIT = "credit";

    private final IncentivizedCredit mCredit;

    public CompleteActivityCall(Context context, IncentivizedCredit credit, int clientId) {
        super(context, COMPLETE_ACTIVITY, clientId);
        mCredit = credit;
    }

    @Override
    public JSONObject getParameters() throws JSONException {
        // Starts from the base call's parameters and adds the credit to them.
        JSONObject params = super.getParameters();
        // A null credit is sent as JSON null, so the key is always present.
        params.put(CREDIT, mCredit != null ? mCredit.toJson() : JSONObject.NULL);
        return params;
    }

    @Override
    public CompleteActivityResult createResult(SimpleHttpResponse httpResponse) {
        return new CompleteActivityResult(httpResponse);
    }
}
