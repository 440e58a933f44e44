package com.meldelix.wfframework.economy;



/**
 * AutoValue's implementation of Product: its values, with equals, hashCode and toString.
 */
final class ProductValue extends Product {

    private final String productIdentifier;
    private final String productType;
    private final int quantity;

    /**
     * Takes its arguments in a different order from ProductEntityBase, with identifier first, so
     * swapping two strings at a call site compiles without error.
     */
    ProductValue(String productIdentifier, String productType, int quantity) {
        if (productIdentifier == null) {
            throw new NullPointerException("Null productIdentifier");
        }
        this.productIdentifier = productIdentifier;
        if (productType == null) {
            throw new NullPointerException("Null productType");
        }
        this.productType = productType;
        this.quantity = quantity;
    }

    @Override
    public String productIdentifier() {
        return productIdentifier;
    }

    @Override
    public String productType() {
        return productType;
    }

    @Override
    public int quantity() {
        return quantity;
    }

    @Override
    public String toString() {
        return "Product{"
                + "productIdentifier=" + productIdentifier
                + ", productType=" + productType
                + ", quantity=" + quantity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Product with equal fields is equal, whatever its class.
        if (o instanceof Product) {
            Product that = (Product) o;
            return this.productIdentifier.equals(that.productIdentifier())
                    && this.productType.equals(that.productType())
                    && this.quantity == that.quantity();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= productIdentifier.hashCode();
        h *= 1000003;
        h ^= productType.hashCode();
        h *= 1000003;
        h ^= quantity;
        return h;
    }
}
