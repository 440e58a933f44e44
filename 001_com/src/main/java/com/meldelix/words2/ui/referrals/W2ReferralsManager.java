/*
 * Tracks the user's role in the referral programme as one of five states. For each state it drives
 * the dialogs, the games-list widget texts, the invite channels and the recipient move counting.
 * The constructor registers for app events and for the popup query. onEventDispatched then sets
 * three readiness flags as the experiment config, the user data and the economy preferences
 * arrive. Deep-link parameters that come in earlier are parked in pendingBranchParams, and
 * whichever of those three events completes the set replays them. Most flags persist in a private
 * SharedPreferences file, every state change in this class goes through setReferralState, and
 * logout clears that file and re-arms the event registrations.
 */
package com.meldelix.words2.ui.referrals;


import com.meldelix.words2.referrals.ui.W2ReferralsActivity;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.pushnotification.domain.PushNotificationReceivedEvent;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogNavigator;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;
import com.meldelix.words2.referrals.ui.ClaimRewardItemData;
import com.meldelix.words2.referrals.ui.ClaimRewardItemPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.smsinvite.ui.SmsInviteActivity;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

import static com.meldelix.words2.ui.referrals.W2ReferralsManager.W2ReferralState.REFERRAL_STATE_NONE;
import static com.meldelix.words2.ui.referrals.W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT;
import static com.meldelix.words2.ui.referrals.W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT_REDEMPTION;
import static com.meldelix.words2.ui.referrals.W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER;
import static com.meldelix.words2.ui.referrals.W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER_REDEMPTION;

/**
 * Serves as the event-bus handler for lifecycle, connectivity, config and push events. It is also
 * the PopupManager receiver for the "ReferralsInfo" popup registered in the constructor.
 */
@Singleton
public class W2ReferralsManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
  /**
   * The current referral role. Nearly every text and visibility getter switches on it, and it is
   * restored from the stored "ReferralsState" ordinal when user data loads.
   */
  protected W2ReferralState state;

  /**
   * Replays the latest state to subscribers of getReferralStateChangedObservable; setReferralState
   * is its only feeder.
   */
  private BehaviorRelay<W2ReferralState> stateRelay;

  NotificationManager notificationManager;
  protected Words2Application application;
  EventBus eventBus;
  private SharedPreferences preferences;
  protected Words2ZTrackHelper trackHelper;
  protected Words2UserCenter userCenter;
  private Words2HttpRemoteService remoteService;
  private SmsInviteManager smsInviteManager;
  private final InventoryManager inventoryManager;

  /**
   * Starts true and is toggled by APP_CONNECTED and APP_DISCONNECTED. While it is false,
   * trackMoveCompleted stores recipient moves as offline instead of reporting them.
   */
  private boolean connected = true;
  /**
   * Recipient moves already reported. The count is persisted under "ReferralsOnlineMoves" and
   * compared with recipientMovesThreshold in recordOnlineMove.
   */
  private int onlineMoves;
  /**
   * Recipient moves made while disconnected. They are persisted under "ReferralsOfflineMoves" and
   * replayed one by one by flushOfflineMoves on reconnect.
   */
  private int offlineMoves;

  /**
   * Set when the recipient dialog opens and cleared by onThanksButtonClicked. Together with the
   * other two dialog flags it forms isShowingPopup.
   */
  private boolean recipientDialogShowing;
  /**
   * Guards triggerSendReferralsDialog against opening twice. It is cleared on thanks in sender
   * state or when the app goes to the background.
   */
  private boolean senderDialogShowing;

  /**
   * Filled asynchronously by the short-URL callback in triggerSendReferralsDialog. Until then
   * getReferralsLink returns a placeholder text instead.
   */
  String referralsLink;
  protected long currentUserId;
  private String username;
  private String displayName;

  /**
   * Set when deep-link parameters arrive before the three readiness flags all hold. The readiness
   * event that completes the set replays pendingBranchParams.
   */
  private boolean branchParamsPending;
  private JSONObject pendingBranchParams;

  // Recipient Data
  protected long sendersUserId;
  String sendersUsername;

  /**
   * Source tag of the last redemption dialog, reused by the click tracking in
   * onThanksButtonClicked.
   */
  private String redemptionSource;

  /**
   * True once EOS_ASSIGN_SUCCEEDED has been handled. It is one of the readiness flags checked by
   * the popup queries and by the deep-link replay.
   */
  private boolean eosReady;
  /**
   * Seeded from preferences in the constructor, so the previous session's experiment flags apply
   * before the new config arrives.
   */
  private boolean senderOptimizationOn = false;
  private boolean recipientOptimizationOn = false;
  private boolean eventsOptimizationEnabled;
  /**
   * Defaults to 7 days, which is 604800 seconds. Config may override it, and getAdFreeDays
   * converts it back to whole days.
   */
  private long senderAdFreeSeconds = TimeUnit.DAYS.toSeconds(7);
  /**
   * Move count shown in sender texts and returned by getMoveCountTotal(true); config may override
   * it.
   */
  private int senderMovesThreshold = 5;

  /**
   * When on, the invite buttons open the contact-picker screen, provided contacts exist, instead
   * of a prefilled message.
   */
  private boolean smsMfsEnabled = false;
  private boolean emailMfsEnabled = false;
  /**
   * Whether the SMS and email channels are offered at all. They also decide the channel list sent
   * with the invite-dialog tracking.
   */
  private boolean smsInviteEnabled = true;
  private boolean emailInviteEnabled = true;

  /**
   * Sender title texts from the sender experiment. One is chosen by whether the user had no ads at
   * start.
   */
  private String widgetTitleAds;
  private String widgetTitleNoAds;
  /**
   * Event-experiment texts: the paid versions go to users who had no ads at start, the free
   * versions to everyone else.
   */
  private String paidWidgetTitle;
  private String freeWidgetTitle;

  private String paidWidgetSubtitle;
  private String freeWidgetSubtitle;

  private String paidDialogTitle;
  private String freeDialogTitle;

  private String paidDialogSubtitle;
  private String freeDialogSubtitle;

  /**
   * Set only when the event experiment's colour parses. shouldChangeWidgetBackground reports it
   * only in sender state.
   */
  private boolean widgetBackgroundChanged;
  private int widgetBackgroundColor;

  /**
   * Recipient reward and move target, 7 days and 5 moves unless the recipient experiment overrides
   * them.
   */
  private long recipientAdFreeSeconds = TimeUnit.DAYS.toSeconds(7);
  private int recipientMovesThreshold = 5;

  /**
   * Toggled by toggleDebugToast. While on, handleBranchInitParams shows a toast giving the reason
   * the recipient dialog is skipped.
   */
  private boolean debugToastEnabled;

  /**
   * Comes from the link's no_ads_user parameter. If both this and the user's own no-ads-at-start
   * hold, the recipient is marked ineligible.
   */
  private boolean sendersNoAds;
  /**
   * True when the user's extended data holds "redeemed_referrals"; such users are marked
   * ineligible for another recipient flow.
   */
  private boolean hasRedeemedReferrals;
  /**
   * True when LapsedUserManager reports the user lapsed or new. Only such users pass the recipient
   * eligibility check.
   */
  private boolean lapsedOrNew;
  private boolean userDataLoaded;
  private boolean economyManagerStarted;

  /**
   * The remaining no-ads time is the expiry minus this check time, so the widget countdown is
   * measured from the last inventory check and not from now.
   */
  private Date inventoryCheckedAt;
  private Date noAdsExpiry;
  /**
   * Set only in the constructor or on ECONOMY_USERPREFS_READY. It therefore stays fixed while
   * referral no-ads are later granted, and it picks the paid or free variant of every text.
   */
  private boolean noAdsAtStart;

  /**
   * True while the temporary no-ads inventory item has a quantity above zero;
   * refreshNoAdsInventory updates it.
   */
  private boolean noAdsFromReferrals;

  /**
   * Decides whether a sender-redemption push becomes a local notification or only an in-app
   * REFERRALS_DIALOG_UPDATED event.
   */
  boolean appBackgrounded;
  /**
   * Set by the first completed move while the sender experiment is on. It gates the first
   * automatic sender dialog in showReferralsDialogIfAppropriate.
   */
  private boolean firstMoveTracked;

  /**
   * Set by a link click, and cleared once the parameters are judged with all readiness flags in
   * place.
   */
  private boolean recipientMayWantToShow;
  private boolean notEligibleDialogShowing = false;
  /**
   * False while deep-link parameters are pending or being judged. Until it turns true the popup
   * queries answer MAY_WANT_TO_SHOW.
   */
  private boolean branchHandled;
  private boolean notEligible = false;
  /**
   * Keeps refreshCurrentUserData to one request in flight.
   */
  boolean userDataRefreshing;

  private boolean unusedFlag = true;


  @Inject
  public W2ReferralsManager(InventoryManager inventoryManager,
                            InventoryRepository inventoryRepository,
                            SmsInviteManager smsInviteManager,
                            Words2UserCenter userCenter,
                            Words2HttpRemoteService remoteService,
                            NotificationManager notificationManager,
                            Words2Application application,
                            EventBus eventBus,
                            ExceptionLogger exceptionLogger)
  {
    this.inventoryManager = inventoryManager;
    this.smsInviteManager = smsInviteManager;
    this.userCenter = userCenter;
    this.remoteService = remoteService;
    this.notificationManager = notificationManager;
    this.application = application;
    this.eventBus = eventBus;

    // Must exist before setReferralState runs in this constructor, because that method pushes
    // every state into the relay.
    stateRelay = BehaviorRelay.create();

    // All referral flags live in this one private file, so logout can wipe them with a single
    // clear.
    preferences = this.application.getSharedPreferences("W2ReferralsManager", Context.MODE_PRIVATE);

    this.eventBus.registerEvent(new Event.Type[]{
        Event.Type.EOS_ASSIGN_SUCCEEDED,
        Event.Type.USER_DATA_FETCH_COMPLETED,
        Event.Type.PUSH_NOTIFICATION_RECEIVED,
        Event.Type.APP_CONNECTED,
        Event.Type.APP_DISCONNECTED,
        Event.Type.GAMES_LIST_SYNCED,
        Event.Type.APP_BACKGROUNDED,
        Event.Type.APP_FOREGROUNDED
    }, this);

    // If the economy preferences are ready now, the no-ads status is read at once. Otherwise the
    // read waits for ECONOMY_USERPREFS_READY, which is registered only in that case.
    economyManagerStarted = W2ComponentProvider.get().provideWords2EconomyManager().hasEconomyManagerStarted();
    if (economyManagerStarted)
    {
      this.noAdsAtStart = !this.userCenter.getUserPreferences().getShouldShowAds();
    }
    else
    {
      this.eventBus.registerEvent(new Event.Type[]{
          Event.Type.ECONOMY_USERPREFS_READY
      }, this);
    }

    trackHelper = Words2ZTrackHelper.getInstance();

    // After this registration PopupManager drives onQuery and onShowPopup for the "ReferralsInfo"
    // popup.
    W2ComponentProvider.get().providePopUpManager().registerPopupQuery("ReferralsInfo", this);

    // Starts in sender state without persisting it; the stored state replaces it when user data
    // loads.
    setReferralState(REFERRAL_STATE_SENDER, false);

    senderOptimizationOn = preferences.getBoolean("ReferralsEosSenderEnabled", false);
    recipientOptimizationOn = preferences.getBoolean("ReferralsEosRecipientEnabled", false);

    // Any inventory change whose key is the temporary no-ads item re-reads that item on an io
    // thread. Errors are passed to the exception logger rather than ending the subscription
    // silently.
    inventoryRepository
      .getInventoryChangedObservable()
      .observeOn(Schedulers.io())
      .filter(W2ReferralsManager::isNoAdsTempKey)
      .subscribe(s -> W2ReferralsManager.refreshManagerNoAds(W2ReferralsManager.this),
          exceptionLogger::caughtException);
  }

  @Override
  public void onShowPopup(String invokeId, Context context)
  {
    // The dialogs need an Activity, so any other context is ignored.
    if (!(context instanceof Activity))
    {
      return;
    }

    // The not-eligible dialog takes precedence over the recipient dialog.
    if (notEligible)
    {
      showNotEligibleDialog();
    }
    else if (getShowRecipientDialog())
    {
      triggerRecipientDialog();
    }
  }

  /**
   * Answers MAY_WANT_TO_SHOW until all four readiness flags hold, then answers by the stored
   * recipient flag or notEligible. For example, with the config, user data and economy ready but
   * the link still undecided, the answer stays MAY_WANT_TO_SHOW.
   */
  @Override
  public PopupManager.QueryState onQuery(String id)
  {
    if (eosReady && userDataLoaded && economyManagerStarted && branchHandled)
    {
      if (getShowRecipientDialog() || notEligible)
      {
        return PopupManager.QueryState.WANT_TO_SHOW;
      }
      else
      {
        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
      }
    }
    else
    {
      return PopupManager.QueryState.MAY_WANT_TO_SHOW;
    }
  }

  /**
   * Uses the same readiness gate as onQuery. Once ready, it wants to show only when
   * LapsedUserManager reports the user current.
   */
  public PopupManager.QueryState onQuerySender(String key)
  {
    if (eosReady && userDataLoaded && economyManagerStarted && branchHandled)
    {
      if (LapsedUserManager.sharedInstance().isUserCurrent())
      {
        return PopupManager.QueryState.WANT_TO_SHOW;
      }
      else
      {
        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
      }
    }
    else
    {
      return PopupManager.QueryState.MAY_WANT_TO_SHOW;
    }
  }

  /**
   * The referral dialogs are for a logged-in user: not queried before login.
   */
  @Override
  public boolean isPopupImmediate()
  {
    return false;
  }

  /**
   * True while any of the three referral dialogs is open, so the popup queue does not stack
   * another popup over it.
   */
  @Override
  public boolean isShowingPopup()
  {
    return recipientDialogShowing || senderDialogShowing || notEligibleDialogShowing;
  }

  /**
   * Judges a deep-link session in this order: link click, recipient experiment, earlier
   * redemption, lapsed or new, both parties ad-free, own link. Each exit sets branchHandled, and
   * the ineligible exits also set notEligible, so the popup then shows the not-eligible dialog
   * instead.
   */
  public void handleBranchInitParams(JSONObject jsonObject)
  {
    // Reset so that the popup queries wait while this call decides.
    branchHandled = false;

    // A link click marks the recipient popup as possibly wanted, even when the decision has to be
    // deferred.
    if (jsonObject != null && jsonObject.optBoolean("+clicked_branch_link", false))
    {
      recipientMayWantToShow = true;
      branchHandled = false;
    }
    // All three flags are needed because the checks below read the experiment flag, the user data
    // and the no-ads status.
    if (eosReady && userDataLoaded && economyManagerStarted)
    {
      LapsedUserManager.sharedInstance().load(true);
      // A decision is made from here on, so the 'may want to show' hint is withdrawn.
      recipientMayWantToShow = false;

      try
      {
        if (jsonObject != null && jsonObject.optBoolean("+clicked_branch_link", false))
        {
          // no_ads_user is optional. Without it sendersNoAds keeps its prior value, possibly the
          // one setSendersDetails restored.
          if (jsonObject.has("no_ads_user"))
          {
            sendersNoAds = jsonObject.getBoolean("no_ads_user");
          }

          // With the experiment off the link is ignored rather than treated as ineligible, and the
          // first-time flow may launch instead.
          if (!this.recipientOptimizationOn)
          {
            if (debugToastEnabled)
            {
              Toast.makeText(application, "Referrals, Not in recipient optimization - dont show.", Toast.LENGTH_SHORT).show();
            }
            branchHandled = true;
            launchFtueIfEligible();
            return;
          }

          if (this.hasRedeemedReferrals)
          {
            if (debugToastEnabled)
            {
              Toast.makeText(application, "Referrals, User redeemed already dont show.", Toast.LENGTH_SHORT).show();
            }
            notEligible = true;
            branchHandled = true;
            return;
          }

          //check that the user is eligible (lapsed or new)
          if (this.lapsedOrNew)
          {
            // A user who had no ads at start and opens a link from a sender who also had no ads is
            // marked ineligible.
            if (hadNoAdsFromStart() && sendersNoAds)
            {
              if (debugToastEnabled)
              {
                Toast.makeText(application, "Referrals, both users no ads - dont show.", Toast.LENGTH_SHORT).show();
              }
              branchHandled = true;
              notEligible = true;
              return;
            }

            // Eligible: record the sender, unless the link is the user's own
            if (jsonObject.has("userid"))
            {
              sendersUserId = Long.parseLong(jsonObject.getString("userid"));
              // Opening one's own link makes the user ineligible.
              if (currentUserId == sendersUserId)
              {
                branchHandled = true;
                notEligible = true;
                return;
              }
            }
            // The recipient dialog is armed only when the link carries a display_name. The sender
            // details are persisted first, so the dialog can use them after a restart.
            if (jsonObject.has("display_name"))
            {
              sendersUsername = jsonObject.getString("display_name");
              saveSendersDetails();
              setShowRecipientDialog(true);
              branchHandled = true;
            }
          }
          else
          {
            if (debugToastEnabled)
            {
              Toast.makeText(application, "Referrals, not lapsed or new - dont show.", Toast.LENGTH_SHORT).show();
            }
            notEligible = true;
            branchHandled = true;
            return;
          }
        }
        else
        {
          branchHandled = true;
        }
      }
      catch (JSONException e)
      {
        branchHandled = true;
      }
    }
    else
    {
      // Deferred until the readiness flags all hold. A later call overwrites any parameters still
      // pending.
      branchParamsPending = true;
      pendingBranchParams = jsonObject;
    }
  }

  public boolean checkRecipientDialogMayWantToShow()
  {
    return recipientMayWantToShow;
  }

  /**
   * True while the link is undecided or once the stored recipient flag is set. It is false only
   * after handling that armed no dialog.
   */
  public boolean checkRecipientDialogWillShow()
  {
    return !branchHandled || getShowRecipientDialog();
  }

  public boolean isShowingRecipientDialog()
  {
    return recipientDialogShowing;
  }

  /**
   * Does nothing without a current activity, which leaves notEligible set. Cancelling the dialog
   * ends the flow, and the button callback goes through handleNotEligibleConfirmation.
   */
  public void showNotEligibleDialog()
  {
    Words2UXBaseActivity currentActivity = application.getCurrentActivity();
    if (currentActivity != null)
    {
      TwoButtonDialogNavigator twoButtonDialogNavigator = new TwoButtonDialogNavigator(currentActivity);
      twoButtonDialogNavigator.execute(
        TwoButtonDialogNavigator.Data.builder().setTitle(
          currentActivity.getString(R.string.referrals_not_eligible_title))
          .setSubtitle(currentActivity.getString(R.string.referrals_not_eligible_text))
          .setPositiveTitle(currentActivity.getString(R.string.referrals_not_eligible_thanks))
          .setNegativeTitle(currentActivity.getString(R.string.referrals_not_eligible_learnmore))
          .setOnCancelListener(n -> endDialogFlowOf(W2ReferralsManager.this))
          .setCallback(b -> handleNotEligibleConfirmation(W2ReferralsManager.this, currentActivity, b)).build());

      notEligibleDialogShowing = true;
    }
  }

  public static void endDialogFlowOf(W2ReferralsManager w2ReferralsManager)
  {
    w2ReferralsManager.endDialogFlow();
  }

  /**
   * A false Boolean opens a learn-more confirmation filled with the lapser days (7), the recipient
   * move count and the ad-free limit, and the flow ends when that is dismissed. A true Boolean
   * ends the flow at once.
   */
  public static void handleNotEligibleConfirmation(W2ReferralsManager w2ReferralsManager,
                                                       Words2UXBaseActivity currentActivity,
                                                       final Boolean neverShowAgain)
  {
    if (!neverShowAgain)
    {
      ConfirmationDialogNavigator confirmationDialogNavigator = new ConfirmationDialogNavigator(currentActivity);
      confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
          .setTitle(R.string.referrals_learnmore_title)
          .setSubtitle(currentActivity.getString(
              R.string.referrals_learnmore_recipient_not_eligible,
              w2ReferralsManager.getLapserDays(),
              w2ReferralsManager.getMoveCountTotal(false),
              w2ReferralsManager.getAdFreeTotalLimit()))
          .setCallback(b -> endDialogFlowForManager(w2ReferralsManager)).build());
    }
    else
    {
      w2ReferralsManager.endDialogFlow();
    }
  }

  public static void endDialogFlowForManager(W2ReferralsManager referralsManager)
  {
    referralsManager.endDialogFlow();
  }

  /**
   * Offers the first-time flow, then clears both not-eligible flags, so the popup no longer wants
   * to show.
   */
  private void endDialogFlow()
  {
    launchFtueIfEligible();
    notEligible = false;
    notEligibleDialogShowing = false;
  }

  /**
   * Clears the stored flag first so the dialog appears only once. It persists recipient state,
   * which makes trackMoveCompleted start counting moves.
   */
  public void triggerRecipientDialog()
  {
    setShowRecipientDialog(false);
    recipientDialogShowing = true;

    trackHelper.countFlowsReferrals("recipient_dialog", "view", null, String.valueOf(sendersUserId), null);
    setReferralState(REFERRAL_STATE_RECIPIENT, true);

    // If the payload cannot be built, the referrals screen still opens but the session-start
    // action is not reported.
    JSONObject appData = new JSONObject();
    try
    {
      appData.put("userid", String.valueOf(currentUserId));
      appData.put("username", username);
    }
    catch (JSONException e)
    {
      openReferralsActivity();
      return;
    }
    Branch.getInstance().userCompletedAction("referralSessionStarted", appData);

    openReferralsActivity();
  }

  /**
   * Handles calling the sender dialog IFF the user needs to see it (should be ShowSenderDialog and be in a valid state).
   *
   * @return true if showed, false otherwise.
   */
  public boolean showReferralsDialogIfAppropriate()
  {
    boolean showed = false;
    // The resource flag, the sender experiment and a tracked first move must all hold, and the
    // first sender dialog must not have been seen yet.
    if (application.getResources().getBoolean(R.bool.referrals_should_popup_sender_dialog)
        && this.senderOptimizationOn && firstMoveTracked && !hasSeenFirstSenderDialog())
    {
      triggerSendReferralsDialog("gameslist");
      showed = true;
    }
    else if (getShowRedemptionDialog(false))
    {
      setShowRedemptionDialog(false, false);
      triggerSenderRedemptionDialog("gameslist");
      showed = true;
    }
    else if (getShowRedemptionDialog(true))
    {
      setShowRedemptionDialog(true, false);
      triggerRecipientRedemptionDialog("gameslist");
      showed = true;
    }
    return showed;
  }

  public void triggerSendReferralsDialog(String source)
  {
    if (senderDialogShowing)
    {
      return;
    }

    // Marking it seen stops the automatic showing in showReferralsDialogIfAppropriate, and it lets
    // showCellIfAppropriate show the widget cell.
    if (!hasSeenFirstSenderDialog())
    {
      setSeenFirstSenderDialog();
    }
    senderDialogShowing = true;

    // Lists the invite channels on offer
    StringBuilder channels = new StringBuilder();
    if (smsInviteEnabled)
    {
      channels.append("SMS,");
    }
    if (emailInviteEnabled)
    {
      channels.append("Email,");
    }
    savedTrackingFromType = source;
    optionsAvailableForTracking = channels.append("Share").toString();
    trackHelper.countFlowsReferrals("invite_dialog", "view", source, optionsAvailableForTracking, null);

    // The link metadata carries the userid, display_name and no_ads_user keys that
    // handleBranchInitParams reads from a clicked link.
    BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
      .setCanonicalIdentifier(String.valueOf(currentUserId))
      .addContentMetadata("display_name", displayName)
      .addContentMetadata("userid", String.valueOf(currentUserId))
      .addContentMetadata("no_ads_user", String.valueOf(noAdsAtStart));
    LinkProperties linkProperties = new LinkProperties();
    if (branchUniversalObject != null)
    {
      // Link creation is asynchronous and the screen opens before it finishes. On error
      // referralsLink keeps its previous value or stays null.
      branchUniversalObject.generateShortUrl(application, linkProperties, new Branch.BranchLinkCreateListener()
      {
        @Override
        public void onLinkCreate(String url, BranchError branchError)
        {
          if (branchError == null)
          {
            referralsLink = url;
          }
        }
      });
    }
    setReferralState(REFERRAL_STATE_SENDER, true);
    openReferralsActivity();
  }

  public String getReferralsLink()
  {
    if (referralsLink != null)
    {
      return referralsLink;
    }
    else
    {
      return "no link created";
    }
  }

  /**
   * The state is set without persisting it, so a restart restores the stored state rather than
   * this redemption state.
   */
  public void triggerRecipientRedemptionDialog(String source)
  {
    redemptionSource = source;
    trackHelper.countFlowsReferrals("redemption_dialog_recipient", "view", redemptionSource, null, String.valueOf(sendersUserId));
    setReferralState(REFERRAL_STATE_RECIPIENT_REDEMPTION, false);
    showRedemptionDialog();
  }

  public void triggerSenderRedemptionDialog(String source)
  {
    redemptionSource = source;
    trackHelper.countFlowsReferrals("redemption_dialog_sender", "view", redemptionSource, null, String.valueOf(sendersUserId));
    setReferralState(REFERRAL_STATE_SENDER_REDEMPTION, false);
    showRedemptionDialog();
  }

  /**
   * Builds a claim-reward dialog from the current state's texts. hasCoins always stays false
   * because only a no-ads item can be added, so the coin balance is hidden.
   */
  private void showRedemptionDialog()
  {
    boolean hasCoins = false;
    Words2UXBaseActivity currentActivity = application.getCurrentActivity();

    // Inject Presenters for ClaimRewardDialogData.recyclerViewPresenter
    List<RecyclerViewPresenter> rewardItemPresenters = new ArrayList<>();

    // Only a no-ads reward is listed, and only for users who had ads
    List<ClaimRewardItemData> itemData = new ArrayList<>();
    // Users who had no ads at start get an empty reward list.
    if (!hadNoAdsFromStart())
    {
      // For a recipient with the default 604800 seconds the caption shows 7 days.
      itemData.add(ClaimRewardItemData.builder()
        .rewardItemIconResource(R.drawable.icon_noads_referrals)
        .rewardItemCaption(currentActivity.getString(R.string.referrals_reward_item_days, getAdFreeDaysForCurrentUser()))
        .itemType(ClaimRewardItemData.ItemType.NO_ADS)
        .build());
    }

    for (ClaimRewardItemData claimRewardItemData : itemData)
    {
      if (claimRewardItemData.itemType().equals(ClaimRewardItemData.ItemType.COINS))
      {
        hasCoins = true;
      }
      rewardItemPresenters.add(new ClaimRewardItemPresenter(claimRewardItemData));
    }

    // Build Presenter Data
    try
    {
      ClaimRewardDialogData claimRewardDialogData = ClaimRewardDialogData.builder()
        .titleText(getTitleText())
        .subHeaderText(getSubtitleText())
        .rewardTitleText(currentActivity.getString(R.string.referrals_redemption_dialog_reward_title))
        .ctaButtonText(getThanksText())
        .avatarUser(userCenter.getUser())
        .shouldShowCoinBalance(hasCoins)
        .shouldShowInfoButton(true)
        .shouldShowGiftImageView(true)
        .rewardItemData(itemData)
        .build();

      // Show the claim reward dialog
      new ClaimRewardDialogNavigator<Void>(currentActivity).execute(ClaimRewardDialogNavigator.Data.<Void>builder()
          .setClaimRewardDialogData(claimRewardDialogData)
          .setListener(new ClaimRewardDialogPresenter.Listener<Void>()
          {
            @Override
            public void onRewardClaim(Void o)
            {
              // Claiming runs the same state advance as the thanks button, which moves redemption
              // states on to sender or none.
              onThanksButtonClicked();
            }

            @Override
            public void onInfoButtonClicked()
            {
              Words2ZTrackHelper.getInstance().countFlowsReferrals("recipient_dialog", "clicked", "learn_more", null, String.valueOf(getSendersUserId()));
              DialogMvpPresenter.DialogResultCallback dialogResultCallback = result -> {
              };
              ConfirmationDialogNavigator confirmationDialogLauncher = new ConfirmationDialogNavigator(currentActivity);
              confirmationDialogLauncher.execute(ConfirmationDialogNavigator.Data.builder()
                  .setTitle(R.string.referrals_learnmore_title)
                  .setSubtitle(getLearnMoreText())
                  .setCallback(dialogResultCallback).build());
            }
          }).build());
    }
    catch (UserNotFoundException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Overridable, so subclasses can open a different referrals screen.
   */
  public Class getReferralsActivityClass()
  {
    return W2ReferralsActivity.class;
  }

  /**
   * Does nothing without a current activity. The fade animation replaces the default transition.
   */
  private void openReferralsActivity()
  {
    Activity currentActivity = application.getCurrentActivity();
    if (currentActivity != null)
    {
      Intent intent = new Intent(currentActivity, getReferralsActivityClass());
      currentActivity.startActivity(intent);
      currentActivity.overridePendingTransition(R.anim.fade_in_fast, R.anim.hold);
    }
  }

  /**
   * Outside recipient state only the first move with the sender experiment on matters, because it
   * unlocks the automatic sender dialog. In recipient state each move is reported at once while
   * connected and stored as offline otherwise.
   */
  public void trackMoveCompleted()
  {
    if (state != REFERRAL_STATE_RECIPIENT && senderOptimizationOn && !firstMoveTracked)
    {
      firstMoveTracked = true;
    }
    else if (state == REFERRAL_STATE_RECIPIENT)
    {
      if (connected)
      {
        JSONObject appData = new JSONObject();
        try
        {
          appData.put("userid", String.valueOf(currentUserId));
          appData.put("username", username);
        }
        catch (JSONException e)
        {
          // If the payload fails to build, this move is not counted at all.
          return;
        }
        recordOnlineMove(appData);
      }
      else
      {
        offlineMoves++;
        saveOfflineMoves();
      }
    }
  }

  /**
   * Replays each stored move through recordOnlineMove, so threshold crossing happens there. With 2
   * online, 3 offline and threshold 5, this sends two moveCompleted actions, then
   * allMovesCompleted on the fifth move.
   */
  private void flushOfflineMoves()
  {
    if (offlineMoves > 0)
    {
      JSONObject appData = new JSONObject();
      try
      {
        appData.put("userid", String.valueOf(currentUserId));
        appData.put("username", username);
      }
      catch (JSONException e)
      {
        return;
      }
      // Each replay sends the same payload; the count is zeroed and persisted only after the loop.
      for (int i = 0; i < offlineMoves; i++)
      {
        recordOnlineMove(appData);
      }
      offlineMoves = 0;
      saveOfflineMoves();
    }
  }

  /**
   * Below the threshold each move reports moveCompleted; exactly at the threshold it reports
   * allMovesCompleted and switches to sender state. With threshold 5, moves 1 to 4 send
   * moveCompleted and move 5 sends allMovesCompleted.
   */
  private void recordOnlineMove(JSONObject jsonObject)
  {
    onlineMoves++;
    // Persisted before reporting, so a restart resumes from the new count.
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("ReferralsOnlineMoves", onlineMoves);
    editor.apply();
    if (onlineMoves < recipientMovesThreshold)
    {
      Branch.getInstance().userCompletedAction("moveCompleted", jsonObject);
    }
    if (onlineMoves == recipientMovesThreshold)
    {
      setReferralState(REFERRAL_STATE_SENDER, true);
      Branch.getInstance().userCompletedAction("allMovesCompleted", jsonObject);
    }
  }

  /**
   * Advances the flow by state: the redemption states move to sender when the sender experiment is
   * on and to none otherwise. NONE has no case, so nothing happens in it.
   */
  public void onThanksButtonClicked()
  {
    switch (state)
    {
      case REFERRAL_STATE_SENDER:
        senderDialogShowing = false;
        break;
      case REFERRAL_STATE_RECIPIENT:
        recipientDialogShowing = false;
        launchFtueIfEligible();
        trackHelper.countFlowsReferrals("recipient_dialog", "clicked", "ok", null, String.valueOf(sendersUserId));
        break;
      case REFERRAL_STATE_RECIPIENT_REDEMPTION:
        trackHelper.countFlowsReferrals("redemption_dialog_recipient", "clicked", redemptionSource, String.valueOf(sendersUserId), null);
        if (senderOptimizationOn)
        {
          // The recipient who becomes a sender here is treated as having seen the first sender
          // dialog, so it is not shown to them automatically.
          setSeenFirstSenderDialog();
          setReferralState(REFERRAL_STATE_SENDER, true);
        }
        else
        {
          setReferralState(REFERRAL_STATE_NONE, true);
        }
        break;
      case REFERRAL_STATE_SENDER_REDEMPTION:
        trackHelper.countFlowsReferrals("redemption_dialog_sender", "clicked", redemptionSource, String.valueOf(sendersUserId), null);
        if (senderOptimizationOn)
        {
          setReferralState(REFERRAL_STATE_SENDER, true);
        }
        else
        {
          setReferralState(REFERRAL_STATE_NONE, true);
        }
        break;
    }
  }

  /**
   * Runs only for users who have not seen the version-3 first-time flow, have not completed it,
   * are not lapsed and have no active games. It then opens the games list with the friends list
   * and help tips on.
   */
  private void launchFtueIfEligible()
  {
    if (!application.seenFTUESinceV3() && !userCenter.getUserPreferences().isFirstTimeUserExperienceCompleted() && !LapsedUserManager.sharedInstance().isUserLapsed() && application.getGameCenter().getActiveGames() == 0)
    {
      Activity currentActivity = application.getCurrentActivity();
      if (currentActivity != null)
      {
        Intent intent = new Intent(currentActivity, application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // CLEAR_TOP with SINGLE_TOP reuses an existing games-list activity and removes the screens
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SHOW_FRIENDS_LIST", true);
        intent.putExtra("FTUE_V3", true);
        userCenter.getUserPreferences().setIsLocalUserHelpAndTipsEnabled(true);
        currentActivity.startActivity(intent);
      }
    }
  }

  public boolean isInRecipientFlow()
  {
    return state == REFERRAL_STATE_RECIPIENT;
  }

  public boolean isInRecipientRedemptionFlow()
  {
    return state == REFERRAL_STATE_RECIPIENT_REDEMPTION;
  }

  public boolean isInSenderRedemptionFlow()
  {
    return state == REFERRAL_STATE_SENDER_REDEMPTION;
  }

  public boolean isInSenderFlow()
  {
    return state == REFERRAL_STATE_SENDER;
  }

  /**
   * Live ad status, unlike hadNoAdsFromStart, which is fixed once the economy preferences are
   * ready.
   */
  public boolean hasNoAds()
  {
    return !application.shouldShowAds();
  }

  public boolean hasNoAdsFromReferrals()
  {
    return noAdsFromReferrals;
  }

  public boolean hadNoAdsFromStart()
  {
    return noAdsAtStart;
  }

  /**
   * Runs only while either experiment is on. It dispatches REFERRALS_NO_ADS_CHANGED only when the
   * flag flips, so repeated refreshes stay silent.
   */
  private void refreshNoAdsInventory()
  {
    if (senderOptimizationOn || recipientOptimizationOn)
    {
      boolean hadNoAdsInfo = noAdsFromReferrals;
      noAdsFromReferrals = false;

      InventoryItem inventoryItem = inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP);
      noAdsFromReferrals = inventoryItem.quantity() > 0;
      noAdsExpiry = inventoryItem.expiry();
      inventoryCheckedAt = new Date();

      if (hadNoAdsInfo != noAdsFromReferrals)
      {
        eventBus.dispatchEvent(new Event(Event.Type.REFERRALS_NO_ADS_CHANGED));
      }
    }
  }

  public boolean hasYourMoves()
  {
    return application.getGameCenter().getYourTurnGameCount() > 0;
  }

  public boolean isSenderOptimizationEnabled()
  {
    return senderOptimizationOn;
  }

  public boolean isRecipientOptimizationEnabled()
  {
    return recipientOptimizationOn;
  }

  public boolean isEventsOptimizationEnabled()
  {
    return eventsOptimizationEnabled;
  }

  public long getCurrentUserId()
  {
    return currentUserId;
  }

  /**
   * Picks the avatar user: the sender in the recipient and sender-redemption states, the user
   * themself in recipient redemption, and 0 otherwise.
   */
  public long getUserIdForDialog()
  {
    long usedId;
    switch (state)
    {
      case REFERRAL_STATE_SENDER:
        usedId = 0;
        break;
      case REFERRAL_STATE_RECIPIENT:
        usedId = sendersUserId;
        break;
      case REFERRAL_STATE_RECIPIENT_REDEMPTION:
        usedId = currentUserId;
        break;
      case REFERRAL_STATE_SENDER_REDEMPTION:
        usedId = sendersUserId;
        break;
      default:
        usedId = 0;
        break;
    }
    return usedId;
  }

  public long getSendersUserId()
  {
    return sendersUserId;
  }

  /**
   * English devices in the sender experiment get config texts, with the event variant taking
   * precedence over the widget variant. All other cases use resources, and NONE gives the literal
   * "unset".
   */
  public String getTitleText()
  {
    String titleText;
    switch (state)
    {
      case REFERRAL_STATE_NONE:
        titleText = "unset";
        break;
      case REFERRAL_STATE_RECIPIENT:
        titleText = hadNoAdsFromStart() ? application.getString(R.string.referrals_title_recipient_no_ads) : application.getString(R.string.referrals_title_recipient_has_ads);
        break;
      case REFERRAL_STATE_SENDER:
        if (LocalizationManager.isDeviceGameLanguageEnglish() && isSenderOptimizationEnabled())
        {
          if (isEventsOptimizationEnabled())
          {
            titleText = hadNoAdsFromStart() ? paidDialogTitle : freeDialogTitle;
          }
          else
          {
            titleText = hadNoAdsFromStart() ? widgetTitleNoAds : widgetTitleAds;
          }
        }
        else
        {
          titleText = hadNoAdsFromStart() ? application.getString(R.string.referrals_title_sender_no_ads) : application.getString(R.string.referrals_title_sender_has_ads);
        }
        break;
      case REFERRAL_STATE_RECIPIENT_REDEMPTION:
      case REFERRAL_STATE_SENDER_REDEMPTION:
        titleText = hadNoAdsFromStart() ? application.getString(R.string.referrals_title_redemption_no_ads) : application.getString(R.string.referrals_title_redemption_has_ads);
        break;
      default:
        titleText = "unset";
        break;
    }
    return titleText;
  }

  public String getSubtitleText()
  {
    String subtitleText;
    switch (state)
    {
      case REFERRAL_STATE_NONE:
        subtitleText = "unset";
        break;
      case REFERRAL_STATE_RECIPIENT:
        subtitleText = hadNoAdsFromStart() ?
          application.getString(R.string.referrals_subtitle_recipient_no_ads, getSendersUsername(), getMoveCountTotal(false))
          : application.getString(R.string.referrals_subtitle_recipient_has_ads, getSendersUsername(), getMoveCountTotal(false));
        break;
      case REFERRAL_STATE_SENDER:
        // The event subtitle is used only when the language check and both experiments hold. For
        // free users the sender ad-free days, 7 by default, are passed to replaceTokens.
        if (LocalizationManager.isDeviceGameLanguageEnglish() && isSenderOptimizationEnabled() && isEventsOptimizationEnabled())
        {
          subtitleText = hadNoAdsFromStart() ? paidDialogSubtitle : W2ReferralsUtils.replaceTokens(freeDialogSubtitle, getAdFreeDays(true));
        }
        else
        {
          subtitleText = hadNoAdsFromStart() ? application.getString(R.string.referrals_subtitle_sender_no_ads) : application.getString(R.string.referrals_subtitle_sender_has_ads);
        }
        break;
      case REFERRAL_STATE_RECIPIENT_REDEMPTION:
        subtitleText = hadNoAdsFromStart() ? application.getString(R.string.referrals_subtitle_recipient_redemption_no_ads, getSendersUsername()) : application.getString(R.string.referrals_subtitle_recipient_redemption_has_ads, getMoveCountTotal(false));
        break;
      case REFERRAL_STATE_SENDER_REDEMPTION:
        // Generic texts cover a missing sender name, such as the empty default that
        // setSendersDetails restores.
        if (TextUtils.isEmpty(getSendersUsername()))
        {
          subtitleText = hadNoAdsFromStart() ? application.getString(R.string.referrals_subtitle_sender_redemption_no_ads_generic) : application.getString(R.string.referrals_subtitle_sender_redemption_has_ads_generic, getMoveCountTotal(true));
        }
        else
        {
          subtitleText = hadNoAdsFromStart() ? application.getString(R.string.referrals_subtitle_sender_redemption_no_ads, getSendersUsername()) : application.getString(R.string.referrals_subtitle_sender_redemption_has_ads, getSendersUsername(), getMoveCountTotal(true));
        }
        break;
      default:
        subtitleText = "unset";
        break;
    }
    return subtitleText;
  }

  /**
   * Sender state has no case here and falls to "unset".
   */
  public String getThanksText()
  {
    String thanksText;
    switch (state)
    {
      case REFERRAL_STATE_NONE:
        thanksText = "unset";
        break;
      case REFERRAL_STATE_RECIPIENT:
        thanksText = application.getString(R.string.referrals_recipient_thanks);
        break;
      case REFERRAL_STATE_RECIPIENT_REDEMPTION:
      case REFERRAL_STATE_SENDER_REDEMPTION:
        thanksText = hadNoAdsFromStart() ? application.getString(R.string.referrals_redemption_awesome) : application.getString(R.string.referrals_redemption_thanks);
        break;
      default:
        thanksText = "unset";
        break;
    }
    return thanksText;
  }

  /**
   * Recipient texts use the recipient move count and days; sender texts add the ad-free total
   * limit from config instead.
   */
  public String getLearnMoreText()
  {
    String learnMoreText;
    switch (state)
    {
      case REFERRAL_STATE_NONE:
        learnMoreText = "unset";
        break;
      case REFERRAL_STATE_RECIPIENT:
      case REFERRAL_STATE_RECIPIENT_REDEMPTION:
        learnMoreText = hadNoAdsFromStart() ? application.getString(R.string.referrals_learnmore_recipient_details_no_ads, getLapserDays(), getMoveCountTotal(false)) : application.getString(R.string.referrals_learnmore_recipient_details_has_ads, getLapserDays(), getAdFreeDays(false), getMoveCountTotal(false));
        break;
      case REFERRAL_STATE_SENDER:
      case REFERRAL_STATE_SENDER_REDEMPTION:
        learnMoreText = hadNoAdsFromStart() ? application.getString(R.string.referrals_learnmore_sender_details_no_ads, getLapserDays(), getMoveCountTotal(true)) : application.getString(R.string.referrals_learnmore_sender_details_has_ads, getLapserDays(), getMoveCountTotal(true), getAdFreeTotalLimit());
        break;
      default:
        learnMoreText = "unset";
        break;
    }
    return learnMoreText;
  }

  public String getSendersUsername()
  {
    return sendersUsername;
  }

  /**
   * Sender days apply in sender and sender-redemption states, and recipient days apply otherwise.
   */
  public int getAdFreeDaysForCurrentUser()
  {
    return getAdFreeDays(isInSenderFlow() || isInSenderRedemptionFlow());
  }

  public int getAdFreeDays(boolean isSender)
  {
    long seconds = isSender ? senderAdFreeSeconds : recipientAdFreeSeconds;
    // toDays truncates, so 90000 seconds gives 1 day.
    return (int) TimeUnit.SECONDS.toDays(seconds);
  }

  /**
   * Returns 0 until an inventory check has recorded both dates.
   */
  private long getRemainingNoAdsMillis()
  {
    if (noAdsExpiry != null && inventoryCheckedAt != null)
    {
      return noAdsExpiry.getTime() - inventoryCheckedAt.getTime();
    }
    return 0L;
  }

  public int getMoveCountTotal(boolean isSender)
  {
    return isSender ? senderMovesThreshold : recipientMovesThreshold;
  }

  /**
   * Counts stored offline moves as done. With threshold 5, 3 online and 1 offline, 1 move is left;
   * the result never drops below 0.
   */
  public int getMovesLeft()
  {
    int toReturn = getMoveCountTotal(false) - onlineMoves - offlineMoves;
    return toReturn >= 0 ? toReturn : 0;
  }

  public int getLapserDays()
  {
    return 7;
  }

  public int getAdFreeTotalLimit()
  {
    return Words2Config.getReferralMaxDays();
  }

  /**
   * The recipient cell stays while moves remain, and the sender cell appears only after the first
   * sender dialog has been seen.
   */
  public boolean showCellIfAppropriate()
  {
    boolean show;

    switch (state)
    {
      case REFERRAL_STATE_NONE:
        show = false;
        break;
      case REFERRAL_STATE_RECIPIENT:
        show = getMovesLeft() > 0;
        break;
      case REFERRAL_STATE_SENDER:
        show = isSenderOptimizationEnabled() && hasSeenFirstSenderDialog();
        break;
      case REFERRAL_STATE_RECIPIENT_REDEMPTION:
      case REFERRAL_STATE_SENDER_REDEMPTION:
        show = false;
        break;
      default:
        show = false;
        break;
    }

    return show;
  }

  /**
   * Falls back to the resource title whenever the chosen config text is null or empty, including
   * outside sender state.
   */
  public String getWidgetHeaderString()
  {
    String headerText = null;
    if (state == REFERRAL_STATE_SENDER)
    {
      if (LocalizationManager.isDeviceGameLanguageEnglish() && isSenderOptimizationEnabled())
      {
        if (isEventsOptimizationEnabled())
        {
          headerText = hadNoAdsFromStart() ? paidWidgetTitle : freeWidgetTitle;
        }
        else
        {
          headerText = hadNoAdsFromStart() ? widgetTitleNoAds : widgetTitleAds;
        }
      }
    }

    if (TextUtils.isEmpty(headerText))
    {
      headerText = hadNoAdsFromStart() ? application.getString(R.string.referrals_title_sender_no_ads) : application.getString(R.string.referrals_title_sender_has_ads);
    }
    return headerText;
  }

  public boolean shouldShowEmailInvite()
  {
    return emailInviteEnabled;
  }

  public boolean shouldShowSMSInvite()
  {
    // SMS needs both the config flag and the manager's report that an SMS can be sent.
    return smsInviteEnabled && smsInviteManager.canSendSmsInvite();
  }

  /**
   * In sender state the title shows only for users who had ads at start and now hold referral
   * no-ads; every other state shows it.
   */
  public boolean shouldShowWidgetTitle()
  {
    boolean shouldShow;

    switch (state)
    {
      case REFERRAL_STATE_SENDER:
        shouldShow = !hadNoAdsFromStart() && hasNoAdsFromReferrals();
        break;
      default:
        shouldShow = true;
        break;
    }
    return shouldShow;
  }

  public String getWidgetTitle()
  {
    String title;
    switch (state)
    {
      case REFERRAL_STATE_NONE:
        title = "widget title";
        break;
      case REFERRAL_STATE_RECIPIENT:
        // Shows the remaining moves in plural form, and the connect text once none are left.
        title = getMovesLeft() > 0 ? application.getResources().getQuantityString(R.plurals.referrals_widget_title_recipient_no_ads, getMovesLeft(), getMovesLeft()) : application.getString(R.string.referrals_widget_title_connect);
        break;
      case REFERRAL_STATE_SENDER:
        if (hadNoAdsFromStart() || !hasNoAdsFromReferrals())
        {
          title = "";
        }
        else
        {
          // With 36 hours left, toDays gives 1 and the plural shows one day; with 20 hours left it
          // gives 0, which selects the less-than-a-day text.
          int remainingDays = (int) TimeUnit.MILLISECONDS.toDays(getRemainingNoAdsMillis());
          if (remainingDays <= 0)
          {
            title = application.getString(R.string.referrals_widget_title_sender_has_ads_from_referrals_less_than_day);
          }
          else
          {
            title = application.getResources().getQuantityString(R.plurals.referrals_widget_title_sender_has_ads_from_referrals, remainingDays, remainingDays);
          }
        }
        break;
      default:
        title = "widget title";
        break;
    }
    return title;
  }

  public String getWidgetText()
  {
    String text;
    switch (state)
    {
      case REFERRAL_STATE_NONE:
        text = "widget text";
        break;
      case REFERRAL_STATE_RECIPIENT:
        text = hadNoAdsFromStart() ? application.getString(R.string.referrals_widget_subtitle_recipient_no_ads) : application.getString(R.string.referrals_widget_subtitle_recipient_has_ads);
        break;
      case REFERRAL_STATE_SENDER:
        // The event subtitle wins over the referral no-ads text, which wins over the plain paid or
        // free resource.
        if (LocalizationManager.isDeviceGameLanguageEnglish() && isSenderOptimizationEnabled() && isEventsOptimizationEnabled())
        {
          text = hadNoAdsFromStart() ? paidWidgetSubtitle : freeWidgetSubtitle;
        }
        else if (!hadNoAdsFromStart() && hasNoAdsFromReferrals())
        {
          text = application.getString(R.string.referrals_widget_subtitle_sender_has_ads_from_referrals);
        }
        else
        {
          text = hadNoAdsFromStart() ? application.getString(R.string.referrals_widget_subtitle_sender_no_ads) : application.getString(R.string.referrals_widget_subtitle_sender_has_ads);
        }
        break;
      default:
        text = "widget text";
        break;
    }
    return text;
  }

  public String getWidgetCTAText()
  {
    String text;
    switch (state)
    {
      case REFERRAL_STATE_NONE:
        text = "cta text";
        break;
      case REFERRAL_STATE_RECIPIENT:
        // The recipient's call to action depends on whether any game is waiting for the user's
        // turn.
        text = hasYourMoves() ? application.getString(R.string.referrals_widget_cta_recipient_moves) : application.getString(R.string.referrals_widget_cta_recipient_no_moves);
        break;
      case REFERRAL_STATE_SENDER:
        text = application.getString(R.string.referrals_widget_cta_sender);
        break;
      default:
        text = "cta text";
        break;
    }
    return text;
  }

  public boolean shouldShowEventImage()
  {
    boolean shouldShow;
    switch (state)
    {
      case REFERRAL_STATE_SENDER:
        shouldShow = LocalizationManager.isDeviceGameLanguageEnglish() && isEventsOptimizationEnabled();
        break;
      default:
        shouldShow = false;
        break;
    }
    return shouldShow;
  }

  public boolean shouldShowEventWidgetImage()
  {
    boolean shouldShow;
    switch (state)
    {
      case REFERRAL_STATE_SENDER:
        shouldShow = LocalizationManager.isDeviceGameLanguageEnglish() && isEventsOptimizationEnabled();
        break;
      default:
        shouldShow = false;
        break;
    }
    return shouldShow;
  }

  /**
   * The default label sits with the listed states, so every state, NONE included, shows the
   * background people unless the event image is shown.
   */
  public boolean shouldShowBackgroundPeople()
  {
    boolean show;
    switch (state)
    {
      default:
      case REFERRAL_STATE_SENDER:
      case REFERRAL_STATE_RECIPIENT:
      case REFERRAL_STATE_RECIPIENT_REDEMPTION:
      case REFERRAL_STATE_SENDER_REDEMPTION:
        show = !shouldShowEventImage();
        break;
    }
    return show;
  }

  public boolean shouldChangeWidgetBackground()
  {
    boolean shouldChange;
    switch (state)
    {
      case REFERRAL_STATE_SENDER:
        shouldChange = widgetBackgroundChanged;
        break;
      default:
        shouldChange = false;
        break;
    }
    return shouldChange;
  }

  public int getWidgetBackgroundColor()
  {
    return widgetBackgroundColor;
  }

  /**
   * Resource ids for the event artwork.
   */
  public int getEventWidgetImageId()
  {
    return R.drawable.badge_valentines_referral_cell;
  }

  public int getEventDialogMainImageId()
  {
    return R.drawable.badge_valentines_referral;
  }

  public int getEventDialogSecondaryImageId()
  {
    return R.drawable.gift_referrals_invite_turquoise;
  }

  /**
   * Tracks whether referral no-ads are active and the remaining seconds. It returns false only in
   * recipient state; sender state also opens the sender dialog.
   */
  public boolean handleWidgetCTAButtonClicked()
  {
    boolean openGamesList;
    trackHelper.countFlowsRewardSystem("gameslist", "clicked",
      hasNoAdsFromReferrals() ? "inventory_active" : "inventory_inactive",
      String.valueOf(TimeUnit.MILLISECONDS.toSeconds(getRemainingNoAdsMillis())), null);
    switch (state)
    {
      case REFERRAL_STATE_SENDER:
        triggerSendReferralsDialog("gameslist");
        openGamesList = true;
        break;
      case REFERRAL_STATE_RECIPIENT:
        openGamesList = false;
        break;
      default:
        openGamesList = true;
        break;
    }
    return openGamesList;
  }

  public void onSmsInviteButtonClicked()
  {
    // lastInviteClickTime is shared with the email and share handlers, so any two invite actions
    // within 250 ms count as one click.
    if ((System.currentTimeMillis() - lastInviteClickTime) < 250)
    {
      // At least 1/4 second must elapse between invites, avoids multiple invite screens.
      return;
    }
    else
    {
      lastInviteClickTime = System.currentTimeMillis();
    }

    trackHelper.countFlowsReferrals("invite_dialog", "clicked", smsMfsEnabled ? "yes_mfs" : "no_mfs", "sms", null);
    Activity currentActivity = application.getCurrentActivity();
    if (currentActivity != null)
    {
      // The contact picker is used only when enabled and contacts exist; otherwise a message is
      // prefilled with the user name and referral link.
      if (smsMfsEnabled && !ListUtils.isEmpty(smsInviteManager.getSmsContacts()))
      {
        smsInviteManager.startSmsInviteActivity(currentActivity, SmsInviteManager.ActivityReferrer.ReferralsSMS, SmsInviteActivity.SEND_TYPE.SMS_REFERRAL);
      }
      else
      {
        smsInviteManager.sendSmsMessages(currentActivity, null, currentActivity.getString(R.string.referrals_smslink_subject, username, getReferralsLink()));
      }
    }
  }

  public void onEmailInviteButtonClicked()
  {
    if ((System.currentTimeMillis() - lastInviteClickTime) < 250)
    {
      // At least 1/4 second must elapse between invites, avoids multiple invite screens.
      return;
    }
    else
    {
      lastInviteClickTime = System.currentTimeMillis();
    }

    trackHelper.countFlowsReferrals("invite_dialog", "clicked", emailMfsEnabled ? "yes_mfs" : "no_mfs", "email", null);
    Activity currentActivity = application.getCurrentActivity();
    if (currentActivity != null)
    {
      // The email picker also goes through the SMS invite manager, with the email referrer and
      // send type.
      if (emailMfsEnabled && !ListUtils.isEmpty(smsInviteManager.getEmailContacts()))
      {
        smsInviteManager.startSmsInviteActivity(currentActivity, SmsInviteManager.ActivityReferrer.ReferralsEmail, SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL);
      }
      else
      {
        smsInviteManager.sendEmailMessages(currentActivity, null, currentActivity.getString(R.string.referrals_email_subject, username, getReferralsLink()));
      }
    }
  }

  /**
   * Time of the last accepted invite click in milliseconds; it starts at 0, so the first click
   * always passes.
   */
  private long lastInviteClickTime;

  // The invite dialog's tracking values (source, channels on offer), saved when it is shown.
  private String savedTrackingFromType;
  private String optionsAvailableForTracking;

  public String getSavedTrackingFromType()
  {
    return savedTrackingFromType;
  }

  public String getOptionsAvailableForTracking()
  {
    return optionsAvailableForTracking;
  }

  // The newer referrals screen and RN bridge name the older actions below.
  public void onStateFlowCompleted()
  {
    onThanksButtonClicked();
  }

  /**
   * The choice is ignored; both overloads advance the flow like the thanks button.
   */
  public void onStateFlowCompleted(String choice)
  {
    onThanksButtonClicked();
  }

  public void onSocialShareClicked()
  {
    showSocialShareDialog();
  }

  public void showSmsInviteFlow()
  {
    onSmsInviteButtonClicked();
  }

  public void showEmailInviteFlow()
  {
    onEmailInviteButtonClicked();
  }

  public void showSocialShareFlow()
  {
    showSocialShareDialog();
  }

  // Messenger share as SharingUtils.shareWithFBMessenger sends it, with the referral text.
  public void onFBMessengerInviteButtonClicked()
  {
    Activity currentActivity = application.getCurrentActivity();
    if (currentActivity != null)
    {
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setPackage("com.facebook.orca");
      share.setType("text/plain");
      share.putExtra(Intent.EXTRA_TEXT, currentActivity.getString(R.string.referrals_smslink_subject, username, getReferralsLink()));
      currentActivity.startActivityForResult(share, 1);
    }
  }

  public void showMessengerInviteFlow()
  {
    onFBMessengerInviteButtonClicked();
  }

  /**
   * Resolves at once with the current link or the placeholder, without waiting for link creation.
   */
  public void createReferralsLink(com.facebook.react.bridge.Promise promise)
  {
    promise.resolve(getReferralsLink());
  }

  public void showSocialShareDialog()
  {
    if ((System.currentTimeMillis() - lastInviteClickTime) < 250)
    {
      // At least 1/4 second must elapse between invites, avoids multiple invite screens.
      return;
    }
    else
    {
      lastInviteClickTime = System.currentTimeMillis();
    }

    trackHelper.countFlowsReferrals("invite_dialog", "clicked", "no_mfs", "share", null);
    Activity currentActivity = application.getCurrentActivity();
    if (currentActivity != null)
    {
      // Same text as the SMS invite, shown through the system chooser instead of a fixed app.
      String contentToShare = currentActivity.getString(R.string.referrals_smslink_subject, username, getReferralsLink());
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_TEXT, contentToShare);
      currentActivity.startActivity(Intent.createChooser(shareIntent, currentActivity.getString(R.string.referrals_share)));
    }
  }

  public void copyTextToClipboard()
  {
    Activity currentActivity = application.getCurrentActivity();
    if (currentActivity != null)
    {
      ClipboardManager clipboard = (ClipboardManager) currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
      // Copies the same referral text as the invites; the null checks guard a missing clipboard
      // service.
      ClipData clip = ClipData.newPlainText("simple text",
        currentActivity.getString(R.string.referrals_smslink_subject, username, getReferralsLink()));
      if (clipboard != null && clip != null)
      {
        clipboard.setPrimaryClip(clip);
      }
    }
  }

  private void saveOfflineMoves()
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("ReferralsOfflineMoves", offlineMoves);
    editor.apply();
  }

  /**
   * Synchronized, so the state write, the optional persist and the relay push happen as one step.
   * The state is stored by ordinal, so reordering W2ReferralState changes what stored values mean.
   */
  protected synchronized void setReferralState(W2ReferralState referralState, boolean saveChange)
  {
    state = referralState;
    if (saveChange)
    {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("ReferralsState", referralState.ordinal());
      editor.apply();
    }
    stateRelay.call(referralState);
  }

  public void saveSendersDetails()
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("ReferralsSendersUserId", sendersUserId);
    editor.putString("ReferralsSendersUsername", sendersUsername);
    editor.putBoolean("ReferralsSendersNoAds", sendersNoAds);
    editor.apply();
  }

  /**
   * Defaults apply when nothing was saved: sender id 0, empty name and no ads false.
   */
  public void setSendersDetails()
  {
    sendersUserId = preferences.getLong("ReferralsSendersUserId", 0);
    sendersUsername = preferences.getString("ReferralsSendersUsername", "");
    sendersNoAds = preferences.getBoolean("ReferralsSendersNoAds", false);
  }

  public boolean hasSeenFirstSenderDialog()
  {
    return preferences.getBoolean("ReferralsSeenFirstDialog", false);
  }

  public void setSeenFirstSenderDialog()
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("ReferralsSeenFirstDialog", true);
    editor.apply();
  }

  public boolean getShowRecipientDialog()
  {
    return preferences.getBoolean("ReferralsShowRecipientDialog", false);
  }

  public void setShowRecipientDialog(boolean showRecipientDialog)
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("ReferralsShowRecipientDialog", showRecipientDialog);
    editor.apply();
  }

  /**
   * Separate keys, so a sender and a recipient redemption can both be pending at once.
   */
  public boolean getShowRedemptionDialog(boolean forRecipient)
  {
    String key = forRecipient ? "ReferralsShowRecipientRedemption" : "ReferralsShowSenderRedemption";
    return preferences.getBoolean(key, false);
  }

  public void setShowRedemptionDialog(boolean forRecipient, boolean shouldShow)
  {
    SharedPreferences.Editor editor = preferences.edit();
    String key = forRecipient ? "ReferralsShowRecipientRedemption" : "ReferralsShowSenderRedemption";
    editor.putBoolean(key, shouldShow);
    editor.apply();
  }

  public boolean getDebugSender()
  {
    return preferences.getBoolean("ReferralsDebugSender", false);
  }

  public void setDebugSender(boolean debugSender)
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("ReferralsDebugSender", debugSender);
    editor.apply();
  }

  public boolean getDebugRecipient()
  {
    return preferences.getBoolean("ReferralsDebugRecipient", false);
  }

  public void setDebugRecipient(boolean debugRecipient)
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("ReferralsDebugRecipient", debugRecipient);
    editor.apply();
  }

  @Override
  public void onEventDispatched(Event event)
  {
    // The readiness events deregister themselves after handling; logout registers them again.
    switch (event.getEventType())
    {
      case EOS_ASSIGN_SUCCEEDED:
        Optimization senderOptimization, recipientOptimization, eventOptimization;
        // The sender experiment's master flag is persisted for the next launch's constructor. The
        // other values pass the current field as the second argument to getVariable.
        senderOptimization = EOSManager.getInstance().getOptimization("wwf2_referral_sender");
        if (senderOptimization != null)
        {
          senderOptimizationOn = senderOptimization.getVariable("master_on", false);
          SharedPreferences.Editor editor = preferences.edit();
          editor.putBoolean("ReferralsEosSenderEnabled", senderOptimizationOn);
          editor.apply();
          senderAdFreeSeconds = senderOptimization.getVariable("rewards_inventory_grant", senderAdFreeSeconds);
          senderMovesThreshold = senderOptimization.getVariable("moves_threshold_redemption", senderMovesThreshold);

          smsMfsEnabled = senderOptimization.getVariable("mfs_sms_enabled", smsMfsEnabled);
          emailMfsEnabled = senderOptimization.getVariable("mfs_email_enabled", emailMfsEnabled);
          smsInviteEnabled = senderOptimization.getVariable("sms_enabled", smsInviteEnabled);

          emailInviteEnabled = senderOptimization.getVariable("email_enabled", emailInviteEnabled);

          widgetTitleAds = senderOptimization.getVariable("widget_title_ads");
          widgetTitleNoAds = senderOptimization.getVariable("widget_title_no_ads");
        }
        recipientOptimization = EOSManager.getInstance().getOptimization("wwf2_referral_recipient");
        if (recipientOptimization != null)
        {
          recipientOptimizationOn = recipientOptimization.getVariable("master_on", false);
          SharedPreferences.Editor editor = preferences.edit();
          editor.putBoolean("ReferralsEosRecipientEnabled", recipientOptimizationOn);
          editor.apply();
          recipientAdFreeSeconds = recipientOptimization.getVariable("rewards_inventory_grant", recipientAdFreeSeconds);
          recipientMovesThreshold = recipientOptimization.getVariable("moves_threshold", recipientMovesThreshold);
        }

        eventOptimization = EOSManager.getInstance().getOptimization("wwf2_referrals_events");
        // The event experiment is read only on English devices with the sender experiment on;
        // otherwise eventsOptimizationEnabled keeps its previous value.
        if (LocalizationManager.isDeviceGameLanguageEnglish() && isSenderOptimizationEnabled() && eventOptimization != null)
        {
          eventsOptimizationEnabled = eventOptimization.getVariable("master_on", false);
          if (eventsOptimizationEnabled)
          {
            paidWidgetTitle = eventOptimization.getVariable("widget_title_paid");
            freeWidgetTitle = eventOptimization.getVariable("widget_title_free");
            paidWidgetSubtitle = eventOptimization.getVariable("widget_subtitle_paid");
            freeWidgetSubtitle = eventOptimization.getVariable("widget_subtitle_free");
            paidDialogTitle = eventOptimization.getVariable("dialog_title_paid");
            freeDialogTitle = eventOptimization.getVariable("dialog_title_free");
            paidDialogSubtitle = eventOptimization.getVariable("dialog_subtitle_paid");
            freeDialogSubtitle = eventOptimization.getVariable("dialog_subtitle_free");
            try
            {
              // The config colour is stored without '#', so "FF0000" becomes "#FF0000". parseColor
              // throws IllegalArgumentException for a bad value, and the default background is
              // then kept.
              widgetBackgroundColor = Color.parseColor(String.format("#%s", eventOptimization.getVariable("background_color")));
              widgetBackgroundChanged = true;
            }
            catch (IllegalArgumentException ignored)
            {
              // Invalid color, the default background is kept
            }
          }
        }

        // Handled once per login, since the event is deregistered here.
        eosReady = true;
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        // The inventory refresh and the link replay need the user data, and the replay also needs
        // the economy preferences.
        if (userDataLoaded)
        {
          refreshNoAdsInventory();

          if (branchParamsPending && economyManagerStarted)
          {
            handleBranchInitParams(pendingBranchParams);
          }
        }
        break;
      case USER_DATA_FETCH_COMPLETED:
        try
        {
          User user = userCenter.getUser();
          currentUserId = user.getUserId();
          username = user.getUsername();
          displayName = user.getDisplayName();
          // Read now because handleBranchInitParams needs it and does not query LapsedUserManager
          // for it.
          lapsedOrNew = LapsedUserManager.sharedInstance().isUserLapsed() || LapsedUserManager.sharedInstance().isUserNew();
          hasRedeemedReferrals = user.getExtendedData().containsKey("redeemed_referrals");
          refreshNoAdsInventory();
          // Make sure to get sender info from persisted preferences
          setSendersDetails();
          // Restores the stored state by ordinal without rewriting it, defaulting to sender when
          // nothing was saved.
          setReferralState(W2ReferralState.values()[preferences.getInt("ReferralsState", REFERRAL_STATE_SENDER.ordinal())], false);
          // Move counts matter only in recipient state, so they are restored only then.
          if (state == REFERRAL_STATE_RECIPIENT)
          {
            offlineMoves = preferences.getInt("ReferralsOfflineMoves", 0);
            onlineMoves = preferences.getInt("ReferralsOnlineMoves", 0);
          }
        }
        catch (Exception e)
        {
          // Doesn't matter if there was an exception here
        }
        // Runs even after an exception above, so userDataLoaded still becomes true and any pending
        // link is judged.
        eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
        userDataLoaded = true;
        if (branchParamsPending && eosReady && economyManagerStarted)
        {
          handleBranchInitParams(pendingBranchParams);
        }
        break;
      case PUSH_NOTIFICATION_RECEIVED:
        if (event instanceof PushNotificationReceivedEvent)
        {
          Intent intent = ((PushNotificationReceivedEvent) event).getIntent();
          if (intent != null)
          {
            Bundle data = intent.getExtras();
            if (data != null)
            {
              String eventType = data.getString("collapse_key", "");
              // A missing user_id parses as "0", which matches only a current user id of 0.
              long userId = Long.parseLong(data.getString("user_id", "0"));
              String username = data.getString("friend_name", null);
              // A recipient redemption for this user arms the recipient redemption dialog and
              // refreshes the user data.
              if (eventType.equals("referral_redemption_recipient") && userId == currentUserId)
              {
                setShowRedemptionDialog(true, true);
                // Refresh the current user's data
                refreshCurrentUserData();
                break;
              }
              // A sender redemption fetches the user first; the pushed friend_name becomes the
              // sender name only after the fetch completes.
              if (eventType.equals("referral_redemption_sender") && userId == currentUserId)
              {
                sendersUserId = userId;
                SimpleRemoteServiceCallback<com.meldelix.wfframework.datamodel.User, com.meldelix.wfframework.datamodel.User> userCallback = new SimpleRemoteServiceCallback<com.meldelix.wfframework.datamodel.User, com.meldelix.wfframework.datamodel.User>(application, null)
                {
                  @Override
                  public void onComplete(int transactionId, com.meldelix.wfframework.datamodel.User user)
                  {
                    sendersUsername = username;
                    setShowRedemptionDialog(false, true);
                    // In the background the news becomes a local notification, and in the
                    // foreground only an event is dispatched.
                    if (appBackgrounded && application != null)
                    {
                      // We need to figure out what title text to show
                      String title;
                      String subtitle;
                      {
                        title = hadNoAdsFromStart() ? application.getString(R.string.referrals_title_redemption_no_ads) : application.getString(R.string.referrals_title_redemption_has_ads);
                      }
                      // Without a friend name the notification uses the generic texts.
                      if (username != null)
                      {
                        subtitle = hadNoAdsFromStart() ? application.getString(R.string.referrals_sender_redemption_pn_no_ads, username) : application.getString(R.string.referrals_sender_redemption_pn_has_ads, username);
                      }
                      else
                      {
                        subtitle = hadNoAdsFromStart() ? application.getString(R.string.referrals_sender_redemption_pn_no_ads_generic) : application.getString(R.string.referrals_sender_redemption_pn_has_ads_generic);
                      }
                      Bitmap bitmap = BitmapFactory.decodeResource(application.getResources(), R.drawable.gift_referrals_invite_popup_purple);

                      // Start a notification for the sender
                      Intent intent = W2ComponentProvider.get().provideGameNotificationManager().onCreateIntentForOtherNotifications();

                      // The fetched user's id, cast to int, serves as the notification id.
                      notificationManager.postLocalNotification(application, (int) user.getUserId(), com.meldelix.wfframework.R.drawable.notification_icon, bitmap, title, subtitle, intent, null, false, null, true, 0);
                    }
                    else
                    {
                      // Just raise event
                      eventBus.dispatchEvent(new Event(Event.Type.REFERRALS_DIALOG_UPDATED));
                    }
                    refreshCurrentUserData();
                  }

                  @Override
                  public void onPostExecute(int i, com.meldelix.wfframework.datamodel.User success)
                  {
                  }

                  @Override
                  public void onError(int i, RemoteServiceErrorCode errorCode, String s)
                  {
                  }
                };

                if (application != null)
                {
                  remoteService.getUser(application, sendersUserId, userCallback, ThreadMode.BackgroundThreadCallbackToUI);
                }
              }
            }
          }
        }
        break;
      case APP_CONNECTED:
        connected = true;
        // Stored offline moves are replayed as soon as the connection returns.
        flushOfflineMoves();
        break;
      case APP_DISCONNECTED:
        connected = false;
        break;
      case GAMES_LIST_SYNCED:
        refreshNoAdsInventory();
        break;
      case APP_BACKGROUNDED:
        appBackgrounded = true;
        // Clearing this lets the sender dialog be triggered again after the app returns.
        senderDialogShowing = false;
        break;
      case APP_FOREGROUNDED:
        appBackgrounded = false;
        break;
      case ECONOMY_USERPREFS_READY:
        eventBus.deregisterEvent(Event.Type.ECONOMY_USERPREFS_READY, this);
        // Read here only when the economy was not ready at construction.
        noAdsAtStart = !userCenter.getUserPreferences().getShouldShowAds();
        economyManagerStarted = true;

        if (branchParamsPending && eosReady && userDataLoaded)
        {
          handleBranchInitParams(pendingBranchParams);
        }
        break;
    }
  }

  /**
   * The fetched data is discarded; the call only refreshes the user center's copy, with one
   * request in flight at a time.
   */
  final void refreshCurrentUserData()
  {
    if (userDataRefreshing == false)
    {
      userDataRefreshing = true;
      userCenter.getCurrentUserData(new AppModelCallback<UserData>()
      {
        @Override
        public void onError(AppModelErrorCode appModelErrorCode, String s)
        {
          userDataRefreshing = false;
        }

        @Override
        public void onComplete(UserData userData)
        {
          userDataRefreshing = false;
        }
      });
    }
  }

  /**
   * Debug helpers persist the forced state and record which debug role is set.
   */
  public void setDebugSenderState()
  {
    setDebugSender(true);
    setDebugRecipient(false);
    setReferralState(REFERRAL_STATE_SENDER, true);
  }

  public void setDebugRecipientState()
  {
    setDebugSender(false);
    setDebugRecipient(true);
    setReferralState(REFERRAL_STATE_RECIPIENT, true);
  }

  public Observable<W2ReferralState> getReferralStateChangedObservable()
  {
    return stateRelay.asObservable();
  }

  public void toggleDebugToast()
  {
    debugToastEnabled = !debugToastEnabled;
  }

  public boolean shouldShowDebugToasts()
  {
    return debugToastEnabled;
  }

  /**
   * Wipes every stored referral flag and resets the readiness flags, so the next login repeats the
   * whole wait for config, user data and economy preferences.
   */
  public void logout()
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.clear();
    editor.apply();

    // Not persisted, since the file was just cleared; a later load defaults to sender.
    setReferralState(REFERRAL_STATE_NONE, false);
    eosReady = false;
    senderOptimizationOn = false;
    recipientOptimizationOn = false;
    userDataLoaded = false;
    economyManagerStarted = false;
    branchParamsPending = false;
    pendingBranchParams = null;
    firstMoveTracked = false;

    recipientMayWantToShow = false;
    noAdsFromReferrals = false;

    // Re-registers the events deregistered after handling, plus push and connectivity.
    eventBus.registerEvent(new Event.Type[]{
        Event.Type.EOS_ASSIGN_SUCCEEDED,
        Event.Type.USER_DATA_FETCH_COMPLETED,
        Event.Type.PUSH_NOTIFICATION_RECEIVED,
        Event.Type.APP_CONNECTED,
        Event.Type.APP_DISCONNECTED,
        Event.Type.ECONOMY_USERPREFS_READY
    }, this);
  }

  /**
   * Filter for the inventory observable in the constructor; it matches only the temporary no-ads
   * item's key.
   */
  public static Boolean isNoAdsTempKey(String key)
  {
    return key.equals(InventoryItemType.NO_ADS_TEMP.getKey());
  }

  public static void refreshManagerNoAds(W2ReferralsManager manager)
  {
    manager.refreshNoAdsInventory();
  }

  /**
   * Stored by ordinal under "ReferralsState", so the declaration order must stay fixed.
   */
  public enum W2ReferralState
  {
    REFERRAL_STATE_NONE,
    REFERRAL_STATE_RECIPIENT,
    REFERRAL_STATE_SENDER,
    REFERRAL_STATE_RECIPIENT_REDEMPTION,
    REFERRAL_STATE_SENDER_REDEMPTION
  }
}
