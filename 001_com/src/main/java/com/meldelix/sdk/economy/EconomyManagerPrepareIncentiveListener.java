/*
 * Remote-request listener for preparing an incentive. It reports success to the generic listener
 * only when the response carries prepared set to true. Every other outcome, including a transport
 * error, becomes PrepareIncentiveError.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;

import org.json.JSONObject;

/**
 * Maps the server's "prepared" flag onto success or PrepareIncentiveError.
 */
final class EconomyManagerPrepareIncentiveListener
    implements RemoteRequestListener
{

    public void onSuccess(JSONObject result)
    {
        // An absent flag counts as not prepared, so an empty response is reported as an error.
        boolean prepared = result.optBoolean("prepared", false);
        // optBoolean also accepts the string "true". Any other value that is not a boolean counts
        // as false.
        if (prepared)
        	genericListener.onSuccess();
        else
        	genericListener.onError(EconomyErrorCode.PrepareIncentiveError, "Could not prepare the given incentive to the current user");
    }

    public void onError(int errorCode, String message, JSONObject response)
    {
    	// Transport failures also report PrepareIncentiveError, so callers cannot tell them from a
    	// refusal.
    	genericListener.onError(EconomyErrorCode.PrepareIncentiveError, message);
    }

    /**
     * The only place results are sent. This class never checks it for null, so it must be
     * non-null.
     */
    final GenericRequestListener genericListener;
    final EconomyManager manager;

    EconomyManagerPrepareIncentiveListener(EconomyManager economyManager, GenericRequestListener listener)
    {   
        super();
        manager = economyManager;
        
        genericListener = listener;
    }
}
