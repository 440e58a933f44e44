/*
 * Holds the signed purchase data and signature that VerifyGooglePlayStorePurchaseTaskParameters
 * sends for verification. parseJson returns true for any reply without reading it. The protected
 * constructor gives the base class null context, URL and callback.
 */
package com.meldelix.wfframework.remoteservice.command;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyGooglePlayStorePurchaseCommand extends Command<Boolean> {
    String logTag;
    String signedData;
    String signature;

    @Override
    protected TaskParameters getParameters() {
    	return new VerifyGooglePlayStorePurchaseTaskParameters(this);
    }
    
    @Override
    protected Boolean parseJson(JSONObject jsonObject) throws JSONException {
    	return true;
    }
    
    protected VerifyGooglePlayStorePurchaseCommand() {
		super(null, null, null);
	}
}
