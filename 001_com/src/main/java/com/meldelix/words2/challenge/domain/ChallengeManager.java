/*
 * Tracks weekly-challenge state for the current user; most public calls pass straight to the
 * challenge repository, and the rest handles move events and challenge zoom messages. initialize
 * must run first: it sets up the repository, registers with the event bus and subscribes to
 * challenge zoom messages, and onLogout undoes all of this so initialize can run again. A
 * submitted move sets a shared in-flight flag, server acceptance then posts a delayed recovery on
 * the main thread, and a challenge zoom message clears the flag and cancels that recovery. If no
 * zoom message arrives in time, recovery clears the flag and refetches challenges, unless the
 * kill-switch feature is active.
 */
package com.meldelix.words2.challenge.domain;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.challenge.data.ChallengeOptInStatus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeStatus;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zoom.data.ChallengeZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

@Singleton
public class ChallengeManager implements EventBus.IEventHandler, ChallengeManagerConstants
{
  /**
   * Keeps initialize from registering and subscribing twice; onLogout resets it so a later
   * initialize registers again.
   */
  private boolean initialized;
  private final Words2ZoomController zoomController;
  private final ChallengeRepository challengeRepository;

  /**
   * Only these two move events are registered with the bus in initialize; the switch in
   * onEventDispatched ignores any other type through its default branch.
   */
  private static final Event.Type[] handledEventTypes = {
          Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER,
          Event.Type.GAME_MOVE_SUBMITTED
  };

  private final EventBus eventBus;

  /**
   * Bound to the main looper, so the recovery runnable always runs on the main thread, whichever
   * thread posts it.
   */
  private Handler handler;
  private IFeatureManager featureManager;
  /**
   * A single shared instance, so removeCallbacks can cancel whatever post is pending before a new
   * one; it is built in the constructor because it captures the track helper, which is not kept as
   * a field.
   */
  private Runnable recoverZoomRunnable;
  private Subscription zoomMessageSubscription;
  /**
   * True from a submitted move until a challenge zoom message, a recovery or a logout clears it;
   * the event handler, the zoom subscriber and the main-thread runnable all read or write it,
   * hence the atomic type.
   */
  private AtomicBoolean moveInFlight = new AtomicBoolean(false);

  @Inject
  public ChallengeManager(ChallengeRepository challengeRepository, EventBus eventBus, Words2ZTrackHelper trackHelper,
                          Words2ZoomController zoomController, IFeatureManager featureManager, EconomyEOSConfig economyEOSConfig,
                          InventoryManager inventoryManager, Words2UserCenter userCenter, ServerTimeProvider serverTimeProvider)
  {
    this.challengeRepository = challengeRepository;
    this.eventBus = eventBus;
    this.zoomController = zoomController;
    this.featureManager = featureManager;
    mEconomyEOSConfig = economyEOSConfig;
    mInventoryManager = inventoryManager;
    mUserCenter = userCenter;
    mServerTimeProvider = serverTimeProvider;
    handler = new Handler(Looper.getMainLooper());
    recoverZoomRunnable = () -> {
      recoverFromZoomTimeout(trackHelper);
    };
  }

  private EconomyEOSConfig mEconomyEOSConfig;
  private InventoryManager mInventoryManager;
  private Words2UserCenter mUserCenter;
  private ServerTimeProvider mServerTimeProvider;

  /**
   * Runs only if the delayed post was not cancelled by a zoom message or logout. The flag is
   * cleared first so the next move can schedule again; the failure count and refetch are skipped
   * when the kill-switch feature is active, the same check that gates scheduling.
   */
  private void recoverFromZoomTimeout(Words2ZTrackHelper trackHelper)
  {
    moveInFlight.set(false);
    if (!featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
      trackHelper.countWeeklyChallengeZoomFailure();
      challengeRepository.fetchChallenges();
    }
  }

  /**
   * Synchronized together with onLogout, so setup and teardown can't interleave on the initialized
   * flag or the subscription field.
   */
  public synchronized void initialize()
  {
    if (!initialized) {
      challengeRepository.initialize();
      eventBus.registerEvent(handledEventTypes, this);
      // The filter lets only CHALLENGE-type messages through, which is what lets onNext cast to
      // ChallengeZoomMessage; the method references forward to the shared subscriber instead of
      // subscribing it directly.
      Subscription subscription = zoomController
              .getZoomMessages()
              .filter(ChallengeManager::isChallengeZoomMessage)
              .subscribeOn(W2Schedulers.executorScheduler())
              .subscribe(zoomMessageSubscriber::onNext, zoomMessageSubscriber::onError, zoomMessageSubscriber::onCompleted);
      zoomMessageSubscription = subscription;
      initialized = true;
    }
  }

  private static Boolean isChallengeZoomMessage(ZoomMessage zoomMessage)
  {
    return zoomMessage.messageType() == ZoomMessageType.CHALLENGE;
  }

  /**
   * Persist the challenge status mode to storage
   */
  public void writeStatusMode(ChallengeStatus mode)
  {
    challengeRepository.writeStatusMode(mode);
  }

  /**
   * Read the challenge status mode from storage
   */
  public ChallengeStatus readStatusMode()
  {
    return challengeRepository.readStatusMode();
  }

  /**
   * Update the state of the challenge. When a challenge gets completed, the current user data
   * is refreshed and the completion time is stored.
   *
   * @param mode  Challenge controller
   * @param state New ChallengeState
   */
  public void setState(@Nullable ChallengeController mode, @NonNull ChallengeState state)
  {
    challengeRepository.setState(mode, state);
    // A null controller still updates repository state but skips the refresh and timestamp; the
    // timestamp is client time adjusted to the server clock, not raw device time.
    if (mode != null && state == ChallengeState.COMPLETED) {
      // A null callback means the refreshed user data is requested but not waited for here.
      mUserCenter.getCurrentUserData(null);

      challengeRepository.storeCompletionTimestamp(mode, mServerTimeProvider.getClientServerAdjustedTime());
    }
  }

  public void optInWithChallengeType(@NonNull ChallengeType type, @Nullable RemoteServiceCallback<ChallengeOptInStatus> callback)
  {
    challengeRepository.optInWithChallengeType(type, callback);
  }

  public void optOutWithChallengeType(@NonNull ChallengeType type, @Nullable RemoteServiceCallback<ChallengeOptInStatus> callback)
  {
    challengeRepository.optOutWithChallengeType(type, callback);
  }

  public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType type)
  {
    return challengeRepository.getOptInStatusForChallengeType(type);
  }

  public void handleOptStatusResponse(JSONObject jsonResponse)
  {
    challengeRepository.handleOptStatusResponse(jsonResponse);
  }

  public void setIsHidden(@Nullable ChallengeController mode, boolean flag)
  {
    challengeRepository.setIsHidden(mode, flag);
  }

  @Nullable
  public ChallengeController getActiveWeeklyChallenge()
  {
    return challengeRepository.getActiveChallenge(ChallengeType.WEEKLY);
  }

  public Observable<ChallengeController> getUpdatedChallenges()
  {
    return challengeRepository.getUpdatedChallenges();
  }

  public synchronized void onLogout()
  {
    eventBus.deregisterHandler(this);
    // Each initialize creates a new subscription that delegates to the same Subscriber, so only
    // the current subscription is ended here and a later initialize delivers messages again.
    zoomMessageSubscriber.unsubscribe();
    if (zoomMessageSubscription != null) {
      zoomMessageSubscription.unsubscribe();
      zoomMessageSubscription = null;
    }
    initialized = false;
    // Cancels any pending recovery so none fires after logout, and the flag reset keeps a stale
    // submission from being treated as in flight after the next initialize.
    handler.removeCallbacks(recoverZoomRunnable);
    moveInFlight.set(false);
  }

  @Override
  public void onEventDispatched(Event event)
  {
    switch (event.getEventType()) {
      case GAME_MOVE_SUBMITTED:
        // Marks a move as awaiting its challenge zoom message; the accepted-by-server case
        // schedules recovery only while this is set.
        moveInFlight.set(true);
        break;

      case GAME_MOVE_ACCEPTED_BY_SERVER:
        // Only enqueue the recover runnable if a move was submitted and a zoom message is awaited.
        if (moveInFlight.get()) {

          // Remove the previous runnable, so that a new runnable can be enqueued; only the last one should be executed.
          handler.removeCallbacks(recoverZoomRunnable);

          // With the kill switch active nothing is posted, so the flag stays true until a zoom
          // message or logout clears it.
          if (!featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
            // Uses the timeout when the zoom controller reports itself available and the delay
            // otherwise; postDelayed reads either value as milliseconds.
            handler.postDelayed(recoverZoomRunnable, (zoomController.isAvailable() ?
                    Words2Config.getWeeklyChallengeZoomTimeout() :
                    Words2Config.getWeeklyChallengeZoomDelay()));
          }
        }
        break;
      case EOS_ASSIGN_SUCCEEDED:
        initialize();
        break;
      default:
        // unknown event type, skip
    }
  }

  /**
   * Shared by every subscription made in initialize; onError and onCompleted do nothing, so an
   * errored or completed zoom stream triggers no recovery of its own.
   */
  private Subscriber<ZoomMessage> zoomMessageSubscriber = new Subscriber<ZoomMessage>()
  {
    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {}

    @Override
    public final void onNext(ZoomMessage zoomMessage)
    {
      final ChallengeZoomMessage challengeZoomMessage = (ChallengeZoomMessage) zoomMessage;

      // Clearing the flag and cancelling the timer first means a zoom message that arrives before
      // server acceptance leaves the later acceptance with nothing to schedule.
      moveInFlight.set(false);
      handler.removeCallbacks(recoverZoomRunnable);

      challengeRepository.handleZoomEvent(challengeZoomMessage.data());

      if (mEconomyEOSConfig.isEconomyEnabled()) {
        // optInt gives 0 when the key is missing or not numeric, so the positive check skips those
        // cases; for example {"coin_balance":250} sets the balance to 250, while a missing key or
        // 0 changes nothing.
        int newCoinBalance = challengeZoomMessage.data().optInt("coin_balance");
        if (newCoinBalance > 0) {
          mInventoryManager.updateCoinBalanceFromSync(newCoinBalance);
        }
      }
    }
  };

}
