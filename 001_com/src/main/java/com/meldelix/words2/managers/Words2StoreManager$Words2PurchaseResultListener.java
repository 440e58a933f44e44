/*
 * Callback contract with one method for each purchase outcome (succeeded, pending, failed,
 * canceled, finished), each given the item the transaction was for.
 */
package com.meldelix.words2.managers;

import com.meldelix.words2.economyold.Words2MecoItem;

public interface Words2StoreManager$Words2PurchaseResultListener {

        void transactionSucceed(Words2MecoItem item);
        void transactionPending(Words2MecoItem item);
        void transactionFailed(Words2MecoItem item);
        void transactionCanceled(Words2MecoItem item);
        void transactionFinished(Words2MecoItem item);
    }
