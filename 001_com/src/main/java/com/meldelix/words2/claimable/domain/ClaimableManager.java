/*
 * Coordinates claimable items between the in-memory ClaimableRepository and the inventory server
 * calls, and publishes claim outcomes to listeners. A plain claim sends ids to the server, parses
 * the response, removes each claimed id from the repository, then emits every result on
 * claimedItemRelay. An extended claim removes the ids from the repository at once, sends the
 * request, parses the response into an ExtendedClaimResult and emits it when it is non-null. The
 * remaining methods read or filter copies of the repository's items.
 */
package com.meldelix.words2.claimable.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableClaimSerializer;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimSerializer;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryProvider;
import com.meldelix.words2.inventory.data.WFInventoryProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ClaimableManager {

    private static final String TAG = "ClaimableManager";

    private InventoryProvider inventoryProvider;
    private ClaimableRepository claimableRepository;
    private ExtendedClaimSerializer extendedClaimSerializer;
    /**
     * A PublishRelay reaches only the subscribers present at emission time; results emitted while
     * nobody listens are not replayed.
     */
    private PublishRelay<ClaimableClaimResult> claimedItemRelay;
    private PublishRelay<ExtendedClaimResult> extendedClaimRelay;

    private ExceptionLogger exceptionLogger;

    @Inject
    public ClaimableManager(WFInventoryProvider inventoryProvider,
                            ClaimableRepository claimableRepository,
                            ExtendedClaimSerializer extendedClaimSerializer,
                            ExceptionLogger exceptionLogger) {
        this.inventoryProvider = inventoryProvider;
        this.claimableRepository = claimableRepository;
        this.extendedClaimSerializer = extendedClaimSerializer;
        this.claimedItemRelay = PublishRelay.create();
        this.extendedClaimRelay = PublishRelay.create();
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Drops every stored item without emitting an inventory update.
     */
    public void onLogout() {
        claimableRepository.clear();
    }

    public void updateClaimableItemInventory(@NonNull List<ClaimableItem> claimableItems) {
        claimableRepository.updateInventory(claimableItems);
    }

    /**
     * Stores the item without emitting on either repository relay, unlike
     * updateClaimableItemInventory.
     */
    public void insert(ClaimableItem item) {
        claimableRepository.insert(item);
    }

    public Observable<ClaimableItem> getClaimableItemReceivedObservable() {
        return claimableRepository.getClaimableItemReceivedObservable();
    }

    public Observable<Map<Long, ClaimableItem>> getClaimableInventoryObservable() {
        return claimableRepository.getClaimableInventoryObservable();
    }

    public Observable<ClaimableClaimResult> getClaimedItemObservable() {
        return claimedItemRelay.asObservable();
    }

    public Observable<ExtendedClaimResult> getExtendedClaimObservable() {
        return extendedClaimRelay.asObservable();
    }

    /**
     * Keeps input order and duplicates; for example, items with ids 3, 3 and 7 give [3, 3, 7].
     */
    public List<Long> extractIds(List<ClaimableItem> claimableItems) {
        List<Long> ids = new ArrayList<>();
        for (ClaimableItem item : claimableItems) {
            ids.add(item.id());
        }

        return ids;
    }

    public Observable<ClaimableClaimResult> claim(@NonNull Long id) {
        // If the response holds no result, firstResult returns null, and that null is what
        // subscribers receive.
        return claim(Collections.singletonList(id))
                .map(claimResults -> firstResult(claimResults));
    }

    @Nullable
    private static ClaimableClaimResult firstResult(List<ClaimableClaimResult> claimResults) {
        if (claimResults.size() > 0) {
            return claimResults.get(0);
        }

        return null;
    }

    public Observable<List<ClaimableClaimResult>> claim(@NonNull List<Long> ids) {
        // An empty id list short-circuits to one empty list and makes no server call.
        if (ListUtils.isEmpty(ids)) {
            return Observable.just(Collections.emptyList());
        }

        // Removal and notification run only after a response is parsed, so a failed request leaves
        // the repository unchanged and emits nothing on claimedItemRelay.
        return inventoryProvider.claimClaimableInventoryItems(ids)
                .map(ClaimableClaimSerializer::parseClaimResponse)
                .map(claimResults -> removeClaimedFromRepository(claimResults))
                .doOnNext(claimResults -> notifyClaimed(claimResults)); // Notify the listeners and return
    }

    /**
     * claimableId is a string, so it is parsed to a long first; for example, "42" removes id 42. A
     * non-numeric id is logged and skipped, and the loop goes on with the rest.
     */
    private List<ClaimableClaimResult> removeClaimedFromRepository(List<ClaimableClaimResult> claimResults) {
        for (ClaimableClaimResult result : claimResults) {
            try {
                claimableRepository.remove(Long.parseLong(result.claimableId()));
            } catch (NumberFormatException ex) {
                exceptionLogger.caughtException(TAG, ex);
            }
        }

        return claimResults;
    }

    private void notifyClaimed(List<ClaimableClaimResult> claimResults) {
        // Skips the loop when nobody is subscribed, since the relay would drop the values anyway.
        if (claimedItemRelay.hasObservers() && claimResults.size() > 0) {
            for (ClaimableClaimResult claimResult : claimResults) {
                claimedItemRelay.call(claimResult);
            }
        }
    }

    public Observable<ExtendedClaimResult> extendedClaim(@NonNull Long id) {
        return extendedClaim(Collections.singletonList(id));
    }

    public Observable<ExtendedClaimResult> extendedClaim(@NonNull List<Long> ids) {
        // Unlike claim, an empty list gives an observable that completes without emitting
        // anything.
        if (ListUtils.isEmpty(ids)) {
            return Observable.empty();
        }

        // Remove the items optimistically before the claim completes
        for (Long id : ids) {
            // These removals take effect when extendedClaim is called, even if the returned
            // observable is never subscribed, and nothing here restores the items if the request
            // fails.
            claimableRepository.remove(id);
        }

        // The request is subscribed on the executor scheduler rather than the caller's thread.
        // parse returns null on a malformed response, and that null still reaches subscribers;
        // notifyExtendedClaim only keeps it off the relay.
        return inventoryProvider.extendedClaim(ids)
                .subscribeOn(W2Schedulers.executorScheduler())
                .map(extendedClaimSerializer::parse)
                .doOnNext(result -> notifyExtendedClaim(result));
    }

    private void notifyExtendedClaim(ExtendedClaimResult result) {
        if (extendedClaimRelay.hasObservers() && result != null) {
            extendedClaimRelay.call(result);
        }
    }

    public ClaimableItem getFirstClaimableItemOfType(ClaimableItem.ClaimType claimType) {
        // Returns the first match in repository insertion order, or null when no stored item has
        // that type.
        for (ClaimableItem claimableItem: claimableRepository.getAllClaimableItems()) {
            if (claimableItem.claimType() == claimType) {
                return claimableItem;
            }
        }
        return null;
    }

    /**
     * Gets claimable items by type
     *
     * @param claimTypes the types to match
     * @param exclude - if set to true - then the ClaimableItems returned are those which do not match the given type
     */
    public List<ClaimableItem> getClaimableItems(List<ClaimableItem.ClaimType> claimTypes, boolean exclude) {
        List<ClaimableItem> claimableItems = claimableRepository.getAllClaimableItems();
        List<ClaimableItem> typedClaimables = new ArrayList<>();

        for (ClaimableItem item: claimableItems) {
            // For example, with types [LEVEL_UP] and items of LEVEL_UP and WATCH_TO_EARN, exclude
            // false returns the LEVEL_UP item and exclude true returns the WATCH_TO_EARN item.
            if (!exclude && claimTypes.contains(item.claimType())) {
                typedClaimables.add(item);
            } else if (exclude && !claimTypes.contains(item.claimType())) {
                typedClaimables.add(item);
            }
        }

        return typedClaimables;
    }

    @NonNull
    public List<ClaimableItem> getClaimableItems(@NonNull ClaimableItem.ClaimType claimType) {
        List<ClaimableItem> typedClaimables = new ArrayList<>();
        for (ClaimableItem claimableItem: claimableRepository.getAllClaimableItems()) {
            // Enum constants are single instances, so identity comparison is enough to match a
            // type.
            if (claimableItem.claimType() == claimType) {
                typedClaimables.add(claimableItem);
            }
        }

        return typedClaimables;
    }

    public ClaimableItem getClaimableItem(long claimableId) {
        // Returns null when the id is not stored, including ids already removed by a claim.
        return claimableRepository.getClaimableItem(claimableId);
    }
}
