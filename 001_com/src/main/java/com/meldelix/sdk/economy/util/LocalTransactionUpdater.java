package com.meldelix.sdk.economy.util;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyManager;
import com.meldelix.sdk.economy.listener.LocalTransactionSyncedListener;
import com.meldelix.sdk.economy.listener.RealMoneyPurchaseHistoryListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TransactionRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <code>LocalTransactionUpdater</code>, internal use only, used to retrieve all RMP transactions and update the transactions in local storage if there is any 
 * transaction that is not present in local storage. 
 *
 */
public class LocalTransactionUpdater {

    /**
     * This may be null, in which case results are stored but no callback is made.
     */
    private LocalTransactionSyncedListener syncedListener;
    
    /**
     * Constructor of <code>LocalTransactionUpdater</code>
     */
    public LocalTransactionUpdater() {
    }
    
    /**
     * Constructor of <code>LocalTransactionUpdater</code> with <code>LocalTransactionSyncedListener</code>
     * @param syncedListener Listener that will call methods in success or error cases.
     */
    public LocalTransactionUpdater(LocalTransactionSyncedListener syncedListener) {
        this.syncedListener = syncedListener;
    }
    
    /**
     * Update all real money purchase transactions in local storage using <code>limit</code>. This method only calls the synced
     * listener when there are transactions that are fetched and is not present in local storage. This method will add records
     * to local storage if it has a new record that is not in local storage. 
     * @param limit Limit for how many RMP transactions to retrieve and compare to local storage
     */
    public void update(int limit) {
        // The fetch is skipped once local storage already holds at least limit real-money records.
        // The limit is used only for this count and is not passed to the fetch.
        boolean needsUpdate = LocalStorage.getInstance().getAllRealTransactionRecords().size() < limit;
        
        if(needsUpdate){
            // The listener captured at this point is used for this fetch; a later
            // setSyncedListener call does not affect a fetch already in flight.
            LocalTransactionUpdaterRealMoneyPurchaseHistoryListener purchaseHistoryListener = new LocalTransactionUpdaterRealMoneyPurchaseHistoryListener(syncedListener);
            EconomyManager.getSharedManager().fetchRealMoneyPurchaseHistory(purchaseHistoryListener);
        } else {
            //No need to update
            EconomyLog.i("LOCAL_TRANSACTION_UPDATER", "No update needed. The client has all transactions in storage.");
        }
    }
    
    /**
     * Set the synced listener to use during callbacks such as success and error.
     * @param syncedListener Listener to use as a callback.
     */
    public void setSyncedListener(LocalTransactionSyncedListener syncedListener) {
        this.syncedListener = syncedListener;
    }

    /**
     * 
     * <code>LocalTransactionUpdaterRealMoneyPurchaseHistoryListener</code>, internal use only, used to perform command pattern to add records to local storage.
     * 
     */
    public static class LocalTransactionUpdaterRealMoneyPurchaseHistoryListener implements RealMoneyPurchaseHistoryListener {

        private TransactionRecordAdapter transactionRecordAdapter;
        private LocalTransactionSyncedListener syncedListener;
        
        /**
         * Constructor of <code>LocalTransactionUpdaterRealMoneyPurchaseHistoryListener</code>
         */
        public LocalTransactionUpdaterRealMoneyPurchaseHistoryListener(LocalTransactionSyncedListener syncedListener) {
            transactionRecordAdapter = new TransactionRecordAdapter();
            this.syncedListener = syncedListener;
        }

        /* (non-Javadoc)
         * @see com.meldelix.sdk.economy.listener.RealMoneyPurchaseHistoryListener#onSuccess(java.util.List)
         */
        @Override
        public void onSuccess(List<RealMoneyPurchase> realMoneyPurchases) {
            //Iterate real money purchase transactions, check local storage for a RMP with same transaction id then add if not present
            List<TransactionRecord> newTransactionRecords = new ArrayList<TransactionRecord>();
            
            for(RealMoneyPurchase purchase : realMoneyPurchases) {
                String transactionIdentifier = purchase.getTransactionIdentifier();

                // Records are matched by transaction identifier only, so purchases already stored
                // are never overwritten.
                TransactionRecord existingRecord = LocalStorage.getInstance().getTransactionRecord(transactionIdentifier);
                if(existingRecord == null) {                
                    TransactionRecordAdapter.Context transactionRecordAdapterContext = new TransactionRecordAdapter.Context();
                    transactionRecordAdapterContext.setReasonForRecord("Syncing server transaction to device.");
                    TransactionRecord newRecord = transactionRecordAdapter.create(purchase, transactionRecordAdapterContext);
                    // A failed add is only logged and is left out of the records reported to the
                    // listener.
                    boolean wasAdded = LocalStorage.getInstance().addTransactionRecord(newRecord);
                    if (wasAdded) {
                        newTransactionRecords.add(newRecord);
                    } else {
                        EconomyLog.w("LOCAL_TRANSACTION_UPDATER", "Unable to sync transaction to storage. id=" + transactionIdentifier);
                    }
                } else {
                    EconomyLog.d("LOCAL_TRANSACTION_UPDATER", "Real money purchase already in storage. id="+transactionIdentifier);
                }
            }
            
            // On success, the listener is called only when at least one new record was stored; a
            // sync that adds nothing produces no callback.
            if (!newTransactionRecords.isEmpty() && null != syncedListener) {
                syncedListener.onSuccess(newTransactionRecords);
            }
        }

        /* (non-Javadoc)
         * @see com.meldelix.sdk.economy.listener.RealMoneyPurchaseHistoryListener#onError(com.meldelix.sdk.economy.EconomyErrorCode, java.lang.String)
         */
        @Override
        public void onError(EconomyErrorCode errorCode, String errorMessage) {
            // This dereferences errorCode, so a null error code throws before the listener is
            // told.
            EconomyLog.w("LOCAL_TRANSACTION_UPDATER", "Error occurred when fetching real money purchase history. code="+errorCode.getErrorCode()+",message="+errorMessage);
            
            if (null != syncedListener) {
                syncedListener.onError(errorCode, errorMessage);
            }
        }
        
    }
    
}
