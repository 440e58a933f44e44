/*
 * Builds Product values from either the entity in package JSON or a product in a grant response.
 * Both overloads copy the same three fields.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.words2.economy.data.PackagesGrant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductMapper {

    @Inject
    public ProductMapper() {
    }

    public Product transform(ProductEntity source) {
        return Product.create(
                source.productIdentifier(),
                source.productType(),
                source.quantity()
        );
    }

    /**
     * Used by PackageMapper when grantPackage maps the items of a grant response.
     */
    public Product transform(PackagesGrant.PackageProduct source) {
        return Product.create(
                source.productIdentifier(),
                source.productType(),
                source.quantity()
        );
    }

    /**
     * Returns a new list with one product per entry, in the same order; a null source throws
     * NullPointerException.
     */
    public List<Product> transform(List<ProductEntity> source) {
        List<Product> entries = new ArrayList<>();
        for (ProductEntity entry : source) {
            entries.add(transform(entry));
        }

        return entries;
    }

}
