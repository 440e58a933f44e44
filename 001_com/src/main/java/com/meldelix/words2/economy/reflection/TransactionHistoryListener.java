/*
 * Abstract listener that app code subclasses to receive transaction history as TransactionRecord
 * wrappers. Its constructor hands the SDK listener class to the superclass. It then calls
 * addClassMapping to pair the SDK record and error-code classes with their wrapper types.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxt;

import java.util.List;

/**
 *  Wrapper class for com.meldelix.sdk.economy.listener.TransactionHistoryListener, which receives the transaction history
 */

public abstract class TransactionHistoryListener extends bxt
{
    public TransactionHistoryListener()
    {
        // The economy helper must exist before any subclass is constructed.
        super(Words2Application.getApp().getComponents().economyHelper.getTransactionHistoryListenerClassz());
        EconomyManagerHelper helper = Words2Application.getApp().getComponents().economyHelper;

        addClassMapping(helper.getTransactionRecordClazz(), TransactionRecord.class);
        addClassMapping(helper.getEconomyErrorCodeClazz(), EconomyErrorCode.class);
    }

    public abstract void onSuccess(List<TransactionRecord> transactionHistory);

    public abstract void onError(EconomyErrorCode errorCode, String message);
}
