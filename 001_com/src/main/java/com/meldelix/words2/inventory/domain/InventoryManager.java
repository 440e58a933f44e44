/*
 * Keeps the local inventory in step with the server and derives from it whether ads should be
 * shown. Server results enter through refreshInventoryItems, updateInventoryIfNeeded or
 * inventoryDataReceived and are written to InventoryRepository. Each write then fires
 * inventoryRefreshRelay and refreshAdStatus, which recomputes adsEnabled, pushes it to
 * adStatusRelay and, on first send or on a change, dispatches an event-bus event. Item uses can
 * decrement the local quantity and are then reported to the server; on a non-412 error response or
 * a thrown error they are stored as pending uses, which are replayed on APP_CONNECTED or
 * GAMES_LIST_SYNCED. Profile-frame toggles update the profile at once and schedule a delayed
 * setProfileInfo task on a shared Timer, and a STORE_CLOSED event runs that task early.
 */
package com.meldelix.words2.inventory.domain;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.serialization.Serializer;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class InventoryManager implements EventBus.IEventHandler {

  private final InventoryRepository inventoryRepository;
  private final Words2UserCenter userCenter;
  private final ClaimableRepository claimableRepository;
  private final Serializer serializer;
  private final EventBus eventBus;
  private RNHelper rnHelper;
  /**
   * Created once in the constructor; a java.util.Timer runs its scheduled ProfileUpdateTask
   * instances on a single background thread.
   */
  private Timer timer;
  /**
   * Latest scheduled profile-frame update. Each toggle cancels the previous task and replaces it,
   * and STORE_CLOSED runs it immediately.
   */
  private InventoryManager.ProfileUpdateTask profileUpdateTask;

  /**
   * Holds the last computed ad decision; it stays false until refreshAdStatus first runs.
   */
  private boolean adsEnabled;
  /**
   * Records whether refreshAdStatus has run since construction or logout; shouldShowAdsObservable
   * uses it to compute lazily.
   */
  private boolean adStatusComputed;
  /**
   * Makes the first computation always dispatch an event. onLogout does not clear it, so after a
   * logout only a change in the decision dispatches the event.
   */
  private boolean adStatusSent;

  /**
   * Replays the most recent ad decision to new subscribers. It holds no value until
   * refreshAdStatus first runs.
   */
  private BehaviorRelay<Boolean> adStatusRelay = BehaviorRelay.create();

  // Emits whenever the local inventory has been updated
  private PublishRelay<Void> inventoryRefreshRelay;
  ServerTimeProvider serverTimeProvider;

  final ExceptionLogger exceptionLogger;

  @Inject
  public InventoryManager(InventoryRepository inventoryRepository, Words2UserCenter userCenter,
                          ServerTimeProvider serverTimeProvider, ExceptionLogger exceptionLogger, ClaimableRepository claimableRepository,
                          Serializer serializer, EventBus eventBus, RNHelper rnHelper) {
    this.inventoryRepository = inventoryRepository;
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
    this.claimableRepository = claimableRepository;
    this.serverTimeProvider = serverTimeProvider;
    this.serializer = serializer;
    this.rnHelper = rnHelper;
    this.eventBus = eventBus;

    // Registration happens in the constructor, so pending-use replay and the STORE_CLOSED flush
    // only work once this instance exists.
    eventBus.registerEvent(Event.Type.APP_CONNECTED, this);
    eventBus.registerEvent(Event.Type.GAMES_LIST_SYNCED, this);
    eventBus.registerEvent(Event.Type.STORE_CLOSED, this);

    this.timer = new Timer();

    inventoryRefreshRelay = PublishRelay.create();
  }

  public Observable<Void> onInventoryRefreshedObservable() {
    // onBackpressureLatest keeps only the newest signal for slow subscribers. Every emission is
    // null, so dropping the ones in between loses no data.
    return inventoryRefreshRelay.onBackpressureLatest()
            .asObservable();
  }

  /**
   * Writes the entity list before signalling and recomputing ad status, because refreshAdStatus
   * reads quantities back from the repository.
   */
  public void inventoryDataReceived(@NonNull List<InventoryItemDatabaseEntity> list) {
    inventoryRepository.updateInventory(list);
    inventoryRefreshRelay.call(null);
    refreshAdStatus();
  }


  /**
   * @param inventoryItemType The inventory type that we are getting.
   * @return An object representing the inventory item for the associated type.
   */
  @NonNull
  public InventoryItem getInventoryItem(
          @NonNull InventoryItemType inventoryItemType) {
    return inventoryRepository.getInventoryItem(inventoryItemType.getKey());
  }

  public boolean hasItem(@NonNull InventoryItemType inventoryItemType) {
    // An item counts as held only with a quantity of at least 1; zero or negative quantities read
    // as absent.
    return getInventoryItem(inventoryItemType).quantity() > 0;
  }

  /* Consumes inventory items, optionally decrementing the local quantity first,
          and then reports the use to the server */
  public Observable<Boolean> useInventoryItem(
          UseInventoryItemDatas.UseInventoryItemData data,
          boolean isAutoDecrement) {
    // Reads the current quantity, then chains the local check-and-decrement into the server call.
    // An InsufficientInventoryException from the first step ends the chain before any request is
    // sent.
    return inventoryRepository
            .getInventoryQuantityObservable(data.key())
            .flatMap(qty -> checkAndDecrementQuantity(isAutoDecrement, data, qty))
            .flatMap(useSucc -> consumeItemOnServer(data, useSucc));
  }

  private Observable<Boolean> checkAndDecrementQuantity(boolean isAutoDecrement, UseInventoryItemDatas.UseInventoryItemData data,
                                               Long quantity) {
    // When isAutoDecrement is false the local quantity is left as is. This is how pending retries
    // are replayed without decrementing again.
    if (!isAutoDecrement) {
      return Observable.just(true);
    }

    // For example, quantity 2 with numUses 3 gives -1 and fails, while numUses 2 gives 0 and that
    // value is stored.
    long newQty = quantity - data.numUses();
    if (newQty < 0) {
      return Observable.error(new InsufficientInventoryException(data.key(), data.numUses()));
    }

    // Emits the Boolean returned by setInventoryQuantity.
    return Observable.just(inventoryRepository.setInventoryQuantity(data.key(), newQty));
  }

  private Observable consumeItemOnServer(UseInventoryItemDatas.UseInventoryItemData data,
                                         Boolean useSucc) {
    // Maps the server response to true or false. A thrown error is logged and queued for retry by
    // doOnError but still propagates to the subscriber.
    return inventoryRepository
            .useInventoryItem(data)
            .map(response -> handleUseResponse(data, response))
            .doOnError(e -> handleUseError(data, e));
  }

  @NonNull
  private Boolean handleUseResponse(UseInventoryItemDatas.UseInventoryItemData data, Response response) {
    if (response.isSuccessful()) {
      return true;
    } else if (response.code() == 412) {
      userCenter.getCurrentUserData(
              new AppModelCallback<UserData>() {
                public final void onError(@NonNull AppModelErrorCode errorCode, String errorMsg) {
                  exceptionLogger.caughtException(new Exception("Error " + errorCode + ": " + errorMsg));
                }

                public final void onComplete(@NonNull UserData userData) {
                  inventoryRepository.setInventoryQuantity(data.key(), 0);
                  inventoryRepository.updateInventory(userData.inventoryItems());
                }
              });
    } else {
      // Any other failure status is logged and the use is queued, to be replayed by
      // onEventDispatched on the next connect or games-list sync.
      exceptionLogger.caughtException(new Exception("Error " + response.code() + ": " + response.message()));
      inventoryRepository.storePendingInventoryItemUseForRetry(data);
    }

    // Every non-success path emits false rather than an error, so subscribers see a normal value.
    return false;
  }

  private void handleUseError(UseInventoryItemDatas.UseInventoryItemData data, Throwable e) {
    exceptionLogger.caughtException(e);
    inventoryRepository.storePendingInventoryItemUseForRetry(data);
  }

  /*
      Decrements the locally stored swap plus quantity, throwing if fewer
      items are held than are being consumed.
     */
  public void decrementSwapPlusInventory(long numItemsToConsume) throws InsufficientInventoryException {
    String key = InventoryItemType.SWAP_PLUS.getKey();

    // Starts at zero so that a missing record behaves like an empty stock. For example, with no
    // record, consuming 0 stores 0 and consuming 1 throws.
    long numFreeInventoryItems = 0;

    try {
      numFreeInventoryItems = inventoryRepository.getInventoryQuantity(key);
    } catch (ModelObjectNotFoundException e) {
      // treated as zero items; the check below throws an insufficient inventory exception
    }

    long newQuantity = numFreeInventoryItems - numItemsToConsume;

    // Example: 3 held and 2 consumed stores 1, while 1 held and 2 consumed throws without touching
    // storage.
    if (newQuantity >= 0) {
      inventoryRepository.setInventoryQuantity(key, newQuantity);
      return;
    }

    throw new InsufficientInventoryException(key, numItemsToConsume);
  }

  public long getCoinBalance() {
    // Returns the RN coin balance, which is stored separately from the COIN inventory item's
    // quantity.
    return inventoryRepository.getRNCoinBalance();
  }

  public void updateCoinBalanceFromSync(long newBalance) {
    // Pending coins are zeroed before the balance is set, so coins added through grantPendingCoins
    // before the sync are dropped rather than added on top.
    inventoryRepository.setPendingCoinBalance(0);
    inventoryRepository.setCoinBalance(newBalance);
  }

  public void grantPendingCoins(Long amount) {
    // Pending coins accumulate: with 5 pending, granting 10 stores 15. A null amount fails when it
    // is unboxed.
    long amountOwed = inventoryRepository.getPendingCoinBalance() + amount;
    inventoryRepository.setPendingCoinBalance(amountOwed);
  }

  @Deprecated
  public void deductPendingCoins(long amount) {
    // The RN balance is always reduced, with the amount cast to int; for example, an RN balance of
    // 100 and an amount of 30 give 70.
    int newRNBalance = inventoryRepository.getRNCoinBalance() - (int) amount;
    inventoryRepository.setRNCoinBalance(newRNBalance);
    long newPendingBalance = inventoryRepository.getPendingCoinBalance() - amount;
    // The pending balance is lowered only if the COIN quantity plus the new pending value stays
    // non-negative. With COIN 20, pending 5 and amount 30, the new pending is -25 and 20 - 25 < 0,
    // so pending stays unchanged while the RN balance still drops.
    if (inventoryRepository.getInventoryItem(InventoryItemType.COIN.getKey()).quantity() + newPendingBalance >= 0) {
      inventoryRepository.setPendingCoinBalance(newPendingBalance);
    }
  }

  public void grantInventoryItem(String inventoryTypeKey, int amount) {
    InventoryItem currentInventory = inventoryRepository.getInventoryItem(inventoryTypeKey);
    // Adds to the current quantity, so a negative amount removes items; nothing clamps the result
    // at zero here.
    inventoryRepository.setInventoryQuantity(inventoryTypeKey, currentInventory.quantity() + amount);
    refreshAdStatus();
  }

  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case APP_CONNECTED:
      case GAMES_LIST_SYNCED: {
        // Both events are handled the same way. The stored pending uses are read and cleared
        // before replay, so a replay that fails again is re-queued by the use error handlers
        // instead of being kept twice.
        List<UseInventoryItemDatas.UseInventoryItemData> data = inventoryRepository.getPendingInventoryItemUses().useInventoryItemDatas();
        // A null list means nothing is pending.
        if (data != null) {
          inventoryRepository.clearPendingInventoryItemUses();
          for (UseInventoryItemDatas.UseInventoryItemData itemData : data) {
            // Replays with isAutoDecrement false so the local quantity is not decremented again.
            // Each replay runs on the executor scheduler, and its errors go to the exception
            // logger.
            useInventoryItem(itemData, false)
                    .doOnError(exceptionLogger::caughtException)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(new Subscriber<Boolean>() {
                      @Override
                      public void onError(Throwable e) {
                        exceptionLogger.caughtException(e);
                      }

                      @Override
                      public void onCompleted() {
                      }

                      @Override
                      public void onNext(Boolean aBoolean) {
                      }
                    });
          }
        }
      }
      break;

      case STORE_CLOSED:
        if (profileUpdateTask != null) {
          // Runs the pending profile update synchronously on the dispatching thread instead of
          // waiting for the timer, then cancels it so the timer does not fire it as well.
          profileUpdateTask.run();
          profileUpdateTask.cancel();
        }
        break;

      default:
        break;
    }
  }

  public void onLogout() {
    // Clears repository state and two ad flags, so the next shouldShowAdsObservable call
    // recomputes for the new user.
    inventoryRepository.reset();
    adsEnabled = false;
    adStatusComputed = false;
  }

  public Observable<Boolean> toggleInventoryItem(InventoryItemType itemType, Product itemProduct, StoreSubtab activeSubtab) {

    // Only the PROFILE_FRAMES subtab has any effect; every path returns false.
    switch (activeSubtab) {
      case PROFILE_FRAMES:
        User user = null;
        try {
          user = userCenter.getUserAndProfile();
          String currentProfileFrame = user.getProfile().getProfileFrameId();
          //if user already has this frame, assume the users intent is to toggle it off, remove it from the user profile
          boolean isFrameActionToggle = itemType.getKey().equals(currentProfileFrame);
          ProfilesDefs.ProfileField[] fields = new ProfilesDefs.ProfileField[]{ProfilesDefs.ProfileField.ProfileFrame};
          Object[] values;
          if (isFrameActionToggle) {
            // Setting an empty frame id clears the frame; otherwise the frame is set to the
            // product identifier, so toggling the currently worn frame removes it.
            values = new Object[]{""};
          } else {
            values = new Object[]{itemProduct.productIdentifier()};
          }
          // Cancelling the previous task means rapid toggles within the three-second delay send
          // only the last value through setProfileInfo.
          if (profileUpdateTask != null) {
            profileUpdateTask.cancel();
          }
          profileUpdateTask = new ProfileUpdateTask(SocialUtil.SNID.GamesWithFriends, String.valueOf(user.getMeldelixAccountId()), fields, values);
          // setProfileInfo runs three seconds later on the timer thread, while updateProfile below
          // applies the same fields right away.
          timer.schedule(profileUpdateTask, TimeUnit.SECONDS.toMillis(3));
          ProfilesController.getInstance().updateProfile(String.valueOf(user.getMeldelixAccountId()), fields, values);
        } catch (UserNotFoundException e) {
          // A missing user is only printed, and the method still returns false.
          e.printStackTrace();
        }
        break;
      default:
        break;
    }

    return Observable.just(false);
  }

  public Observable<Boolean> getInventoryItemActive(InventoryItemType itemType, StoreSubtab activeSubtab) {
    switch (activeSubtab) {
      case PROFILE_FRAMES:
        User user = null;
        try {
          user = userCenter.getUserAndProfile();
          // A user without a profile reads as inactive.
          if (user.getProfile() != null) {
            String currentProfileFrame = user.getProfile().getProfileFrameId();
            if (itemType.getKey().equals(currentProfileFrame)) {
              return Observable.just(true);
            }
          }
        } catch (UserNotFoundException e) {
          e.printStackTrace();
        }
        break;
      default:
        break;
    }
    return Observable.just(false);
  }

  public Observable<Void> refreshInventoryItems() {
    // Applies the full fetch result unconditionally: claimable items go to the claimable
    // repository, and inventory items go through updateInventoryItemsInventory. The returned
    // Observable completes without emitting.
    return inventoryRepository.fetchInventory()
            .flatMap(inventoryResult -> applyInventoryResult(inventoryResult));
  }

  private Observable applyInventoryResult(InventoryItemsResult inventoryResult) {
    updateClaimableItemInventory(inventoryResult.claimableItems());
    updateInventoryItemsInventory(inventoryResult.inventoryItemsJson());
    return Observable.empty();
  }

  public Observable<Void> updateInventoryIfNeeded() {
    return inventoryRepository.fetchInventory()
            .flatMap(inventoryResult -> applyInventoryResultIfChanged(inventoryResult));
  }

  /**
   * Applies inventory items only when the presence of a flag item differs from the stored
   * preference. The checks run in the order NO_ADS_TEMP, BUNDLE_COOLDOWN_A, BUNDLE_COOLDOWN_B, and
   * the first mismatch flips its preference and skips the later checks, so at most one preference
   * changes per call. For example, a new NO_ADS_TEMP plus a BUNDLE_COOLDOWN_A mismatch in one
   * result flips only the first; the second is left for a later call. Claimable items are not
   * applied on this path.
   */
  private Observable applyInventoryResultIfChanged(InventoryItemsResult inventoryResult) {
    boolean isNoAdsTemp = false;
    boolean isBundleCoolDownA = false;
    boolean isBundleCoolDownB = false;
    if (inventoryResult.inventoryItemsJson().has(InventoryItemType.NO_ADS_TEMP.getKey()) != userCenter.getUserPreferences().getNoAdsTempExists()) {
      userCenter.getUserPreferences().setNoAdsTempExists(!userCenter.getUserPreferences().getNoAdsTempExists());
      isNoAdsTemp = true;
    }
    if (isNoAdsTemp == false) {
      if (inventoryResult.inventoryItemsJson().has(InventoryItemType.BUNDLE_COOLDOWN_A.getKey()) != userCenter.getUserPreferences().getPackageACoolDownExists()) {
        userCenter.getUserPreferences().setPackageACoolDownExists(!userCenter.getUserPreferences().getPackageACoolDownExists());
        isBundleCoolDownA = true;
      }
      if (isBundleCoolDownA == false) {
        if (inventoryResult.inventoryItemsJson().has(InventoryItemType.BUNDLE_COOLDOWN_B.getKey()) != userCenter.getUserPreferences().getPackageBCoolDownExists()) {
          userCenter.getUserPreferences().setPackageBCoolDownExists(!userCenter.getUserPreferences().getPackageBCoolDownExists());
          isBundleCoolDownB = true;
        }
        if (isBundleCoolDownB == true) {
          updateInventoryItemsInventory(inventoryResult.inventoryItemsJson());
        }
      } else {
        updateInventoryItemsInventory(inventoryResult.inventoryItemsJson());
      }
    } else {
      updateInventoryItemsInventory(inventoryResult.inventoryItemsJson());
    }
    return Observable.empty();
  }

  public boolean isNoAdsTempExpired() {
    // The item counts as expired when it is held and its expiry is earlier than the
    // server-adjusted clock. In that case the NO_ADS_TEMP preference is cleared as a side effect,
    // but the item's quantity is left unchanged.
    if (hasItem(InventoryItemType.NO_ADS_TEMP) && getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime() < serverTimeProvider.getClientServerAdjustedTime()) {
      userCenter.getUserPreferences().setNoAdsTempExists(false);
      return true;
    }
    return false;
  }

  public void updateClaimableItemInventory(List<InventoryItemsResult.ClaimableItemResult> claimableItemResults) {
    claimableRepository.updateInventoryFromResults(claimableItemResults);
  }

  /**
   * Used by both fetch paths. It parses the JSON, overwrites the repository, signals refresh
   * subscribers and recomputes ad status, in that order.
   */
  public void updateInventoryItemsInventory(JsonObject items) {
    List<InventoryItemDatabaseEntity> inventoryItems = serializer.parseInventoryItems(items);

    inventoryRepository.updateInventory(inventoryItems);
    inventoryRefreshRelay.call(null);
    refreshAdStatus();
  }

  public void sendSwapPlusPartialMove(long matchId, int row, int column, String word, int score,
                                      IRemoteServiceCallback<UseSwapPlusResult> cb) {
    inventoryRepository.sendSwapPlusPartialMove(matchId, row, column, word, score, cb);
  }

  private void refreshAdStatus() {
    boolean oldAdsEnabled = adsEnabled;
    // Ads are on only when none of the UPP, paid-SKU or NO_ADS_TEMP items is held. For example,
    // holding NO_ADS with quantity 1 turns them off.
    adsEnabled = !hasUPPOrPaidSKUOrHasNoAdsIAP() && !isNoAdsTempEnabled();
    // The event goes out on the first computation and afterwards only when the decision flips,
    // while the relay receives every computation, repeats included.
    if (!adStatusSent || oldAdsEnabled != adsEnabled) {
      adStatusSent = true;
      eventBus.dispatchEvent(new Event(Event.Type.INVENTORY_AD_STATUS_UPDATED));
    }
    adStatusComputed = true;
    adStatusRelay.call(adsEnabled);
  }

  public boolean isNoAdsTempEnabled() {
    return hasItem(InventoryItemType.NO_ADS_TEMP);
  }

  /**
   * Returns true if the user has UPP or a paid SKU
   */
  public boolean hasUPPOrPaidSKUOrHasNoAdsIAP() {
    return hasUPPOrPaidSKU();
  }

  /**
   * Returns true if the user has UPP or a paid SKU
   */
  public boolean hasUPPOrPaidSKU() {
    return hasUPP() || hasPaidSKU();
  }

  /**
   * Returns true if the user has UPP
   */
  public boolean hasUPP() {
    return hasItem(InventoryItemType.ULTIMATE_POWER_PACK);
  }

  /**
   * Returns true if the user has the no_third_party_ads_good_code, no_ads or no_ads_android SKU
   */
  public boolean hasPaidSKU() {
    return hasItem(InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE)
            || hasItem(InventoryItemType.NO_ADS)
            || hasItem(InventoryItemType.NO_ADS_ANDROID);
  }

  public boolean shouldShowAds() {
    // Temporary users never see ads, whatever their inventory. This reads adsEnabled directly,
    // which stays false until refreshAdStatus has run.
    return !userCenter.isCurrentUserTempUser() && adsEnabled;
  }

  public Observable<Boolean> shouldShowAdsObservable() {
    // Computes lazily on the first call so the relay has a value to replay; later calls return the
    // relay without recomputing.
    if (!adStatusComputed) {
      refreshAdStatus();
    }
    return adStatusRelay.asObservable();
  }

  /**
   * Holds one profile-field update and sends it through setProfileInfo when run, either by the
   * timer or directly on STORE_CLOSED.
   */
  final class ProfileUpdateTask extends TimerTask {

    private SocialUtil.SNID snid;
    private String accountId;
    private ProfilesDefs.ProfileField[] profileFields;
    private Object[] profileValues;

    ProfileUpdateTask(SocialUtil.SNID snid, String accountId, ProfilesDefs.ProfileField[] profileFields, Object[] profileValues) {
      this.snid = snid;
      this.accountId = accountId;
      this.profileFields = profileFields;
      this.profileValues = profileValues;
    }

    @Override
    public void run() {
      ProfilesController.getInstance().setProfileInfo(
              snid,
              accountId,
              profileFields,
              profileValues,
              true,
              new PBRRemoteServiceCallback<JSONObject>() {
                @Override
                public void onPostExecute(JSONObject results) {
                }

                @Override
                public void onCancelled() {
                }

                @Override
                public void onComplete(@NonNull JSONObject results) {
                  // Only a successful completion sends the profileUpdated event through rnHelper;
                  // errors and cancellation are ignored.
                  rnHelper.sendEvent("profileUpdated", 0);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
              },
              null
      );

    }

  }
}
