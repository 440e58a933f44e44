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

/**
 * Parses and verifies fetched player data. On a bad signature nothing is stored and the catalog
 * version is not handled.
 */
final class PlayerDataFetchListener implements RemoteRequestListener
{

	final EconomyManager manager;

	final GenericRequestListener listener;

	PlayerDataFetchListener( EconomyManager m, GenericRequestListener l )
	{
		manager = m;
		listener = l;
	}

	@Override
	public final void onSuccess( JSONObject result )
	{
		try
		{
			JSONObject jsonAccount = result.getJSONObject( "player" );
			PlayerData playerData = LocalStorage.getInstance().parsePlayerData( jsonAccount );

			// verify signature
			if ( !LocalStorage.getInstance().checkPlayerDataSignatures( playerData ) )
			{
				// we got an error with the data signature
				EconomyTrackHelper.logSignatureError( "playerData" );
				listener.onError( EconomyErrorCode.ServerCommunicationError, "could not verify data signature" );
			}
			else
			{
				// if there are no outstanding transactions, store the fetched
				// player data
				if ( !EconomyTransactionManager.getInstance().hasTransactions() )
				{
					// Fetched data is stored only when no transactions are outstanding. Local
					// transactions are applied to it first so the stored copy includes them.
					EconomyTransactionManager.getInstance().applyLocalTransactions( playerData );
					LocalStorage.getInstance().setPlayerData( playerData );
				}
				else
				{
					// While transactions are outstanding, only the zid is taken from the server
					// data and the rest is dropped.
					EconomyLog.i( EconomyManager.TAG, "Skipping set player data because of outstanding transactions." );
					// still set the zid without applying transactions
					LocalStorage.getInstance().setServerZid( playerData.getZid() );
				}

				// fall back to the server zid if none is configured
				if ( EconomyConfiguration.sharedConfiguration().getZid() == null )
				{
					EconomyConfiguration.sharedConfiguration().setZid( playerData.getZid() );
				}

				// Messages are updated on both branches, from the raw "player" JSON rather than
				// from the parsed PlayerData.
				LocalStorage.getInstance().updatePlayerMessages( jsonAccount );

				EconomyTrackHelper.logPlayerDetailsFetchSuccess();
				listener.onSuccess();

				// pass on the catalog version reported by the server
				if (result != null)
				{
					manager.handleCatalogVersion(result.optString("catalog_version"));
				}
			}
		}
		catch ( JSONException e )
		{
			EconomyTrackHelper.logParseError( "player" );
			EconomyLog.e( EconomyManager.TAG, "Could not parse account json properly", e );
			// A missing "player" key or malformed player JSON ends here, and no catalog version is
			// handled on this path.
			listener.onError( EconomyErrorCode.ParseError, e.getLocalizedMessage() );
		}
	}

	@Override
	public final void onError( int errorCode, String message, JSONObject result )
	{
		EconomyTrackHelper.logPlayerDetailsFetchFailure( Integer.toString( errorCode ) );
		listener.onError( EconomyErrorCode.ServerCommunicationError, message );
		
		// pass on the catalog version reported by the server
		if( result != null )
		{
			manager.handleCatalogVersion(result.optString("catalog_version"));
		}
	}
}
