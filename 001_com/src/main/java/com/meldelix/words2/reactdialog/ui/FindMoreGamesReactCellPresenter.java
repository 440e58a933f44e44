/*
 * Presents one suggested-friend cell of type REACT in the find-more-games dialog. The title comes
 * from the friend's name, the description from the friend's trait, and the avatar from the
 * friend's id, picture and first letter. A CTA click starts a game against that friend through the
 * navigator and then reports the click to the interactor. The friend and the injected
 * collaborators are fixed at construction and shared by every overridden getter.
 */
package com.meldelix.words2.reactdialog.ui;

import android.text.TextUtils;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesReactCellPresenter extends FindMoreGamesCellPresenter {

    protected Words2UserCenter userCenter;
    private CreateGameAgainstUserNavigator navigator;
    private FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType;

    protected ReactNoTurnSuggestedFriend friend;

    @Inject
    public FindMoreGamesReactCellPresenter(@Provided final Words2UserCenter userCenter,
                                           @Provided final CreateGameAgainstUserNavigator navigator,
                                           @Provided final FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType,
                                           final ReactNoTurnSuggestedFriend friend,
                                           final boolean enabled) {
        // The enabled flag is handed to the superclass before any field here is assigned.
        super(enabled);
        this.userCenter = userCenter;
        this.navigator = navigator;
        this.dialogType = dialogType;
        this.friend = friend;
        this.cellType = FindMoreGamesCellType.REACT;
        // Runs last, after friend, userCenter and cellType are set, so any overridden getter that
        // setValues() reaches sees them populated.
        setValues();
    }

    @Override
    protected String getTitle() {
        // Shortens the friend's full name with UserUtils.getFirstNameLastInitial for the cell
        // title.
        return UserUtils.getFirstNameLastInitial(this.friend.getName());
    }

    @Override
    protected String getDescription() {
        return this.friend.getTrait();
    }

    @Override
    protected AvatarViewData getAvatarData() {
        // Either test is enough to show presence. A friend whose trait text equals the localized
        // "online now" string counts as online even when userCenter reports them offline.
        // TextUtils.equals tolerates a null trait, which simply compares unequal.
        boolean isOnline = this.userCenter.isCurrentlyOnline(this.friend.getGwfId()) ||
                       TextUtils.equals(this.friend.getTrait(), context.getString(R.string.discover_profile_online_now));
        int fontSize = R.dimen.find_more_games_avatar_letter_size;

        return this.getAvatarViewDataBuilder()
                .userId(this.friend.getGwfId())
                .avatarUrl(this.friend.getProfilePicUrl())
                .letterText(StringUtils.firstLetterUpper(this.friend.getName()))
                .letterTextSizeRes(fontSize)
                .presenceVisibility(isOnline ? View.VISIBLE : View.GONE)
                .build();
    }

    public ReactNoTurnSuggestedFriend getFriend() {
        return this.friend;
    }

    @Override
    public void onCTAClicked() {
        FindMoreGamesCellPresenter.Interactor interactor = interactorRef.get();
        // With no interactor, the click does nothing at all, not even navigation.
        if (interactor != null) {
            this.navigator.execute(CreateGameAgainstUserData.create(this.friend.getGwfId(),
                            this.dialogType == FindMoreGamesDialogPresenter.FindMoreGamesDialogType.REACT ? GameCreateType.LapserUx : GameCreateType.NoTurnUXGameslist,
                            LocalizationManager.getDefaultLanguageForLocalUser(), null));
            // Runs after navigation has been started, so the interactor learns of the click only
            // once the game creation is under way.
            interactor.onCTAClicked(this.cellType);
        }
    }
}
