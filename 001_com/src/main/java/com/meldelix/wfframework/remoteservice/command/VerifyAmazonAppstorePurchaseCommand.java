/*
 * Holds the store purchase details that VerifyAmazonAppstorePurchaseTaskParameters sends for
 * verification. parseJson returns true for any reply it is given without reading it. The protected
 * constructor passes null context, URL and callback to the base class.
 */
package com.meldelix.wfframework.remoteservice.command;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyAmazonAppstorePurchaseCommand extends Command<Boolean> {

    String logTag;
    String productIdentifier;
    String transactionIdentifier;
    String userIdentifier;
    String inappSignature;

    @Override
    protected TaskParameters getParameters() {
    	return new VerifyAmazonAppstorePurchaseTaskParameters(this);
    }
    
    @Override
    protected Boolean parseJson(JSONObject jsonObject) throws JSONException {
    		return true;
    }

	protected VerifyAmazonAppstorePurchaseCommand() {
		super(null, null, null);
	}
}
