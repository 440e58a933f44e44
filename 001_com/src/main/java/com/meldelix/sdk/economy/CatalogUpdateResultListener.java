/*
 * Receives the outcome of a catalog fetch started by CatalogUpdateTask and only writes an info log
 * line for it; on failure the message is logged but the error code is not.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.util.EconomyLog;

/** Logs the result of a background catalog update */
final class CatalogUpdateResultListener implements GenericRequestListener
{
	final CatalogUpdateTask parent;

	CatalogUpdateResultListener(CatalogUpdateTask parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onSuccess()
	{
		EconomyLog.i( EconomyManager.TAG, "Update catalog succeeded." );
	}

	@Override
	public final void onError( EconomyErrorCode error, String message )
	{
		EconomyLog.i( EconomyManager.TAG, "Update catalog failed: " + message );
	}
}
