/*
 * Shows a follow-up dialog that suggests blocking a game's opponent and tracks every choice the
 * player makes in it. execute stores the game, records that the prompt was viewed, and opens a
 * two-button dialog whose callback is handleDeclineChoice. The positive choice opens a security
 * menu that offers only blocking. The negative choice only records the decline. The game field set
 * in execute is read later by the callbacks, so execute must run first. The blocked flag lets the
 * close handler tell a completed block apart from a cancel.
 */
package com.meldelix.wwf3.playersafety.ui;

import android.text.Html;
import android.util.Log;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigatorFactory;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.playersafety.PlayerSafetyTaxonomyHelper;
import com.meldelix.wwf3.playersafety.domain.PlayerSafetyManager;

import javax.inject.Inject;

@AutoFactory
public class SuggestBanUponDeclineNavigator extends BaseNavigator<Game> {
    PlayerSafetyManager playerSafetyManager;
    PlayerSafetyTaxonomyHelper playerSafetyTaxonomyHelper;
    private SecurityMenuDialogNavigatorFactory securityMenuDialogNavigatorFactory;
    private TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory;

    /**
     * Set to true only by onBlockSuccess and read by onDialogClosed to decide whether closing the
     * security menu counts as a cancel; nothing here sets it back to false.
     */
    boolean blocked = false;
    /**
     * Null until execute runs; the dialog callbacks read the opponent name, opponent id, game id
     * and create type from it after execute has returned.
     */
    Game game;

    @Inject
    public SuggestBanUponDeclineNavigator(Words2UXBaseActivity unused,
                                          @Provided PlayerSafetyManager playerSafetyManager,
                                          @Provided SecurityMenuDialogNavigatorFactory securityMenuDialogNavigatorFactory,
                                          @Provided TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory,
                                          @Provided PlayerSafetyTaxonomyHelper playerSafetyTaxonomyHelper) {
        // The activity goes to the base navigator, and both dialog paths check getActivity for
        // null before building any UI.
        super(unused);
        this.playerSafetyManager = playerSafetyManager;
        this.securityMenuDialogNavigatorFactory = securityMenuDialogNavigatorFactory;
        this.twoButtonDialogNavigatorFactory = twoButtonDialogNavigatorFactory;
        this.playerSafetyTaxonomyHelper = playerSafetyTaxonomyHelper;
    }

    @Override
    public void execute(Game game) {
        // Stored before the activity check, so the field holds the latest game even when no dialog
        // is shown.
        this.game = game;

        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            Log.w("suggestBanDlgNav", "player safety 2, Cannot show 'suggest ban' dialog because Activity is null");
            return;
        }
        // Reached only when an activity exists, so the viewed event is tracked only when the
        // dialog is actually about to be shown.
        playerSafetyTaxonomyHelper.trackDeclineBlockViewed(this.game.getCreateTypeString(),
                this.game.getOpponentId(),
                this.game.getGameId());
        // The opponent name is substituted into the body string with String.format, and
        // Html.fromHtml then parses the result so any markup in the resource renders as styled
        // text.
        twoButtonDialogNavigatorFactory.create(activity).execute(TwoButtonDialogNavigator.Data.builder()
                .setStackButtonsVertically(true)
                .setSubtitle(Html.fromHtml(String.format(activity.getString(R.string.suggest_ban_dialog_body), this.game.getOpponentName())))
                .setPositiveTitle(activity.getString(R.string.suggest_ban_dialog_positive))
                .setNegativeTitle(activity.getString(R.string.suggest_ban_dialog_negative))
                .setCallback(this::handleDeclineChoice)
                .build());
    }


    /**
     * A true choice leads to the block flow and a false one only tracks the decline; the game read
     * here is the one saved by execute.
     */
    private void handleDeclineChoice(Boolean choseOption1) {
        if (choseOption1) {
            playerSafetyTaxonomyHelper.trackDeclineBlockClickedBlock(game.getCreateTypeString(), game.getOpponentId(), game.getGameId());
            // The activity is fetched again because this runs after the player answers, when the
            // one seen in execute may no longer be available.
            Words2UXBaseActivity activity = getActivity();
            if (activity != null) {
                playerSafetyTaxonomyHelper.trackDeclineBlockConfirmationViewed(game.getCreateTypeString(), game.getOpponentId(), game.getGameId());
                // Every option except blocking is hidden or disabled: clear conversation is hidden
                // and disabled, report is disabled, chat mute is hidden, and showBlockUserOnly is
                // set.
                SecurityMenuDialogData data = SecurityMenuDialogData.builder()
                        .fromChat(false)
                        .opponentName(game.getOpponentName())
                        .opponentId(game.getOpponentId())
                        .showClearConversation(false)
                        .disableClearConversation(true)
                        .disableReportUser(true)
                        .disableBlockUser(false)
                        .showBlockUserOnly(true)
                        .showChatMute(false)
                        .titleText(activity.getString(R.string.profile_security_menu_title))
                        .callback(new SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback() {
                            @Override
                            public final void onBlockSuccess() {
                                // Reports the block to the player safety manager, tracks the
                                // confirmation, and then marks blocked so a later close does not
                                // also count as a cancel.
                                playerSafetyManager.reportUserBlocked(game.getOpponentId());
                                playerSafetyTaxonomyHelper.trackDeclineBlockConfirmationClickedConfirmation(
                                        game.getCreateTypeString(), game.getOpponentId(), game.getGameId());
                                blocked = true;
                            }

                            @Override
                            public final void onDialogClosed() {
                                // A close with no successful block before it is tracked as a
                                // cancel.
                                if (!blocked) {
                                    playerSafetyTaxonomyHelper.trackDeclineBlockConfirmationClickedCancel(
                                            game.getCreateTypeString(), game.getOpponentId(), game.getGameId());
                                }
                            }
                        })
                        .build();
                securityMenuDialogNavigatorFactory
                        .create(activity)
                        .execute(data);
            } else {
                // Logs the missing activity; the block-click event has already been tracked, but
                // no confirmation dialog is shown.
                Log.w("suggestBanDlgNav", "player safety 2, Cannot show 'block' dialog because Activity is null");
            }
        } else {
            // The player declined the block suggestion, so only this tracking event fires and no
            // further dialog opens.
            playerSafetyTaxonomyHelper.trackDeclineBlockClickedDeclineOnly(
                    game.getCreateTypeString(), game.getOpponentId(), game.getGameId());
        }
    }
}
