/*
 * Holds the state for the opponent's profile header row and answers the view holder's queries
 * about it. The owner sets the opponent and the two hide flags through the setters before the row
 * is bound, and the view holder reads them back through the Presenter interface. A tap on the
 * create-game button comes back here, which logs an analytics count and opens the create-game
 * dialog for that opponent through the injected navigator.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;

public class TheirProfileHeaderPresenter extends RecyclerViewPresenter<Void> implements TheirProfileHeaderViewHolder.Presenter {
    private User opponent;
    private boolean hideCreateButton;
    private boolean hideUserName;
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public TheirProfileHeaderPresenter(CreateGameAgainstUserDialogNavigator createGameNavigator, Words2ZTrackHelper trackHelper) {
        super(TheirProfileHeaderViewHolder.class);

        this.createGameNavigator = createGameNavigator;
        this.trackHelper = trackHelper;
    }

    public void setShouldHideCreateButton(boolean hideCreateButton) {
        this.hideCreateButton = hideCreateButton;
    }

    public void setShouldHideUserName(boolean hideUserName) {
        this.hideUserName = hideUserName;
    }

    public void setOpponent(User opponent) {
        this.opponent = opponent;
    }

    @Override
    public void onCreateGameClicked() {
        // Returns early when no opponent has been set, so a tap before setOpponent neither logs
        // nor opens the dialog. The user id is sent as a string in the last tracking argument.
        User opponent = this.opponent;
        if (null == opponent) return;

        this.trackHelper.countFlowsProfile("other_profile_screen", "clicked", "create_game", null, String.valueOf(opponent.getUserId()));
        this.createGameNavigator.execute(CreateGameAgainstUserDialogData.create(
                this.opponent,
                14,
                LocalizationEvent.Subtype.Profile_CreateGame,
                GameCreateType.OtherProfile,
                "profile"));
    }

    @Override
    public boolean shouldHideCreateButton() {
        return hideCreateButton;
    }

    @Override
    public boolean shouldHideUserName() {
        return hideUserName;
    }

    @Override
    public User getOpponent() {
        return opponent;
    }
}
