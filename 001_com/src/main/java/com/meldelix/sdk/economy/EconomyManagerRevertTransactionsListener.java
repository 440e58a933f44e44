/*
 * Remote-request listener for reverting economy transactions to a checkpoint. On success it reads
 * the player's new track and saves it. It then moves every incurred transaction at or below the
 * checkpoint onto that track, first in memory and then in local storage, reports success, and
 * finally commits those transactions in revert mode. On error it turns the server code
 * INVALID_TRACK_CHECKPOINT into a full data wipe plus InvalidRevertCheckpointError, and any other
 * failure into ServerCommunicationError.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.util.EqualsUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class EconomyManagerRevertTransactionsListener
    implements RemoteRequestListener
{

    public void onSuccess(JSONObject result)
    {
        try
        {
        	// Always true here, so the commit below always runs in revert mode.
        	boolean revert = true;
        	// A response without "player" reports ParseError and leaves the track, transactions
        	// and storage untouched.
        	if(!result.has("player"))
        		genericListener.onError(EconomyErrorCode.ParseError, "No player data in response");
        	else {
	            result = result.getJSONObject("player");
	            // A missing or non-numeric track throws JSONException before anything is saved.
	            int track = result.getInt("track");
	            // The track is saved before any record is rewritten. If a later step throws, the
	            // new track stays stored while the records keep their old one.
	            LocalStorage.getInstance().setTrack(track);
	            // Move pending transactions up to the checkpoint onto the new track
	            EconomyTransactionManager transactionManager = EconomyTransactionManager.getInstance();
	            // Holding transactionsLock keeps other threads from adding or removing records
	            // while their tracks are rewritten.
	            synchronized (transactionManager.transactionLock) {
	                // Example: with checkpoint 5, records at checkpoints 3 and 5 take the new
	                // track, and a record at 7 keeps its old one.
	                for (TransactionRecord record : transactionManager.incurredTransactions.values()) {
	                    // Only records at or below the checkpoint move to the new track; later
	                    // ones keep their old track.
	                    if (record.getCheckpoint() <= checkpoint) {
	                        record.setTrack(track);
	                    }
	                }
	            }
	            // Persists the same track change for stored incurred transactions so memory and
	            // storage agree.
	            LocalStorage.getInstance().updateIncurredTransactionsTrack(track, checkpoint);
	            
	            // The listener hears success before the commit runs, so it cannot observe the
	            // commit's outcome.
	            genericListener.onSuccess();
	            // Commits with the same checkpoint that chose the records above.
	            EconomyTransactionManager.getInstance().commitIncurredTransactions(checkpoint, revert);
        	}
        }
        catch(JSONException e)
        {
            // Parse failures are rethrown unchecked and never reach genericListener.
            throw new RuntimeException(e);
        }
    }

    public void onError(int errorCode, String message, JSONObject response)
    {
    	// A null listener means errors are dropped silently.
    	if (genericListener != null) {
	        // Stays null when no error body came back. A null code does not match and also ends as
	        // ServerCommunicationError.
	        String errorCodeStr = null;
	        if (response != null) {
	        	// Missing "code" yields an empty string, which does not match and falls through to
	        	// ServerCommunicationError.
	        	errorCodeStr = response.optString("code", "");
	        }
	        
	        // Only an exact match on the code string takes the wipe path.
	        if (EqualsUtils.areEqual(errorCodeStr, "INVALID_TRACK_CHECKPOINT")) {
	        	// An invalid checkpoint wipes all local data before the listener is told.
	        	manager.clearAllData();
	        	genericListener.onError(EconomyErrorCode.InvalidRevertCheckpointError, message);
	        } else {
	        	genericListener.onError(EconomyErrorCode.ServerCommunicationError, message);
	        }
        }
    }

    /**
     * The revert boundary, fixed at construction. It chooses the records in memory, the stored
     * records to update, and what the commit covers.
     */
    final int checkpoint;
    final GenericRequestListener genericListener;
    /**
     * Used only to clear all data when the checkpoint is rejected.
     */
    final EconomyManager manager;
    
    EconomyManagerRevertTransactionsListener(EconomyManager economyManager, GenericRequestListener listener, int pCheckpoint)
    {
    	super();
    	genericListener = listener;
        checkpoint = pCheckpoint;
    	
        manager = economyManager;
    }
}
