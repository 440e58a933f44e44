/*
 * Decides whether to offer a dialog that invites back an opponent who has not played recently,
 * shows that dialog, and shares a link through the channel the user picks. The dialog's choices
 * come from four configured slots, and each slot holds an index into W2LapserInviteNudgeType. A
 * slot yields text only when its index is in range and SharingUtils reports that the channel can
 * be used. shouldShowDialog or showLapserInviteDialog(long, ...) loads the game's create type,
 * remote id and opponent into mutable fields, so one of them must run before the dialog,
 * click-tracking or share methods. Every outcome is counted through countLapserInviteUX as
 * "not_shown", "view" or "clicked".
 */
package com.meldelix.words2.lapserinvite.domain;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.lapserinvite.ui.W2LapserInviteDialogPresenter;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Singleton
public class W2LapserInviteManager
{
    /**
     * Used only by the error log in shareWithType.
     */
    private static String TAG = "W2LapserInviteManager";

    /**
     * The three fields below are overwritten by each load, and this instance is a singleton, so
     * the most recent load supplies them to every later dialog, tracking and share call.
     */
    protected User mCurrentFriend;
    protected String mCreateTypeString;
    protected long mLastPlayedGameRemoteId;

    /**
     * Supplies the on/off flag, the eligibility threshold in days and the four slot indices read
     * below.
     */
    private W2LapserInviteEOSConfig mEOSConfig;
    private Words2Application mApplication;
    private Words2UserCenter mUserCenter;
    private Words2ZTrackHelper mTrackHelper;
    private FacebookManager mFacebookManager;
    private GameRepository mGameRepository;

    /**
     * Written by setCurrentShareType and read by shareWithType, so a position must be chosen
     * before shareWithCurrentType's delayed task runs.
     */
    private W2LapserInviteNudgeType mCurrentShareType;
    /**
     * Holds at most one pending wait for a live activity, and showDialog cancels any earlier wait
     * before starting another.
     */
    private Subscription mCurrentActivitySubscription;

    @Inject
    public W2LapserInviteManager(Words2Application application,
            Words2UserCenter userCenter,
            Words2ZTrackHelper trackHelper,
            W2LapserInviteEOSConfig eosConfig,
            FacebookManager facebookManager,
            GameRepository gameRepository)
    {
        mApplication = application;
        mUserCenter = userCenter;
        mTrackHelper = trackHelper;
        mEOSConfig = eosConfig;
        mFacebookManager = facebookManager;
        mGameRepository = gameRepository;
    }

    /**
     * Returns true only when the config flag is on, the opponent exists, the shouldShow hook
     * agrees, the friend is lapsed, there are at most one active game with them and at least one
     * available nudge, and the friend is not a practice partner; every false outcome is counted
     * once as "not_shown".
     */
    public boolean shouldShowDialog(Game lastPlayedGame, boolean turnch)
    {
        // Stored before any check, so later tracking refers to this game even when the result is
        // false.
        mCreateTypeString = lastPlayedGame.getCreateTypeString();
        mLastPlayedGameRemoteId = lastPlayedGame.getGameId();

        if (!mEOSConfig.showDialog) {
            countNotShown(mCreateTypeString);
            return false;
        }

        try {
            mCurrentFriend = mUserCenter.getUser(lastPlayedGame.getOpponentId());
            // Checks short-circuit in this order. Example: with a threshold of 7 days, a friend
            // idle for 10 days and one active game passes the lapse and game-count checks, while a
            // second active game rejects the friend.
            if (!shouldShow(turnch, lastPlayedGame)
                    || !isCurrentFriendLapsed()
                    || mGameRepository.getNumberOfActiveGamesWithUser(mCurrentFriend.getUserId()) > 1
                    || !hasAnyNudgeToShow()
                    || mUserCenter.isPracticePartner(mCurrentFriend.getUserId())) {
                countNotShown(mCreateTypeString);
                return false;
            }
        } catch (UserNotFoundException unf) {
            countNotShown(mCreateTypeString);
            return false;
        }

        return true;
    }

    /**
     * Extension hook for subclasses; here it never vetoes.
     */
    protected boolean shouldShow(boolean turnch, Game lastPlayedGame) {
        return true;
    }

    protected boolean isCurrentFriendLapsed()
    {
        // Inclusive comparison: a friend idle exactly 7 days with a threshold of 7 counts as
        // lapsed.
        return mUserCenter.getLastPlayedDays(mCurrentFriend.getUserId()) >= mEOSConfig.lapserEligibilityDays;
    }

    private void countNotShown(String createType)
    {
        // The nudge and id fields are null because nothing was displayed.
        mTrackHelper.countLapserInviteUX(createType,
                "not_shown",
                null, null, null);
    }

    /**
     * Builds a presenter whose completion reaches the callback, logs a "view" event, then shows
     * the dialog now or on the next live activity. Requires a loaded friend, because the friend's
     * account id is read for tracking.
     */
    @UiThread
    private void showDialog(AppModelCallback<Void> callback, final String trigger)
    {
        W2LapserInviteDialogPresenter dialogPresenter = new W2LapserInviteDialogPresenter(ret -> {
            completeCallback(callback, ret);
        }, trigger);

        Words2ZTrackHelper trackHelper = mTrackHelper;
        String typeStr = mCreateTypeString;
        String viewStr = "view";
        StringBuilder nudgesStringBuilder = new StringBuilder();
        // Concatenates the texts of available slots in slot order with no separator, skipping
        // zeros. Example: if slot one resolves to SMS and slot two's channel is unavailable, only
        // the SMS string is logged.
        for (int nudgeText : getTextsForSlots()) {
            if (nudgeText != 0) {
                nudgesStringBuilder.append(mApplication.getString(nudgeText));
            }
        }
        String displayedNudgesString = nudgesStringBuilder.toString();
        String sourceZId = String.valueOf(mCurrentFriend.getMeldelixAccountId());
        String sourceRId = String.valueOf(mLastPlayedGameRemoteId);
        trackHelper.countLapserInviteUX(typeStr,
                viewStr,
                displayedNudgesString,
                sourceZId,
                sourceRId);

        dialogPresenter.setAutoDismissWhenOffline(true);
        Words2UXBaseActivity activity = mApplication.getCurrentActivity();
        // No foreground activity: defer showing rather than dropping the dialog.
        if (activity == null) {
            // Cancelling the earlier wait prevents two dialogs from appearing when an activity
            // returns.
            if (mCurrentActivitySubscription != null) {
                mCurrentActivitySubscription.unsubscribe();
                mCurrentActivitySubscription = null;
            }

            // Wait for the next live activity to show the dialog on
            Observable observable = mApplication.getCurrentActivityObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(currentActivity -> isActivityAlive(currentActivity))
                    .take(1);
            // take(1) shows the dialog on the first live activity, then ends the subscription;
            // errors go to the application's exception handler.
            mCurrentActivitySubscription = observable.subscribe(
                    (Action1<Words2UXBaseActivity>) dialogPresenter::show,
                    (Action1<Throwable>) mApplication::caughtException);
        } else {
            dialogPresenter.show(activity);
        }
    }

    /**
     * Filters out null and finishing activities so the dialog is not attached to one that is
     * closing.
     */
    private static Boolean isActivityAlive(Words2UXBaseActivity currentActivity)
    {
        return currentActivity != null && !currentActivity.isFinishing();
    }

    /**
     * The callback may be null, and when present it always receives null.
     */
    private static void completeCallback(AppModelCallback callback, Integer ret)
    {
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    /**
     * Loads state from the stored game and reports false without showing if the game or opponent
     * lookup fails. Unlike shouldShowDialog, this path applies no eligibility checks.
     */
    public void showLapserInviteDialog(long gameId, String trigger, final Action1<Boolean> call)
    {
        try {
            Game game = mGameRepository.getGame(gameId);
            mCreateTypeString = game.getCreateTypeString();
            mLastPlayedGameRemoteId = game.getGameId();
            mCurrentFriend = mUserCenter.getUser(game.getOpponentId());
        } catch (GameNotFoundException gnf) {
            call.call(false);
            return;
        } catch (UserNotFoundException unf) {
            call.call(false);
            return;
        }
        // showDialog must run on the UI thread.
        UIUtils.runOnUIThread(() -> showDialogThenNotify(call, trigger));
    }

    private void showDialogThenNotify(final Action1 call, String trigger)
    {
        showDialog(new SimpleAppModelCallback<Void>() {
            @Override
            public final void onComplete(Void aVoid)
            {
                // The caller is notified with TRUE only after the base completion runs.
                super.onComplete(aVoid);
                call.call(Boolean.TRUE);
            }
        }, trigger);
    }

    /**
     * Answers synchronously, using the same slot-availability check as shouldShowDialog.
     */
    public void canShareWithApps(Action1<Boolean> shouldShowCallback)
    {
        shouldShowCallback.call(hasAnyNudgeToShow());
    }

    /**
     * Reuses whatever game and friend the last load stored, with no trigger.
     */
    @UiThread
    public void showLapserInviteDialog(AppModelCallback<Void> callback)
    {
        showDialog(callback, null);
    }

    public String getDialogText()
    {
        // Falls back to "unset" as the name when no friend has been loaded.
        return mApplication.getString(R.string.lapser_invite_dialog_text, mCurrentFriend != null ? mCurrentFriend.getDisplayName() : "unset");
    }

    /**
     * Returns at the first configured slot whose channel is available.
     */
    private boolean hasAnyNudgeToShow()
    {
        if (getNudgeText(mEOSConfig.firstNudgeSlot) != 0) {
            return true;
        }

        if (getNudgeText(mEOSConfig.secondNudgeSlot) != 0) {
            return true;
        }

        if (getNudgeText(mEOSConfig.thirdNudgeSlot) != 0) {
            return true;
        }

        if (getNudgeText(mEOSConfig.fourthNudgeSlot) != 0) {
            return true;
        }

        return false;
    }

    /**
     * Maps a slot index to its enum ordinal: 0 is SMS, 1 is FBMESSENGER, 2 is FBREQUEST and 3 is
     * WHATSAPP. Returns 0 when the index is out of range or the channel is unavailable.
     */
    @StringRes
    private int getNudgeText(int slot)
    {
        if (slot < 0 || slot >= W2LapserInviteNudgeType.values().length) {
            return 0;
        }

        W2LapserInviteNudgeType type = W2LapserInviteNudgeType.values()[slot];

        switch (type) {
            case SMS:
                return SharingUtils.shouldShowSMS(mApplication) ? W2LapserInviteNudgeType.SMS.getText() : 0;
            case FBMESSENGER:
                return SharingUtils.shouldShowFBMessenger(mApplication) ? W2LapserInviteNudgeType.FBMESSENGER.getText() : 0;
            case FBREQUEST:
                return SharingUtils.shouldShowFBRequest(mApplication, mFacebookManager) ? W2LapserInviteNudgeType.FBREQUEST.getText() : 0;
            case WHATSAPP:
                return SharingUtils.shouldShowWhatsApp(mApplication) ? W2LapserInviteNudgeType.WHATSAPP.getText() : 0;
        }

        return 0;
    }

    /**
     * Always returns four entries in slot order, with 0 for unavailable slots. Index i matches
     * position i in getResourcesForSlots and setCurrentShareType.
     */
    public List<Integer> getTextsForSlots()
    {
        List<Integer> textForSlots = new ArrayList<>();

        textForSlots.add(getNudgeText(mEOSConfig.firstNudgeSlot));
        textForSlots.add(getNudgeText(mEOSConfig.secondNudgeSlot));
        textForSlots.add(getNudgeText(mEOSConfig.thirdNudgeSlot));
        textForSlots.add(getNudgeText(mEOSConfig.fourthNudgeSlot));

        return textForSlots;
    }

    /**
     * Returns 0 for a slot outside the enum range. Unlike the text lookup, app availability is not
     * checked.
     */
    @DrawableRes
    private static int getNudgeResource(int slot)
    {
        return slot < 0 || slot >= W2LapserInviteNudgeType.values().length ? 0 : W2LapserInviteNudgeType.values()[slot].getResource();
    }

    /**
     * Returns four entries in the same order. Icons are nonzero even for unavailable channels, so
     * callers should pair them with getTextsForSlots.
     */
    public List<Integer> getResourcesForSlots()
    {
        List<Integer> textForSlots = new ArrayList<>();

        textForSlots.add(getNudgeResource(mEOSConfig.firstNudgeSlot));
        textForSlots.add(getNudgeResource(mEOSConfig.secondNudgeSlot));
        textForSlots.add(getNudgeResource(mEOSConfig.thirdNudgeSlot));
        textForSlots.add(getNudgeResource(mEOSConfig.fourthNudgeSlot));

        return textForSlots;
    }

    /**
     * whichSlot is a dialog position from 0 to 3 and is translated into that slot's configured
     * enum index; any other position falls back to index 0 (SMS). Example: position 1 with
     * secondNudgeSlot set to 3 selects WHATSAPP.
     */
    public void setCurrentShareType(int whichSlot)
    {
        if (whichSlot == 0) {
            whichSlot = mEOSConfig.firstNudgeSlot;
        } else if (whichSlot == 1) {
            whichSlot = mEOSConfig.secondNudgeSlot;
        } else if (whichSlot == 2) {
            whichSlot = mEOSConfig.thirdNudgeSlot;
        } else if (whichSlot == 3) {
            whichSlot = mEOSConfig.fourthNudgeSlot;
        } else {
            whichSlot = 0;
        }

        mCurrentShareType = W2LapserInviteNudgeType.values()[whichSlot];
    }

    /**
     * Requires a friend to be loaded; otherwise getMeldelixAccountId fails on null.
     */
    public void cancelClickedFromDialog()
    {
        // "no" records that the dialog was declined.
        mTrackHelper.countLapserInviteUX(mCreateTypeString,
                "clicked",
                "no",
                String.valueOf(mCurrentFriend.getMeldelixAccountId()), String.valueOf(mLastPlayedGameRemoteId));
    }

    /**
     * The Handler binds to the calling thread's Looper, so call this from a thread that has one.
     * The share type is read when the task runs 150 ms later, not at call time.
     */
    public void shareWithCurrentType(final String link)
    {
        new Handler().postDelayed(() -> {
            shareWithType(link);
        }, 150);
    }

    private void trackClickedWithText(int text)
    {
        // The string is resolved so that the click label matches the labels logged with the "view"
        // event.
        mTrackHelper.countLapserInviteUX(mCreateTypeString,
                "clicked",
                mApplication.getString(text), String.valueOf(mCurrentFriend.getMeldelixAccountId()), String.valueOf(mLastPlayedGameRemoteId));
    }

    private void shareWithType(String link)
    {
        // A null or empty link is replaced by the override hook, which returns null here.
        if (TextUtils.isEmpty(link)) {
            link = getOverrideLink();
        }

        // Each case logs the click before launching the share.
        switch (mCurrentShareType)
        {
            case FBMESSENGER:
                trackClickedWithText(W2LapserInviteNudgeType.FBMESSENGER.getText());
                SharingUtils.shareWithFBMessenger(mApplication, link, null);
                break;
            case FBREQUEST:
                trackClickedWithText(W2LapserInviteNudgeType.FBREQUEST.getText());
                SharingUtils.shareWithFBRequest(mApplication, link);
                break;
            case SMS:
                trackClickedWithText(W2LapserInviteNudgeType.SMS.getText());
                SharingUtils.shareWithSMS(mApplication, link);
                break;
            case WHATSAPP:
                trackClickedWithText(W2LapserInviteNudgeType.WHATSAPP.getText());
                SharingUtils.shareWithWhatsApp(mApplication, link);
                break;
            default:
                Log.e(TAG, "Requesting an enum that isnt setup yet");
                break;
        }
    }

    protected String getOverrideLink() {
        return null;
    }

    /**
     * Declaration order matters, because configured slot values index values() by ordinal.
     */
    public enum W2LapserInviteNudgeType {
        SMS(R.string.lapser_invite_type_sms, R.drawable.icon_sms_invite),
        FBMESSENGER(R.string.lapser_invite_type_messenger, R.drawable.icon_messenger_invite),
        FBREQUEST(R.string.lapser_invite_type_fb_request, R.drawable.icon_facebook_invite),
        WHATSAPP(R.string.lapser_invite_type_whatsapp, R.drawable.icon_whatsapp_invite);

        @StringRes private int mText;
        @DrawableRes private int mResource;

        W2LapserInviteNudgeType(@StringRes int text, @DrawableRes int resource) {
            mText = text;
            mResource = resource;
        }

        public final int getText()
        {
            return mText;
        }

        public final int getResource()
        {
            return mResource;
        }
    }
}
