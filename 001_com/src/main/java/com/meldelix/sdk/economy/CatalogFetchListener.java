/*
 * Handles the server reply to a catalog fetch. On success it stores the catalog locally, refreshes
 * store front prices, records tracking and tells the caller. On failure it records the server's
 * numeric code and reports a communication error. Both paths close the same profiler entry and
 * mark whether the fetch succeeded.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import org.json.JSONObject;

final class CatalogFetchListener implements RemoteRequestListener
{
	final EconomyManager manager;

	final GenericRequestListener listener;

	CatalogFetchListener( EconomyManager manager, GenericRequestListener listener )
	{
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void onSuccess( JSONObject result )
	{
		LocalStorage.getInstance().updateCatalog( result );
		// Prices are refreshed only after the fetched catalog has been stored.
		manager.storeFront.updateItemPrices();
		EconomyTrackHelper.logCatalogFetchSuccess();
		listener.onSuccess();
		manager.profiler.stopProfileAndPrint( "EconomyManager.fetchCatalog", true );
	}

	@Override
	public final void onError( int errorCode, String message, JSONObject result )
	{
		EconomyTrackHelper.logCatalogFetchFailure( Integer.toString( errorCode ) );
		// The caller always gets ServerCommunicationError with the server message; the numeric
		// code only reaches tracking.
		listener.onError( EconomyErrorCode.ServerCommunicationError, message );
		manager.profiler.stopProfileAndPrint( "EconomyManager.fetchCatalog", false );
	}
}
