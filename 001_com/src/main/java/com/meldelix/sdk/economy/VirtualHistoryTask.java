/*
 * Runnable that reads every virtual transaction record from local storage and hands the list to a
 * TransactionHistoryListener. If anything fails, it reports LocalStorageAccessError with the
 * exception message.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.TransactionHistoryListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.List;

/** Wrapper class to dispatch virtual transaction history requests asynchronously */
final class VirtualHistoryTask implements Runnable
{
	final EconomyManager manager;

	final TransactionHistoryListener listener;

	VirtualHistoryTask( EconomyManager manager, TransactionHistoryListener listener )
	{
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		// The try also covers listener.onSuccess, so an exception thrown inside it leads to
		// onError being called after onSuccess was entered.
		try
		{
			List records = LocalStorage.getInstance().getAllVirtualTransactionRecords();
			EconomyLog.d( EconomyManager.TAG, "Sending " + records.size() + " transactions to history listener" );
			listener.onSuccess( records );
		}
		catch ( Exception e )
		{
			EconomyLog.e( EconomyManager.TAG, "Could not read transaction history from local storage: " + e.getMessage() );
			listener.onError( EconomyErrorCode.LocalStorageAccessError, e.getMessage() );
		}
	}
};
