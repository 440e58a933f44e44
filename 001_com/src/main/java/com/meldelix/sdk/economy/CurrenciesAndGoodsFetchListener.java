/*
 * Handles the server reply for currencies and goods. It parses the currency config, stores it and
 * the goods locally, then reports success and forwards the server's catalog version to the
 * manager. A parse failure is reported as ParseError instead of success, and a server failure as
 * ServerCommunicationError. On a server failure the catalog version is still forwarded whenever a
 * reply object is present.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.Currency;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class CurrenciesAndGoodsFetchListener implements RemoteRequestListener
{
	final EconomyManager manager;

	final GenericRequestListener listener;

	CurrenciesAndGoodsFetchListener( EconomyManager manager, GenericRequestListener listener )
	{
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void onSuccess( JSONObject result )
	{
		try
		{
			// getJSONObject throws JSONException when the key is missing, which skips storage,
			// tracking and the success call and lands in the ParseError branch.
			List<Currency> config = LocalStorage.getInstance().parseCurrency( result.getJSONObject( "virtual_currency_config" ) );
			LocalStorage.getInstance().setCurrencyConfig( config );

			LocalStorage.getInstance().updateGoods( result );
			
			EconomyTrackHelper.logCurrenciesAndGoodsFetchSuccess();
			listener.onSuccess();
			
			// pass on the catalog version reported by the server
			if( result != null )
			{	
				// optString yields an empty string when the reply has no catalog_version.
				manager.handleCatalogVersion(result.optString("catalog_version"));
			}
		}
		catch( JSONException e )
		{
			listener.onError( EconomyErrorCode.ParseError, e.getLocalizedMessage() );
		}
		// This runs after the try/catch, so the profile is closed whether parsing succeeded or
		// threw.
		manager.profiler.stopProfileAndPrint( "EconomyManager.fetchCurrenciesAndGoods", true );
	}

	@Override
	public final void onError( int errorCode, String message, JSONObject result )
	{
		EconomyTrackHelper.logCurrenciesAndGoodsFetchFailure( Integer.toString( errorCode ) );
		listener.onError( EconomyErrorCode.ServerCommunicationError, message );
		manager.profiler.stopProfileAndPrint( "EconomyManager.fetchCurrenciesAndGoods", false );
		
		// pass on the catalog version if a JSONObject is present
		if( result != null )
		{
			manager.handleCatalogVersion(result.optString("catalog_version"));
		}
	}
}
