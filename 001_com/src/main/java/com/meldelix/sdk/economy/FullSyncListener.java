/*
 * Receives the outcome of a full re-sync run on a timer. Either way it resumes transaction sending
 * and then tells the economy listener. On success that is onSync(true). On failure it logs the
 * real code and message, then calls onSyncFailed with a fixed ServerCommunicationError message.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.util.EconomyLog;

final class FullSyncListener implements GenericRequestListener
{
	final EconomyManager manager;

	FullSyncListener( EconomyManager manager )
	{
		this.manager = manager;
	}

	@Override
	public final void onSuccess()
	{
		EconomyTransactionManager.getInstance().resumeSending();
		manager.economyListener.onSync( true );
	}

	@Override
	public final void onError( EconomyErrorCode errorCode, String message )
	{
		EconomyLog.e( EconomyManager.TAG, "Failed to complete full re-sync on timer fired. fetchStartupData failed with error: " + errorCode + " - " + message );
		EconomyTransactionManager.getInstance().resumeSending();
		manager.economyListener.onSyncFailed( EconomyErrorCode.ServerCommunicationError, "Could not sync data at this time." );
	}
}
