/*
 * Keeps the current mystery boxes in memory keyed by serverId, mirrors every change to
 * MysteryBoxDatabaseStorage, and publishes the map through a BehaviorRelay. The constructor loads
 * saved boxes and then subscribes to two ClaimableManager streams: inventory updates go to
 * syncWithInventory, which drops boxes no longer in the inventory and adds new ones, and claim
 * results go to removeClaimed. The mutating methods write storage first, then update the map, then
 * push the map to the relay. The uncollected queries keep only ids that are present in the map and
 * not marked collected.
 */
package com.meldelix.words2.mysterybox.data;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class MysteryBoxRepository {
  // Data state
  private Map<Long, MysteryBoxModel> mysteryBoxes;
  private BehaviorRelay<Map<Long, MysteryBoxModel>> mysteryBoxesRelay;
  // Helpers
  private final MysteryBoxDatabaseStorage storage;
  private final ExceptionLogger exceptionLogger;

  @Inject
  MysteryBoxRepository(final MysteryBoxDatabaseStorage storage,
                       final ExceptionLogger exceptionLogger,
                       final ClaimableManager claimableManager) {
    this.storage = storage;
    this.exceptionLogger = exceptionLogger;
    // The reversed comparator makes iteration go from highest id to lowest: ids 3, 10 and 7 are
    // visited as 10, 7, 3.
    this.mysteryBoxes = new TreeMap<>(Collections.reverseOrder());
    // A BehaviorRelay replays its latest value to each new subscriber; nothing is emitted until
    // the first call.
    mysteryBoxesRelay = BehaviorRelay.create();
    // Load saved state
    for (MysteryBoxModel mysteryBoxModel : this.storage.find()) {
      mysteryBoxes.put(mysteryBoxModel.serverId(), mysteryBoxModel);
    }

    // Hook into inventory updates
    claimableManager.getClaimableInventoryObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(
            this::syncWithInventory,
            exceptionLogger::caughtException);

    // Hook into claimable item claim
    claimableManager.getClaimedItemObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(
            this::removeClaimed,
            exceptionLogger::caughtException);
  }

  private void syncWithInventory(final Map<Long, ClaimableItem> inventory) {
    // Remove any mystery boxes that are not in the inventory
    Iterator<MysteryBoxModel> iterator = mysteryBoxes.values().iterator();
    while (iterator.hasNext()) {
      long id = iterator.next().serverId();
      if (!inventory.containsKey(id)) {
        storage.delete(id);
        iterator.remove();
      }
    }
    // Add any new boxes that aren't already saved
    for (ClaimableItem item : inventory.values()) {
      // Only ids not already known are added, so an existing box keeps its isCollected flag across
      // syncs.
      if (!mysteryBoxes.containsKey(item.id())) {
        // A new box gets only its id and package; the other fields take the builder defaults, so
        // it starts uncollected.
        MysteryBoxModel mysteryBoxModel =
            MysteryBoxModel.builder()
                .serverId(item.id())
                .packageId(item.packageIdentifier())
                .build();
        storage.save(mysteryBoxModel);
        mysteryBoxes.put(item.id(), mysteryBoxModel);
      }
    }
    // Publishes the mysteryBoxes map itself after both passes, once per inventory update.
    mysteryBoxesRelay.call(mysteryBoxes);
  }

  private void removeClaimed(ClaimableClaimResult result) {
    // The claimed id is converted to a long so it matches the map keys and the storage key.
    long id = Long.valueOf(result.claimableId());
    storage.delete(id);
    mysteryBoxes.remove(id);
    mysteryBoxesRelay.call(mysteryBoxes);
  }

  public Observable<Map<Long, MysteryBoxModel>> getObservable() {
    // Publishes a fresh snapshot read from storage before returning, so a new subscriber first
    // sees the stored rows as an immutable map in storage order rather than in the descending
    // order of mysteryBoxes.
    final Set<MysteryBoxModel> mysteryBoxModels = ImmutableSet.copyOf(storage.find());
    final Map<Long, MysteryBoxModel> modelMap =
        Maps.uniqueIndex(mysteryBoxModels, MysteryBoxModel::serverId);
    mysteryBoxesRelay.call(modelMap);
    return mysteryBoxesRelay.asObservable();
  }

  public Map<Long, MysteryBoxModel> getMysteryBoxes() {
    return mysteryBoxes;
  }

  /**
   * A model with an existing serverId replaces the previous entry, both in storage and in the map.
   */
  public void save(MysteryBoxModel model) {
    storage.save(model);
    mysteryBoxes.put(model.serverId(), model);
    mysteryBoxesRelay.call(mysteryBoxes);
  }

  /**
   * Example: ids {1, 2, 3} where box 1 is uncollected, box 2 is collected and 3 is unknown returns
   * {1}.
   */
  public Set<Long> getUncollectedIds(Set<Long> ids) {
    Set<Long> uncollected = new HashSet<>();
    for (long id : ids) {
      if (isUncollected(id)) {
        uncollected.add(id);
      }
    }
    return uncollected;
  }

  /**
   * Same filter as getUncollectedIds, applied to items; the input order is kept.
   */
  public List<ClaimableItem> getUncollectedItems(List<ClaimableItem> items) {
    List<ClaimableItem> uncollected = new ArrayList<>();
    for (ClaimableItem item : items) {
      if (isUncollected(item.id())) {
        uncollected.add(item);
      }
    }
    return uncollected;
  }

  /**
   * An id with no box counts as not uncollected, so unknown ids are filtered out.
   */
  private boolean isUncollected(long id) {
    MysteryBoxModel model = mysteryBoxes.get(id);
    return model != null && !model.isCollected();
  }

  /**
   * Updates storage and the in-memory map, and publishes the change through the relay.
   */
  public void setIsCollected(long boxId) {
    // An unknown id does nothing; otherwise a copy with the flag set goes through save.
    MysteryBoxModel model = mysteryBoxes.get(boxId);
    if (model != null) {
      MysteryBoxModel updatedModel = model.toBuilder().isCollected(true).build();
      save(updatedModel);
    }
  }

  public void logout() {
    // Clears only the in-memory map; storage rows stay and nothing is published.
    mysteryBoxes.clear();
  }
}
