/*
 * Gives the app one shared front for offer state and splits it over two stores. Purchase versions
 * and the bucket id go to OffersStorage, and seen versions go to OffersVersionBadgingStorage. Both
 * version maps are keyed by an offer identifier string and return 0 for unknown identifiers.
 */
package com.meldelix.wwf3.store.data;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OffersRepository {
    private OffersStorage offersStorage;
    private OffersVersionBadgingStorage versionBadgingStorage;
    
    @Inject
    public OffersRepository(OffersStorage offersStorage, OffersVersionBadgingStorage versionBadgingStorage) {
        this.offersStorage = offersStorage;
        this.versionBadgingStorage = versionBadgingStorage;
    }

    public void setLastVersionNumberBought(String identifier, int value) {
        offersStorage.setLastVersionNumberBought(identifier, value);
    }

    public int getLastVersionNumberBought(String identifier) {
        return offersStorage.getLastVersionNumberBought(identifier);
    }

    public void setLastVersionSeen(String identifier, int value) {
        versionBadgingStorage.setLastVersionSeen(identifier, value);
    }

    public int getLastVersionSeen(String identifier) {
        return versionBadgingStorage.getLastVersionSeen(identifier);
    }

    public String getBucketId() {
        return offersStorage.getBucketId();
    }

    public void setBucketId(String bucketId) {
        offersStorage.setBucketId(bucketId);
    }

    /**
     * Clears the whole offers store, which drops the bucket id as well as the purchase versions.
     */
    public void clearAllPastPurchaseHistory() {
        offersStorage.clearAllPastPurchaseHistory();
    }

    public void clearPastVersioningHistory() {
        versionBadgingStorage.clearPastVersioningHistory();
    }

    /**
     * Wipes both stores, so neither the purchase data nor the seen-version data survives.
     */
    public void logout() {
        offersStorage.logout();
        versionBadgingStorage.logout();
    }
}
