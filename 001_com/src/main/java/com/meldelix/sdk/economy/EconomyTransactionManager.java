package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.localstorage.PlayerData;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Currency;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.Item.Stereotype;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.model.VirtualPurchase;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.remoteservice.RemoteService;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;
import com.meldelix.sdk.economy.util.EconomyTrackHelper.VirtualTransactionType;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.SignatureGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EconomyTransactionManager {

	// SINGLETON
	private static EconomyTransactionManager sharedInstance = null;
	/**
	 * Created lazily. The method is synchronized so that concurrent first calls get the same
	 * instance.
	 */
	public static synchronized EconomyTransactionManager getInstance() {

		if(sharedInstance == null) {
			sharedInstance = new EconomyTransactionManager();
		}
		return sharedInstance;
	}
	
	private EconomyTransactionManager() { 
		
	}
	//END SINGLETON
	
	// ONLY ACCESS THESE LOCKS IN A BLOCK SYNCHRONIZED ON THEM.
	final Object transactionLock = new Object();
	final Object queueLock = new Object();;
	
	/**
	 * Transactions begun but not yet committed or removed, keyed by identifier; guarded by
	 * transactionLock.
	 */
	final Map<String, EconomyTransaction> ongoingTransactions = new HashMap<String, EconomyTransaction>();
	/**
	 * Incurred records waiting for a checkpoint commit, keyed by identifier; guarded by
	 * transactionLock.
	 */
	final Map<String, TransactionRecord> incurredTransactions = new HashMap<String, TransactionRecord>();
	/**
	 * Records waiting to be sent, in send order; guarded by queueLock. Records leave it only
	 * through an accepted send, deleteRecords or clear.
	 */
	List<TransactionRecord> pendingRecords = new ArrayList<TransactionRecord>();
	/**
	 * True while a request is in flight; guarded by queueLock.
	 */
	private boolean sending = false;
	private boolean paused = false;

	/**
	 * Set the maximum number of latent purchases that can be batched into a single server request
	 */
	private int maxBatchSize = 20;
	
	/**
	 * The number of transactions that trigger a batch send when batching is on
	 */
	int batchSendTrigger = 5;
	
	/**
	 * Empties memory only. Storage is left as it is, so a later start() reloads from it.
	 */
	public void clear(){
		EconomyLog.w("EconomyTransactionManager", "Transaction Manager clear");
		synchronized (transactionLock) {
			ongoingTransactions.clear();
			incurredTransactions.clear();
		}
		synchronized (queueLock) {
			pendingRecords.clear();
		}
	}
	public void start() {
		synchronized (transactionLock) {
			// Storage is read only when memory holds no incurred records. Otherwise the method
			// returns before pending records are queued as well.
			if (incurredTransactions.size() == 0) {
				// we start clean.
				LocalStorage.getInstance().removeAllFinishedVirtualTransactions();
				List<TransactionRecord> lst = LocalStorage.getInstance().getAllTransactionRecords(//
						TransactionRecord.Status.INCURRED);
				for (TransactionRecord record : lst) {
					incurredTransactions.put(record.getTransactionIdentifier(), //
							record);
				}
			} else { 
				return; // no need to reload records if we already have records in memory
			}
		}
		
		List<TransactionRecord> lst = LocalStorage.getInstance().getAllTransactionRecords(//
				TransactionRecord.Status.PENDING);			
		for (TransactionRecord record : lst) {
			// Real-money purchases stay out of the virtual queue; periodicSender passes them to
			// the store front instead.
			if (!record.isRealPurchase()) {
				queueRecord(record);
			}
		}
	}

	/**
	 * transactionLock is taken before queueLock; code that holds both takes them in this order.
	 */
	public boolean hasTransactions(){
		synchronized(transactionLock){
			synchronized(queueLock){
				return incurredTransactions.size() > 0 || pendingRecords.size() > 0;
			}
		}
	}
	
	/**
	 * Records a transaction that represents the purchase of one or more item in exchange for the specified currency.
	 * @param item
	 * @param currencyCode
	 * @param quantity
	 * @param checkpoint The checkpoint index where this purchase should be applied. 
	 * If this value is less than zero the transaction will be committed immediately.
	 * @param track Optional transactional storage of player choices. Can be any integer value, for example, 1=red 2=green . Set this value
	 * to -1 to ignore it
	 * @return Returns the transaction identifier for the commited transaction
	 */
	public String purchaseVirtual(Item item, String currencyCode, int quantity, int checkpoint, int track) {

		if(quantity <= 0) {
			throw new IllegalArgumentException("quantity must be greater than zero");
		}
		if(item.getStereotype() != Item.Stereotype.PURCHASABLE && item.getStereotype() != Item.Stereotype.SUBSCRIPTION) {
			throw new IllegalArgumentException("item's stereotype must be purchasable or subscription");
		}
		//free is only allowed for purchasable and subscription.
		if(!item.isFree())
		{
			// Free items skip the currency check, and the price lookup below uses whatever code
			// was passed.
			validateCurrency(currencyCode);
		}
		
		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		synchronized(transactionLock) {
		ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
		}
		transaction.purchaseItem(item, item.getVirtualPrice(currencyCode), quantity, checkpoint, track);
				
		// The identifier is read before the transaction goes back to the pool, which may hand the
		// same object out again.
		String result = transaction.getTransactionIdentifier();
		EconomyTransactionPool.recycle(transaction);
		return result;
	}
	
	/**
	 * Records a transaction that represents the reward of one or more item.
	 * @param item
	 * @param quantity
	 * @param checkpoint The checkpoint index where this purchase should be applied. 
	 * If this value is less than zero the transaction will be committed immediately.
	 * @param track Optional transactional storage of player choices. Can be any integer value, for example, 1=red 2=green . Set this value
	 * to -1 to ignore it
	 * @return Returns the transaction identifier for the committed transaction
	 */
	public String rewardVirtual(Item item, int quantity, int checkpoint, int track) {
		
		if(quantity <= 0) {
			throw new IllegalArgumentException("quantity must be greater than zero");
		}
		if (item.getStereotype() != Item.Stereotype.REWARD) {
			throw new IllegalArgumentException("item's stereotype must be reward");
		}
		
		
		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		synchronized(transactionLock) {
		ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
		}
		transaction.purchaseItem(item, null, quantity, checkpoint, track);
				
		String result = transaction.getTransactionIdentifier();
		EconomyTransactionPool.recycle(transaction);
		return result;
	}

	/**
	 * Records a transaction that represents the spending of one or more item.
	 * @param item
	 * @param quantity
	 * @param checkpoint The checkpoint index where this purchase should be applied. 
	 * If this value is less than zero the transaction will be committed immediately.
	 * @param track Optional transactional storage of player choices. Can be any integer value, for example, 1=red 2=green . Set this value
	 * to -1 to ignore it
	 * @return Returns the transaction identifier for the committed transaction
	 */
	public String spendVirtual(Item item, int quantity, int checkpoint, int track) {

		if (quantity <= 0) {
			throw new IllegalArgumentException("quantity must be greater than zero");
		}
		if (item.getStereotype() != Item.Stereotype.SPEND) {
			throw new IllegalArgumentException("item's stereotype must be spend");
		}

		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		synchronized (transactionLock) {
			ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
		}
		transaction.purchaseItem(item, null, quantity, checkpoint, track);

		String result = transaction.getTransactionIdentifier();
		EconomyTransactionPool.recycle(transaction);
		return result;
	}

	/**
	 * Records a transaction that represents the exchange of one or more item.
	 * @param item
	 * @param quantity
	 * @param checkpoint The checkpoint index where this purchase should be applied. 
	 * If this value is less than zero the transaction will be committed immediately.
	 * @param track Optional transactional storage of player choices. Can be any integer value, for example, 1=red 2=green . Set this value
	 * to -1 to ignore it
	 * @return Returns the transaction identifier for the committed transaction
	 */
	public String exchangeVirtual(Item item, int quantity, int checkpoint, int track) {

		if (quantity <= 0) {
			throw new IllegalArgumentException("quantity must be greater than zero");
		}
		if (item.getStereotype() != Item.Stereotype.EXCHANGE) {
			throw new IllegalArgumentException("item's stereotype must be exchange");
		}

		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		synchronized (transactionLock) {
			ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
		}
		transaction.purchaseItem(item, null, quantity, checkpoint, track);

		String result = transaction.getTransactionIdentifier();
		EconomyTransactionPool.recycle(transaction);
		return result;
	}

	public String purchaseVirtualGift(Item item, String currencyCode, int quantity, int checkpoint, int track,
			Snid receiverSnid, String receiverZid) {

		if(quantity <= 0) {
			throw new IllegalArgumentException("quantity must be greater than zero");
		}
		// Gifts always need a valid currency, even when the item is free.
		validateCurrency(currencyCode);
		
		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		
		Price itemPrice = item.getVirtualPrice(currencyCode);
		synchronized(transactionLock) {
			ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
		}
		EconomyTrackHelper.logVirtualTransactionInitiated(VirtualTransactionType.GIFT);
		// Gifts begin with checkpoint -1 and the reason "gift". The caller's checkpoint only
		// decides below whether the gift is incurred or committed.
		transaction.beginTransaction2(new VirtualPurchase(item, itemPrice, quantity), "gift", -1, track, receiverSnid,
				receiverZid, false, false);
		// Free gifts carry no currency reduction. The cast truncates the unit price before it is
		// multiplied, so a price of 2.5 and a quantity of 3 reduce the balance by 6.
		if(!item.isFree())
		{
			// Add the adjustment
			transaction.addAdjustment(new AccountAdjustmentRecord(AccountAdjustmentRecord.Type.REDUCE_CURRENCY,
					itemPrice.getCurrencyCode(), (int) item.getVirtualPrice(itemPrice.getCurrencyCode()).getPriceAsDouble() * quantity));
		}
		// A non-negative checkpoint incurs the gift until commitIncurredTransactions; a negative
		// one commits it now.
		if(checkpoint >= 0) {
			transaction.incurTransaction();
		} else {
			transaction.commitInternal(false);
		}
		String transactionId = transaction.getTransactionIdentifier();
		transactionId = transaction.getTransactionIdentifier();
		EconomyTransactionPool.recycle(transaction);
		return transactionId;
	}
	
	public boolean checkBalance(Item item, String currencyCode, int quantity) {

		boolean hasEnoughBalance = true;
		if(quantity <= 0) {
			throw new IllegalArgumentException("quantity must be greater than zero");
		}
		
		// A null code returns true for rewards and for free purchasable or subscription items. It
		// is also accepted for spend and exchange items, and any other stereotype throws.
		if(currencyCode == null)
		{
			//only free purchasable or reward items have a null currencyCode
			if (item.getStereotype() == Item.Stereotype.REWARD || //
					(item.getStereotype() == Item.Stereotype.PURCHASABLE || //
					item.getStereotype() == Item.Stereotype.SUBSCRIPTION) && //
					item.isFree()) {
				return true;
			}
			// Spend and exchange will also allow a null currencyCode
			if (item.getStereotype() != Item.Stereotype.SPEND && item.getStereotype() != Item.Stereotype.EXCHANGE) {
				throw new IllegalArgumentException("Check balance expected an item with stereotype Spend or Exchange");
			}
		}
		else
		{
			validateCurrency(currencyCode);
		}
		//at this point, currencyCode != null if item is PURCHASABLE or SUBSCRIPTION
		if (currencyCode == null || (item.getStereotype() != Item.Stereotype.PURCHASABLE && item.getStereotype() != Item.Stereotype.SUBSCRIPTION)) {
			// Only purchasable and subscription items have a price. For all other items the code
			// is dropped, so no virtual price is looked up.
			currencyCode = null;
		}
		
		// This pooled transaction only computes adjustments and is never put in
		// ongoingTransactions.
		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		transaction.addPurchaseAdjustments(item, currencyCode != null ? item.getVirtualPrice(currencyCode) : null, quantity, -1, -1);
		hasEnoughBalance = transaction.checkBalance();
		EconomyTransactionPool.recycle(transaction);
		return hasEnoughBalance;
	}
	
	/**
	 * Begin a transfer transaction. Transfer transactions are used when the game is
	 * responsible to determine which items to remove from the player's inventory and which
	 * to transfer to the receiving player.
	 * @param reason
	 * @param checkpoint The checkpoint index where this purchase should be applied. 
	 * If this value is less than zero the transaction will be committed immediately.
	 * @param track Optional transactional storage of player choices. Can be any integer value, for example, 1=red 2=green . Set this value
	 * to -1 to ignore it
	 * @param receiverSnid The player id for the receiving snid
	 * @param receiverZid The zid for the receiver
	 * @return Returns the started transaction
	 */
	public EconomyTransaction beginTransferTransaction(String reason, int checkpoint, int track,
			Snid receiverSnid, String receiverZid){
		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		transaction.beginTransaction2(null, reason, checkpoint, track, receiverSnid, receiverZid, true, false);
		synchronized(transactionLock){
			ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
			return transaction;
		}
	}
	
	/**
	 * Begin a virtual transaction.
	 * @param reason The game-defined reason for the transaction.
	 * @param checkpoint
	 * @param track Optional transactional storage of player choices. Can be any integer value, for example, 1=red 2=green . Set this value
	 * to -1 to ignore it
	 * @return Returns the started transaction
	 */
	public EconomyTransaction beginTransaction(String reason, int checkpoint, int track){
		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		transaction.beginTransaction2(null, reason, checkpoint, track, null, null, false, false);
		synchronized (transactionLock) {
			ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
			return transaction;
		}
	}
	
	/**
	 * Begin a set transaction.
	 * @param reason The game-defined reason for the transaction.
	 * @param checkpoint
	 * @param track Optional transactional storage of player choices. Can be any integer value, for example, 1=red 2=green . Set this value
	 * to -1 to ignore it
	 * @return Returns the started transaction
	 */
	public EconomyTransaction beginSetTransaction(String reason, int checkpoint, int track){
		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction();
		transaction.beginTransaction2(null, reason, checkpoint, track, null, null, false, true);
		synchronized (transactionLock) {
			ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
			return transaction;
		}
	}
	
	/**
	 * Begin a virtual transaction with a server provided transaction identifier.
	 * For use by migration tools. 
	 * @param transactionIdentifier A previously generated transaction identifier. Within a given
	 * device lifetime, external transaction identifiers should be unique.
	 * @param reason The game-defined reason for the transaction.
	 * @param checkpoint
	 * @param track Optional transactional storage of player choices. Can be any integer value, for example, 1=red 2=green . Set this value
	 * to -1 to ignore it
	 * @return Returns true on success; false if the transactionIdentifier is not distinct
	 */
	public boolean beginTransaction(String transactionIdentifier, String reason, int checkpoint, int track){
		
		// make sure that the new ID is distinct
		if (!LocalStorage.getInstance().isTransactionIdentifierDistinct(transactionIdentifier)) {
			EconomyLog.i("EconomyTransactionManager", "Duplicate Transaction Identifier for Virtual Transaction detected");
			return false;
		}
		
		// Uses the caller's identifier. It is recorded as used only after registration, so a false
		// return leaves nothing behind.
		EconomyTransaction transaction = EconomyTransactionPool.newEconomyTransaction(transactionIdentifier);
		transaction.beginTransaction2(null, reason, checkpoint, track, null, null, false, false);
		synchronized(transactionLock){
			ongoingTransactions.put(transaction.getTransactionIdentifier(), transaction);
		}

		// register that the ID has now been used
		LocalStorage.getInstance().insertDistinctTransactionIdentifier(transactionIdentifier);
		
		return true;
	}
	
	/**
	 * Use this function in the context of a transaction to grant virtual currency to the player.
	 * @param transactionIdentifier ID of the transaction this adjustment will belong to
	 * @param currencyCode Code for the virtual currency to be adjusted
	 * @param amount Amount of virtual currency to be granted to the player
	 */
	public void grantVirtualCurrency(String transactionIdentifier, String currencyCode, long amount){
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}
		transaction.grantVirtualCurrency(currencyCode, amount);
	}	
	
	
	/**
	 * Use this function in the context of a transaction to reduce/spend virtual currency to the player.
	 * @param transactionIdentifier ID of the transaction this adjustment will belong to
	 * @param currencyCode Code for the virtual currency to be adjusted
	 * @param amount Amount of virtual currency to be reduced from the player balance
	 */
	public void reduceVirtualCurrency(String transactionIdentifier, String currencyCode, long amount){
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}
		transaction.reduceVirtualCurrency(currencyCode, amount);
	}
	
	/**
	 * Use this function in the context of a transfer transaction to adjust the virtual
	 * balance.
	 * @param transactionIdentifier ID of the transaction this adjustment will belong to
	 * @param currencyCode Code for the virtual currency associated with this adjustement from
	 * @param amount Amount of virtual currency associated with this subtract adjustment 
	 */
	public void transferVirtualCurrency(String transactionIdentifier, String currencyCode, long amount){
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}
		transaction.transferCurrency(currencyCode, amount);
	}
	
	/**
	 * Use this function in the context of a transaction to grant a non-expiring virtual good to the player.
	 * @param transactionIdentifier
	 * @param goodCode
	 * @param quantity
	 */
	public void grantGood(String transactionIdentifier, String goodCode, int quantity){
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}
		transaction.grantGood(goodCode, quantity);
	}
	
	/**
	 * Use this function in the context of a transaction to grant an expiring virtual good to the player.
	 * @param transactionIdentifier
	 * @param goodCode
	 * @param duration
	 */
	public void grantGoodForDuration(String transactionIdentifier, String goodCode, long duration){
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}
		transaction.grantGoodForDuration(goodCode, duration);
	}
	
	/**
	 * Use this function in the context of a transfer transaction to remove a 
	 * virtual good.
	 * @param transactionIdentifier
	 * @param goodCode
	 * @param quantity
	 */
	public void removeGood(String transactionIdentifier, String goodCode, int quantity){
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}
		transaction.removeGood(goodCode, quantity);
	}
	
	/**
	 * Use this function in the context of a transfer transaction to transfer a 
	 * virtual good.
	 * @param transactionIdentifier
	 * @param goodCode
	 * @param quantity
	 */
	public void transferGood(String transactionIdentifier, String goodCode, int quantity){
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}
		transaction.transferGood(goodCode, quantity);
	}
	
	public boolean checkBalance(String transactionIdentifier) {
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}		
		return transaction.checkBalance();
	}
	
	public void commitTransaction(String transactionIdentifier) {
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);		
		}
		transaction.commitTransaction();	
	}
	
	public void incurTransaction(String transactionIdentifier) {
		requireOngoingTransaction(transactionIdentifier);
		EconomyTransaction transaction;
		synchronized(transactionLock){
			transaction = ongoingTransactions.get(transactionIdentifier);
		}
		transaction.incurTransaction();
	}
	
	/**
	 * Commits all incurred transactions with the specified checkpoint value
	 * @param checkpoint The checkpoint value used to commit the transactions
	 * @param logInitiated If set to true, a virtual_transaction initiated event will be logged
	 */
	public void commitIncurredTransactions(final int checkpoint, final boolean logInitiated) {
		if (logInitiated) {
			EconomyTrackHelper.logVirtualTransactionInitiated(VirtualTransactionType.GENERAL);
		}
		// The work runs on a new thread, so this method returns before any record is queued.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				List<TransactionRecord> records = new ArrayList<TransactionRecord>();
				synchronized(transactionLock){
					for (TransactionRecord record : incurredTransactions.values()){
						// Takes every incurred record at or below the checkpoint, not only those
						// equal to it.
						if(record.getCheckpoint() <= checkpoint){
							records.add(record);
						}
					}
					// Sorted by checkpoint, then by date, which is the order they enter the queue
					// and reach the server. Ties keep the order in which they were collected.
					Collections.sort(records, new Comparator<Object>(){

						@Override
						public int compare(Object lhs, Object rhs) {
							TransactionRecord record1, record2;
							record1 = (TransactionRecord)lhs;
							record2 = (TransactionRecord)rhs;
							if(record1.getCheckpoint() == record2.getCheckpoint()){
								if(record1.getDate().before(record2.getDate())){
									return -1;
								} else if(record1.getDate().after(record2.getDate())){
									return 1;
								}
								return 0;
							}
							if(record1.getCheckpoint() < record2.getCheckpoint()){
								return -1;
							}
							return 1;
						}});
					for (TransactionRecord record : records) {
						record.setStatus(TransactionRecord.Status.PENDING);
						queueRecord(record);
						String key = record.getTransactionIdentifier();
						// Same monitor as the enclosing block; Java monitors are reentrant, so
						// this does not block.
						synchronized (transactionLock) {
							EconomyTransaction t = ongoingTransactions.remove(key);
							incurredTransactions.remove(key); // this must be outside
																	// the null
																	// check
							if (t != null) {
								EconomyTransactionPool.recycle(t);
							}
						}
					}
				}
				// Storage status is updated only after the in-memory records have moved to the
				// queue.
				LocalStorage.getInstance().updateIncurredTransactionsStatus(checkpoint);
				// Runs under queueLock; sendPendingTransactions takes the same lock again, which
				// Java allows.
				synchronized(queueLock){
					if (EconomyConfiguration.sharedConfiguration().getGameConfig().batchVirtualTransactions()) {
						// With batching on, nothing is sent until batchSendTrigger records are
						// pending. With the default of 5 and 3 pending, the records wait for a
						// later commit or for periodicSender.
						if (pendingRecords.size() < batchSendTrigger) {
							// we are batching transactions and do not have at least
							// batchSendTrigger to send, simply return here
							return;
						}
					}
					// if we are not batching or there are enough, send the
					// transactions
					sendPendingTransactions();
				}

			}
		}).start();
	}
	/**
	 * Informs the transaction manager whether there is an active transaction with the given identifier
	 * @param transactionIdentifier
	 * @return true if there is an active transaction with the given identifier
	 */
	public boolean hasActiveTransaction(String transactionIdentifier){
		synchronized (transactionLock) {
			return ongoingTransactions.containsKey(transactionIdentifier);	
		}
	}
	/**
	 * Overrides the maximum number of latent purchases that can be batched into a single server request
	 * Default is 20 purchases
	 * @param batchSize
	 */
	public void OverrideTransactionMaxBatchSize(int batchSize){
		maxBatchSize = batchSize;
	}
	
	/**
	 * The number of transactions that trigger a batch send when batching is on
	 * Default is 5 transactions
	 * @param threshold
	 */
	public void OverrideTransactionQueueSendTrigger(int threshold){
		// With batching on, a threshold of 1 sends on every commit that leaves a record queued.
		batchSendTrigger = threshold;
	}
	
	
	/**
	 * Throws for any identifier not in ongoingTransactions, including one already removed by a
	 * checkpoint commit.
	 */
	private void requireOngoingTransaction(String transactionIdentifier) {
		synchronized(transactionLock){
			if (!ongoingTransactions.containsKey(transactionIdentifier)) {
				throw new IllegalArgumentException("No ongoing transaction found with id " + transactionIdentifier			
						+ ". Did you already commit it?");
			}
		}
				
	}
	
	/**
	 * A missing key does nothing.
	 */
	final void removeTransaction(String transactionKey) {
		EconomyTransaction t;
		synchronized (transactionLock) {
			t = ongoingTransactions.remove(transactionKey);
			if (t != null) { 
				EconomyTransactionPool.recycle(t);
			}
		}
	}
	
	/**
	 * A record that equals one already queued is not added twice.
	 */
	final void queueRecord(TransactionRecord record) {
		synchronized(queueLock){
			if (!pendingRecords.contains(record)) {
				pendingRecords.add(record);
			}
		}
	}
	
	/**
	 * Only one request is in flight at a time. The sending flag is set under queueLock and cleared
	 * only by finishedSendingTransaction or finishedSendingTransactions. Suppression, pause, a
	 * missing server zid and an empty queue all return without sending.
	 */
	final void sendPendingTransactions() {
		
		if (EconomyConfiguration.sharedConfiguration().getGameConfig().getSuppressVirtualTransactions()) {
			return;
		}
		
		final TransactionRecord record;
		List<TransactionRecord> recordsToSend;
		synchronized(queueLock){
			if (sending) { 
				return; 
			}
			if( paused ){
				EconomyLog.i("EconomyTransactionManager", "transaction sending is paused (" + pendingRecords.size() + ")");
				return;
			}
			EconomyLog.i("EconomyTransactionManager", "Sending transactions to server (" + pendingRecords.size() + ")");
		
			// Without a server zid nothing is sent. Startup is retried and the queue waits for the
			// next call.
			if (EconomyManager.getSharedManager().getServerZid() == null) {
				EconomyLog.i("EconomyTransactionManager", "Have not started yet.  Try to start up again");
				EconomyManager.getSharedManager().retryStartup(null);
				return;
			}
			if (pendingRecords.size() == 0) {
				return;
			}
			sending = true;
			
			// XXX -- Need to test if this configured properly and if having some max batch size still makes sense
			int numToSend = pendingRecords.size() > maxBatchSize ? maxBatchSize : pendingRecords.size();
			// Copied so later changes to pendingRecords after the lock is released do not alter
			// what is sent.
			recordsToSend = new ArrayList<TransactionRecord>(pendingRecords.subList(0, numToSend));
		
		}	
		
		// The queue is not empty here, so the batch call is used for two or more records and only
		// when batching is configured. A single record always goes through the single-transaction
		// call.
		if (recordsToSend.size() != 1 && //
				EconomyConfiguration.sharedConfiguration().getGameConfig().batchVirtualTransactions()) {
			Map<String, TransactionRecord> recordLookup = new HashMap<String, TransactionRecord>();
			// This first record is the one reported when the batch response as a whole cannot be
			// used. Since finishing with false removes nothing, the whole batch then stays queued.
			record = recordsToSend.get(0);

			// Per-transaction responses are matched back by identifier; entries for identifiers
			// not in this batch are skipped.
			for (TransactionRecord r : recordsToSend) {
				recordLookup.put(r.getTransactionIdentifier(), r);
			}
			
			final List<TransactionRecord> recordsToBatchSend = new ArrayList<TransactionRecord>(recordsToSend);

			JSONArray transactions = new JSONArray();
			for (TransactionRecord r : recordsToBatchSend) {
				JSONObject trans = serializeTransaction(r);
				transactions.put(trans);
			}
			
			RemoteService.getInstance().createVirtualTransactions(transactions, new RemoteRequestListener() {
				@Override
				public void onSuccess(JSONObject response) {
					JSONObject serverPlayer = response.optJSONObject("player");
					PlayerData newPlayerData = LocalStorage.getInstance().parsePlayerData(serverPlayer);
					// A player-data signature mismatch discards the whole response.
					if (!LocalStorage.getInstance().checkPlayerDataSignatures(newPlayerData)) {
						EconomyTrackHelper.logSignatureError("playerData");
						// blind package leakage
						finishedSendingTransaction(record, false);
						reportWarning(record);
						return;
					}

					JSONArray multiTransactionResponses = response.optJSONArray("virtual_transactions");
					if (multiTransactionResponses == null) {
						EconomyTrackHelper.logVirtualTransactionWarning();
						finishedSendingTransaction(record, false);
						reportWarning(record);
						return;
					}
					List<TransactionRecord> successfullySentTransactions = new ArrayList<TransactionRecord>();
					Set<String> excludes = new HashSet<String>();
					// Responses are handled in order, and processing stops at the first one that
					// is not ok. Records before it count as sent.
					for (int i = 0; i < multiTransactionResponses.length(); i++) {
						JSONObject individualTransactionResponse = multiTransactionResponses.optJSONObject(i);
						if (individualTransactionResponse == null) {
							continue;
						}
						String transactionIdentifier = individualTransactionResponse.optString("transaction_identifier");
						if (transactionIdentifier == null) {
							continue;
						}
						
						TransactionRecord individualRecord = recordLookup.get(transactionIdentifier);
						
						if (individualRecord == null) {
							continue;
						}
						if (!individualTransactionResponse.optBoolean("ok", false)) {
							// a single transaction failed something 
							if(individualTransactionResponse.optBoolean("permanent_failure", false)){
								// we are not going to keep trying to sync a permanently failed transaction
								LocalStorage.getInstance().setPlayerData(newPlayerData);
								finishedSendingTransactions(successfullySentTransactions);
								String errorMessage = individualTransactionResponse.optString("error_message");
								failTransaction(individualRecord, errorMessage);
								return;
							} else{
								// we need to unwind this transaction (we have not sent the ones after this to sync)
								applyLocalTransactions(newPlayerData, excludes); 
								LocalStorage.getInstance().setPlayerData(newPlayerData);
								finishedSendingTransactions(successfullySentTransactions);
								individualTransactionResponse.optString("error_message");
								reportWarning(individualRecord);
								return;
							}
						}
						boolean applied = applyServerRecord(individualTransactionResponse, individualRecord);
						// A record whose server entry was not accepted is still removed from the
						// queue and left out of the replay.
						if (!applied) {
							successfullySentTransactions.add(individualRecord);
							excludes.add(individualRecord.getTransactionIdentifier());
							continue;
						}
						successfullySentTransactions.add(individualRecord);
						excludes.add(individualRecord.getTransactionIdentifier());
					}
					
					// Replays everything still incurred or pending except the accepted records,
					// then stores the result.
					applyLocalTransactions(newPlayerData, excludes);
					LocalStorage.getInstance().setPlayerData(newPlayerData);
					
					finishedSendingTransactions(successfullySentTransactions);
					// Only a response handled to the end starts the next send.
					sendPendingTransactions();
				}

				@Override
				public void onError(int errorCode, String message, JSONObject errorResponse) {
					// Here the per-transaction results arrive as a JSON string under error.data.
					// When that string is present, it is handled exactly like onSuccess.
					try {
						JSONObject errorData = null; 
						if (errorResponse != null) {
							JSONObject errorObject = errorResponse.getJSONObject("error");
							if (errorObject != null) {
								Object data = errorObject.get("data");
								if (data instanceof String) {
									errorData = new JSONObject((String)errorObject.get("data"));
								}
							}
						}
						if (errorData != null) {
							JSONObject serverPlayer = errorData.optJSONObject("player");
							PlayerData newPlayerData = LocalStorage.getInstance().parsePlayerData(serverPlayer);
							if (!LocalStorage.getInstance().checkPlayerDataSignatures(newPlayerData)) {
								EconomyTrackHelper.logSignatureError("playerData");
								// blind package leakage
								finishedSendingTransaction(record, false);
								reportWarning(record);
								return;
							}

							JSONArray multiTransactionResponses = errorData.optJSONArray("virtual_transactions");
							if (multiTransactionResponses == null) {
								EconomyTrackHelper.logVirtualTransactionWarning();
								finishedSendingTransaction(record, false);
								reportWarning(record);
								return;
							}
							List<TransactionRecord> successfullySentTransactions = new ArrayList<TransactionRecord>();
							Set<String> excludes = new HashSet<String>();
							for (int i = 0; i < multiTransactionResponses.length(); i++) {
								JSONObject individualTransactionResponse = multiTransactionResponses.optJSONObject(i);
								if (individualTransactionResponse == null) {
									continue;
								}
								String transactionIdentifier = individualTransactionResponse.optString("transaction_identifier");
								if (transactionIdentifier == null) {
									continue;
								}
								
								TransactionRecord individualRecord = recordLookup.get(transactionIdentifier);
								
								if (individualRecord == null) {
									continue;
								}
								if (!individualTransactionResponse.optBoolean("ok", false)) {
									// a single transaction failed something 
									if(individualTransactionResponse.optBoolean("permanent_failure", false)){
										// we are not going to keep trying to sync a permanently failed transaction
										LocalStorage.getInstance().setPlayerData(newPlayerData);
										finishedSendingTransactions(successfullySentTransactions);
										
										String error = individualTransactionResponse.optString("error_message");
										failTransaction(individualRecord, error);
										return;
									} else{
										// we need to unwind this transaction (we have not sent the ones after this to sync)
										applyLocalTransactions(newPlayerData, excludes); 
										LocalStorage.getInstance().setPlayerData(newPlayerData);
										finishedSendingTransactions(successfullySentTransactions);
										individualTransactionResponse.optString("error_message");
										reportWarning(individualRecord);
										return;
									}
								}
								boolean applied = applyServerRecord(individualTransactionResponse, individualRecord);
								if (!applied) {
									successfullySentTransactions.add(individualRecord);
									excludes.add(individualRecord.getTransactionIdentifier());
									continue;
								}
								successfullySentTransactions.add(individualRecord);
								excludes.add(individualRecord.getTransactionIdentifier());
							}
							
							applyLocalTransactions(newPlayerData, excludes);
							LocalStorage.getInstance().setPlayerData(newPlayerData);
							
							finishedSendingTransactions(successfullySentTransactions);
							sendPendingTransactions();
						} else {
							// blindly finish 
							finishedSendingTransaction(record, false);
							reportWarning(record);
						}
					} catch (JSONException e) {
						EconomyLog.e("EconomyTransactionManager", "Could not parse multiple transaction error response" + e);
						// blindly finish
						finishedSendingTransaction(record, false);
						reportWarning(record);
					}					
				}
			});
		} else {
			record = recordsToSend.get(0);
			JSONObject body = serializeTransaction(record);
			
			RemoteService.getInstance().createVirtualTransaction(body, new RemoteRequestListener() {
				@Override
				public void onSuccess(JSONObject response) {
					JSONObject serverPlayer = response.optJSONObject("player");
					PlayerData newPlayerData = LocalStorage.getInstance().parsePlayerData(serverPlayer);
					if (!LocalStorage.getInstance().checkPlayerDataSignatures(newPlayerData)) {
						EconomyTrackHelper.logSignatureError("playerData");
						// blind package leakage
						finishedSendingTransaction(record, false);
						reportWarning(record);
						return;
					}

					JSONObject serverRecord = response.optJSONObject("virtual_transaction");
					// This record is left out of the replay, while the other incurred and pending
					// records are reapplied on top of the server data.
					if (applyServerRecord(serverRecord, record)) {
						// we must manually apply in this case, since the player
						// data is fresh but does not have the right data to
						// populate the player balance locally
						applyLocalTransactions(newPlayerData, record.getTransactionIdentifier());
						LocalStorage.getInstance().setPlayerData(newPlayerData);
						finishedSendingTransaction(record, true);
						if(EconomyManager.getSharedManager().economyListener != null) {
							EconomyManager.getSharedManager().economyListener.onTransactionFinished(record);
						}
					} else {
						finishedSendingTransaction(record, false);
						reportWarning(record);
					}
				}

				@Override
				public void onError(int errorCode, String message, JSONObject errorResponse) {
					try {
						// Releases the sending flag before any other step, so every branch below
						// leaves the queue free. The record itself stays queued.
						finishedSendingTransaction(record, false);
						
						JSONObject errorData = null; 
						if (errorResponse != null) {
							JSONObject errorObject = errorResponse.getJSONObject("error");
							if (errorObject != null) {
								Object data = errorObject.get("data");
								if (data instanceof String) {
									errorData = new JSONObject((String)errorObject.get("data"));
								}
							}
						}
						// Only a server rejection fails the record. Any other error code reports a
						// warning and leaves the record queued for a later send.
						if (errorCode != RemoteService.getServerRejectedRequestCode()) {
							reportWarning(record);
						} else{
							if (errorData != null) {
							JSONObject serverPlayer = errorData.optJSONObject("player");
							PlayerData newPlayerData = LocalStorage.getInstance().parsePlayerData(serverPlayer);
							if (!LocalStorage.getInstance().checkPlayerDataSignatures(newPlayerData)) {
								EconomyTrackHelper.logSignatureError("playerData");
								// blind package leakage
							} else {
								LocalStorage.getInstance().setPlayerData(newPlayerData);
							}
							}
							failTransaction(record, message);
						}
					} catch (JSONException e) {
						EconomyLog.e("EconomyTransactionManager", "Could not parse transaction error response" + e);
						// blindly finish
						finishedSendingTransaction(record, false);
						reportWarning(record);
					}
				}
			});

		}
	}

	/**
	 * Only a success removes the record and starts the next send. On failure the record stays at
	 * the head of the queue until the next call to sendPendingTransactions.
	 */
	public void finishedSendingTransaction(TransactionRecord record , boolean success) {
		/**
		 * if we failed, we want to keep the transaction for debugging.
		 */
		if (success) {
			synchronized(queueLock){
				pendingRecords.remove(record);
			}
		}

		synchronized(queueLock){
			sending = false;
		}
		if (success) {
			sendPendingTransactions();
		}
	}
	
	/**
	 * Removes the accepted records, releases the sending flag and notifies the listener once per
	 * record. It does not start another send.
	 */
	public void finishedSendingTransactions(List<TransactionRecord> successful)
	{
		/**
		 * if we failed, we want to keep the transaction for debugging.
		 */
		synchronized(queueLock){
			for (TransactionRecord successfulRecord : successful) {
				pendingRecords.remove(successfulRecord);
			}
		}
		synchronized(queueLock){
			sending = false;
		}
		if (EconomyManager.getSharedManager().economyListener != null) {
			for (TransactionRecord record : successful) {
				EconomyManager.getSharedManager().economyListener.onTransactionFinished(record);
			}
		}
	}
	
	static void validateCurrency(String currencyCode) throws IllegalArgumentException {
		// The code must exist in the in-memory currency cache, and null gets the same exception.
		if(currencyCode == null || LocalStorage.getInstance().getInMemoryCache().getCurrency(currencyCode) == null) {
			throw new IllegalArgumentException("Invalid currency code: " + currencyCode);
		}
	}

	//TODO Eventually TransactionRec should serialize give that the serialization key is already serialized in the digest field 
	private JSONObject serializeTransaction(TransactionRecord record) {
		// Purchases and gifts send the sku, variant, quantity and either the price ordinal or a
		// free flag. All other records send the adjustment arrays and the reason.
		JSONObject body = new JSONObject();
		try {
			String transactionIdentifier = record.getTransactionIdentifier();
			String occurredAt = DateUtils.dateToISO8601(record.getDate());
			
			body.put("transaction_identifier", transactionIdentifier);
			body.put("occurred_at", occurredAt);
			
			if(record.isGift() || record.isPurchase()) {
				VirtualPurchase vp = (VirtualPurchase)record.getPurchase();
				body.put("processor_sku", vp.getItemSku());
				body.put("variant_code", vp.getItemVariantCode());
				body.put("quantity", vp.getQuantity());
				if (vp.getItemPrice() != null) {
					body.put("virtual_currency_price_ordinal", 
							LocalStorage.getInstance().getInMemoryCache()
							.getCurrencyOrdinal(vp.getItemPrice().getCurrencyCode()));
				} else {
					Item item = EconomyManager.getSharedManager().getCatalog().getItemBySkuAndVariantCode(vp.getItemSku(), vp.getItemVariantCode());
					if (item != null && item.getStereotype().equals(Stereotype.PURCHASABLE))
					{
						// The flag is the string "true" and is sent only for purchasable items
						// that have no price.
						body.put("free", "true");
					}
				}
				
			} else {
				buildAdjustmentDigest(record, body);
				body.put("reason", record.getReason());
			}
			
			body.put("virtual_transaction_receipt", record.getEconomyDigest());
			
			if(record.getReceiverSnid() != null) {
			  body.put("receiver_snid", record.getReceiverSnid().toString());
			}
			
			if(record.getReceiverZid() != null) {
				body.put("receiver_zid", record.getReceiverZid());
			}
			
			// A negative checkpoint or track is left out of the request.
			if(record.getCheckpoint() >= 0){
				body.put("checkpoint", record.getCheckpoint());
			}
			if(record.getTrack() >= 0){
				body.put("track", record.getTrack());
			}
			
			return body;
		} catch (JSONException e) {
			EconomyLog.e("EconomyTransactionManager", "Unable to serialize transaction create request for " + record.getTransactionIdentifier(), e);
			// A serialization error becomes an unchecked exception for the caller.
			throw new IllegalStateException("Could not create JSON object", e);
		}
	}

	/**
	 * Builds the string the receipt is signed over. When body is not null, it also writes the two
	 * adjustment arrays into the request. Currency deltas are summed per currency ordinal and
	 * padded with 0 up to the currency count. The brackets are stripped, then "---" follows, then
	 * "code,value" pairs for goods. For example, three currencies, a reduce of 50 at ordinal 1 and
	 * a non-expiring grant of 3 of good "a" give "0,-50,0---a,3".
	 */
	private static String buildAdjustmentDigest(TransactionRecord record,  JSONObject body) throws JSONException {
		JSONArray virtual_currency_adjustments = new JSONArray();
		for (AccountAdjustmentRecord adjustentModel : record.getAdjustmentRecords()) {
			if (adjustentModel.isCurrencyAdjustment()) {
				int index = LocalStorage.getInstance().getInMemoryCache().getCurrencyOrdinal(adjustentModel.getCode());
				// Several adjustments of one currency add up in the same slot. Putting at an index
				// past the end pads the array with nulls, which the next loop turns into 0.
				virtual_currency_adjustments.put(index, virtual_currency_adjustments.optLong(index, 0) + adjustentModel.getAmountPlusOrMinus());
			}
		}
		
		int currencyAdjustmentSize = LocalStorage.getInstance().getInMemoryCache().getCurrencies().size();
		// Every currency known to the cache gets a slot, so the digest length follows the currency
		// list, not the adjustments.
		for (int index = 0; index < currencyAdjustmentSize; index++) {
			if (index >= virtual_currency_adjustments.length() || virtual_currency_adjustments.isNull(index)) {
				virtual_currency_adjustments.put(index, 0);
			}
		}
		
		StringBuilder digest = new StringBuilder();
		digest.append(virtual_currency_adjustments.toString().replaceAll("[\\[\\]]", ""));
		digest.append("---");
        
		JSONArray good_adjustments = new JSONArray();
		Map<String, AccountAdjustmentRecord> unconsolidatedGoodAdjustments = new HashMap<String, AccountAdjustmentRecord>();

		// Keyed by good code, so a later adjustment of the same good replaces an earlier one
		// instead of adding to it.
		for (AccountAdjustmentRecord adjustmentModel : record.getAdjustmentRecords()) {
			if (adjustmentModel.isGoodAdjustment()) {
				unconsolidatedGoodAdjustments.put(adjustmentModel.getCode(), adjustmentModel);
			}
		}
		boolean first = true;

		// Goods are written in the iteration order of this HashMap.
		for (String key : unconsolidatedGoodAdjustments.keySet()) {
			JSONObject o = new JSONObject();
			long qty = unconsolidatedGoodAdjustments.get(key).getAmountPlusOrMinus();
			long exp = unconsolidatedGoodAdjustments.get(key).getDuration();

			o.put("qty", qty);
			o.put("expiry_seconds", exp);
			good_adjustments.put(new JSONObject().put(key, o));

			// A good without a duration puts its quantity in the digest instead of an expiry, the
			// same rule checkTransactionSignature uses.
			if (exp <= 0) {
				exp = qty;
			}

			if (!first) {
				digest.append(",");
			}
			digest.append(key).append(",").append(exp);
			first = false;
		}
		if (body != null) {
			body.put("virtual_currency_adjustments", virtual_currency_adjustments);
			body.put("good_adjustments", good_adjustments);
		}
		return digest.toString();
	}
	
	/**
	 * Purchases and gifts sign "identifier---ISO date---sku". All other records sign
	 * "identifier---ISO date---adjustment digest". Both use the client receipt key.
	 */
	public String getEconomyDigestForVirtualTransaction(TransactionRecord record) {
		String receipt;
		if(record.isGift() || record.isPurchase()){
			receipt = (record.getTransactionIdentifier() + "---" + DateUtils.dateToISO8601(record.getDate()) + "---" + 
					record.getPurchase().getItemSku());
		} else{
			try {
				String digest = buildAdjustmentDigest(record, null);
				receipt = (record.getTransactionIdentifier() + "---" + DateUtils.dateToISO8601(record.getDate()) + "---" 
						+ digest);
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
		}
		return generateReceiptSignature(receipt);
	}
	
	private static String generateReceiptSignature(String data){
		String encodedReceipt = SignatureGenerator.generate(data, EconomyConfiguration.sharedConfiguration().getClientReceiptKey());
		EconomyLog.d("EconomyTransactionManager", "Receipt was encoded. encoded_receipt=" + encodedReceipt);
		return encodedReceipt;
	}
	
	
	/**
	 * Pairs each server adjustment with at most one equal local adjustment and removes both. What
	 * is left in either list is a mismatch. Both lists are changed in place.
	 */
	private static void removeMatchingAdjustments(List<AccountAdjustmentRecord> serverAdjustments, List<AccountAdjustmentRecord> ourAdjustments) {
		// Walking the server list backwards lets index i be removed without skipping the next
		// unvisited entry.
		for (int i = serverAdjustments.size() -1; i >= 0; i--) {
			for (int j = 0; j < ourAdjustments.size(); j++) {
				AccountAdjustmentRecord serverAdjustment = serverAdjustments.get(i);
				AccountAdjustmentRecord ourAdjustment = ourAdjustments.get(j);
				if (EqualsUtils.areEqual(serverAdjustment, ourAdjustment)) {
					serverAdjustments.remove(i);
					ourAdjustments.remove(j);
					break;
				}
			}
		}
	}
	/**
	 * removes all transactions from admin storage, and clears the in-memory "queues"
	 */
	private void deleteRecords(List<TransactionRecord> recordsToDelete)
	{
		// Deletes from storage every incurred and pending record plus the given ones, then empties
		// both in-memory collections. One failed record therefore drops all unsent work.
		List<TransactionRecord> recordsToRemove = new ArrayList<TransactionRecord>();
		// get all records we have
		synchronized(transactionLock)
		{
			recordsToRemove.addAll(incurredTransactions.values());
		}
		synchronized(queueLock)
		{
			recordsToRemove.addAll(pendingRecords);
		}
		recordsToRemove.addAll(recordsToDelete);
		
		// nuke all the records from admin storage
		for(TransactionRecord record : recordsToRemove)
		{
			LocalStorage.getInstance().deleteTransactionRecord(record.getTransactionIdentifier());
		}
		synchronized(transactionLock)
		{
			incurredTransactions.clear();
		}
		synchronized(queueLock)
		{
			pendingRecords.clear();
		}
	}
	
	/**
	 * Records are deleted before the listener hears of the failure.
	 */
	private void failTransaction(TransactionRecord record, String error) {
		EconomyTrackHelper.logVirtualTransactionRejected();
		
		List<TransactionRecord> list = new ArrayList<TransactionRecord>();
		list.add(record);
		deleteRecords(list);
		if(EconomyManager.getSharedManager().economyListener != null)
		{
			EconomyManager.getSharedManager().economyListener
					.onTransactionFailed(record, EconomyErrorCode.ServerRejectedRequest, error);
		}
	}
	
	private static void reportWarning(TransactionRecord individualRecord) {
		EconomyTrackHelper.logVirtualTransactionWarning();
		if(EconomyManager.getSharedManager().economyListener != null)
		{
			EconomyManager.getSharedManager().economyListener.onTransactionWarning(individualRecord);
		}
	}
	
	/**
	 * Returns true when the server record is present and, for records that are neither migration
	 * nor sync, its identifier and signature verify. Only on true is the local record deleted from
	 * storage and the synced checkpoint moved to the record's checkpoint.
	 */
	private boolean applyServerRecord(	JSONObject serverRecord, //
										TransactionRecord record) {
		if (serverRecord == null) {
			// onSuccess should check signature first...  all calls related to normal purchases must check signeature first
			return false;
		}
		
		// Migration and sync records are accepted without signature or adjustment checks.
		if (!record.isMigration() && !record.isSync()) {
			String transactionIdentifier = serverRecord.optString("transaction_identifier");
			List<AccountAdjustmentRecord> currencyAdjustmentRecords = Item.parseCurrencyAdjustments(serverRecord.optJSONArray("virtual_currency_adjustments"));
			List<AccountAdjustmentRecord> goodAdjustmentRecords = Item.parseGoodAdjustments( //
					serverRecord.optJSONArray("good_adjustments"),
					serverRecord.optJSONArray("good_adjustment_expiries"));
			String signature = serverRecord.optString("transaction_verification_signature");
			boolean verified = verifyTransaction(record.getTransactionIdentifier(), //
					transactionIdentifier, currencyAdjustmentRecords, goodAdjustmentRecords, signature, false);
			if (!verified) {
				EconomyTrackHelper.logSignatureError("virtualTransaction");
				// blind package leakage
				return false;
			}
			// Only purchases are audited, and the server's adjustments are the ones that stand.
			if (record.isPurchase()) {
				List<AccountAdjustmentRecord> serverRecordAdjustments = Item.parseAdjustments(//
						serverRecord.optJSONArray("virtual_currency_adjustments"), //
						serverRecord.optJSONArray("good_adjustments"), //
						serverRecord.optJSONArray("good_adjustment_expiries"));
				List<AccountAdjustmentRecord> ourRecordAdjustments = record.getAdjustmentRecords();
				EconomyLog.d("EconomyTransactionManager", "Auditing adjustments (SERVER TRANS ID): " + serverRecord.optString("transaction_identifier"));
				EconomyLog.d("EconomyTransactionManager", "Auditing adjustments (LOCAL TRANS ID): " + record.getTransactionIdentifier());
				EconomyLog.d("EconomyTransactionManager", "Auditing adjustments (SERVER): " + serverRecordAdjustments);
				EconomyLog.d("EconomyTransactionManager", "Auditing adjustments (LOCAL): " + ourRecordAdjustments);
				removeMatchingAdjustments(serverRecordAdjustments, ourRecordAdjustments);
				// A local adjustment the server did not return is undone by applying its inverse
				// to the stored transaction, the stored account and the in-memory cache.
				for (AccountAdjustmentRecord ourRecordAdjustment : ourRecordAdjustments) {
					EconomyLog.e("EconomyTransactionManager", "Found adjustment mismatch during transaction, revoking " + ourRecordAdjustment);

					LocalStorage.getInstance().addAdjustmentToTransaction(ourRecordAdjustment.getInverse(), record.getTransactionIdentifier());
					LocalStorage.getInstance().applyAccountAdjustmentRecord(ourRecordAdjustment.getInverse());

					// we need to update the in memory cache account and updates transactionRec inMemory if it is the adjustment is a grant
					LocalStorage.getInstance().getInMemoryCache().processAccountAdjustmentRecord(ourRecordAdjustment.getInverse(), record);
				}
				// A server adjustment with no local match is applied the same three ways.
				for (AccountAdjustmentRecord serverRecordAdjustment : serverRecordAdjustments) {
					EconomyLog.e("EconomyTransactionManager", "Found adjustment mismatch during transaction, granting " + serverRecordAdjustment);
					
					// adjustit and add it to transaction
					LocalStorage.getInstance().addAdjustmentToTransaction(serverRecordAdjustment, record.getTransactionIdentifier());
					LocalStorage.getInstance().applyAccountAdjustmentRecord(serverRecordAdjustment);
					
					// we need to update the in memory cache account and updates transactionRec inMemory if it is the adjustment is a grant
					LocalStorage.getInstance().getInMemoryCache().processAccountAdjustmentRecord(serverRecordAdjustment, record);
					
				}
				if (ourRecordAdjustments.size() > 0 || serverRecordAdjustments.size() > 0) {
					EconomyTrackHelper.logAfterVirtualTransactionAdjustmentNeeded();
				}
			}
		}
		
		EconomyTrackHelper.logVirtualTransactionSuccess();
		// Storage deletion only; the record leaves pendingRecords through
		// finishedSendingTransaction or finishedSendingTransactions.
		LocalStorage.getInstance().deleteTransactionRecord(record.getTransactionIdentifier()); // we nuke sync
		
		// it's safe to update lastSyncCheckpoint for both sync or normal transactions with right checkpoint.
		EconomyConfiguration.sharedConfiguration().setLastSyncedCheckpoint(record.getCheckpoint());
		return true;
	}
	
	/**
	 * Check Balance : Check to see if any of the adjustments will cause the player to go into negative balances.  
	 * The behavior will depend on the configuration of the game.
	 * @param tRec - A transaction record with the adjustments to check
	 * @return null if there is no insuffient currency or good found.  Will return InsufficientCurrency
	 * if there is insufficient currency found.  InsufficientGoods if a good is found to have insufficient quantity.
	 */
	public EconomyErrorCode checkBalance(TransactionRecord tRec)
	{
		// Grants are skipped. Each reduction is compared on its own with the current balance;
		// amounts are not summed across adjustments. The first shortfall found is returned.
		for (AccountAdjustmentRecord adjustment : tRec.getAdjustmentRecords()) {
			if (adjustment.isGrant())
				continue;
			if (adjustment.isCurrencyAdjustment())
			{
				if ((!EconomyConfiguration.sharedConfiguration().getGameConfig().allowNegativeBalances()) && 
						(EconomyManager.getSharedManager().getVirtualBalance(adjustment.getCode()) - adjustment.getAmount() < 0))
					return EconomyErrorCode.InsufficientCurrency;
			}
			else
			{
				if((!EconomyConfiguration.sharedConfiguration().getGameConfig().allowNegativeGoods()) && 
						(EconomyManager.getSharedManager().getQuantityInInventory(adjustment.getCode()) - adjustment.getAmount() < 0))
					return EconomyErrorCode.InsufficientGoods;
			}
		}
		
		return null;
	}

	final boolean isSending() {
		synchronized(queueLock) {
			return sending;
		}
	}
	
	/**
	 * Only new sends are stopped; a request already in flight still finishes.
	 */
	final void pauseSending() {
		EconomyLog.i("EconomyTransactionManager", "Pause sending transactions.");
		synchronized(queueLock) {
			paused = true;
		}
	}
	
	final void resumeSending() {
		EconomyLog.i("EconomyTransactionManager", "Unpause sending transactions.");
		synchronized(queueLock) {
			paused = false;
		}
	}
	
	/**
	 * Verifies that the specified transaction id matches ours and that the signature matches
	 * the id and the lists of currency and good adjustments.
	 * @param ourTransactionID
	 * @param transactionID
	 * @param currencyAdjustments
	 * @param goodsAdjustments
	 * @param signature
	 * @param realMoney Whether this is a real money purchase or virtual, used only for logging
	 * @return true if the signature and the transaction id match 
	 */

	public boolean verifyTransaction(String ourTransactionID, String transactionID, List<AccountAdjustmentRecord> currencyAdjustments, //
			List<AccountAdjustmentRecord> goodAdjustments, String signature, boolean realMoney) {
		// A null identifier or signature fails before any checksum is computed. The server
		// identifier must equal ours exactly.
		boolean isValidResponse = 
				transactionID != null && //
				signature != null && //
				transactionID.equals(ourTransactionID) && //
				checkTransactionSignature(transactionID, currencyAdjustments, goodAdjustments, signature);
		if (isValidResponse) {
			return true;
		} else {
			EconomyLog.i("EconomyTransactionManager", "transaction identifier is " + transactionID);
			EconomyLog.i("EconomyTransactionManager", "transaction signature is " + signature);
			EconomyLog.i("EconomyTransactionManager", "our identifier is " + ourTransactionID);
			if(realMoney){
				EconomyLog.w("EconomyTransactionManager", "Invalid signature or incorrect transactionIdentifier.  Ignoring response.");
				EconomyTrackHelper.logRealMoneyPurchaseWarning();
				EconomyTrackHelper.logSignatureError("transaction");
			}
			else{
				EconomyLog.w("EconomyTransactionManager", "Invalid signature or incorrect transactionIdentifier.  Ignoring response.");
				EconomyTrackHelper.logVirtualTransactionWarning();
				EconomyTrackHelper.logSignatureError("virtualTransaction");
			}
			return false;
		}
	}
	
	/**
	 * This verifies that our locally calculated signature matches the signature returned from the server.
	 * It re-creates the signature by 
	 * 1. appending the adjustment amount (or 0) for each currency, comma separated
	 * 2. appending 3 dashes
	 * 3. appending each good adjustment's code and expiry seconds (or quantity if it does not expire)
	 * 
	 * This code must EXACTLY match the code that create the transaction signature from the server.
	 * 
	 * @param transactionIdentifer
	 * @param currencyAdjustments
	 * @param goodAdjustments
	 * @param signature
	 * @return true if the signature is valid
	 */
	public boolean checkTransactionSignature(String transactionIdentifer,
			List<AccountAdjustmentRecord> currencyAdjustments, //
			List<AccountAdjustmentRecord> goodAdjustments, String signature) {
		
		// When the game config skips checksums, every signature passes here.
		if(EconomyConfiguration.sharedConfiguration().getGameConfig().getSkipChecksums()){
			return true;
		}
		// virtual currency
		final StringBuilder checksumBuilder = new StringBuilder();
		List<Currency> currencies = LocalStorage.getInstance().getInMemoryCache().getCurrencies();
		EconomyLog.i("EconomyTransactionManager", "virtual currencies are " + currencies);
		EconomyLog.i("EconomyTransactionManager", "virtual currencies size are " + currencies.size());
		// Currencies are written in cache order. For each one, only the first adjustment with that
		// code counts, and a currency with none writes "0". For example, two currencies and +10 to
		// the second give "0,10".
		for (int currencyIndex = 0; currencyIndex < currencies.size(); currencyIndex++) {
			if (currencyIndex != 0) {
				checksumBuilder.append(",");
			}
			boolean found = false;
			for (AccountAdjustmentRecord adjustment : currencyAdjustments) {
				if (adjustment.getCode().equals(currencies.get(currencyIndex).getCode())) {
					checksumBuilder.append(adjustment.getAmountPlusOrMinus());
					found = true;
					break;
				}
			}
			if (!found) {
				checksumBuilder.append("0");
			}
		}
		checksumBuilder.append("---");
		boolean isFirst = true;
		// virtual goods
		for (AccountAdjustmentRecord good : goodAdjustments) {
			String goodID = good.getCode();
			long goodQuantity = good.getAmountPlusOrMinus();
			long expirySeconds = good.getDuration();

			if (expirySeconds <= 0) { // no duration
				expirySeconds = goodQuantity;
			}

			if (!isFirst) { // no comma for first element
				checksumBuilder.append(",");
			}
			checksumBuilder.append(goodID).append(",").append(expirySeconds);
			isFirst = false;
		}
		String rawChecksum = checksumBuilder.toString();
		
		// The signed string is the identifier, "---", then the checksum.
		String checksum = generateReceiptSignature(transactionIdentifer + "---" + rawChecksum);
		
		// Exact string comparison; any difference in order or amounts fails.
		boolean verified = checksum.equals(signature);
		return verified;
	}
	
	public void applyLocalTransactions(PlayerData playerData) {
		Set<String> emptySet = new HashSet<String>();
		applyLocalTransactions(playerData, emptySet);
	}
	
	public void applyLocalTransactions(PlayerData playerData, String transactionIdentifier) {
		Set<String> singleSet = new HashSet<String>();
		singleSet.add(transactionIdentifier);
		applyLocalTransactions(playerData, singleSet);
	}
	
	public void applyLocalTransactions(PlayerData playerData, Set<String> excludes) {
		// Incurred records are applied first, then pending ones in queue order.
		List<TransactionRecord> records = new ArrayList<TransactionRecord>();
		synchronized(transactionLock) {
			records.addAll(incurredTransactions.values());
		}
		synchronized(queueLock) {
			records.addAll(pendingRecords);
		}
		
		for (TransactionRecord r : records) {
			if (excludes != null && excludes.contains(r.getTransactionIdentifier())) {
				// skip this transaction
				continue;
			}
			
 			// Migration and sync records hold absolute values. The player data is cleared, which
 			// discards anything applied from earlier records in this loop, and balances, inventory
 			// and expiries are set. Other records add their deltas on top.
 			boolean isMigrationOrSync = r.isMigration() || r.isSync();
			
			// if this is a migration or sync transaction, clear out any persisted local data
			if (isMigrationOrSync) {
				playerData.clear();
			}
			
			for (AccountAdjustmentRecord adjustment : r.getAdjustmentRecords()) {
				if (isMigrationOrSync) {
					if (adjustment.isCurrencyAdjustment()) {
						long newAdjAmt = adjustment.getAmountPlusOrMinus();
						int currencyOrdinal = LocalStorage.getInstance().getInMemoryCache().getCurrencyOrdinal(adjustment.getCode());
						playerData.setBalance(currencyOrdinal, newAdjAmt);
					} else {
						if (adjustment.getDuration() == 0) {
							// just a normal good
							long newAdjAmt = adjustment.getAmountPlusOrMinus();
							playerData.setInventory(adjustment.getCode(), newAdjAmt);
						} else {
							// if this is an expiring good, then the expiration date is calculated from the transaction's creation date
							long durationInMilli = adjustment.getDuration();
							// The expiry is the record date plus the duration in milliseconds. For
							// example, a duration of 3600000 expires one hour after the record
							// date.
							Date expDate = new Date(durationInMilli + r.getDate().getTime());
							playerData.setExpiringInventory(adjustment.getCode(), expDate);
						}
					}
				} else {
					// if not a migration (user initiated transaction), then adjust locally
					if (adjustment.isCurrencyAdjustment()) {
						long newAdjAmt = adjustment.getAmountPlusOrMinus();
						// game parameterizes code but server returns ordinal.
						int currencyOrdinal = LocalStorage.getInstance().getInMemoryCache().getCurrencyOrdinal(adjustment.getCode());
						playerData.adjustBalance(currencyOrdinal, newAdjAmt);
					} else {
						if (adjustment.getDuration() == 0) {
							// just a normal good
							long newAdjAmt = adjustment.getAmountPlusOrMinus();
							playerData.adjustInventory(adjustment.getCode(), newAdjAmt);
						} else {
							// if this is an expiring good, the expiration is calculated from the current server time
							long durationInMilli = adjustment.getDuration();
							// Ordinary records measure the expiry from the current server time
							// instead.
							playerData.adjustExpiringInventory(adjustment.getCode(), durationInMilli, EconomyManager.getSharedManager().getServerTime().getTime());
						}
					}
				}
			}
		}
		
	}

	/**
	 * Returns one entry per cached currency, indexed by ordinal, with 0 where no balance was
	 * given. Codes with ordinal -1 are dropped. For example, three currencies and a balance of 40
	 * for the code at ordinal 1 give [0, 40, 0].
	 */
	public List<Long> convertToBalancesArray(Map<String, Long> balances) {
		int size = LocalStorage.getInstance().getInMemoryCache().getCurrencies().size();
		List<Long> l = new ArrayList<Long>(size);
		
		for (int i = 0; i < size; i++) {
			// fill it with 0s for now
			l.add(0l);
		}
		
		for (String code : balances.keySet()) {
			Long amount = balances.get(code);
			int ordinal = LocalStorage.getInstance().getInMemoryCache().getCurrencyOrdinal(code);
			if (ordinal != -1) {
				l.set(ordinal, amount);
			}
		}
		
		return l;
	}

	public void periodicSender() {
		// handle purchase could be take some time to execute, start a new Thread.
		List<TransactionRecord> processedRecords  = LocalStorage.getInstance().getAllTransactionRecords(//
				TransactionRecord.Status.PROCESSED);
		EconomyLog.i("EconomyTransactionManager", "handle processed transactions : " + processedRecords.size());
		// Every processed real-money record is handed to the listener, each on its own thread.
		for (final TransactionRecord record : processedRecords) {
			if(record.isRealPurchase() && record.getPurchase()!=null){
				new Thread(new Runnable() {
					@Override
					public void run() {
						EconomyManager.getSharedManager().economyListener.handlePurchase(
								(RealMoneyPurchase) record.getPurchase(), //
								record.getEconomyDigest(), null);
					}
				}).start();
			}
		}
		
		// should not call StoreFront if user does not turn on real money purchase code.
		if (EconomyManager.getSharedManager().storeFront != null) {
			// For pending, finished and failed records, only the first real-money record of each
			// status goes to the store front per call. The rest wait for later calls.
			List<TransactionRecord> pendingRecords = LocalStorage.getInstance().getAllTransactionRecords(//
					TransactionRecord.Status.PENDING);
			EconomyLog.i("EconomyTransactionManager", "handle pending transactions : " + pendingRecords.size());
			for (final TransactionRecord record : pendingRecords) {
				if(record.isRealPurchase() && record.getPurchase()!=null){
					new Thread(new Runnable() {
						@Override
						public void run() {
							EconomyManager.getSharedManager().storeFront.createPurchase(
									(RealMoneyPurchase) record.getPurchase(),
									record.getTransactionIdentifier());
						}
					}).start();
					break;
				}
			}
	
			List<TransactionRecord> finishedRecords = LocalStorage.getInstance().getAllTransactionRecords(//
					TransactionRecord.Status.FINISHED);
			EconomyLog.i("EconomyTransactionManager", "handle finished transactions : " + finishedRecords.size());
			for (final TransactionRecord record : finishedRecords) {
				if (record.isRealPurchase() && record.getPurchase() != null) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							EconomyManager.getSharedManager().storeFront.reconcileFinishedPurchase(
									(RealMoneyPurchase) record.getPurchase());
						}
					}).start();
					break;
				}
			}
		
			List<TransactionRecord> failedRecords = LocalStorage.getInstance().getAllTransactionRecords(//
					TransactionRecord.Status.FAILED);
			EconomyLog.i("EconomyTransactionManager", "handle failed transactions : " + failedRecords.size());
			for (final TransactionRecord record : failedRecords) {
				if(record.isRealPurchase() && record.getPurchase()!=null){
					new Thread(new Runnable() {
						@Override
						public void run() {
							EconomyManager.getSharedManager().storeFront.recordFailedPurchase(
									(RealMoneyPurchase) record.getPurchase());
						}
					}).start();
					break;
				}
			}
		}
		// Virtual transactions are sent after the real-money hand-offs have been started.
		sendPendingTransactions();
	}
	
}
