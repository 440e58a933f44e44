/*
 * Holds the state for the header row of another player's profile in a recycler list and answers
 * the view holder's questions about it. The owner sets the opponent and the two hide flags through
 * the setters before the row is bound. The view holder reads them back through the Presenter
 * interface in bindPresenterData. A tap on the create button comes back here, logs a profile flow
 * event and hands a dialog request for the opponent to the injected navigator.
 */
package com.meldelix.words2.ui.theirprofile.header;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class TheirProfileHeaderPresenter extends RecyclerViewPresenter<Void> implements TheirProfileHeaderViewHolder.Presenter {
    /**
     * Both flags default to false, so the name and the create button stay shown unless a setter
     * turns them off.
     */
    private boolean hideUserName;
    private boolean hideCreateButton;
    private User opponent;

    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public TheirProfileHeaderPresenter(CreateGameAgainstUserDialogNavigator createGameNavigator,
                                       Words2ZTrackHelper trackHelper) {
        super(TheirProfileHeaderViewHolder.class);
        this.createGameNavigator = createGameNavigator;
        this.trackHelper = trackHelper;
    }

    public void setShouldHideCreateButton(boolean hideCreateButton) {
        this.hideCreateButton = hideCreateButton;
    }

    public void setShouldHideUserName(boolean hide) {
        this.hideUserName = hide;
    }

    public void setOpponent(User opponent) {
        this.opponent = opponent;
    }

    @Override
    public void onCreateGameClicked() {
        // With no opponent set, the tap does nothing: no event is logged and no dialog opens.
        if (opponent != null) {
            trackHelper.countFlowsProfile(
                    "other_profile_screen",
                    "clicked",
                    "create_game",
                    null,
                    String.valueOf(opponent.getUserId()));

            // The opponent's user id goes to the event as text, and the dialog data carries the
            // same opponent plus fixed values for this profile entry point.
            CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(opponent,
                    14, LocalizationEvent.Subtype.Profile_CreateGame, GameCreateType.OtherProfile, "profile");
            createGameNavigator.execute(data);
        }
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
