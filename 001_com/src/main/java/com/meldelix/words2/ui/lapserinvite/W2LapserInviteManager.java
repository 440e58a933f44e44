/*
 * Decides whether to offer an invite dialog for a new game with an opponent who has not been
 * played recently. It fills the dialog's four slots with channels this device can use and records
 * analytics for each outcome. Settings come from an optimization read on the first
 * EOS_ASSIGN_SUCCEEDED event; until then dialogEnabled is false and no dialog is offered. Logout
 * resets the defaults and listens for the event again. shouldShowDialog must run before
 * showLapserInviteDialog or trackClicked, because it stores the game id, create type and opponent
 * they report.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.telephony.TelephonyManager;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.InviteChannel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2LapserInviteManager implements IEventHandler
{
    // Manager State
    private boolean dialogEnabled;
    /**
     * Minimum days since the last game with the opponent; the event handler and logout default it
     * to 30.
     */
    private int lapserEligibilityDays;
    private EventBus eventBus;

    // Inviting Slots
    int firstNudgeSlot;
    int secondNudgeSlot;
    int thirdNudgeSlot;
    int fourthNudgeSlot;

    // Current Invite State
    InviteChannel selectedChannel;
    /**
     * gameId, opponent and createType are stored by shouldShowDialog and reused by the later view
     * and click events.
     */
    long gameId;
    User opponent;
    String createType;

    // Injected members
    Words2Application app;
    private Words2UserCenter userCenter;
    Words2ZTrackHelper trackHelper;
    private FacebookManager facebookManager;
    private EOSManager eosManager;
    static String logTag = W2LapserInviteManager.class.getSimpleName();

    @Inject
    public W2LapserInviteManager(Words2Application app, Words2UserCenter userCenter,
                                 EventBus eventBus, Words2ZTrackHelper trackHelper, EOSManager eosManager, FacebookManager facebookManager) {
        this.app = app;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.facebookManager = facebookManager;
        // The handler deregisters after the first assignment, and logout registers again.
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED},this);
    }

    /**
     * Upper-cases the name and matches it to an InviteChannel constant, so "whatsapp" gives
     * WHATSAPP's ordinal. A null value, or a name that matches no constant so that valueOf throws,
     * falls back to defaultSlot.
     */
    private static int parseSlot(String value, int defaultSlot) {
        if (value != null) {
            try {
                return InviteChannel.valueOf(value.toUpperCase()).ordinal();
            } catch (IllegalArgumentException e) {
            }
        }
        return defaultSlot;
    }
    public boolean shouldShowDialog(Game game) {
        boolean showDialog = false;
        // These are stored before any check, so every not_shown event, including the early
        // returns, reports this game's create type.
        this.createType = game.getCreateTypeString();
        this.gameId = game.getGameId();

        if (!dialogEnabled) {
            trackNotShown(this.createType);
            return showDialog;
        }

        try {
            this.opponent = this.userCenter.getUser(game.getOpponentId());

            // Check with the userCenter if we last played this player longer then our Cut Off Days
            if (this.userCenter.getLastPlayedDays(this.opponent.getUserId()) < this.lapserEligibilityDays) {
                trackNotShown(this.createType);
                return showDialog;
            }

            // If you already have active games with this player, do not show dialog
            if (app.getGameCenter().getNumberOfActiveGamesWithUser(this.opponent.getUserId()) > 1) {
                trackNotShown(this.createType);
                return showDialog;
            }

            // Is there even a button with text?
            boolean hasButton = false;
            // A slot counts only when getSlotText returns non-zero, which already includes whether
            // the channel is usable here; one passing slot is enough.
            hasButton = hasButton || (getSlotText(this.firstNudgeSlot) != 0);
            hasButton = hasButton || (getSlotText(this.secondNudgeSlot) != 0);
            hasButton = hasButton || (getSlotText(this.thirdNudgeSlot) != 0);
            hasButton = hasButton || (getSlotText(this.fourthNudgeSlot) != 0);
            if (!hasButton) {
                trackNotShown(this.createType);
                return showDialog;
            }

            // If none of the checks fail, show the dialog
            showDialog = true;

        } catch (UserNotFoundException e) {
            trackNotShown(this.createType);
        }

        return showDialog;
    }

    private void trackNotShown(String createType) {
        trackHelper.countLapserInviteUX(createType, "not_shown", null, null, null);
    }

    /**
     * The dialog's integer result is dropped; the caller's callback gets null once the presenter
     * completes.
     */
    public void showLapserInviteDialog(final AppModelCallback<Void> callback) {
        W2LapserInviteDialogPresenter dialog = new W2LapserInviteDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Integer>() {
            public void onComplete(Integer result) {
                callback.onComplete(null);
            }
        });

        // Usable slot labels are joined without separators for the view event, and empty slots are
        // skipped; with only SMS and WHATSAPP usable, the string is those two labels back to back.
        StringBuilder slotText = new StringBuilder();
        for (int voicetext:this.getSlotTexts()) {
            if (voicetext == 0) {
                continue;
            }
            slotText.append(this.app.getString(voicetext));
        }

        // opponent is read here, so a successful shouldShowDialog must have set it.
        trackHelper.countLapserInviteUX(this.createType, "view", slotText.toString(), String.valueOf(opponent.getUserId()), String.valueOf(this.gameId));

        dialog.setAutoDismissWhenOffline(true);
        dialog.show(app.getCurrentActivity());
    }

    /**
     * Returns the channel's label string id when that channel is usable now. It returns 0 when the
     * slot is out of range, the channel is unusable or the channel has no case here. A 0 hides the
     * slot in the dialog and fails the check in shouldShowDialog.
     */
    @StringRes private int getSlotText(int slot) {
        if (slot < 0 || slot >= InviteChannel.values().length) {
            return 0;
        }

        switch (InviteChannel.values()[slot]) {
            case FBREQUEST:
                boolean hasFBRequestPermission = false;

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setPackage("com.facebook.katana");
                sharingIntent.setType("text/plain");
                // FBREQUEST needs an activity for the pinned package, a valid session and an
                // opponent with getFacebookId() above zero; the && chain means the null check
                // guards the id read after it.
                hasFBRequestPermission = hasFBRequestPermission || canHandleIntent(sharingIntent);

                hasFBRequestPermission = hasFBRequestPermission && this.facebookManager.isSessionValid();
                hasFBRequestPermission = hasFBRequestPermission && this.opponent != null;
                hasFBRequestPermission = hasFBRequestPermission && this.opponent.getFacebookId() > 0;

                return hasFBRequestPermission ? InviteChannel.FBREQUEST.getText() : 0;

            case FBMESSENGER:
                Intent fbIntent = new Intent(Intent.ACTION_SEND);
                fbIntent.setPackage("com.facebook.orca");
                fbIntent.setType("text/plain");
                return canHandleIntent(fbIntent) ? InviteChannel.FBMESSENGER.getText() : 0;

            case WHATSAPP:
                return isWhatsAppInstalled() ? InviteChannel.WHATSAPP.getText() : 0;

            case SMS:
                TelephonyManager phoneManager = (TelephonyManager) app.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                boolean hasSMSPermission = false;
                String carrier = phoneManager.getSimOperator(); // This is the MNC encoding for the Mobile Country Code + Mobile Network Code

                // A null SIM operator, or one shorter than three characters, skips the intent
                // check and leaves the SMS slot empty.
                if (carrier != null && carrier.length() >= 3) {
                    Intent smsIntent = new Intent(
                            android.content.Intent.ACTION_SENDTO,
                            Uri.parse("smsto:"));
                    smsIntent.putExtra("sms_body", app.getString(R.string.lapser_invite_sms_text, app.getString(R.string.lapser_invite_sms_link)));
                    hasSMSPermission =  hasSMSPermission || canHandleIntent(smsIntent);
                }

                return hasSMSPermission ? InviteChannel.SMS.getText() : 0;

            default:
                return 0;
        }
    }

    /**
     * Always four entries in slot order, matching the dialog's four slot views.
     */
    final List<Integer> getSlotTexts() {
        List<Integer> voices = new ArrayList<>();
        voices.add(getSlotText(this.firstNudgeSlot));
        voices.add(getSlotText(this.secondNudgeSlot));
        voices.add(getSlotText(this.thirdNudgeSlot));
        voices.add(getSlotText(this.fourthNudgeSlot));
        return voices;
    }

    /**
     * Negative slots, such as the fourth slot's default -1, get no image; other values index
     * InviteChannel directly.
     */
    @DrawableRes static int getSlotResource(int slot) {
        if (slot < 0) {
            return 0;
        }
        else {
            return InviteChannel.values()[slot].getResource();
        }
    }

    final void trackClicked(int actionTaken) {
        // Turns the label string id into text for the event; opponent and gameId come from the
        // last shouldShowDialog call.
        trackHelper.countLapserInviteUX(this.createType, "clicked", app.getString(actionTaken), String.valueOf(this.opponent.getUserId()), String.valueOf(this.gameId));
    }

    private boolean isWhatsAppInstalled() {
        boolean installed = false;
        try {
            // Finding package info means the app is installed; NameNotFoundException means it is
            // not.
            this.app.getPackageManager().getPackageInfo("com.whatsapp", 0);
            installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private boolean canHandleIntent(Intent intent) {
        PackageManager manager = app.getPackageManager();
        // True when at least one activity resolves for the intent with no flags; an empty list
        // means no app can take it.
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        return !ListUtils.isEmpty(infos);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // Each variable falls back to the value logout also sets when it is absent or, for
                // a slot, not a channel name.
                Optimization optimization = eosManager.getOptimization("wwf2_lapser_create_invite");

                if(optimization != null) {
                    this.dialogEnabled = optimization.getVariable("show_dialog", false);
                    this.firstNudgeSlot = parseSlot(optimization.getVariable("first_nudge_slot"), InviteChannel.SMS.ordinal());
                    this.secondNudgeSlot = parseSlot(optimization.getVariable("second_nudge_slot"), InviteChannel.FBMESSENGER.ordinal());
                    this.thirdNudgeSlot = parseSlot(optimization.getVariable("third_nudge_slot"), InviteChannel.FBREQUEST.ordinal());
                    this.fourthNudgeSlot = parseSlot(optimization.getVariable("fourth_nudge_slot"), -1);
                    this.lapserEligibilityDays = optimization.getVariable("lapser_eligibility_days", 30);
                }
                // Deregistering happens even when no optimization exists, in which case the
                // earlier values stay; later assignments are ignored until logout registers again.
                this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;
            default:
                break;
        }
    }

    public void logout() {
        // Registering again lets the next assignment reload the settings, and the dialog stays off
        // in the meantime.
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED}, this);

        this.dialogEnabled = false;
        this.firstNudgeSlot = InviteChannel.SMS.ordinal();
        this.secondNudgeSlot = InviteChannel.FBMESSENGER.ordinal();
        this.thirdNudgeSlot = InviteChannel.FBREQUEST.ordinal();
        this.fourthNudgeSlot = -1;
        this.lapserEligibilityDays = 30;
    }
}
