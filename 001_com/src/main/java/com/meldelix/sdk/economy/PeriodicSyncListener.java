/*
 * Receives the outcome of a periodic inventory and balance re-sync. Both outcomes resume
 * transaction sending first. Success also records the run time on the task and calls
 * onSync(false). Failure logs the real error and reports a fixed ServerCommunicationError.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.periodicTasks.PeriodicSyncTask;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.Date;

final class PeriodicSyncListener implements GenericRequestListener
{

	final EconomyManager manager;

	final PeriodicSyncTask task;

	/**
	 * Passed to task.updateLastRun only on success, so a failed sync does not touch the task's
	 * last run time.
	 */
	final Date date;

	PeriodicSyncListener( EconomyManager manager, PeriodicSyncTask task, Date date )
	{
		this.manager = manager;
		this.task = task;
		this.date = date;
	}

	@Override
	public final void onSuccess()
	{
		EconomyTransactionManager.getInstance().resumeSending();
		task.updateLastRun( false, date );
		manager.economyListener.onSync( false );
	}

	@Override
	public final void onError( EconomyErrorCode errorCode, String message )
	{
		EconomyLog.e( EconomyManager.TAG, "Failed to re-sync inventory & balances on timer fired. fetchUserAccountData failed with error: "
				+ errorCode + " - " + message );
		EconomyTransactionManager.getInstance().resumeSending();
		manager.economyListener.onSyncFailed( EconomyErrorCode.ServerCommunicationError, "Could not sync data at this time." );
	}
}
