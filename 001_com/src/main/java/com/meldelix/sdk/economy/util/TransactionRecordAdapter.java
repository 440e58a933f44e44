package com.meldelix.sdk.economy.util;

import com.meldelix.sdk.economy.model.Purchase;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.model.TransactionRecord.Status;

/**
 * Builds transaction records for purchases, with the options of a {@link Context}.
 */
public class TransactionRecordAdapter {

  /**
   * A record of the purchase under its own transaction identifier and time, with the context's
   * status, reason, checkpoint, track, transfer flag and economy digest.
   */
  public TransactionRecord create(Purchase purchase, Context context) {
    // Identifier and time come from the purchase, not the context; two constructor arguments are
    // always null here.
    return new TransactionRecord(purchase.getTransactionIdentifier(), purchase.getTimestamp(),
        context.getTransactionStatus(), purchase, context.getReasonForRecord(), context.getCheckpoint(),
        context.getTrack(), null, null, context.isTransfer(), context.getEconomyDigest());
  }

  /**
   * Mutable options for one transaction record. The defaults are a processed status, an empty
   * reason, unset checkpoint and track, and not a transfer.
   */
  public static class Context {

    /**
     * Has no default, so it stays null until setEconomyDigest is called.
     */
    private String economyDigest;
    /**
     * Each create reads the current values, so one Context reused across purchases carries its
     * settings into every record.
     */
    private TransactionRecord.Status transactionStatus = TransactionRecord.Status.PROCESSED;
    /**
     * Empty rather than null, so a record made with defaults has a non-null reason.
     */
    private String reasonForRecord = "";
    /**
     * -1 marks checkpoint and track as unset.
     */
    private int checkpoint = -1;
    private int track = -1;
    private boolean transfer = false;

    public TransactionRecord.Status getTransactionStatus() {
      return transactionStatus;
    }

    public void setTransactionStatus(TransactionRecord.Status status) {
      // No setter checks its value; a null status or reason reaches the record as is.
      transactionStatus = status;
    }

    public String getReasonForRecord() {
      return reasonForRecord;
    }

    public void setReasonForRecord(String reason) {
      reasonForRecord = reason;
    }

    public int getCheckpoint() {
      return checkpoint;
    }

    public void setCheckpoint(int checkpoint) {
      this.checkpoint = checkpoint;
    }

    public int getTrack() {
      return track;
    }

    public void setTrack(int track) {
      this.track = track;
    }

    public boolean isTransfer() {
      return transfer;
    }

    public void setTransfer(boolean isTransfer) {
      this.transfer = isTransfer;
    }

    public String getEconomyDigest() {
      return economyDigest;
    }

    public void setEconomyDigest(String economyDigest) {
      this.economyDigest = economyDigest;
    }
}
}
