/*
 * Tracks mystery boxes, which are claimable items whose package contains a roll product, and
 * drives how they are claimed and revealed. On the first games-list sync it loads every economy
 * package in the background into a map from package id to roll product id. The id and package-id
 * lookups filter claimable items against that map and return empty lists until the map exists,
 * while the observable lookup waits for a ready relay. Claiming goes through the claimable
 * manager, and the parsed claim type is published on an opened relay; flow completion is announced
 * on both the event bus and a relay. Granted products become reward view models, and registered
 * special-reward handlers override the default display.
 */
package com.meldelix.wwf3.mysterybox.domain;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardDisplayData;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

@Singleton
public class MysteryBoxManager implements EventBus.IEventHandler {

  private static final String TAG = "MysteryBoxManager";

  private ClaimableManager claimableManager;
  EconomyManager economyManager;
  ExceptionLogger exceptionLogger;

  private final MysteryBoxRepository repository;
  private EventBus eventBus;
  private RNHelper rnHelper;

  /**
   * Only getMysteryBoxType sets this id and claimableItem, so the getters return the box last
   * looked up there; -1 means no lookup has happened yet, the same sentinel that
   * getFirstMysteryBoxIdOfType returns.
   */
  private long claimableId = -1;
  private ClaimableItem claimableItem;
  private String taxonomyClass;
  private String taxonomyGenus;
  private boolean isShowingMysteryBoxScreen;

  private PublishRelay<Boolean> mysteryBoxFlowFinishedRelay;
  private PublishRelay<ClaimableItem.ClaimType> mysteryBoxOpenedRelay;

  /**
   * Null until the first games-list sync. After that it is a synchronized map filled from a
   * background thread, so a non-null map may still be incomplete while loading runs.
   */
  volatile Map<String, String> packageToRollProductMap; //Package Id to Product Id map. Notably roll package items.

  /**
   * Guards the load so that only the first sync event starts it.
   */
  private AtomicBoolean packageMapLoading = new AtomicBoolean();

  PublishRelay<Void> packageMapReadyRelay;
  /**
   * Set once the package load completes or fails, so waiting lookups are released even after an
   * error.
   */
  volatile boolean mysteryBoxDataReady;

  private Map<String, SpecialRewardHandler> specialRewardHandlers;

  @Inject
  public MysteryBoxManager(ClaimableManager claimableManager, EconomyManager economyManager, ExceptionLogger exceptionLogger, MysteryBoxRepository repository, EventBus eventBus, RNHelper rnHelper) {
    this.claimableManager = claimableManager;
    this.economyManager = economyManager;
    this.exceptionLogger = exceptionLogger;
    this.repository = repository;
    this.eventBus = eventBus;
    this.rnHelper = rnHelper;
    this.mysteryBoxFlowFinishedRelay = PublishRelay.create();
    this.mysteryBoxOpenedRelay = PublishRelay.create();
    this.packageMapReadyRelay = PublishRelay.create();

    this.specialRewardHandlers = new HashMap<>();

    // The handler deregisters itself after the first sync, so this registration serves a single
    // load.
    this.eventBus.registerEvent(Event.Type.GAMES_LIST_SYNCED, this);
  }

  @Nullable
  public String getRollProductIdentifierOfMysteryBoxPackage(String packageIdentifier) {
    // Returns null both before the map exists and for packages that have no roll product.
    return this.packageToRollProductMap == null ? null : this.packageToRollProductMap.get(packageIdentifier);
  }

  public void onMysteryBoxOpened(@NonNull ClaimableClaimResult claimResult) {
    // If toClaimType doesn't recognise the string, nothing is emitted.
    ClaimableItem.ClaimType claimType = ClaimableItem.ClaimType.toClaimType(claimResult.metaData().claimTypeString());
    if (claimType != null) {
      mysteryBoxOpenedRelay.call(claimType);
    }
  }

  public void onMysteryBoxOpened(@NonNull ClaimableItem.ClaimType claimType) {
    mysteryBoxOpenedRelay.call(claimType);
  }

  public Observable<ClaimableItem.ClaimType> onMysteryBoxOpenedObservable() {
    return mysteryBoxOpenedRelay.asObservable();
  }

  public void onMysteryBoxFlowFinished(boolean isEventComplete) {
    // Bus listeners are notified before relay subscribers.
    this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.MYSTERY_BOX_FLOW_FINISHED, isEventComplete));
    mysteryBoxFlowFinishedRelay.call(isEventComplete);
  }

  public Observable<Boolean> onMysteryBoxFlowFinishedObservable() {
    return mysteryBoxFlowFinishedRelay.asObservable();
  }

  public List<Long> getUnclaimedMysteryBoxIds() {
    // Passes an empty list of claim types with the true flag to getClaimableItems; what an empty
    // list selects is decided by the claimable manager.
    List<ClaimableItem.ClaimType> claimableTypes = new ArrayList<>();
    return getUnclaimedMysteryBoxIds(claimableTypes);
  }

  public List<Long> getUnclaimedMysteryBoxIds(List<ClaimableItem.ClaimType> claimTypes) {
    List<ClaimableItem> unclaimedItems = claimableManager.getClaimableItems(claimTypes, true);
    return getUnclaimedMysteryBoxIdsFromProductMap(unclaimedItems);
  }

  // Until the package map has loaded, the ids are resolved once it signals readiness.
  public Observable<List<Long>> getUnclaimedMysteryBoxIdsByClaimTypeObservable(ClaimableItem.ClaimType claimType) {
    if (this.mysteryBoxDataReady) {
      return Observable.just(getUnclaimedMysteryBoxIdsByClaimType(claimType));
    }
    // Emits once. The relay is subscribed first and the ready flag is checked at subscription, so
    // a caller that subscribes after loading finished still receives the ids.
    return this.packageMapReadyRelay
        .mergeWith(Observable.defer(() -> this.mysteryBoxDataReady ? Observable.<Void>just(null) : Observable.<Void>empty()))
        .take(1)
        .map(ignored -> unclaimedMysteryBoxIdsForType(claimType, ignored));
  }

  /**
   * Adapter for the map step; the Void value from the relay is discarded.
   */
  private List unclaimedMysteryBoxIdsForType(ClaimableItem.ClaimType claimType, Void ignored) {
    return getUnclaimedMysteryBoxIdsByClaimType(claimType);
  }

  public List<Long> getUnclaimedMysteryBoxIdsByClaimType(ClaimableItem.ClaimType claimType) {
    List<ClaimableItem> unclaimedItems = claimableManager.getClaimableItems(claimType);
    return getUnclaimedMysteryBoxIdsFromProductMap(unclaimedItems);
  }

  /**
   * Keeps the ids of items whose package has a roll product. For example, items with packages A
   * (roll product) and B (none) yield only A's id. Before the first sync it logs and returns an
   * empty list, which callers cannot tell apart from having no boxes.
   */
  public List<Long> getUnclaimedMysteryBoxIdsFromProductMap(List<ClaimableItem> unclaimedItems) {
    List<Long> mysteryBoxIds = new ArrayList<>();

    if (this.packageToRollProductMap == null) {
      this.exceptionLogger.log(TAG, "Attempted to call " +
          "getUnclaimedMysteryBoxIdsFromProductMap() before populating Package to Product map.");
      return mysteryBoxIds;
    }

    for (ClaimableItem claimableItem : unclaimedItems) {
      if (claimableItem.packageIdentifier() != null
          && this.packageToRollProductMap.containsKey(claimableItem.packageIdentifier())) {
        mysteryBoxIds.add(claimableItem.id());
      }
    }
    return mysteryBoxIds;
  }

  /**
   * Applies the same filter as the id variant but returns package identifiers, one per matching
   * item, so a package shared by several items appears several times.
   */
  public List<String> getUnclaimedMysteryBoxPackageIdsFromProductMap(List<ClaimableItem> unclaimedItems) {
    List<String> mysteryBoxIds = new ArrayList<>();

    if (this.packageToRollProductMap == null) {
      this.exceptionLogger.log(TAG, "Attempted to call " +
          "getUnclaimedMysteryBoxPackageIdsFromProductMap() before populating Package to Product map.");
      return mysteryBoxIds;
    }

    for (ClaimableItem claimableItem : unclaimedItems) {
      if (claimableItem.packageIdentifier() != null
          && this.packageToRollProductMap.containsKey(claimableItem.packageIdentifier())) {
        mysteryBoxIds.add(claimableItem.packageIdentifier());
      }
    }
    return mysteryBoxIds;
  }

  public Long getFirstMysteryBoxIdOfType(ClaimableItem.ClaimType claimType) {
    final ClaimableItem claimableItem = claimableManager.getFirstClaimableItemOfType(claimType);
    if (claimableItem != null) {
      return claimableItem.id();
    } else {
      // -1 signals that no item of that type exists.
      return -1L;
    }
  }

  /**
   * True whenever the claimable item exists, whether or not its package is a mystery box.
   */
  public boolean canShowMysteryBox(long claimableId) {
    ClaimableItem firstClaimableItem = claimableManager.getClaimableItem(claimableId);
    return firstClaimableItem != null;
  }

  /**
   * The taxonomy values persist until the next call and are read back by the getters below.
   */
  public void setupMysteryBoxData(long claimableId, String taxonomyClass, String taxonomyGenus) {
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
  }

  public String getTaxonomyClass() {
    return taxonomyClass;
  }

  public String getTaxonomyGenus() {
    return taxonomyGenus;
  }

  public ClaimableItem getClaimableItem() {
    return claimableItem;
  }

  public long getClaimableId() {
    return claimableId;
  }

  /**
   * Besides mapping the package to a type, this caches the id and item for getClaimableId and
   * getClaimableItem; an unknown id clears the cached item and yields NONE.
   */
  public MysteryBoxType getMysteryBoxType(long _claimableId) {
    this.claimableId = _claimableId;
    this.claimableItem = claimableManager.getClaimableItem(this.claimableId);

    MysteryBoxType claimableType = MysteryBoxType.NONE;
    if (this.claimableItem != null) {
      claimableType = MysteryBoxType.fromIdentifier(this.claimableItem.packageIdentifier());
    }

    return claimableType;
  }

  public boolean getIsShowingMysteryBoxScreen() {
    return isShowingMysteryBoxScreen;
  }

  public void setIsShowingMysteryBoxScreen(boolean isShowingMysteryBoxScreen) {
    this.isShowingMysteryBoxScreen = isShowingMysteryBoxScreen;
  }

  public Observable<ClaimableClaimResult> claim(@NonNull Long claimId) {
    // handleClaimResult runs on each emitted result before downstream subscribers receive it.
    return claimableManager.claim(claimId)
        .doOnNext(claimResult -> handleClaimResult(claimResult));
  }

  private void handleClaimResult(ClaimableClaimResult claimResult) {
    // Results without metadata or a claim type still pass through, but no opened signal is sent.
    if (claimResult == null
        || claimResult.metaData() == null
        || TextUtils.isEmpty(claimResult.metaData().claimTypeString())) {
      return;
    }

    onMysteryBoxOpened(claimResult);
  }

  public Observable<Product> grant() {
    return economyManager.grantDailyDripPackage();
  }

  // SpecialReward
  public void registerSpecialReward(String key, SpecialRewardHandler handler) {
    specialRewardHandlers.put(key, handler);
  }

  /**
   * Tries an exact match first, then any registered key contained in the given key, so "token_5"
   * finds a handler registered under "token". When several registered keys are contained, HashMap
   * iteration order decides which one wins.
   */
  public SpecialRewardHandler getSpecialRewardHandler(String key) {
    if (key == null) return null;
    SpecialRewardHandler specialRewardHandler = this.specialRewardHandlers.get(key);
    if (specialRewardHandler != null) return specialRewardHandler;
    for (Map.Entry<String, SpecialRewardHandler> entry : this.specialRewardHandlers.entrySet()) {
      if (key.contains(entry.getKey())) return entry.getValue();
    }
    return null;
  }


  public void sortRewards(List<MysteryBoxRewardViewModel> rewards) {
    Collections.sort(rewards,  (a, b) -> compareRewardsByDisplayOrder(a, b));
  }

  private static int compareRewardsByDisplayOrder(MysteryBoxRewardViewModel a, MysteryBoxRewardViewModel b) {
    // indexOf returns -1 for rewards missing from the display order list, so they sort before all
    // listed ones; Collections.sort is stable and keeps their relative order.
    int aDisplayOrder = MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder().indexOf(MysteryBoxRewardDisplayData.fromNameAndQuantityStringResource(a.descriptionResId()));
    int bDisplayOrder = MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder().indexOf(MysteryBoxRewardDisplayData.fromNameAndQuantityStringResource(b.descriptionResId()));
    return Integer.compare(aDisplayOrder, bDisplayOrder);
  }

  public List<MysteryBoxRewardViewModel> convertClaimResultToViewModels(ClaimableClaimResult claimResult) {
    List<MysteryBoxRewardViewModel> rewards = new ArrayList<>();

    // Output order follows the granted-products map; sortRewards orders the list afterwards when
    // the caller applies it.
    for (Map.Entry<String, Integer> product : claimResult.grantedProducts().entrySet()) {
      String productKey = product.getKey();
      int quanity = product.getValue();
      MysteryBoxRewardDisplayData productData = MysteryBoxRewardDisplayData.fromKey(productKey);
      SpecialRewardHandler specialRewardHandler = getSpecialRewardHandler(productKey);
      // A handler takes precedence: when it declines inclusion, the reward is dropped even if the
      // product is enabled, and its display data is not checked against INVALID.
      if (specialRewardHandler != null)  {
        if (specialRewardHandler.shouldIncludeRewardInResults()) {
          rewards.add(MysteryBoxRewardViewModel.builder()
              .imageResId(productData.getIconResource())
              .bitmapObservable(specialRewardHandler.getImage())
              .descriptionResId(productData.getNameAndQuantityStringResource())
              .displayName(specialRewardHandler.getDisplayName(quanity))
              .quantity(quanity)
              .build());
        }
      } else if (economyManager.isProductEnabled(productKey)
          && productData != MysteryBoxRewardDisplayData.INVALID) {
        // Without a handler, a reward needs both an enabled product and known display data.
        rewards.add(MysteryBoxRewardViewModel.builder()
            .imageResId(productData.getIconResource())
            .descriptionResId(productData.getNameAndQuantityStringResource())
            .quantity(quanity)
            .build());
      }
    }
    return rewards;
  }

  public Map<Long, MysteryBoxModel> getMysteryBoxes() {
    return this.repository.getMysteryBoxes();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case GAMES_LIST_SYNCED:
        // Only the first sync starts the load. The map is created before subscribing, so readers
        // find an empty map rather than null while loading.
        if (packageMapLoading.compareAndSet(false, true)) {
          this.packageToRollProductMap = Collections.synchronizedMap(new HashMap<>());

          this.economyManager.getAllPackages()
              .subscribeOn(W2Schedulers.executorScheduler())
              .subscribe(new Subscriber<Package>() {
            @Override
            public final void onNext(Package pack) {
              for (Product product : pack.products()) {
                // A roll product is an "eos" product whose identifier starts with
                // mystery_box_roll.
                boolean isMysteryBoxRollProduct =
                    (product.productType().equals("eos")
                        && product.productIdentifier().startsWith("mystery_box_roll"));
                if (isMysteryBoxRollProduct) {
                  // Written from the executor scheduler into a synchronized map, while readers may be
                  // on other threads.
                  packageToRollProductMap.put(pack.packageIdentifier(), product.productIdentifier());
                  // Returning here records only the first roll product of each package.
                  return;
                }
              }
            }

            @Override
            public final void onError(Throwable e) {
              // Errors still mark the data ready so that waiting lookups resolve, possibly over a
              // partial map.
              exceptionLogger.caughtException(e);
              notifyPackageMapLoaded();
            }

            @Override
            public final void onCompleted() {
              notifyPackageMapLoaded();
            }

            private void notifyPackageMapLoaded() {
              mysteryBoxDataReady = true;
              // A relay with no observers would drop the value anyway; late subscribers rely
              // instead on the deferred ready check in the observable lookup.
              if (packageMapReadyRelay.hasObservers()) {
                packageMapReadyRelay.call(null);
              }
            }
          });
        }
        // Runs on every path, so later syncs never reach this handler.
        this.eventBus.deregisterEvent(Event.Type.GAMES_LIST_SYNCED, this);
        break;
      default:
        break;
    }
  }

  public void onReceiveMysteryBox(ClaimableMysteryBoxNavigatorData clientData) {
    // Send event to RN notifying that a mystery box was granted
    try {
      JSONObject eventDataJSON = new JSONObject();

      // The id is sent as a string, not a number.
      eventDataJSON.put("claimableId", String.valueOf(clientData.claimableId()));
      eventDataJSON.put("title", clientData.titleOverride());
      eventDataJSON.put("subtitle", clientData.subtitleOverride());

      // The payload goes out as serialized JSON under the event name mysteryBoxGranted.
      this.rnHelper.sendEvent("mysteryBoxGranted", eventDataJSON.toString());
    } catch (JSONException e) {
      // Logs a new exception with a fixed message in place of the JSONException.
      this.exceptionLogger.caughtException(new Exception("Bad JSON in Mystery Box Data."));
    }
  }

  /**
   * Handlers registered under a product key customise how that product is revealed and the special
   * dialog shown for it.
   */
  public interface SpecialRewardHandler {
    // reward revealer section
    boolean shouldIncludeRewardInResults();
    Single<Bitmap> getImage();
    String getDisplayName(int quanity);

    // special dialog section
    Single<LottieComposition> getBackgroundLottie();
    String getDescription();
    Single<W3EventProgressBarViewData> getProgressBarViewData();
    int getScoreToWin();
    BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback();
  }
}
