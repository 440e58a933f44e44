/*
 * Maps a ProductEntity built from "coins", "coin_pack_100" and 100 into a Product and checks that
 * identifier and type are carried over.
 */
package com.meldelix.wfframework.economy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProductMapperTest {

    @Test
    public void aCatalogProductKeepsItsIdentifierAndType() {
        Product product = new ProductMapper().transform(new AutoValue_ProductEntity("coins", "coin_pack_100", 100));

        assertEquals("coin_pack_100", product.productIdentifier());
        assertEquals("coins", product.productType());
    }
}
