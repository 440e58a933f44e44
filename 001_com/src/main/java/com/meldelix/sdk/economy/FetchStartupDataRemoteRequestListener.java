/*
 * Handles the server reply to the startup data fetch. It parses the player and game config objects
 * and stops if either signature check fails. Otherwise it stores config, currency, goods, catalog,
 * messages, counters and server time in local storage, then tells the wrapped
 * GenericRequestListener. Parse and network failures reach that listener on a new thread as
 * ParseError or ServerCommunicationError, while signature failures are reported on the calling
 * thread.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.localstorage.GameConfigData;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.localstorage.PlayerData;
import com.meldelix.sdk.economy.model.Currency;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FetchStartupDataRemoteRequestListener
 *
 * This is the remote request listen, so it gets parameters returned by the server.
 *
 **/
public class FetchStartupDataRemoteRequestListener implements RemoteRequestListener {
    // Tag to log outside of actual class
    private static final String logTag = FetchStartupDataRemoteRequestListener.class.getSimpleName();

    GenericRequestListener listener;
    
    FetchStartupDataRemoteRequestListener(GenericRequestListener listener) {
        this.listener = listener;
    }

    /**
     * This is what happens on success
     * @param data  json data blob returned
     */
    @Override
    public void onSuccess(JSONObject data) {
        EconomyLog.i(logTag, "Fetch startup data success");
        EconomyTrackHelper.logStartupSuccess();

        try {
            JSONObject playerObject = data.getJSONObject("player");
            PlayerData playerData = LocalStorage.getInstance().parsePlayerData(playerObject);
            // The checkpoint is taken from the player data before any signature check, so it is
            // updated even when verification fails below.
            EconomyManager.getSharedManager().syncCheckpoint = playerData.getRealTransactionCount();
            boolean signatureVerificationStatus = LocalStorage.getInstance().checkPlayerDataSignatures(playerData);
            // Returning here leaves config, currency and player data untouched, but the finally
            // block still runs finishStartupFetch.
            if (!signatureVerificationStatus) {
                this.listener.onError(EconomyErrorCode.ServerCommunicationError, "could not verify data signature");
                return;
            }

            GameConfigData configData = LocalStorage.getInstance().parseGameConfigData(data);
            if (configData == null || !LocalStorage.getInstance().CheckGameConfigDataSignature(configData)) {
                this.listener.onError(EconomyErrorCode.ServerCommunicationError, "could not verify data signature");
                return;
            }

            // Config must be in place before the play test store and runtime overrides are set,
            // since those calls follow it.
            EconomyConfiguration.sharedConfiguration().setGameConfig(configData);
            EconomyManager.getSharedManager().setPlayTestStore();
            EconomyManager.getSharedManager().overrideDefaultRuntimeValues();

            JSONObject currencyObject = data.getJSONObject("virtual_currency_config");
            List<Currency> currency = LocalStorage.getInstance().parseCurrency(currencyObject);
            LocalStorage.getInstance().setCurrencyConfig(currency);

            // While the manager reports transactions, the parsed player data is not stored, so
            // local balances stay as they are; only the server zid is recorded.
            if(!EconomyTransactionManager.getInstance().hasTransactions()) {
                EconomyTransactionManager.getInstance().applyLocalTransactions(playerData);
                LocalStorage.getInstance().setPlayerData(playerData);
            } else {
                EconomyLog.i(logTag, "Skipping set player data because of outstanding transactions.");
                LocalStorage.getInstance().setServerZid(playerData.getZid());
            }

            // A zid already held by the configuration is kept; the server value fills it only when
            // none is set.
            if (EconomyConfiguration.sharedConfiguration().getZid() == null) {
                EconomyConfiguration.sharedConfiguration().setZid(playerData.getZid());
            }

            LocalStorage.getInstance().updateGoods(data);
            LocalStorage.getInstance().updateCatalog(data);
            LocalStorage.getInstance().updatePlayerMessages(playerObject);
            LocalStorage.getInstance().loadCountersIfPresent();
            LocalStorage.getInstance().syncServerTime(data);

            // The last run is stamped before the success callback, which runs on its own thread
            // after this method goes on to the catalog version.
            if (listener != null) {
                EconomyManager.getSharedManager().finishStartupFetch(false);

                EconomyManager.getSharedManager().syncTask.updateLastRun(true, new Date());
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        EconomyTrackHelper.LogStartupDataFetchSuccess();
                        FetchStartupDataRemoteRequestListener.this.listener.onSuccess();
                    }
                }).start();
            }
            if (data != null) {
                EconomyManager.getSharedManager().handleCatalogVersion(data.optString("catalog_version"));
            }

        } catch (final JSONException e) {
            EconomyTrackHelper.logParseError("startup");
            EconomyLog.e(logTag, "Could not parse startup json properly", e);
            EconomyManager.getSharedManager().finishStartupFetch(false);
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    FetchStartupDataRemoteRequestListener.this.listener.onError(EconomyErrorCode.ParseError, e.getLocalizedMessage());
                }
            }).start();
        } finally {
            // Runs on every exit, including the early signature returns, so the success and
            // parse-error paths call finishStartupFetch twice.
            EconomyManager.getSharedManager().finishStartupFetch(false);
        }
    }

    /**
     * This is what happens on failure
     * @param statusCode  status code of the request
     * @param message   error message blob
     * @param json  json data blob
     */
    @Override
    public void onError(int statusCode, final String message, JSONObject json) {
        EconomyLog.e(logTag, "Fetch Startup failure: " + message);
        EconomyTrackHelper.LogStartupDataFetchFailure(Integer.toString(statusCode));
        EconomyManager.getSharedManager().finishStartupFetch(false);
        new Thread(new Runnable() {
            @Override
            public final void run() {
                FetchStartupDataRemoteRequestListener.this.listener.onError(EconomyErrorCode.ServerCommunicationError, message);
            }
        }).start();

        // A failed request can still carry a JSON body, and its catalog version is handled the
        // same way as on success.
        if (json != null) {
            EconomyManager.getSharedManager().handleCatalogVersion(json.optString("catalog_version"));
        }
    }
}
