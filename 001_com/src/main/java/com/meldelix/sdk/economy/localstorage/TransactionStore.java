package com.meldelix.sdk.economy.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The transaction records (each kept as its JSON, with its status, checkpoint and track as
 * columns), the queue of item purchases waiting for the store's answer, and the transaction ids
 * already seen.
 */
public class TransactionStore extends DataHome {

    private static final String logTag = TransactionStore.class.getSimpleName();

    static final String TABLE = "transaction_record";

    static final String QUEUE_TABLE = "item_purchase_queue";

    static final String DISTINCT_TABLE = "distinct_transaction";

    /**
     * Set when stored records were written without economy digests and need them computed.
     */
    static boolean receiptUpdateNeeded = false;

    public TransactionStore(Context context) {
        helper = new LocalDatabaseHelper(context);
    }

    public static boolean needsReceiptUpdate() {
        return receiptUpdateNeeded;
    }

    public synchronized void wipe() {
        // Clears all three tables, so the queued purchases and the seen ids go along with the
        // records.
        database.delete(TABLE, null, null);
        database.delete(QUEUE_TABLE, null, null);
        database.delete(DISTINCT_TABLE, null, null);
    }

    public synchronized List<TransactionRecord> getAllTransactionRecords() {
        return query(null, null);
    }

    public synchronized List<TransactionRecord> getAllTransactionRecords(TransactionRecord.Status status) {
        // Status is stored by its enum name, so renaming a Status constant leaves the old rows
        // unmatched.
        return query("status = ?", new String[] { status.name() });
    }

    /**
     * The highest checkpoint of the incurred records, -1 if there are none.
     */
    public synchronized int getHighestIncurredCheckpoint() {
        // MAX over no matching rows still returns one row holding NULL, which is why the isNull
        // check below maps it to -1.
        Cursor cursor = database.rawQuery("SELECT MAX(checkpoint) FROM " + TABLE + " WHERE status = ?",
                new String[] { TransactionRecord.Status.INCURRED.name() });
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds a record; false if one with its transaction identifier is stored already.
     */
    public synchronized boolean addTransactionRecord(TransactionRecord record) {
        ContentValues values = toValues(record);
        // Also false if the record cannot be written as JSON.
        return values != null && database.insert(TABLE, null, values) != -1;
    }

    public synchronized TransactionRecord getTransactionRecord(String transactionIdentifier) {
        List<TransactionRecord> records = query("transaction_identifier = ?", new String[] { transactionIdentifier });
        return records.isEmpty() ? null : records.get(0);
    }

    public synchronized boolean updateTransactionStatus(String transactionIdentifier, TransactionRecord.Status status) {
        // Read, change, then write back the whole record. The lock is per instance, so it only
        // keeps out other calls on this store.
        TransactionRecord record = getTransactionRecord(transactionIdentifier);
        if (record == null) {
            return false;
        }
        record.setStatus(status);
        return update(record);
    }

    public synchronized boolean updateTransactionEconomyDigest(String transactionIdentifier, String economyDigest) {
        TransactionRecord record = getTransactionRecord(transactionIdentifier);
        if (record == null) {
            return false;
        }
        record.setEconomyDigest(economyDigest);
        return update(record);
    }

    /**
     * Moves the incurred records up to the checkpoint onto the given track.
     */
    public synchronized boolean updateIncurredTransactionsTrack(int track, int checkpoint) {
        boolean success = true;
        for (TransactionRecord record : getAllTransactionRecords(TransactionRecord.Status.INCURRED)) {
            // The bound is inclusive. With checkpoint 5, records at checkpoints 3 and 5 move to
            // the track, and a record at 6 stays.
            if (record.getCheckpoint() <= checkpoint) {
                record.setTrack(track);
                // Keeps going after a failed update. The result is false if any update failed.
                success &= update(record);
            }
        }
        return success;
    }

    /**
     * Turns the incurred records up to the checkpoint into pending ones, to be sent.
     */
    public synchronized boolean updateIncurredTransactionsStatus(int checkpoint) {
        boolean success = true;
        for (TransactionRecord record : getAllTransactionRecords(TransactionRecord.Status.INCURRED)) {
            if (record.getCheckpoint() <= checkpoint) {
                // Once a record turns PENDING it is no longer INCURRED, so a repeat call with the
                // same checkpoint finds nothing left to change.
                record.setStatus(TransactionRecord.Status.PENDING);
                success &= update(record);
            }
        }
        return success;
    }

    public synchronized boolean deleteTransactionRecord(String transactionIdentifier) {
        return database.delete(TABLE, "transaction_identifier = ?", new String[] { transactionIdentifier }) > 0;
    }

    public synchronized boolean addAdjustmentToTransaction(AccountAdjustmentRecord adjustment, String transactionIdentifier) {
        TransactionRecord record = getTransactionRecord(transactionIdentifier);
        if (record == null) {
            return false;
        }
        record.addAdjustment(adjustment);
        return update(record);
    }

    public synchronized void removeAllFinishedVirtualTransactions() {
        // Removes only finished virtual records (real_purchase = 0). Finished real-money records
        // stay.
        database.delete(TABLE, "status = ? AND real_purchase = 0", new String[] { TransactionRecord.Status.FINISHED.name() });
    }

    public synchronized boolean addItemPurchaseToQueueTable(String itemCode, String itemVariant, String purchaseTransactionId,
            JSONObject properties, String eventTransactionId) {
        ContentValues values = new ContentValues();
        values.put("purchase_transaction_id", purchaseTransactionId);
        values.put("item_code", itemCode);
        values.put("item_variant", itemVariant);
        // Kept as JSON text. Null stays null, so having no properties is told apart from having
        // empty ones.
        values.put("properties", properties == null ? null : properties.toString());
        values.put("event_transaction_id", eventTransactionId);
        // replace rather than insert: a row that clashes with a unique key of the table is
        // overwritten instead of failing the call.
        return database.replace(QUEUE_TABLE, null, values) != -1;
    }

    public synchronized boolean deleteItemPurchaseFromQueueTable(String purchaseTransactionId) {
        return database.delete(QUEUE_TABLE, "purchase_transaction_id = ?", new String[] { purchaseTransactionId }) > 0;
    }

    public synchronized String getItemVariantCodeFromQueueTable(String purchaseTransactionId) {
        return queueValue("item_variant", purchaseTransactionId);
    }

    public synchronized String getEventTrackingIdentifierFromQueueTable(String purchaseTransactionId) {
        return queueValue("event_transaction_id", purchaseTransactionId);
    }

    public synchronized JSONObject getAdditionalPropertiesFromQueueTable(String purchaseTransactionId) {
        String properties = queueValue("properties", purchaseTransactionId);
        // Null both when no row exists and when the row has no properties.
        if (properties == null) {
            return null;
        }
        try {
            return new JSONObject(properties);
        } catch (JSONException e) {
            // Unparseable text is reported to the caller the same way as having no properties.
            EconomyLog.e(logTag, "Could not read purchase properties", e);
            return null;
        }
    }

    /**
     * Records the transaction id; false if it was recorded before.
     */
    public synchronized boolean insertDistinctTransactionIdentifier(String transactionIdentifier) {
        ContentValues values = new ContentValues();
        values.put("transaction_identifier", transactionIdentifier);
        return database.insert(DISTINCT_TABLE, null, values) != -1;
    }

    /**
     * True if the transaction id was not recorded yet.
     */
    public synchronized boolean isTransactionIdentifierDistinct(String transactionIdentifier) {
        Cursor cursor = database.query(DISTINCT_TABLE, new String[] { "transaction_identifier" }, "transaction_identifier = ?",
                new String[] { transactionIdentifier }, null, null, null);
        try {
            // Any row with the id means it was seen already.
            return !cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private String queueValue(String column, String purchaseTransactionId) {
        Cursor cursor = database.query(QUEUE_TABLE, new String[] { column }, "purchase_transaction_id = ?",
                new String[] { purchaseTransactionId }, null, null, null);
        try {
            // Null both for a missing row and for a null column, and callers cannot tell the two
            // apart.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every column is rewritten from the record, so status, checkpoint and track stay in step with
     * the JSON.
     */
    private boolean update(TransactionRecord record) {
        ContentValues values = toValues(record);
        return values != null && database.update(TABLE, values, "transaction_identifier = ?",
                new String[] { record.getTransactionIdentifier() }) > 0;
    }

    private static ContentValues toValues(TransactionRecord record) {
        ContentValues values = new ContentValues();
        values.put("transaction_identifier", record.getTransactionIdentifier());
        // A record with no status throws NullPointerException here.
        values.put("status", record.getStatus().name());
        values.put("checkpoint", record.getCheckpoint());
        values.put("track", record.getTrack());
        // Stored as 0 or 1. removeAllFinishedVirtualTransactions matches on 0.
        values.put("real_purchase", record.isRealPurchase() ? 1 : 0);
        try {
            values.put("record", record.toJsonString());
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not store transaction record " + record.getTransactionIdentifier(), e);
            return null;
        }
        return values;
    }

    private List<TransactionRecord> query(String selection, String[] selectionArgs) {
        List<TransactionRecord> records = new ArrayList<TransactionRecord>();
        // There is no ORDER BY, so the order is whatever SQLite returns. getTransactionRecord
        // takes the first match.
        Cursor cursor = database.query(TABLE, new String[] { "record" }, selection, selectionArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                try {
                    records.add(TransactionRecord.fromJsonString(cursor.getString(0)));
                } catch (JSONException e) {
                    // An unreadable row is skipped but never deleted.
                    EconomyLog.e(logTag, "Could not read a transaction record", e);
                }
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
