/*
 * Converts PackageEntity objects from the provider into Package objects, and hands granted
 * products to ProductMapper. One entity produces one package, and list order is kept.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.data.PackagesGrant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackageMapper {

    private final ProductMapper productMapper;

    @Inject
    PackageMapper(ProductMapper productMapper) {
        this.productMapper = productMapper;
    }

    public Package transform(PackageEntity source) {

        // The first product's identifier chooses the inventory item type, so an empty products
        // list throws IndexOutOfBoundsException. Null thumbnail, tab or subtab keys fall back to
        // DEFAULT (image -1) and INVALID. Localized price fields are left at their defaults.
        return new Package(
                source.displayName(),
                source.packageIdentifier(),
                source.coinCost(),
                source.isOnSale(),
                source.isNew(),
                InventoryItemType.fromKey(source.products().get(0).productIdentifier()),
                PackageThumbnailImage.fromKey(source.thumbnailImage()).getImageResource(),
                StoreTabEnum.fromString(source.tab()),
                StoreSubtab.fromString(source.subtab()),
                source.storePriority(),
                source.mtxIdentifier(),
                source.usdCost(),
                productMapper.transform(source.products())
        );
    }

    /**
     * Lets EconomyRepository.grantPackage map grant results with a method reference on this
     * mapper.
     */
    public Product transform(PackagesGrant.PackageProduct source) {
        return productMapper.transform(source);
    }

    /**
     * Returns a new list with one package per entry, in the same order. A null source throws
     * NullPointerException in the loop.
     */
    public List<Package> transform(List<PackageEntity> source) {
        List<Package> entries = new ArrayList<>();
        for (PackageEntity entry : source) {
            entries.add(transform(entry));
        }

        return entries;
    }
}
