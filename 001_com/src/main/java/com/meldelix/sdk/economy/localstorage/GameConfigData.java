package com.meldelix.sdk.economy.localstorage;

import com.meldelix.sdk.economy.util.EconomyLog;

import org.json.JSONObject;

/**
* Game configuration data and its signature
*/
public class GameConfigData {

  private static final String tag = GameConfigData.class.getSimpleName();
  private JSONObject rawData;
  private String signature;

  public GameConfigData(JSONObject data, String signature) {
    this.signature = signature;
    this.rawData = data;
  }

  public JSONObject getRawData() {
    return rawData;
  }

  public String getGameConfigSignature() {
    return signature;
  }

 //values we care about
    /**
    * Determine if virtual transactions are suppressed
    * 
    * @return True if virtual transactions are suppressed
    */
    public boolean getSuppressVirtualTransactions() {
        // Only the exact string "true" counts; a JSON boolean true also reads as "true" through
        // optString, but "TRUE" or "1" do not.
        return rawData.optString("suppress_virtual_transactions", "false").equals("true");
    }

    /**
    * Determine if checksum should be ignored
    * 
    * @return True if checksum is skipped, false otherwise
    */
    public boolean getSkipChecksums() {
        return rawData.optString("skip_checksums", "false").equals("true");
    }

    /**
    * Determine if negative values are allowed in local balances
    * 
    * @return True if there are allowed negavtive balances
    */
    public boolean allowNegativeBalances() {
        return rawData.optString("allow_negative_balances", "false").equals("true");
    }
    /**
    * Determine if negative values are allowed in local goods
    * 
    * @return True if there are allowed negavtive goods
    */
    public boolean allowNegativeGoods() {
        return rawData.optString("allow_negative_goods", "false").equals("true");
    }

    /**
    * @return True if virtual transactions should be sent in a batch.
    */
    public boolean batchVirtualTransactions() {
        return rawData.optString("batch_virtual_transactions", "false").equals("true");
    }

    /**
    * Get the max batch size of VC transactions
    * 
    * @return The max batches size
    */
    public int getVirtualTransactionsMaxBatchSize() {
        final int def = 20;
        String p = "virtual_transactions_max_batch_size";
        // Falls back to 20 when the key is absent, empty or not an integer.
        return readInt(p, def);
    }

    /**
    * Get the transaction sender interval
    * 
    * @return The transaction sender interval
    */
    public long getTransactionSenderInterval() {
        // Default is 60000 milliseconds, one minute.
        final long def = 60 * 1000;
        String p = "transaction_sender_interval";
        return readLong(p, def);
    }

    /**
    * Get the max trigger for VC transactions queues
    * 
    * @return The max max trigger for VC transactions queues
    */
    public int getVirtualTransactionsQueueSendTrigger() {
        final int def = 5;
        String p = "virtual_transactions_queue_send_trigger";
        return readInt(p, def);
    }


    /**
    * @return True if create IAP transaction could be duplicated
    */
    public boolean duplicateCreateIap() {
        return rawData.optString("duplicate_create_iap", "false").equals("true");
    }

    /**
    * @return True if handle IAP transaction could be duplicated
    */
    public boolean duplicateHandleIap() {
        return rawData.optString("duplicate_handle_iap", "false").equals("true");
    }

    /**
    * Get the time period between two event sending
    * 
    * @return The time period
    */
    public int eventSenderInterval() {
        int defaultIntervalMs = 60000;
        // Unlike readInt, optInt coerces numeric strings and returns the default on anything it
        // cannot parse, without logging.
        return rawData.optInt("event_send_interval", defaultIntervalMs);
    }

    /**
    * Return true if the game is currently in play test
    * 
    * @return True if the game is currently in play test
    */
    public boolean isInPlayTest() {
        return rawData.optString("play_test_game", "false").equals("true");
    }

    // private accessor
    private int readInt(String key, int def) {
        // optString returns an empty string for a missing key, which the length check catches.
        String p = rawData.optString(key);
        if (p != null && p.length() != 0) {
            try {
                return Integer.parseInt(p);
            } catch (NumberFormatException ex) {
                // A bad value is logged and the default used, so a malformed config never throws.
                EconomyLog.e(tag, "parse int failed");
            }
        }

        return def;
    }

    private long readLong(String key, long def) {
        String p = rawData.optString(key);
        if (p != null && p.length() != 0) {
            try {
                // Long values beyond the int range are accepted here, unlike readInt.
                return Long.parseLong(p);
            } catch (NumberFormatException ex) {
                EconomyLog.e(tag, "parse long failed");
            }
        }
        return def;
    }
}
