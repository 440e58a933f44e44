package com.meldelix.wfframework.economy;


/**
 * Read-only product value.
 */
public abstract class Product {

    public abstract String productIdentifier();

    public abstract String productType();

    public abstract int quantity();

    /**
     * Returns a ProductValue. The two string parameters come first and are positional.
     */
    public static Product create(String productIdentifier, String productType, int quantity) {
        return new ProductValue(productIdentifier, productType, quantity);
    }
}
