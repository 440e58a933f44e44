/*
 * Converts one inventory claimable result into a ClaimableItem, replacing absent numeric fields
 * with -1 and an absent coin product map with an empty map so those fields never hold null. The
 * mapper keeps no state, and ClaimableRepository calls tranform once per result when it rebuilds
 * its inventory.
 */
package com.meldelix.words2.claimable.data;

import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.inventory.data.InventoryItemsResult;

import java.util.Collections;

import javax.inject.Inject;

public class ClaimableItemMapper {

    @Inject
    public ClaimableItemMapper() {

    }

    public ClaimableItem tranform(InventoryItemsResult.ClaimableItemResult result) {
        InventoryItemsResult.ClaimableItemResult.Data data = result.data();

        // A claim type string that is null or matches no server key becomes ClaimType.UNKNOWN
        // rather than null.
        return ClaimableItem.builder()
                .id(result.id())
                .recipientId(data.recipientId() == null ? -1L : data.recipientId().longValue())
                .senderId(data.senderId() == null ? -1L : data.senderId().longValue())
                .coinProducts(data.coinProducts() == null? Collections.emptyMap() : data.coinProducts())
                .achievementIndex(data.achievementTierIndex() == null ? -1 : data.achievementTierIndex().intValue())
                .achievementId(data.achievementId() == null ? -1 : data.achievementId().intValue())
                .claimType(ClaimableItem.ClaimType.toClaimType(result.data().claimType()))
                .packageIdentifier(result.data().packageIdentifier())
                .build();
    }
}
