/*
 * Holds one economy transaction: identifier, date, reason, status, an optional purchase, a list of
 * account adjustments and gift or transfer receiver details. It round-trips through JSON:
 * toJsonObject writes each field, with the purchase as a nested JSON string and the adjustments
 * through JsonSerializingHelper. fromJsonString rebuilds the record and attaches the adjustments
 * after construction. addAdjustment folds a new adjustment into an existing one with the same code
 * where it can. Equality and hashing use only the transaction identifier.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.Economy;
import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.model.json.JsonSerializingHelper;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A TransactionRecord stores the details of an Economy transaction.
 */
public class TransactionRecord implements JsonSerializable, JsonSerializingConstants {

    private final String transactionIdentifier;
    private final Date date;
    private final String reason;
    /**
     * Created empty by the constructor and only refilled, never replaced; the getter returns this
     * live list, so callers who change it change the record.
     */
    private final List<AccountAdjustmentRecord> adjustments;
    /**
     * A negative checkpoint or track means absent: toJsonObject leaves the key out and
     * fromJsonString restores -1 when the key is missing.
     */
    private final int checkpoint;

    private int track;
    protected Snid receiverSnid;
    protected String receiverZid;
    protected boolean transfer;

    /** Where a transaction stands in its round trip to the server. */
    public enum Status { PENDING, INCURRED, PROCESSED, FINISHED, FAILED, RECONCILED }

    private Status status;
    private Purchase purchase;

    private String economyDigest;

    public TransactionRecord(String transactionIdentifier, Date date, Status status, Purchase purchase, String reason, int checkpoint, int track, Snid receiverSnid, String receiverZid, boolean transfer, String economyDigest) {

        this.adjustments = new ArrayList<AccountAdjustmentRecord>();
        this.transactionIdentifier = transactionIdentifier;
        this.date = date;
        this.status = status;
        this.purchase = purchase;
        this.reason = reason;
        this.checkpoint = checkpoint;
        this.track = track;
        this.receiverSnid = receiverSnid;
        this.receiverZid = receiverZid;
        this.transfer = transfer;
        this.economyDigest = economyDigest;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("class", this.getClass().getName());
        json.put("transactionIdentifier", this.transactionIdentifier);
        json.put("date", DateUtils.dateToISO8601(this.date));
        json.put("status", this.status.name());
        json.put("adjustments", JsonSerializingHelper.jsonArrayFromObjects(this.adjustments));
        // Requires a purchase; it is stored as a JSON string, not a nested object, and
        // fromJsonString parses it back with Purchase.fromJsonString.
        json.put("purchase", this.purchase.toJsonString());
        json.put("reason", this.reason);
        if (this.checkpoint >= 0) {
            json.put("checkpoint", this.checkpoint);
        }
        if (this.track >= 0) {
            json.put("track", this.track);
        }
        // Writes the Snid as an integer parsed from its string form, so a Snid printing "1" is
        // stored as 1; a null Snid leaves the key out.
        json.put("receiverSnid", this.receiverSnid != null ? Integer.valueOf(this.receiverSnid.toString()) : null);
        json.put("receiverZid", this.receiverZid);
        json.put("transferTransaction", this.transfer);
        json.put("economyDigest", this.economyDigest);
        return json;
    }

    @Override
    public String toJsonString() throws JSONException {
        return toJsonObject().toString();
    }

    public static TransactionRecord fromJsonString(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        String transactionIdentifier = json.getString("transactionIdentifier");
        Date date = DateUtils.dateFromISO8601(json.getString("date"));
        Status status = Status.valueOf(json.getString("status"));
        List<?> adjustments = JsonSerializingHelper.objectsFromJsonArray(json.getJSONArray("adjustments"));
        Purchase purchase = Purchase.fromJsonString(json.getString("purchase"));
        String reason = json.getString("reason");
        int checkpoint = json.optInt("checkpoint", -1);
        int track = json.optInt("track", -1);
        // A missing receiverSnid reads as 0, and the constructor call below treats 0 as having no
        // receiver.
        int snid = json.optInt("receiverSnid", 0);
        // Turns the number back into a string for Economy.createSnid, so 1 becomes "1".
        String receiverSnid = "" + snid;
        String receiverZid = json.optString("receiverZid");
        boolean transferTransaction = json.getBoolean("transferTransaction");
        // Passing null as the fallback keeps an absent digest null rather than empty.
        String economyDigest = json.optString("economyDigest", null);

        TransactionRecord transactionRecord = new TransactionRecord(transactionIdentifier, date, status, purchase, reason, checkpoint, track, snid == 0 ? null : Economy.createSnid(receiverSnid), receiverZid != "" ? receiverZid : null, transferTransaction, economyDigest);
        // Adjustments are attached after construction because the constructor always starts with
        // an empty list; elements the helper could not rebuild are already gone.
        transactionRecord.adjustments.addAll((List<AccountAdjustmentRecord>) adjustments);
        return transactionRecord;
    }

    /**
     * This method will add an AccountAdjustmentRecord to this transaction, and combine adjustments for currencies and goods whenever possible.
     *
     * @param adjustment An AccountAdjustmentRecord detailing Economy adjustments for a single transaction.
     */
    public void addAdjustment(AccountAdjustmentRecord adjustment) {

        // A currency adjustment merges into the first stored currency adjustment with the same
        // code and stops there, so each code keeps at most one entry built this way.
        if (adjustment.isCurrencyAdjustment()) {
            for (AccountAdjustmentRecord targetAdjustment : this.adjustments) {

                if (targetAdjustment.isCurrencyAdjustment() && targetAdjustment.getCode().equals(adjustment.getCode())) {
                    targetAdjustment.combineWithAdjustment(adjustment);

                    return;
                }
            }
        }

        // Goods merge only when both durations are 0; for example, two permanent adjustments of
        // one good combine, while one with duration 3600 is appended as its own entry.
        if (adjustment.isGoodAdjustment() && adjustment.getDuration() == 0) {

            for (AccountAdjustmentRecord targetAdjustment : this.adjustments) {
                if (targetAdjustment.isGoodAdjustment() && targetAdjustment.getCode().equals(adjustment.getCode()) && targetAdjustment.getDuration() == 0) {
                    targetAdjustment.combineWithAdjustment(adjustment);
                    return;
                }
            }
        }

        // Reached when nothing matched, including a currency adjustment whose code is new.
        this.adjustments.add(adjustment);
    }

    public String getTransactionIdentifier() {
        return this.transactionIdentifier;
    }

    public Date getDate() {
        return this.date;
    }

    public String getDateAsString() {
        return DateUtils.dateToISO8601(this.date);
    }

    public Snid getReceiverSnid() {
        return this.receiverSnid;
    }

    public String getReceiverZid() {
        return this.receiverZid;
    }

    public Status getStatus() {
        return this.status;
    }

    public boolean isTransfer() {
        return this.transfer;
    }

    public void setAdjustments(List<AccountAdjustmentRecord> adjustments) {
        this.adjustments.clear();
        this.adjustments.addAll(adjustments);
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTrack(int track) {
        this.track = track;
    }

    public List<AccountAdjustmentRecord> getAdjustmentRecords() {
        return this.adjustments;
    }

    public Purchase getPurchase() {
        return this.purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public String getReason() {
        return this.reason;
    }

    public boolean isPurchase() {
        return this.purchase != null;
    }

    public boolean isGift() {
        // A gift needs a purchase plus both a receiver Snid and a receiver zid.
        return isPurchase() && this.receiverSnid != null && this.receiverZid != null;
    }

    public boolean isVirtualPurchase() {
        return isPurchase() ? this.purchase instanceof VirtualPurchase : false;
    }

    public boolean isRealPurchase() {
        return isPurchase() ? this.purchase instanceof RealMoneyPurchase : false;
    }

    public int getCheckpoint() {
        return this.checkpoint;
    }

    public int getTrack() {
        return this.track;
    }

    public String getEconomyDigest() {
        return this.economyDigest;
    }

    public void setEconomyDigest(String economyDigest) {
        this.economyDigest = economyDigest;
    }

    /**
     * These compare the reason to fixed markers, so the reason must be non-null.
     */
    public boolean isMigration() {
        return this.reason.equals("__migration");
    }

    public boolean isSync() {
        return this.reason.equals("__sync");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransactionRecord)) return false;

        TransactionRecord that = (TransactionRecord) o;

        // Only the identifier counts, so two records that differ in status or adjustments are
        // still equal.
        return EqualsUtils.areEqual(this.transactionIdentifier, that.transactionIdentifier);
    }

    @Override
    public int hashCode() {
        int result = 23;
        result = HashCodeUtils.hash(result, this.transactionIdentifier);
        return result;
    }

}
