/*
 * Models one change to an account: granting or removing a good, or granting or reducing a
 * currency, identified by a code with an amount and an optional duration. The type carries the
 * direction, so getAmountPlusOrMinus turns the stored amount into a signed value.
 * combineWithAdjustment sums two records of the same kind and code, then derives the type and
 * amount again from that sum. Records round-trip through toJsonObject and fromJsonObject, and
 * getInverse builds the opposite adjustment.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.EqualsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAdjustmentRecord implements JsonSerializable, JsonSerializingConstants {
    /**
     * Not final because combineWithAdjustment rewrites it whenever the sign of the combined amount
     * decides a new direction.
     */
    private Type type;
    private final String code;
    /**
     * combineWithAdjustment stores only absolute values here, leaving the sign to type; duration
     * is 0 unless the four-argument constructor supplies it.
     */
    private long amount, duration;

    public AccountAdjustmentRecord(Type type, String code, long amount) {
        this.type = type;
        this.code = code;
        this.amount = amount;
        this.duration = 0;
    }

    public AccountAdjustmentRecord(Type type, String code, long amount, long duration) {
        this.type = type;
        this.code = code;
        this.amount = amount;
        this.duration = duration;
    }

    /*
     * Serialization
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        final JSONObject jso = new JSONObject();
        // The class name is written alongside the fields, but fromJsonObject never reads it back.
        jso.put("class", this.getClass().getName());
        // Stored as the enum constant name so that Type.valueOf can restore it; a null type throws
        // NullPointerException here.
        jso.put("type", type.name());
        jso.put("code", code);
        jso.put("amount", amount);
        jso.put("duration", duration);
        return jso;
    }

    @Override
    public String toJsonString() throws JSONException {
        return toJsonObject().toString();
    }

    public static AccountAdjustmentRecord fromJsonObject(JSONObject jso) throws JSONException {
        // An unknown type name makes valueOf throw IllegalArgumentException, which is not a
        // JSONException.
        Type type = AccountAdjustmentRecord.Type.valueOf(jso.getString("type"));
        final String code = jso.getString("code");
        final long amount = jso.getLong("amount");
        // optLong yields 0 when duration is absent, the same default the three-argument
        // constructor uses.
        final long duration = jso.optLong("duration");

        return new AccountAdjustmentRecord(type, code, amount, duration);
    }

    public static AccountAdjustmentRecord fromJsonString(String strJso) throws JSONException {
        return fromJsonObject(new JSONObject(strJso));
    }

    /*
     * Instance Methods
     */

    public Type getType() {
        return this.type;
    }

    public String getCode() {
        return this.code;
    }

    public long getAmount() {
        return this.amount;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Grants stay positive while removals and reductions are negated, e.g. REDUCE_CURRENCY with
     * amount 50 gives -50.
     */
    public long getAmountPlusOrMinus() {
        if (isGrant()) {
            return amount;
        } else {
            return -amount;
        }
    }

    /**
     * Compares all four fields, duration included; rec must not be null.
     */
    public boolean isExactMatch(AccountAdjustmentRecord rec) {
        return EqualsUtils.areEqual(this.type, rec.type)
            && EqualsUtils.areEqual(this.code, rec.code)
            && EqualsUtils.areEqual(this.amount, rec.amount)
            && EqualsUtils.areEqual(this.duration, rec.duration);
    }

    /**
     * Swaps grant and removal within the same category, keeping code and amount; the currency
     * inverses are built without a duration.
     */
    public AccountAdjustmentRecord getInverse() {
        AccountAdjustmentRecord inverseAdj = null;
        switch(this.type) {
            case GRANT_CURRENCY: inverseAdj = new AccountAdjustmentRecord(Type.REDUCE_CURRENCY, this.code, this.amount);
                break;
            case GRANT_GOOD: inverseAdj = new AccountAdjustmentRecord(Type.REMOVE_GOOD, this.code, this.amount, this.duration);
                break;
            case REDUCE_CURRENCY: inverseAdj = new AccountAdjustmentRecord(Type.GRANT_CURRENCY, this.code, this.amount);
                break;
            case REMOVE_GOOD: inverseAdj = new AccountAdjustmentRecord(Type.GRANT_GOOD, this.code, this.amount);
                break;
        }
        return inverseAdj;
    }

    public boolean isGrant() {
        return (this.type.equals(Type.GRANT_CURRENCY) || this.type.equals(Type.GRANT_GOOD));
    }

    public boolean isCurrencyAdjustment() {
        return (this.type.equals(Type.GRANT_CURRENCY) || this.type.equals(Type.REDUCE_CURRENCY));
    }

    public boolean isGoodAdjustment() {
        return (this.type.equals(Type.GRANT_GOOD) || this.type.equals(Type.REMOVE_GOOD));
    }

    /**
     * Acts only when both records are currency or both are goods, with equal codes; otherwise this
     * record is left unchanged. adj2 is never modified.
     */
    public void combineWithAdjustment(AccountAdjustmentRecord adj2) {
        if (adj2.isCurrencyAdjustment() == this.isCurrencyAdjustment()
            && adj2.isGoodAdjustment() == this.isGoodAdjustment()
            && adj2.getCode().equals(this.getCode())) {

            long x = this.getAmountPlusOrMinus();
            long y = adj2.getAmountPlusOrMinus();
            // Example: GRANT_CURRENCY 30 combined with REDUCE_CURRENCY 50 gives 30 + -50 = -20, so
            // this becomes REDUCE_CURRENCY with amount 20. A sum of zero becomes a grant of 0.
            long newAmount = x + y;
            if (newAmount < 0) {
                this.type = this.isCurrencyAdjustment() ? Type.REDUCE_CURRENCY : Type.REMOVE_GOOD;
            } else {
                this.type = this.isCurrencyAdjustment() ? Type.GRANT_CURRENCY : Type.GRANT_GOOD;
            }
            this.amount = Math.abs(newAmount);
        }
    }

    public String toString() {
        // Prints the signed amount, then a space, then the code, so a reduction of 20 prints as
        // -20 followed by the code.
        return ((this.isGrant()) ? this.amount : -amount) + " " + this.code;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit amount into an int. Duration is left out, which stays consistent with
        // equals because records that equals accepts share every hashed field.
        result = prime * result + (int) (amount ^ (amount >>> 32));
        result = prime * result + ((code == null) ? 0 : code.hashCode());
        result = prime * result + ((type != null) ? type.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AccountAdjustmentRecord other = (AccountAdjustmentRecord) obj;
        if (amount != other.amount) {
            return false;
        } else if (duration != other.duration) {
            return false;
        } else if (code == null) {
            if (other.code != null)
                return false;
        } else if (!code.equals(other.code)) {
            return false;
        } if (type != other.type) {
            return false;
        }
        return true;
    }

    /*
     * Types
     */

    public enum Type {
        /**
         * Display names are for showing to users, while serialization uses name().
         */
        GRANT_GOOD("Grant Good"),
        REMOVE_GOOD("Remove Good"),
        GRANT_CURRENCY("Grant Currency"),
        REDUCE_CURRENCY("Reduce Currency");

        private String displayName;

        private Type(String displayName) {
            this.displayName = displayName;
        }

        public final String getDisplayableString() {
            return displayName;
        }
    }


}
