/*
 * Base for economy event listeners built on a listener class reached by reflection. The
 * constructor takes that class, plus the transaction record, error code and real-money purchase
 * classes, from the economy manager's helper and maps each to its local wrapper type. The economy
 * manager must therefore be set up before any listener is created. Subclasses implement the
 * callbacks for purchases, transactions, restores and syncs.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.ReflectionListener;

/**
 * This class will provide a means to listen for economy events.
 */
public abstract class EconomyListener extends ReflectionListener {

    public EconomyListener() {
        super(Words2Application.getInstance().getEconomyManager().economyManagerHelper.getEcononmyListenerClazz());
        EconomyManagerHelper helper = Words2Application.getInstance().getEconomyManager().economyManagerHelper;
        // Each mapping pairs a library class taken from the helper with the local wrapper class of
        // the same role.
        addClassMapping(helper.getTransactionRecordClazz(), TransactionRecord.class);
        addClassMapping(helper.getEconomyErrorCodeClazz(), EconomyErrorCode.class);
        addClassMapping(helper.getRealMoneyPurchaseClazz(), RealMoneyPurchase.class);
    }

    public abstract boolean handlePurchase(final RealMoneyPurchase purchases, String sku);

    public abstract void onTransactionFailed(final TransactionRecord transaction, final EconomyErrorCode code, String sku);

    public abstract void onTransactionFinished(final TransactionRecord transaction);

    public abstract void onTransactionWarning(final TransactionRecord transaction);

    public abstract void onRestoreNonConsumablePurchasesInitiated();

    public abstract void onRestoreNonConsumablePurchasesError(final EconomyErrorCode code, final String errorMessage);

    public abstract void onPurchaseFinished(final com.meldelix.words2.economy.reflection.RealMoneyPurchase realMoneyPurchase);

    public abstract void onPurchaseCancel(String sku);

    public abstract void onPurchaseSuccessPendingGrant(String sku);

    public abstract void onPurchaseError(String sku, final com.meldelix.words2.economy.reflection.EconomyErrorCode errorCode, final String errorMessage);

    public abstract void onPurchaseWarning(final String warningMessage);

    public abstract void onSync(final boolean hadPreviousTransactions);

    public abstract void onSyncFailed(final com.meldelix.words2.economy.reflection.EconomyErrorCode errorCode, final String description);
}
