/*
 * Copies product type, identifier and quantity from either a ProductEntity or a granted
 * PackageProduct into a Product through Product.create. It keeps no state, so one instance can
 * serve any number of callers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.words2.economy.data.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductMapper {
    @Inject
    public ProductMapper() {
    }

    public Product transform(ProductEntity productEntity) {
        return Product.create(productEntity.productType(),
                              productEntity.productIdentifier(),
                              productEntity.quantity());
    }

    public Product transform(PackagesGrant.PackageProduct packageProduct) {
        return Product.create(packageProduct.productType(),
                              packageProduct.productIdentifier(),
                              packageProduct.quantity());
    }

    /**
     * Converts each entity in list order, so an empty input returns an empty list.
     */
    public List<Product> transform(List<ProductEntity> products) {
        List<Product> ret = new ArrayList<>();

        for (ProductEntity productEntity : products) {
            ret.add(transform(productEntity));
        }

        return ret;
    }
}
