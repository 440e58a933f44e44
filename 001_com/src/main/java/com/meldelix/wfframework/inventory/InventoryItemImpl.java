package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import java.util.Date;

/**
 * AutoValue's implementation of InventoryItem: its values, with equals, hashCode and toString.
 */
final class InventoryItemImpl extends InventoryItem {

    private final String key;
    private final long quantity;
    private final Date expiry;
    private final InventoryItemType type;

    /**
     * Key and type are required, but expiry may be null; an item with no expiry is allowed.
     */
    InventoryItemImpl(String key, long quantity, Date expiry, InventoryItemType type) {
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        this.quantity = quantity;
        this.expiry = expiry;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public long quantity() {
        return quantity;
    }

    @Nullable
    @Override
    public Date expiry() {
        return expiry;
    }

    @Override
    public InventoryItemType type() {
        return type;
    }

    @Override
    public String toString() {
        return "InventoryItem{"
                + "key=" + key
                + ", quantity=" + quantity
                + ", expiry=" + expiry
                + ", type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InventoryItem) {
            InventoryItem that = (InventoryItem) o;
            // Two null expiries are equal, and a null expiry never equals a set one.
            return this.key.equals(that.key())
                    && this.quantity == that.quantity()
                    && (this.expiry == null ? that.expiry() == null : this.expiry.equals(that.expiry()))
                    && this.type.equals(that.type());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= (int) ((quantity >>> 32) ^ quantity);
        h *= 1000003;
        // A null expiry contributes 0, matching the null handling in equals.
        h ^= (expiry == null) ? 0 : expiry.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        return h;
    }
}
