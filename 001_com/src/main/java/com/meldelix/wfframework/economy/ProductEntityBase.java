package com.meldelix.wfframework.economy;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's parent of AutoValue_ProductEntity: the fields of ProductEntity, with equals, hashCode and toString.
 */
abstract class ProductEntityBase extends ProductEntity {

    private final String productType;
    private final String productIdentifier;
    private final int quantity;

    /**
     * Both strings are required; quantity is stored unchecked, so zero or negative values are
     * allowed.
     */
    ProductEntityBase(String productType, String productIdentifier, int quantity) {
        if (productType == null) {
            throw new NullPointerException("Null productType");
        }
        this.productType = productType;
        if (productIdentifier == null) {
            throw new NullPointerException("Null productIdentifier");
        }
        this.productIdentifier = productIdentifier;
        this.quantity = quantity;
    }

    @Override
    public String productType() {
        return productType;
    }

    @Override
    public String productIdentifier() {
        return productIdentifier;
    }

    @Override
    public int quantity() {
        return quantity;
    }

    @Override
    public String toString() {
        return "ProductEntity{"
                + "productType=" + productType
                + ", productIdentifier=" + productIdentifier
                + ", quantity=" + quantity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ProductEntity by type, identifier and quantity.
        if (o instanceof ProductEntity) {
            ProductEntity that = (ProductEntity) o;
            return this.productType.equals(that.productType())
                    && this.productIdentifier.equals(that.productIdentifier())
                    && this.quantity == that.quantity();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The order is productType, productIdentifier, quantity, and changing it changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= productType.hashCode();
        h *= 1000003;
        h ^= productIdentifier.hashCode();
        h *= 1000003;
        h ^= quantity;
        return h;
    }
}
