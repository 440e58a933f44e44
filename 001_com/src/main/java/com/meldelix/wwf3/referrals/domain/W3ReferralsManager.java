/*
 * Queues referral rewards that arrive as Mystery Box claimables, shows their redemption dialog,
 * and supplies the Mystery Box versions of the referral screen texts on top of the inherited
 * referral state. At construction it subscribes to the claimable-item stream. It keeps only the
 * two referral Mystery Box package identifiers and queues matching items in an insertion-ordered
 * set. openUnclaimedMysteryBoxes later peeks the oldest queued item and switches the inherited
 * state to the sender or recipient redemption state. It then shows a completion dialog, removing
 * the item from the queue just before showing it. The text getters read that same state field, so
 * what they return depends on the last setReferralState call; the class also decides whether to
 * launch the first-time user flow.
 */
package com.meldelix.wwf3.referrals.domain;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.referrals.ui.W3ReferralsActivity;
import com.meldelix.wwf3.referrals.ui.W3ReferralsCompletionDialogPresenterFactory;
import com.meldelix.wwf3.welcomeftue.ui.W3WelcomeFtueNavigatorFactory;

import io.branch.referral.Branch;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Singleton scope means one instance per component, so the claimable queue and the stored
 * recipient name are shared by every caller that injects it.
 */
@Singleton
public class W3ReferralsManager extends W2ReferralsManager {
    private static final String LOG_TAG = "W3ReferralsManager";

    @NonNull private final W3ReferralsCompletionDialogPresenterFactory completionDialogPresenterFactory;
    @NonNull private final W3FTUEV4Manager ftueV4Manager;
    @NonNull private final W3WelcomeFtueNavigatorFactory welcomeFtueNavigatorFactory;
    /**
     * Used only for the active-game count in checkAndLaunchFTUEIfAppropriate.
     */
    @NonNull private final GameCenter gameCenter;
    // Referral Mystery Box claimables received, in arrival order, until their dialog is shown.
    protected final Set<ClaimableItem> claimableItems = new LinkedHashSet<>();
    /**
     * Name of the other user in a sender redemption, filled from the fetched recipient before that
     * dialog shows; getSubtitleText falls back to the generic sender subtitle while it is null or
     * empty.
     */
    private String recipientName;

    /**
     * Passes nine dependencies to the base constructor and stores four. It uses claimableManager
     * and exceptionLogger only to set up the subscription below.
     */
    @Inject
    public W3ReferralsManager(@NonNull InventoryManager inventoryManager,
                              @NonNull InventoryRepository inventoryRepository,
                              @NonNull Words2HttpRemoteService remoteService,
                              @NonNull SmsInviteManager smsInviteManager,
                              @NonNull Words2UserCenter userCenter,
                              @NonNull Words2Application application,
                              @NonNull EventBus eventBus,
                              @NonNull ClaimableManager claimableManager,
                              @NonNull ReferralsEOSConfig referralsEOSConfig,
                              @Named("user_agent") @NonNull String userAgent,
                              @NonNull ExceptionLogger exceptionLogger,
                              @NonNull Branch branch,
                              @NonNull NotificationManager notificationManager,
                              @NonNull GameCenter gameCenter,
                              @NonNull Words2ZTrackHelper trackHelper,
                              @NonNull GetInventoryChangedNotificationUseCase inventoryChangedUseCase,
                              @NonNull LapsedUserManager lapsedUserManager,
                              @NonNull W3FTUEV4Manager ftueV4Manager,
                              @NonNull W3WelcomeFtueNavigatorFactory welcomeFtueNavigatorFactory,
                              @NonNull GameNotificationManager gameNotificationManager,
                              @NonNull MysteryBoxRepository mysteryBoxRepository,
                              @NonNull W3ReferralsCompletionDialogPresenterFactory completionDialogPresenterFactory,
                              @NonNull PopupManager popupManager) {
        super(inventoryManager,
              inventoryRepository,
              smsInviteManager,
              userCenter,
              remoteService,
              notificationManager,
              application,
              eventBus,
              exceptionLogger);

        this.ftueV4Manager = ftueV4Manager;
        this.welcomeFtueNavigatorFactory = welcomeFtueNavigatorFactory;
        this.completionDialogPresenterFactory = completionDialogPresenterFactory;
        this.gameCenter = gameCenter;

        // The returned subscription is not kept, so it lasts as long as the stream. Only referral
        // Mystery Box items pass the filter and get queued. A stream error goes to the exception
        // logger, after which, under Rx rules, the stream delivers nothing more.
        claimableManager.getClaimableItemReceivedObservable()
                        .filter(W3ReferralsManager::isClaimableItemMysteryBoxReward)
                        .subscribe(this::queueClaimableItem, exceptionLogger::caughtException);
    }

    /**
     * Every access to the set goes through this lock, because the stream callback and the public
     * readers may run on different threads; adding an item the set already contains leaves it
     * unchanged.
     */
    private void queueClaimableItem(ClaimableItem claimableItem) {
        synchronized (claimableItems) {
            claimableItems.add(claimableItem);
        }
    }

    /**
     * Acts only when all four checks pass: the FTUE has not been seen since V3, the preferences do
     * not mark it completed, the user is not lapsed, and there are zero active games. With no
     * current activity it does nothing.
     */
    public void checkAndLaunchFTUEIfAppropriate() {
        if (!application.seenFTUESinceV3() &&
            !userCenter.getUserPreferences().isFirstTimeUserExperienceCompleted() &&
            !LapsedUserManager.sharedInstance().isUserLapsed() &&
            gameCenter.getActiveGames() == 0) {
            Words2UXBaseActivity activity = application.getCurrentActivity();
            if (activity != null) {
                // Set before the branch so the post-welcome action is in place whether the welcome
                // flow runs or is skipped.
                ftueV4Manager.setPostWelcomeAction(W3FTUEV4Manager.FTUE_ACTION.SHOW_FTUE_V3);
                if (ftueV4Manager.canShowWelcomeFtue()) {
                    welcomeFtueNavigatorFactory.create(activity).execute(null);
                }
                else {
                    // Skip the welcome FTUE and go straight to the game list
                    ftueV4Manager.skipWelcomeFtue();
                    Intent gameListIntent = new Intent(activity,
                                                       application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                    // CLEAR_TOP with SINGLE_TOP reuses a game list already on the stack and drops
                    // the activities above it, rather than stacking a second copy; NEW_TASK is
                    // added as well.
                    gameListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(gameListIntent);
                }
            }
        }
    }

    @NonNull
    @Override
    public Class getReferralsActivityClass() {
        // Replaces the base class's referrals screen with the W3 activity.
        return W3ReferralsActivity.class;
    }

    /**
     * Handles pending claimable items, leaving Mystery Box rewards alone.
     *
     * @return True if a claimable item was presented.  Otherwise, false.
     */
    public boolean handlePendingClaimableItems() {
        ClaimableItem currClaimableItem = null;
        synchronized (claimableItems) {
            if (claimableItems.isEmpty()) {
                return false;
            }

            // Peeks at the oldest item without removing it, so the queue is unchanged here.
            currClaimableItem = claimableItems.iterator().next();
        }

        if (!isClaimableItemMysteryBoxReward(currClaimableItem)) {
            // Only Mystery Box items are queued (see the constructor); nothing else is presented here.
            return false;
        }

        return false;
    }

    @Override
    @NonNull
    public String getLearnMoreText() {
        String message = "";

        // Both recipient states share one string and both sender states share another. Each gets
        // the lapser days and a move count, with false passed for recipient and true for sender.
        // Any other state leaves the empty string.
        switch (state) {
            case REFERRAL_STATE_RECIPIENT:
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                message = application.getString(R.string.referrals_learnmore_recipient_details_mystery_box, getLapserDays(), getMoveCountTotal(false));
                break;
            case REFERRAL_STATE_SENDER:
            case REFERRAL_STATE_SENDER_REDEMPTION:
                message = application.getString(R.string.referrals_learnmore_sender_details_mystery_box, getLapserDays(), getMoveCountTotal(true));
                break;
            default:
                break;
        }

        return message;
    }

    @NonNull
    public String getReferralsLearnMoreRecipientNotEligible(@NonNull Activity activity) {
        // Resolves the string through the given activity rather than the application, with the
        // same arguments as the recipient learn-more text.
        return activity.getString(R.string.referrals_learnmore_recipient_not_eligible_mystery_box, getLapserDays(), getMoveCountTotal(false));
    }

    @NonNull
    public String getTitleText(MysteryBoxType mysteryBoxType) {
        // NONE, and any state outside the four listed below, returns the inherited title. Only the
        // sender title names the box type, through its name resource; the recipient title names
        // the sender.
        if (mysteryBoxType == MysteryBoxType.NONE) {
            // No Mystery Box, fall back on standard referrals text
            return getTitleText();
        }

        switch (state) {
            case REFERRAL_STATE_RECIPIENT:
                return application.getString(R.string.referrals_title_receiver_mystery_box, getSendersUsername());
            case REFERRAL_STATE_SENDER:
                return application.getString(R.string.referrals_title_sender_mystery_box, application.getString(mysteryBoxType.getNameResId()));
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                return application.getString(R.string.referrals_title_receiver_redemption_mystery_box);
            case REFERRAL_STATE_SENDER_REDEMPTION:
                return application.getString(R.string.referrals_title_sender_redemption_mystery_box);
            default:
                return getTitleText();
        }
    }

    @NonNull
    public String getSubtitleText(MysteryBoxType mysteryBoxType) {
        // Falls back in the same way as getTitleText(MysteryBoxType). All recipient texts and both
        // sender-redemption variants carry getMoveCountTotal(false).
        if (mysteryBoxType == MysteryBoxType.NONE) {
            // No Mystery Box, fall back on standard referrals text
            return getSubtitleText();
        }

        switch (state) {
            case REFERRAL_STATE_RECIPIENT:
                return application.getString(R.string.referrals_subtitle_receiver_mystery_box, getMoveCountTotal(false));
            case REFERRAL_STATE_SENDER:
                return application.getString(R.string.referrals_subtitle_sender_mystery_box);
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                return application.getString(R.string.referrals_subtitle_receiver_redemption_mystery_box, getMoveCountTotal(false));
            case REFERRAL_STATE_SENDER_REDEMPTION:
                // Until recipientName has been filled, for example before the recipient lookup in
                // openUnclaimedMysteryBoxes completes or when it yields no user, the generic
                // variant without a name is used.
                if (TextUtils.isEmpty(recipientName)) {
                    return application.getString(R.string.referrals_subtitle_sender_redemption_mystery_box_generic, getMoveCountTotal(false));
                }
                else {
                    return application.getString(R.string.referrals_subtitle_sender_redemption_mystery_box, recipientName, getMoveCountTotal(false));
                }
            default:
                return getSubtitleText();
        }
    }

    /**
     * Picks the no-ads or the has-ads variant of an item (a string resource), as the inherited
     * texts choose theirs: by whether the user had no ads from the start.
     */
    public int pickItemByRewards(int noAdsItem, int hasAdsItem) {
        // For example, pickItemByRewards(a, b) returns a when hadNoAdsFromStart() is true, and b
        // otherwise.
        return hadNoAdsFromStart() ? noAdsItem : hasAdsItem;
    }

    @NonNull
    public W2ReferralState getCurrentReferralState() {
        // Returns the inherited state, which openUnclaimedMysteryBoxes overwrites whenever it
        // shows a claim.
        return state;
    }

    /**
     * Shows the first pending Mystery Box claimable item, if any.
     *
     * @return True, if a Mystery Box claimable item is being shown.
     *         Otherwise, false.
     */
    public boolean openUnclaimedMysteryBoxes(String source) {
        final Words2UXBaseActivity activity = application.getCurrentActivity();
        // This check comes first, so with no usable activity the call returns false and leaves the
        // queue untouched.
        if (activity == null || activity.isFinishing()) {
            // Cannot show anything on screen right now.
            return false;
        }

        ClaimableItem claimableItem = null;
        synchronized (claimableItems) {
            if (claimableItems.isEmpty()) {
                return false;
            }

            // Peeked, not removed: the item leaves the queue only in showRedemptionDialog, so if
            // that is never reached the item stays for a later call.
            claimableItem = claimableItems.iterator().next();
        }

        if (!isClaimableItemMysteryBoxReward(claimableItem)) {
            // Mystery Boxes only, please
            return false;
        }

        // The local user is the recipient when the item's recipient id equals currentUserId;
        // otherwise the local user is treated as the sender.
        final boolean isLocalUserRecipient = claimableItem.recipientId() == currentUserId;

        W2ReferralState referralStateForClaim = W2ReferralState.REFERRAL_STATE_SENDER_REDEMPTION;
        if (isLocalUserRecipient) {
            referralStateForClaim = W2ReferralState.REFERRAL_STATE_RECIPIENT_REDEMPTION;
        }
        // The state is set before any dialog, so the title, subtitle and learn-more getters return
        // the redemption texts for this claim.
        setReferralState(referralStateForClaim, false);

        // Records a dialog view tagged recipient or sender, with the caller's source and
        // sendersUserId converted to a string.
        trackHelper.countFlowsReferrals(isLocalUserRecipient? "redemption_dialog_recipient" : "redemption_dialog_sender", "view", source, null, String.valueOf(sendersUserId));

        final ClaimableItem finalClaimableItem = claimableItem; // lambda captures a reference to the variable; must be final
        if (isLocalUserRecipient) {
            // The local user is the recipient, so no user lookup is needed

            showRedemptionDialog(finalClaimableItem, activity);
        }
        else {
            // User on Recipient's end is another user, so get user details

            userCenter.getLocalOrFetchUser(claimableItem.recipientId())
                      .subscribeOn(W2Schedulers.executorScheduler())
                      .filter(W3ReferralsManager::onRecipientUserLoaded)
                      .doOnNext(this::cacheSenderUsername)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(user -> showRedemptionDialogForUser(finalClaimableItem, activity, user),
                                 throwable -> logInventoryRefreshError(throwable));
        }

        // True means a dialog has been shown or is on its way, not that it is already visible.
        return true;
    }

    /**
     * Filter predicate that passes only non-null users.
     */
    private static Boolean onRecipientUserLoaded(User sender) {
        return sender != null;
    }

    /**
     * Runs in doOnNext, on the executor thread, before the switch to the main thread, so the name
     * is in place when the dialog's subtitle is read.
     */
    private void cacheSenderUsername(User sender) {
        recipientName = sender.getName();
    }

    /**
     * Called on the main thread after the doOnNext step has already stored the user's name.
     */
    private void showRedemptionDialogForUser(ClaimableItem claimableItem, Words2UXBaseActivity activity, User user) {
        showRedemptionDialog(claimableItem, activity);
    }

    private static void logInventoryRefreshError(Throwable throwable) {
        String errorMsg = throwable.getMessage();
    }

    private void showRedemptionDialog(ClaimableItem claimableItem, Activity activity) {
        synchronized (claimableItems) {
            // Removed before showing, so the next openUnclaimedMysteryBoxes call peeks the
            // following queued item.
            claimableItems.remove(claimableItem);
        }

        // The presenter is built from the item's id and shown on the given activity.
        completionDialogPresenterFactory.create(claimableItem.id()).show(activity);
    }

    /**
     * Static, so it can act as the stream filter in the constructor and as the guard in both peek
     * methods. A null item, an empty identifier or any other identifier returns false; only the
     * two exact referral sender and recipient identifiers below match.
     */
    public static boolean isClaimableItemMysteryBoxReward(@Nullable ClaimableItem claimableItem) {
        if (claimableItem == null) {
            return false;
        }

        String packageIdentifier = claimableItem.packageIdentifier();
        if (TextUtils.isEmpty(packageIdentifier)) {
            return false;
        }

        return "wwf3_mystery_box_gold_referral_sender".equals(packageIdentifier) ||
               "wwf3_mystery_box_gold_referral_recipient".equals(packageIdentifier);
    }

    @Override
    public boolean isPopupImmediate() {
        // Returns true for every state, without checking the queue or the activity.
        return true;
    }
}
