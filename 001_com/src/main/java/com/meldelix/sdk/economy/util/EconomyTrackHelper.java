/*
 * Builds counter records for economy SDK events and sends them through EconomyTrack.logCount. Each
 * public log method fixes a counter key, a kingdom and usually a phylum and class, then hands them
 * to the private trackEvent. trackEvent reads the shared EconomyConfiguration for the test
 * environment, token, game id, SKU id and snid. It fills a string map whose taxonomy slots shift
 * with how many of phylum and class are given, logs the map at debug level, and sends it only when
 * the environment and snid checks pass. All methods are static and the class keeps no state of its
 * own.
 */
package com.meldelix.sdk.economy.util;

import android.content.Context;

import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.EconomyManager.TestEnvironment;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * <code>EconomyTrackHelper</code>, internal use only, for internal tracking of certain events and catalog calls
 * based on counter key value.
 * 
 *
 */
@SuppressWarnings("deprecation")
public class EconomyTrackHelper {

    /** Kinds of virtual-currency transaction, for tracking. */
    public enum VirtualTransactionType { GENERAL, PURCHASE, REWARD, SPEND, EXCHANGE, GIFT }
    
    public static void initialize(Context context) {
    }
    
    /**
     * Method to track different counter key values for different events and metrics
     * @param counterKey counter key, could be event start, success, failure and time related keys
     * @param kingdom kingdom field of EconomyTrack metrics
     * @param phylum phylum field of EconomyTrack metrics
     * @param clazz clazz field of EconomyTrack metrics
     */
    private static void trackEvent(String counterKey, String kingdom, String phylum, String clazz, int value) {
        // Forwards with a sample rate of 1.0 and a counted value of 1. The screen,
        // restore-purchase, real-money-purchase and exception events reach trackEvent through this
        // overload.
        trackEvent(counterKey, kingdom, phylum, clazz, 1, 1.0);
    }
   
    /**
     * Every outcome ends in a log line. An event is sent only when the test environment is NONE or
     * SMOKE, a token is present, and the snid is non-null and neither GWF nor OMGPOP.
     */
    private static void trackEvent(String counterKey, String kingdom, String phylum, String clazz, int value, double sampleRate) {

        if ((EconomyConfiguration.sharedConfiguration().getTestEnvironment() == TestEnvironment.NONE
                ||  EconomyConfiguration.sharedConfiguration().getTestEnvironment() == TestEnvironment.SMOKE) == true) {

            // A missing token skips the whole record, so nothing is built or sent before the
            // configuration holds one.
            if(EconomyConfiguration.sharedConfiguration().getToken() != null) {                
                int gameId = EconomyConfiguration.sharedConfiguration().getGameId();        
                int skuId = EconomyConfiguration.sharedConfiguration().getGameSkuId();
                Snid snid = EconomyConfiguration.sharedConfiguration().getSnid();

                // Every value in the map is a string, so numbers such as value and sampleRate
                // reach the JSON as text, for example "1" and "0.01".
                HashMap<String, String> dictionary = new HashMap<String, String>();

                dictionary.put("value", String.valueOf(value));
                dictionary.put("sampleRate", String.valueOf(sampleRate));
                dictionary.put("kingdom", kingdom);

                // Game and SKU ids fill the slots after the last caller-supplied level. For
                // example, logSyncTimeout passes kingdom "syncTimeout" with no phylum, so phylum
                // is the game id and class is the SKU id. A non-null clazz is dropped whenever
                // phylum is null.
                if(phylum == null) {
                    dictionary.put("phylum", String.valueOf(gameId));
                    dictionary.put("class", String.valueOf(skuId));
                }
                else if (clazz == null) {
                    dictionary.put("phylum", phylum);
                    dictionary.put("class", String.valueOf(gameId));
                    dictionary.put("family", String.valueOf(skuId));
                }
                else {
                    dictionary.put("phylum", phylum);
                    dictionary.put("class", clazz);
                    dictionary.put("family", String.valueOf(gameId));
                    dictionary.put("genus", String.valueOf(skuId));
                }

                dictionary.put("counter", counterKey);
                // Milliseconds since the epoch on the device clock, taken when the record is built
                // rather than when it is sent.
                dictionary.put("clientDeviceTs", String.valueOf(System.currentTimeMillis()));
                // A null snid is written as the fixed string "22".
                dictionary.put("overrideSnid", (snid == null) ? "22" : snid.toString());
                dictionary.put("clientId", "3");

                // This logging comes before the snid check, so records that are later refused
                // still appear in the debug log.
                EconomyLog.d("TrackHelper Dictionary: ", dictionary.toString());

                // The snid is read again from the configuration here rather than from the local
                // variable taken above.
                if(EconomyConfiguration.sharedConfiguration().getSnid() != Snid.GWF && EconomyConfiguration.sharedConfiguration().getSnid() != Snid.OMGPOP && EconomyConfiguration.sharedConfiguration().getSnid() != null) {

                    EconomyTrack.logCount(counterKey, new JSONObject(dictionary));
                    }
                else {
                    EconomyLog.i("EconomyTrackHelper", "Track call cannot be for gwf or omgpop session");
                }
            }
            else {

                EconomyLog.i("EconomyTrackHelper", "Track call cannot be made without token");
            }
        }
        else {
            EconomyLog.i("EconomyTrackHelper","Track not enabled for Staging DAPI or Development");                
        }
    }
    
    public static void logStartupInitiated() {
        // Startup, fetch, virtual-transaction and reattempt events pass a sample rate of 0.01. The
        // other events use the overload that passes 1.0.
        trackEvent("economyEvent", "startup", "initiated", null, 1, 0.01);
    }
    
    public static void logStartupNewUser() {
        trackEvent("economyEvent", "startup", "newUser", null, 1, 0.01);
    }
    
    public static void logStartupExistingUser() {
        trackEvent("economyEvent", "startup", "existingUser", null, 1, 0.01);
    }

    public static void logStartupDifferentUser() {
        trackEvent("economyEvent", "startup", "differentUser", null, 1, 0.01);
    }
    
    public static void logStartupSuccess() {
        trackEvent("economyEvent", "startup", "success", null, 1, 0.01);
    }
    
    public static void logStartupFailure(String errorDescription) {
        // The error description fills the class slot. A null description falls into the layout
        // that puts the game id in class and the SKU id in family.
        trackEvent("economyEvent", "startup", "failure", errorDescription, 1, 0.01);
    }

    public static void logCatalogFetchInitiated() {
        trackEvent("economyEvent", "fetchCatalog", "initiated", null, 1, 0.01);
    }

    public static void logCatalogFetchSuccess() {
        trackEvent("economyEvent", "fetchCatalog", "success", null, 1, 0.01);
    }
    
    public static void logCatalogFetchFailure(String errorDescription) {
        trackEvent("economyEvent", "fetchCatalog", "failure", errorDescription, 1, 0.01);
    }
    
    /**
     * These three methods start with a capital L, unlike most of their neighbours. Callers must
     * use the names exactly as written.
     */
    public static void LogStartupDataFetchInitiated() {
        trackEvent("economyEvent", "fetchStartupData", "initiated", null, 1, 0.01);
    }
    
    public static void LogStartupDataFetchSuccess() {
        trackEvent("economyEvent", "fetchStartupData", "success", null, 1, 0.01);
    }
    
    public static void LogStartupDataFetchFailure(String errorDescription) {
        trackEvent("economyEvent", "fetchStartupData", "failure", errorDescription, 1, 0.01);
    }
    
    public static void logCurrenciesAndGoodsFetchInitiated() {
        trackEvent("economyEvent", "fetchCurrenciesAndGoods", "initiated", null, 1, 0.01);
    }
    
    public static void logCurrenciesAndGoodsFetchSuccess() {
        trackEvent("economyEvent", "fetchCurrenciesAndGoods", "success", null, 1, 0.01);
    }
    
    public static void logCurrenciesAndGoodsFetchFailure(String errorDescription) {
        trackEvent("economyEvent", "fetchCurrenciesAndGoods", "failure", errorDescription, 1, 0.01);
    }
    
    public static void logPlayerDetailsFetchInitiated() {
        trackEvent("economyEvent", "fetchPlayerDetails", "initiated", null, 1, 0.01);
    }
    
    public static void logPlayerDetailsFetchSuccess() {
        trackEvent("economyEvent", "fetchPlayerDetails", "success", null, 1, 0.01);
    }
    
    public static void logPlayerDetailsFetchFailure(String errorDescription) {
        trackEvent("economyEvent", "fetchPlayerDetails", "failure", errorDescription, 1, 0.01);
    }
    
    public static void LogScreenSuccess() {
        // Uses the overload without a sample rate, so this event is recorded at 1.0.
        trackEvent("economyEvent", "screen", "success", null, 1);
    }
   
    public static void LogScreenInitiated() {
        trackEvent("economyEvent", "screen", "initiated", null, 1);
    }

    public static void LogScreenFailure(String errorDescription) {
        trackEvent("economyEvent", "screen", "failure", errorDescription, 1);
    }

    public static void logPurchaseRestoreInitiated() {
        trackEvent("economyEvent", "restorePurchases", "initiated", null, 1);
    }

    public static void logPurchaseRestoreCompleted() {
        trackEvent("economyEvent", "restorePurchases", "completed", null, 1);
    }

    public static void logPurchaseRestoreFailure(String errorDescription) {
        trackEvent("economyEvent", "restorePurchases", "failure", errorDescription, 1);
    }
    
    public static void logRealMoneyPurchaseInitiated() {
        trackEvent("economyEvent", "realMoneyPurchase", "initiated", null, 1);
    }
    
    public static void LogRealMoneyPurchaseCallPaymentProcessor() {
        trackEvent("economyEvent", "realMoneyPurchase", "callPaymentProcessor", null, 1);
    }
    
    public static void logRealMoneyPurchaseFinished() {
        trackEvent("economyEvent", "realMoneyPurchase", "finished", null, 1);
    }
 
    public static void logRealMoneyPurchaseHandle() {
        trackEvent("economyEvent", "realMoneyPurchase", "handle", null, 1);
    }
    
    public static void logRealMoneyPurchaseRetryHandle() {
        trackEvent("economyEvent", "realMoneyPurchase", "retryHandle", null, 1);
    }
    
    public static void logRealMoneyPurchaseWarning() {
        trackEvent("economyEvent", "realMoneyPurchase", "warning", null, 1);
    }
    
    public static void logRealMoneyPurchaseSuccess() {
        trackEvent("economyEvent", "realMoneyPurchase", "success", null, 1);
    }

    public static void LogRealMoneyPurchaseSuccessPendingGrant() {
        trackEvent("economyEvent", "realMoneyPurchase", "successPendingGrant", null, 1);
    }
    
    public static void logRealMoneyPurchaseCancelled() {
        trackEvent("economyEvent", "realMoneyPurchase", "cancelled", null, 1);
    }
    
    public static void logRealMoneyPurchaseScreenRejected() {
        trackEvent("economyEvent", "realMoneyPurchase", "screenRejected", null, 1);
    }
    
    public static void logRealMoneyPurchaseReceiptRejected() {
        trackEvent("economyEvent", "realMoneyPurchase", "receiptRejected", null, 1);
    }
    
    public static void logRealMoneyPurchaseFailure(String errorDescription) {
        trackEvent("economyEvent", "realMoneyPurchase", "failure", errorDescription, 1);
    }
    
    /**
     * Maps the enum to a capitalised family string that is sent as the class level. GENERAL and
     * any unlisted constant become "General". A null type makes the enum switch throw a
     * NullPointerException before anything is tracked.
     */
    public static void logVirtualTransactionInitiated(VirtualTransactionType type) {
        String family;
        switch(type) {
            case PURCHASE:
                family = "Purchase";
                break;
            case GIFT:
                family = "Gift";
                break;
            case SPEND:
                family = "Spend";
                break;
            case REWARD:
                family = "Reward";
                break;
            case EXCHANGE:
                family = "Exchange";
            break;
            default:
                family = "General";
                break;
        }
        // Only the initiated event carries the transaction type. The warning, success and rejected
        // events pass a null class and so get game and SKU ids in class and family.
        trackEvent("economyEvent", "virtualTransaction", "initiated", family, 1, 0.01);
    }
    
    public static void logVirtualTransactionWarning() {
        trackEvent("economyEvent", "virtualTransaction", "warning", null, 1, 0.01);
    }
    
    public static void logVirtualTransactionSuccess() {
        trackEvent("economyEvent", "virtualTransaction", "success", null, 1, 0.01);
    }
    
    public static void logVirtualTransactionRejected() {
        trackEvent("economyEvent", "virtualTransaction", "rejected", null, 1, 0.01);
    }
    
    public static void logVirtualTransactionInsufficientFunds() {
        // Insufficient funds and too-large share phylum "failure" and are told apart only by the
        // fixed class string.
        trackEvent("economyEvent", "virtualTransaction", "failure", "insufficientFunds", 1, 0.01);
    }
    
    public static void logVirtualTransactionTooLarge() {
        trackEvent("economyEvent", "virtualTransaction", "failure", "tooLarge", 1, 0.01);
    }

    public static void logReattemptPurchasesFailure(String errorMessage) {
        // The error message fills the class slot, with the same null handling as the other failure
        // events.
        trackEvent("economyEvent", "reattemptPurchases", "failure", errorMessage, 1, 0.01);
    }
    
    public static void logSyncTimeout() {
        // Exception counters use the counter key "economyExceptions" and put the exception name in
        // the kingdom. With no phylum, they take the game id as phylum and the SKU id as class.
        trackEvent("economyExceptions", "syncTimeout", null, null, 1);
    }
   
    public static void logAfterVirtualTransactionAdjustmentNeeded() {
        trackEvent("economyExceptions", "virtualTransactionAdjustment", null, null, 1);
    }
    
    public static void logOutOfSyncError() {
        trackEvent("economyExceptions", "outOfSyncError", null, null, 1);
    }
    
    public static void logManagerNotStarted() {
        trackEvent("economyExceptions", "managerNotStarted", null, null, 1);
    }
    
    public static void logClearData() {
        trackEvent("economyExceptions", "clearData", null, null, 1);
    }

    public static void logDatabaseInitializationError() {
        trackEvent("economyExceptions", "databaseInitializationError", null, null, 1);
    }
    
    public static void logParseError(String errorDescription) {
        // The error description becomes the phylum, so the ids move to class and family. A null
        // description makes this record indistinguishable in layout from the parameterless
        // exception events.
        trackEvent("economyExceptions", "parseError", errorDescription, null, 1);
    }
    
    public static void logSignatureError(String errorDescription) {
        trackEvent("economyExceptions", "signatureError", errorDescription, null, 1);        
    }
}
