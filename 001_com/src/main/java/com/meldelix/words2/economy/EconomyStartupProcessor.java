/*
 * Starts the economy session for a signed-in user. startup reads the user's id, account id and
 * session token, puts the helper in non-test, non-developer mode and turns on local transaction
 * syncing. It then registers a listener that fills the transaction history cache on success or
 * reports a Throwable to the app on error, and finally calls the helper's startup with the shared
 * startup listener. That listener is one static StartupListenerImpl, so listeners added through
 * addStartupListener before startup finishes are told its outcome.
 */
package com.meldelix.words2.economy;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.EconomyManager.TestEnvironment;
import com.meldelix.sdk.economy.listener.LocalTransactionSyncedListener;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;

import java.util.List;

public class EconomyStartupProcessor {

    private static final EconomyStartupProcessor instance = new EconomyStartupProcessor();

    /**
     * One listener is shared by every startup call. Secondary listeners collected here are called
     * once when a result arrives and are then dropped.
     */
    private static final StartupListenerImpl startupListener = new StartupListenerImpl();

    private EconomyStartupProcessor() {
    }

    public static EconomyStartupProcessor getInstance() {
        return instance;
    }

    /**
     * Static, so callers can queue for the startup result without the singleton. A listener added
     * after a result has arrived waits for the next one.
     */
    public static void addStartupListener(StartupListener startupListener) {
        EconomyStartupProcessor.startupListener.addSecondaryListener(startupListener);
    }

    public void startup(User user) {
        // Each id is turned into its decimal string form because the helper's startup takes
        // strings.
        String facebookId = String.valueOf(user.getUserId());
        String meldelixUserId = String.valueOf(user.getMeldelixAccountId());
        String dapiSessionToken = user.getDapiSessionToken();
        // These are passed as the two blackout durations. The values are 3,600,000 and 43,200,000,
        // the second being twelve times the first.
        double blackoutDuration = 3.6E06;
        double emburseBlackoutDuration = 4.32E07;

        Words2Application.getInstance().getEconomyManager().getHelper().setUseTestEnvironment(TestEnvironment.NONE);
        Words2Application.getInstance().getEconomyManager().getHelper().setUseDeveloperMode(false);
        // Syncing is switched on and its listener registered before startup is called, so the sync
        // listener is in place before the session starts.
        Words2Application.getInstance().getEconomyManager().getHelper().enableSyncLocalTransactions();

        LocalTransactionSyncedListener localTransactionSyncedListener = new LocalTransactionSyncedListener() {
            @Override
            public void onSuccess(List<TransactionRecord> transactionRecords) {
                Words2Application.getInstance().getEconomyManager().populateTransactionHistoryCache(transactionRecords);
            }

            @Override
            public void onError(EconomyErrorCode errorCode, String errorMessage) {
                String message = "getLocalRealTransactionHistory failed, errorCode: " + errorCode + " message: " + errorMessage;
                // The failure is reported to the app as a Throwable carrying the code and message.
                // It is not thrown, so startup itself is not interrupted.
                Words2Application.getInstance().caughtException(new Throwable(message));
            }
        };

        Words2Application.getInstance().getEconomyManager().getHelper().registerLocalTransactionSyncedListener(localTransactionSyncedListener);


        // The fifth argument is passed as null.
        Words2Application.getInstance().getEconomyManager().getHelper().startup(Snid.GWF, facebookId, dapiSessionToken, meldelixUserId, null,
                blackoutDuration, emburseBlackoutDuration, startupListener);
    }
}
