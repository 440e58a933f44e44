package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord.Type;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.Item.Stereotype;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.sdk.economy.model.Purchase;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.model.TransactionRecord.Status;
import com.meldelix.sdk.economy.model.VirtualPurchase;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;
import com.meldelix.sdk.economy.util.EconomyTrackHelper.VirtualTransactionType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * This class represents a virtual economy transaction
 *
 */
public class EconomyTransaction {

    /**
     * Shared by every transaction; each record created in beginTransaction2 takes whatever value
     * setStatus last stored here.
     */
    private static Status status;
    private TransactionRecord transactionRecord;
    /**
     * Set only by beginTransaction2 and cleared when the transaction is incurred, dropped or
     * reset. Adjustments are refused while it is false.
     */
    private volatile boolean transactionBegun = false;
    private boolean localOnly = false;

    private String transactionIdentifier;

    /**
     * Package-private so instances come from EconomyTransactionPool, which reuses them through
     * reset().
     */
    EconomyTransaction() {
        this.transactionIdentifier = UUID.randomUUID().toString();
        this.localOnly = false;
    }

    EconomyTransaction(String identifier) {
        // A null identifier gets a fresh random UUID, so the identifier is never null.
        this.transactionIdentifier = identifier == null? UUID.randomUUID().toString() : identifier;
        this.localOnly = false;
    }

    /**
     * Returns a recycled instance to the state of a new one with a fresh identifier, so a record
     * from its last use cannot leak into the next.
     */
    public void reset() {
        this.localOnly = false;
        this.transactionBegun = false;
        this.transactionRecord = null;
        this.transactionIdentifier = UUID.randomUUID().toString();
    }

    public void reset(String identifier) {
        this.localOnly = false;
        this.transactionBegun = false;
        this.transactionRecord = null;
        this.transactionIdentifier = identifier == null? UUID.randomUUID().toString() : identifier;
    }

    public String getTransactionIdentifier() {
        return this.transactionIdentifier;
    }

    public TransactionRecord getTransactionRecord() {
        return this.transactionRecord;
    }

    /**
     * Defines an Account Adjustment that will grant the player virtual currency
     * @param currencyCode  the code of the currency to increase
     * @param amount  the amount of virtual currency to increase
     */
    public void grantVirtualCurrency(String currencyCode, long amount) {
        if (amount <= 0) {
            throw new IllegalArgumentException("amount must be greater than zero");
        }

        EconomyTransactionManager.getInstance().validateCurrency(currencyCode);

        addAdjustment(new AccountAdjustmentRecord(Type.GRANT_CURRENCY, currencyCode, amount));
    }

    /**
     * Defines an Account Adjustment that will reduce the player's virtual currency
     * @param currencyCode  the code of the currency to reduce
     * @param amount  the amount of virtual currency to reduce
     */
    public void reduceVirtualCurrency(String currencyCode, long amount) {
        if (amount <= 0) {
            throw new IllegalArgumentException("amount must be greater than zero");
        }

        // Throws NullPointerException if no transaction has begun, because transactionRecord is
        // then null. A receiver snid or zid marks a transfer, and currency can only be granted to
        // the receiver.
        if (transactionRecord.getReceiverSnid() != null || transactionRecord.getReceiverZid() != null) {
            throw new IllegalArgumentException("attempting to reduce virtual currency on a transfer transaction");
        }

        EconomyTransactionManager.getInstance().validateCurrency(currencyCode);

        addAdjustment(new AccountAdjustmentRecord(Type.REDUCE_CURRENCY, currencyCode, amount));
    }

    /**
     * Defines an Account Adjustment that will add a good to the player's inventory
     * @param code  the code of the good to increase
     * @param quantity  the amount of the good to increase
     */
    public void grantGood(String code, int quantity) {
        if (quantity <= 0) {
            throw new IllegalArgumentException("quantity must be greater than zero");
        }

        addAdjustment(new AccountAdjustmentRecord(Type.GRANT_GOOD, code, quantity));
    }

    /**
     * Defines an Account Adjustment that will increase the recipients virtual currency (for transfer transactions)
     * @param currencyCode  the code of the currency to add
     * @param amount  the amount of the currency to add
     */
    public void transferCurrency(String currencyCode, long amount) {
        // transactionRecord is null before beginTransaction2, so this check needs a begun
        // transaction.
        if (transactionRecord.isTransfer() == false) {
            throw new IllegalStateException("Cannot call transfer method on non-transfer transaction");
        }
        // No amount check here, unlike grantVirtualCurrency, and the currency code is not
        // validated.
        addAdjustment(new AccountAdjustmentRecord(Type.GRANT_CURRENCY, currencyCode, amount));
    }

    /**
     * Defines an Account Adjustment that will add a good to the recipients inventory (for transfer transactions)
     * @param code  the code of the good to add
     * @param quantity  the quantity of the good to add
     */
    public void transferGood(String code, int quantity) {
        if (transactionRecord.isTransfer() == false) {
            throw new IllegalStateException("Cannot call transfer method on non-transfer transaction");
        }
        addAdjustment(new AccountAdjustmentRecord(Type.GRANT_GOOD, code, quantity));
    }

    /**
     * Defines an Account Adjustment that will add a durable good to the player's inventory for a specific time
     * @param code  the code of the durable good to add
     * @param duration  the amount of time the durable good will exist in the player's inventory
     */
    public void grantGoodForDuration(String code, long duration) {
        // A zero duration is always accepted. A code missing from the in-memory cache also passes,
        // because only a known good that is not durable is rejected.
        if (duration != 0 && LocalStorage.getInstance().getInMemoryCache().getGood(code) != null &&
                !LocalStorage.getInstance().getInMemoryCache().getGood(code).isDurable()) {
            throw new IllegalArgumentException("duration can only be set for durable goods");
        }
        // The quantity is fixed at 1, so each call grants one timed copy of the good.
        addAdjustment(new AccountAdjustmentRecord(Type.GRANT_GOOD, code, 1L, duration));
    }

    /**
     * Defines an Account Adjustment that will remove a good from the player's inventory
     * @param code  the code of the good to remove
     * @param quantity  the quantity of the good to remove
     */
    public void removeGood(String code, int quantity) {
        if (quantity <= 0) {
            throw new IllegalArgumentException("quantity must be greater than zero");
        }

        if (transactionRecord.getReceiverSnid() != null || transactionRecord.getReceiverZid() != null) {
            throw new IllegalArgumentException("attempting to remove good on a transfer transaction");
        }

        addAdjustment(new AccountAdjustmentRecord(Type.REMOVE_GOOD, code, quantity));
    }

    /**
     * Applies a list of adjustment records to the transaction
     * @param adjustments  the list of adjustment records
     */
    public void applyAdjustmentRecords(List<AccountAdjustmentRecord> adjustments)
    {
        // Stops at the first record addAdjustment rejects, leaving the earlier records in the
        // transaction.
        for (AccountAdjustmentRecord record : adjustments) {
            addAdjustment(record);
        }
    }

    /**
     * Checks whether local state satisfies the transaction balance requirements defined by the adjustments in the transaction.
     * @return whether the balance check passed
     */
    public synchronized boolean checkBalance() {
        EconomyErrorCode error = EconomyTransactionManager.getInstance().checkBalance(this.transactionRecord);
        return error == null;
    }

    /**
     * Apply adjustments and send to server for processing
     */
    public synchronized void commitTransaction() {
        this.commitInternal(true);
    }

    /**
     * This will apply the adjustments and send it to the server for processing
     * @param calledDirect  whether or not the user called the method directly
     */
    synchronized void commitInternal(boolean calledDirect) {
        // Runs locally first, so the commit finds this record among the incurred transactions
        // under its checkpoint.
        this.incurTransaction();
        EconomyTransactionManager.getInstance().commitIncurredTransactions(this.transactionRecord.getCheckpoint(),
                                                                           calledDirect);
    }

    /**
     * <p>Apply adjustments to local data for processing (cache and disk updated, no server comm)</p>
     */
    public synchronized void incurTransaction() {

        // The flag is cleared on every path that ends the transaction, so a second call, or a call
        // before beginTransaction2, throws here.
        if (!transactionBegun) {
            throw new IllegalStateException("incurTransaction() called more than once");
        }
        TransactionRecord transactionRecord = this.transactionRecord;

        // An empty transaction is dropped from the manager and is neither stored nor sent.
        if (transactionRecord.getAdjustmentRecords().isEmpty()) {
            transactionBegun = false;
            EconomyTransactionManager.getInstance().removeTransaction(transactionIdentifier);
            return;
        }

        // Server transactions are limited to 20 adjustments, and a larger one is dropped, not
        // trimmed. Local-only transactions have no limit.
        if (!this.localOnly && transactionRecord.getAdjustmentRecords().size() > 20) {
            transactionBegun = false;
            EconomyTransactionManager.getInstance().removeTransaction(transactionIdentifier);
            EconomyTrackHelper.logVirtualTransactionTooLarge();
            throw new IllegalStateException("incurTransaction() called with more than 20 adjustments");
        }

        EconomyErrorCode error;
        if (this.localOnly) {
            error = null;
        } else {
            error = EconomyTransactionManager.getInstance().checkBalance(transactionRecord);
        }
        // On insufficient funds transactionBegun stays true and the record stays ongoing, so
        // nothing is applied and the listener hears of the failure.
        if (error != null) {
            EconomyTrackHelper.logVirtualTransactionInsufficientFunds();
            EconomyManager.getSharedManager().economyListener.onTransactionFailed(transactionRecord, error, error.name());
            return;
        }

        transactionRecord.setEconomyDigest(EconomyTransactionManager.getInstance().
                                            getEconomyDigestForVirtualTransaction(transactionRecord));
        // Copied into a final local so the background thread sees the value from this call, even
        // if the instance is recycled and reset first.
        final boolean localOnly = this.localOnly;
        // update inmemory cache
        if (localOnly) {
            // A local-only transaction replaces the cached balances, inventory and expiries
            // wholesale with these maps. Each amount is an absolute value, not a delta, and a
            // later record for the same code overwrites an earlier one.
            Map<String, Long> balances = new HashMap<String, Long>();
            Map<String, Integer> inventory = new HashMap<String, Integer>();
            Map<String, Date> expiries = new HashMap<String, Date>();

            for (AccountAdjustmentRecord record : transactionRecord.getAdjustmentRecords())
            {
                if (record.isCurrencyAdjustment()) {
                    balances.put(record.getCode(), record.getAmount());
                } else {
                    if (record.getDuration() > 0) {
                        // The expiry is the record date plus the duration in milliseconds. For
                        // example, a date of 1000 and a duration of 500 give 1500.
                        expiries.put(record.getCode(), new Date(transactionRecord.getDate().getTime() + record.getDuration()));
                    } else {
                        // The amount is narrowed to int, so a value beyond the int range wraps.
                        int amount = (int)record.getAmount();
                        inventory.put(record.getCode(), amount);
                    }
                }
            }

            LocalStorage.getInstance().getInMemoryCache().setBalances(balances);
            LocalStorage.getInstance().getInMemoryCache().setInventory(inventory);
            LocalStorage.getInstance().getInMemoryCache().setInventoryExpiries(expiries);
        } else {
            for (AccountAdjustmentRecord record : transactionRecord.getAdjustmentRecords())
            {
                // Server transactions apply each adjustment as a change to the current cache.
                LocalStorage.getInstance().getInMemoryCache().processAccountAdjustmentRecord(record, transactionRecord);
            }
        }
        // write transaction to local storage
        new Thread(new Runnable() {
            @Override
            public final void run() {
                LocalStorage.getInstance().addTransactionRecord(transactionRecord);
                LocalStorage.getInstance().applyTransactionRecord(transactionRecord, localOnly);
            }
        }).start();

        transactionBegun = false;

        final EconomyTransactionManager manager = EconomyTransactionManager.getInstance();
        final String transactionIdentifier = getTransactionIdentifier();
        // Moves the record from ongoing to incurred under the manager lock, then returns this
        // instance to the pool. Callers must not keep using it after this point.
        synchronized (manager.transactionLock) {
            EconomyTransaction transaction = manager.ongoingTransactions.remove(transactionIdentifier);
            if (transaction != null) {
                manager.incurredTransactions.put(transactionIdentifier, transaction.getTransactionRecord());
                EconomyTransactionPool.recycle(transaction);
            }
        }
    }

    /**
     * Applies a single virtual purchase.
     *
     * @param item      item being purchased
     * @param price     price choice
     * @param quantity      number of items being purchased
     * @param checkpoint     checkpoint to use for this transaction.
     * @param sequence number to use for this checkpoint.
     */
    final String purchaseItem(Item item, Price price, int quantity, int checkpoint, int sequence) {
        if (item.getStereotype() == Stereotype.PURCHASABLE) {
            EconomyTrackHelper.logVirtualTransactionInitiated(VirtualTransactionType.PURCHASE);
        } else if (item.getStereotype() == Stereotype.REWARD) {
            EconomyTrackHelper.logVirtualTransactionInitiated(VirtualTransactionType.REWARD);
        } else if (item.getStereotype() == Stereotype.SPEND) {
            EconomyTrackHelper.logVirtualTransactionInitiated(VirtualTransactionType.SPEND);
        } else if (item.getStereotype() == Stereotype.EXCHANGE) {
            EconomyTrackHelper.logVirtualTransactionInitiated(VirtualTransactionType.EXCHANGE);
        }

        addPurchaseAdjustments(item, price, quantity, checkpoint, sequence);

        // A non-negative checkpoint only incurs the purchase locally. A negative one commits it to
        // the server at once.
        if (checkpoint >= 0) {
            incurTransaction();
        } else {
            commitInternal(false);
        }
        return getTransactionIdentifier();
    }

    final void addPurchaseAdjustments(Item item, Price price, int quantity, int checkpoint, int sequence) {
        VirtualPurchase purchase = new VirtualPurchase(item, price, quantity);
        beginTransaction2(purchase, item.getStereotype().toReasonString(), checkpoint, sequence, null, null, false, false);

        for (AccountAdjustmentRecord adjustmentRecord : item.getAllAdjustments()) {
            // this is to not modify the actual adjustment records sent by the server if quantity > 1
            AccountAdjustmentRecord adjCopy = new AccountAdjustmentRecord(adjustmentRecord.getType(), adjustmentRecord.getCode(), adjustmentRecord.getAmount()*quantity, adjustmentRecord.getDuration());
            addAdjustment(adjCopy);
        }

        if (!item.isFree()) {
            // The cast binds to the price before the multiply, so the fraction is dropped per
            // unit. For example, 2.9 with a quantity of 3 gives 6, not 8.
            addAdjustment(new AccountAdjustmentRecord(Type.REDUCE_CURRENCY, price.getCurrencyCode(),
                    (int)item.getVirtualPrice(price.getCurrencyCode()).getPriceAsDouble()*quantity));
        }
    }

    /**
     * Internal Begin Transaction
     *
     * @param purchase Used for tracking or validating the purchase.
     * @param reason reason of transaction.
     * @param checkpoint checkpoint to use for this transaction.
     * @param sequence number to use for this checkpoint.
     * @param receiverSnid snuid whose inventory adjustments need to be made for transfer
     * @param receiverName name of user whose inventory adjustments need to be made for transfer
     * @param isTransfer whether this is a transfer transaction
     * @param localOnly set localOnly to true if you do not want this transaction to be executed on the server
     */
    final synchronized void beginTransaction2(Purchase purchase, String reason, int checkpoint, int sequence, Snid receiverSnid, String receiverName, boolean isTransfer, boolean localOnly) {
        if (transactionBegun) {
            throw new IllegalStateException("beginTransaction() called twice");
        }
        transactionBegun = true;
        if (purchase != null) {
            purchase.setTransactionIdentifier(transactionIdentifier);
        }

        // The record date is taken here, and duration-based expiries in incurTransaction count
        // from it.
        transactionRecord = new TransactionRecord(transactionIdentifier, new Date(), status, purchase, reason, checkpoint, sequence, receiverSnid, receiverName, isTransfer, null);
        this.localOnly = localOnly;
    }

    void addAdjustment(AccountAdjustmentRecord record) {
        if (transactionBegun) {
            transactionRecord.addAdjustment(record);
        } else {
            throw new IllegalStateException("Tried to apply an account adjustment without calling beginTransaction() first");
        }
    }

    static void setStatus(Status status) {
        EconomyTransaction.status = status;
    }
}
