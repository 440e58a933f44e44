/*
 * Handles the server reply to an incentive request. The "player" object is parsed into PlayerData
 * and checked against its signatures, then pending local transactions are applied and the result
 * is saved as the current player data. The listener hears success only after the data has been
 * stored. A JSON failure becomes ParseError, and a failed request is split by status code into a
 * rejected incentive or a communication error.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.localstorage.PlayerData;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class EconomyManager$5
    implements RemoteRequestListener
{

    public void onSuccess(JSONObject result)
    {
        try
        {
            JSONObject playerJson = result.getJSONObject("player");

            PlayerData player = LocalStorage.getInstance().parsePlayerData(playerJson);
            // A signature mismatch returns before anything is stored, so the saved player data
            // stays as it was, and the failure is logged for tracking.
            if(!LocalStorage.getInstance().checkPlayerDataSignatures(player))
            {
            	EconomyTrackHelper.logSignatureError("playerData");
                genericListener.onError(EconomyErrorCode.ServerCommunicationError, "could not verify data signature");
                return;
            }
            // The parsed player passes through applyLocalTransactions before setPlayerData, so
            // whatever that step changes is part of the stored copy.
            EconomyTransactionManager.getInstance().applyLocalTransactions(player);
            LocalStorage.getInstance().setPlayerData(player);
            // The zid from the server is taken only when none is configured yet, so an existing
            // zid is never overwritten.
            if(null == EconomyConfiguration.sharedConfiguration().getZid())
                EconomyConfiguration.sharedConfiguration().setZid(player.getZid());
            genericListener.onSuccess();
        }
        catch(JSONException e)
        {
        	EconomyLog.e(EconomyManager.TAG, "Error applying incentive: "+e.getLocalizedMessage(), e);
            genericListener.onError(EconomyErrorCode.ParseError, "Could not apply the given incentive to the current user");
        }
    }

    public void onError(int errorCode, String message, JSONObject response)
    {
    	// Status 428 and 422 report a rejected incentive rather than a communication failure
    	if (errorCode==428 || errorCode==422)
    		genericListener.onError(EconomyErrorCode.ApplyIncentiveError, message);
    	else 
    		genericListener.onError(EconomyErrorCode.ServerCommunicationError, message);
    }

    final GenericRequestListener genericListener;
    final EconomyManager manager;

    EconomyManager$5(EconomyManager economymanager, GenericRequestListener genericlistener)
    {
        super();
        manager = economymanager;
        
        genericListener = genericlistener;
    }
}
