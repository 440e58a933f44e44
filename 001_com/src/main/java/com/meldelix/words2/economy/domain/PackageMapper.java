/*
 * Turns PackageEntity records from the data layer into Package domain objects and hands product
 * conversion to the injected ProductMapper. Tab, subtab and thumbnail strings are resolved through
 * their enum lookups, which fall back to INVALID or DEFAULT instead of failing.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.words2.economy.data.ProductEntity;
import com.meldelix.words2.inventory.data.InventoryItemType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackageMapper {
    private final ProductMapper productMapper;

    @Inject
    PackageMapper(ProductMapper productMapper) {
        this.productMapper = productMapper;
    }

    /**
     * The inventory type comes from the first product's identifier, so an entity with an empty
     * product list makes get(0) throw IndexOutOfBoundsException. The thumbnail key is used twice:
     * it is resolved to a drawable id, which is DEFAULT's -1 when the key is unknown, and it is
     * also passed through raw as thumbnailImageId.
     */
    public Package transform(PackageEntity packageEntity) {
        return new Package(packageEntity.displayName(),
                           packageEntity.packageIdentifier(),
                           packageEntity.coinCost(),
                           packageEntity.isOnSale(),
                           packageEntity.isNew(),
                           InventoryItemType.fromKey(((ProductEntity) packageEntity.products().get(0)).productIdentifier()),
                           PackageThumbnailImage.fromKey(packageEntity.thumbnailImage()).getImageResource(),
                           packageEntity.thumbnailImage(),
                           StoreTabEnum.fromString(packageEntity.tab()),
                           StoreSubtab.fromString(packageEntity.subtab()),
                           packageEntity.storePriority(),
                           packageEntity.mtxIdentifier(),
                           packageEntity.usdCost(),
                           productMapper.transform(packageEntity.products()));
    }

    public Product transform(PackagesGrant.PackageProduct packageProduct) {
        return productMapper.transform(packageProduct);
    }

    /**
     * Maps each entity in order, so an empty input gives an empty list.
     */
    public List<Package> transform(List<PackageEntity> packages) {
        List<Package> ret = new ArrayList<>();

        for (PackageEntity packageEntity : packages) {
            ret.add(transform(packageEntity));
        }

        return ret;
    }
}
