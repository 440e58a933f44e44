/*
 * Finishes SDK startup once the preceding step succeeds. It builds a login identification from the
 * player or network identity plus the device locale, and compares it with the stored one to decide
 * whether local data is kept, partly wiped or fully wiped. It then sets the checkpoints and the
 * status given to new transactions, and decides whether stored timestamps must be cleared to force
 * a full fetch. If cached data can be used, or offline account creation is enabled, it activates
 * the SDK and reports success at once. In every case it then starts a startup data fetch that
 * carries the chosen flags.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.TransactionRecord.Status;
import com.meldelix.sdk.economy.remoteservice.RemoteService;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import java.util.Locale;

final class StartupResponseListener implements GenericRequestListener
{
	final EconomyManager manager;

	final Economy.Snid snid;

	final String playerId;

	final String zid;

	final String snuid;

	/**
	 * A negative value puts startup in pending mode: the current checkpoint becomes -1 and new
	 * transactions are marked PENDING.
	 */
	final int lastSyncedCheckpoint;

	/**
	 * intervalMs and delayMs are only passed to the manager's syncTask.resetInterval during
	 * onSuccess.
	 */
	final long intervalMs;

	final long delayMs;

	final StartupListener startupListener;

	StartupResponseListener( EconomyManager manager, String playerId, String zid, Economy.Snid snid, String snuid, int lastSyncedCheckpoint, long intervalMs, long delayMs, StartupListener startupListener )
	{
		this.manager = manager;
		this.playerId = playerId;
		this.zid = zid;
		this.snid = snid;
		this.snuid = snuid;
		this.lastSyncedCheckpoint = lastSyncedCheckpoint;
		this.intervalMs = intervalMs;
		this.delayMs = delayMs;
		this.startupListener = startupListener;
	}

	@Override
	public final void onSuccess()
	{
		boolean isOfflineStartup = false;
		String loginIdentification = null;
		String locale = Locale.getDefault().getDisplayName();
		String snidId = "UNKNOWN";
		// Identity priority is playerId, then zid, then snid with snuid. For example, playerId
		// "42" with locale display name "English (United States)" gives
		// "PLAYERID-42-LOCALE-English (United States)" and snidId "PLAYERID-42".
		if (playerId != null && playerId.length() > 0)
		{
			loginIdentification = "PLAYERID-" + playerId + "-LOCALE-" + locale;
			snidId = "PLAYERID-" + playerId;
		}
		else if (zid != null && zid.length() > 0)
		{
			loginIdentification = "SNID-" + snid + "-ZID-" + zid + "-LOCALE-" + locale;
			snidId = "SNID-" + snid + "-ZID-" + zid;
		}
		else if (snid != null && snuid != null && snuid.length() > 0)
		{
			loginIdentification = "SNID-" + snid + "-SNUID-" + snuid + "-LOCALE-" + locale;
			snidId = "SNID-" + snid + "-SNUID-" + snuid;
		}
		else
		{
			loginIdentification = "UNKNOWN-LOCALE-" + locale;
			snidId = "UNKNOWN";
		}

		// detect login type
		if (LocalStorage.getInstance().getLoginIdentification() == null)
		{
			// we have never logged in before - must be new
			EconomyLog.i(EconomyManager.TAG, "New install detected: " + loginIdentification);
			LocalStorage.getInstance().setLoginIdentification(loginIdentification);
			EconomyTrackHelper.logStartupNewUser();
		}
		else if ((LocalStorage.getInstance().getLoginIdentification().startsWith("UNKNOWN"))
				|| loginIdentification.startsWith("UNKNOWN"))
		{
			// we are hooking up existing anonymous users
			EconomyLog.i(EconomyManager.TAG, "Hooking up existing unknown user: " + loginIdentification);

			// When either side is UNKNOWN, the stored identification is replaced without wiping
			// data, so an anonymous user's data carries over to the identified login.
			LocalStorage.getInstance().setLoginIdentification(loginIdentification);
			EconomyTrackHelper.logStartupExistingUser();
		}
		else
		{
			if (LocalStorage.getInstance().getLoginIdentification().equals(loginIdentification))
			{
				// same user
				EconomyLog.i(EconomyManager.TAG, "Existing user detected: " + loginIdentification + ".  Will continue using stored data");
				EconomyTrackHelper.logStartupExistingUser();
			}
			else
			{
				EconomyLog.i(EconomyManager.TAG, "Different user detected: " + loginIdentification + " (Old: "
						+ LocalStorage.getInstance().getLoginIdentification() + ")");

				// snidId leaves out the locale, so a stored value that starts with it differs only
				// in locale. For example, stored "PLAYERID-42-LOCALE-English (United States)" and
				// new "PLAYERID-42-LOCALE-French (France)" keep the data and only reset
				// timestamps.
				if (LocalStorage.getInstance().getLoginIdentification().startsWith(snidId + "-LOCALE-"))
				{
					// same snid/user but different locale
					EconomyLog.i(EconomyManager.TAG, "Wiping timestamps data to start with new locale");
					LocalStorage.getInstance().setTimestamps("", 2);
				}
				else
				{
					// different snid/user
					EconomyLog.i(EconomyManager.TAG, "Wiping all data to start fresh");
					LocalStorage.getInstance().wipeAll();
				}

				LocalStorage.getInstance().setLoginIdentification(loginIdentification);
				EconomyTrackHelper.logStartupDifferentUser();
			}
		}

		EconomyConfiguration.sharedConfiguration().setLastSyncedCheckpoint(lastSyncedCheckpoint);

		if (lastSyncedCheckpoint < 0)
		{
			EconomyConfiguration.sharedConfiguration().setCurrentCheckpoint(-1);
			// set all new transactions to pending
			EconomyTransaction.setStatus(TransactionRecord.Status.PENDING);
		}
		else
		{
			// use the highest incurred checkpoint in local storage, unless the
			// last synced checkpoint is higher
			int highestIncurredCheckpoint = LocalStorage.getInstance().getHighestIncurredCheckpoint();
			// The current checkpoint becomes the larger of the two. For example, highest incurred
			// 5 and last synced 8 gives 8 with a warning, while 9 and 8 gives 9.
			if (highestIncurredCheckpoint < lastSyncedCheckpoint)
			{
				// reset local checkpoint
				EconomyConfiguration.sharedConfiguration().setCurrentCheckpoint(lastSyncedCheckpoint);
				EconomyLog.w(EconomyManager.TAG, String.format("Highest incurred checkpoint (%s) less than lastSyncedCheckpoint (%s), using " +
						"lastSyncedCheckpoint as current checkpoint", highestIncurredCheckpoint, lastSyncedCheckpoint));
			}
			else
			{
				EconomyConfiguration.sharedConfiguration().setCurrentCheckpoint(highestIncurredCheckpoint);
			}

			// set all new transactions to incurred
			EconomyTransaction.setStatus(TransactionRecord.Status.INCURRED);
		}

		// A full fetch is forced only when all of these hold: there is a zid or the snid is GWF,
		// retry startup is not allowed, there are no goods in memory, and the catalog is missing
		// or empty.
		boolean shouldForceFetch = !(EconomyConfiguration.sharedConfiguration().getZid() == null
				&& EconomyConfiguration.sharedConfiguration().getSnid() != Economy.Snid.GWF)
				&& !manager.isRetryStartupAllowed()
				&& LocalStorage.getInstance().getInMemoryCache().getGoods().size() == 0
				&& (LocalStorage.getInstance().getInMemoryCache().getCatalog() == null
				|| LocalStorage.getInstance().getInMemoryCache().getCatalog().getAllItems().size() == 0);

		if (shouldForceFetch)
		{
			// clear stored timestamps to force a full fetch
			LocalStorage.getInstance().setTimestamps("", 2);
		}

		// The cached path below needs cached data and no forced fetch, so cached data alone does
		// not skip a forced fetch.
		boolean cacheAvailable = EconomyManager.hasCachedData();

		EconomyLog.i(EconomyManager.TAG, "Cache Available is " + Boolean.toString(cacheAvailable));
		EconomyLog.i(EconomyManager.TAG, "Force Fetch is " + Boolean.toString(shouldForceFetch));

		// The sync interval is reset before either early success path activates the SDK.
		manager.syncTask.resetInterval(intervalMs, delayMs);

		if (cacheAvailable && !shouldForceFetch)
		{
			// now in cached mode - we can call the startup listener, but
			// continue with server caching calls
			EconomyLog.i(EconomyManager.TAG, "Startup succeeded with cache data");

			// reset flag so it can be called again later on
			manager.startupInProgress.set(false);

			EconomyTrackHelper.logStartupSuccess();

			// activate SDK
			manager.activate(false);

			EconomyLog.i(EconomyManager.TAG, "Start the store front");
			manager.storeFront.startup();

			startupListener.onSuccess();
		}
		else if (manager.offlineAccountCreation && manager.offlineSyncAllowed)
		{
			EconomyLog.i(EconomyManager.TAG, "Load Offline catalog before startup response");
			// offlineStartup runs before startupInProgress is cleared and before activate(true)
			// and the store front start.
			manager.offlineStartup();

			// reset flag so it can be called again later on
			manager.startupInProgress.set(false);

			isOfflineStartup = true;
			manager.activate(isOfflineStartup);

			EconomyLog.i(EconomyManager.TAG, "Start the store front");
			manager.storeFront.startup();

			EconomyTrackHelper.logStartupSuccess();
			startupListener.onSuccess();
		}

		// When neither early path ran, startupListener has not been called yet and
		// startupInProgress is still set at this point.
		RemoteService.getInstance().setRemoteServiceStopped(false);

		// Fetch startup data regardless of which startup path was taken
		FetchStartupDataListener dataListener =
				new FetchStartupDataListener(cacheAvailable, manager.offlineAccountCreation, manager.offlineSyncAllowed, shouldForceFetch, startupListener);
		// The three flags and startupListener are handed on because they determine whether
		// startupListener was already called here.
		manager.fetchStartupData2(dataListener);
	}

	@Override
	public final void onError( EconomyErrorCode e, String message )
	{
		EconomyLog.e( EconomyManager.TAG, "Startup failed: " + message );
		// Clearing startupInProgress lets startup be tried again after a failure; the caller gets
		// the original error code and message.
		manager.startupInProgress.set( false );
		EconomyTrackHelper.logDatabaseInitializationError();
		EconomyTrackHelper.logStartupFailure( e.toString() );
		startupListener.onError( e, message );
	}
}
