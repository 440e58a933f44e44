/*
 * Claims several claimable items at once and folds the per-item results into one. The economy
 * manager returns a list of results, and mergeResults sums the granted quantities for each product
 * id while keeping the id and metadata of the first result.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ClaimClaimableItemsUseCase extends UseCase<ClaimableClaimResult, List<Long>> {
    private final EconomyManager economyManager;

    @Inject
    public ClaimClaimableItemsUseCase(MemoryLeakMonitor monitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, EconomyManager economyManager) {
        super(monitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<ClaimableClaimResult> buildUseCaseObservable(List<Long> claimIds) {
            // The map step runs on each emitted list, so subscribers get one merged result per
            // list rather than one result per claim.
            return this.economyManager.claimClaimableItems(claimIds)
                    .map(ClaimClaimableItemsUseCase::mergeResults);
    }

    // Sum the quantities of products granted in all the results for each product
    private static ClaimableClaimResult mergeResults(List<ClaimableClaimResult> results) {
        Map<String, Integer> mergedResults = new HashMap<String, Integer>();
        for (ClaimableClaimResult r : results) {
            Map<String, Integer> grantedProducts = r.grantedProducts();
            for (Map.Entry<String,Integer> product : grantedProducts.entrySet()) {
                String productId = product.getKey();
                Integer productQuantity = product.getValue();
                // Example: if the first result grants {a=5} and the second grants {a=3, b=1}, then
                // a becomes 5 and later 8, and b is added as 1, giving {a=8, b=1}.
                if (mergedResults.containsKey(productId)) {
                    mergedResults.put(productId, mergedResults.get(productId) + productQuantity);
                } else {
                    mergedResults.put(productId, productQuantity);
                }
            }
        }

        // Expects at least one result, because claimableId and metaData are copied from the first
        // one only; the ids and metadata of later results are dropped.
        return ClaimableClaimResult.builder().claimableId(results.get(0).claimableId()).metaData(results.get(0).metaData()).grantedProducts(mergedResults).build();
    }
}
