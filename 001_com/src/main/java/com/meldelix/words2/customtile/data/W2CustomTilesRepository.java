/*
 * Singleton repository that can be injected through its @Inject constructor. The purchase-result
 * method returns the same map it was given, and the other methods have empty bodies.
 */
package com.meldelix.words2.customtile.data;

import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.economy.domain.Product;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2CustomTilesRepository {
    @Inject
    protected W2CustomTilesRepository() {
    }

    public void updateTileInventoryFromProductGrant(Product product) {
    }

    public Map<String, Integer> updateTileInventoryFromPurchaseResult(Map<String, Integer> map) {
        return map;
    }

    public void updateTileInventoryFromClaimableResult(ClaimableClaimResult claimableClaimResult) {
    }

    public void persistMetaDatas(List<CustomTilesetMetaDataDatabaseModel> list) {
    }

    public void updateDisplayToggleForCurrentUser(boolean displayToggle) {
    }
}
