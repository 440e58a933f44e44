/*
 * Renders one friends list row from a presenter. bindPresenterData reads the presenter's state and
 * sends it down one of three bind paths, each of which sets the name, subtitle visibility, play
 * and invite buttons, language flags, separator and avatar. Each path sets all of these again
 * because the holder is reused for other rows. Each path ends in loadAvatar, which cancels any
 * running avatar load before starting a new one. The user path takes the picture and tile letter
 * from the presenter's User, else from its Facebook friend, else from the name, and taps on the
 * row go back to the presenter's onFriendClicked.
 */
package com.meldelix.words2.friendslist.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListAdapter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class FriendsListCellViewHolder extends ClickableViewHolder<FriendsListCellViewHolder.Presenter> {
    /**
     * Supplies what a row shows. getState picks the bind path, and isLastInSection is read on
     * every path. The remaining getters are read only on the user path.
     */
    public interface Presenter {
        boolean isSearchResult();
        boolean isAppUser();
        boolean isOnline();
        boolean isLastInSection();

        FriendsListCellPresenter.State getState();
        String getName();
        String getLastPlayed();
        User getGWFUser();
        FacebookFriend getFacebookFriend();

        void onFriendClicked();
    }

    public FriendsListCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.friends_list_view_holder);
    }

    /**
     * Optional bindings: the layout may lack these views, so they can be null, and their setters
     * check for null before use.
     */
    @Nullable @BindView(R.id.textview_play) TextView mPlayButton;
    @Nullable @BindView(R.id.textview_invite) TextView mInviteButton;
    @Nullable @BindView(R.id.cell_separator) View mSeparator;

    /**
     * Required bindings: binding fails if any of these ids is missing from the layout.
     */
    @BindView(R.id.textview_name) TextView mNameTextView;
    @BindView(R.id.textview_message) TextView mSubtitleTextView;
    @BindView(R.id.avatarview) protected AvatarView mAvatarView;
    @BindView(R.id.language_flags) GridView mLanguageFlagsGridView;
    @BindView(R.id.solo_language_flag) ImageView mSoloLanguageFlag;

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        FriendsListCellPresenter.State state = presenter.getState();
        // USER and USER_SEARCH_RESULT share one path; whether the row acts as a search result
        // comes from isSearchResult, not from the state.
        switch (state) {
            case NO_RESULT:
                bindForNoResult(presenter);
                break;
            case SEARCHING:
                bindForSearching(presenter);
                break;
            case USER:
            case USER_SEARCH_RESULT:
                bindForUser(presenter);
                break;
        }
    }

    /**
     * Hides the separator under the last row of a section and shows it under every other row; for
     * example, isLastInSection true gives GONE.
     */
    private void configureSeparator(boolean isLastInSection) {
        setCellSeparatorPartialVisibile(!isLastInSection);
    }

    private void bindForNoResult(Presenter presenter) {
        setName(getContext().getString(R.string.friends_item_no_user_found));
        setSubtitleVisible(false);
        setMultiLanguageFlagsVisibility(false);
        setSoloLanguageFlag(false);
        setPlayButtonVisible(false);
        setInviteButtonVisible(false);
        configureSeparator(presenter.isLastInSection());

        // No user, a hidden avatar, no letter or picture and no progress; the searching path below
        // differs only by asking for progress.
        loadAvatar(null, false, false, false, "", "", false);
    }

    private void bindForSearching(Presenter presenter) {
        setName(getContext().getString(R.string.friends_item_searching));
        setSubtitleVisible(false);
        setMultiLanguageFlagsVisibility(false);
        setSoloLanguageFlag(false);
        setPlayButtonVisible(false);
        setInviteButtonVisible(false);
        configureSeparator(presenter.isLastInSection());

        loadAvatar(null, false, false, true, "", "", false);
    }

    private void bindForUser(Presenter presenter) {
        String name = presenter.getName();
        String subtitle = presenter.getLastPlayed();
        boolean isSearchResult = presenter.isSearchResult();
        boolean multiGameEnabled = presenter.isAppUser();
        boolean isOnline = presenter.isOnline();
        User gwfUser = presenter.getGWFUser();
        FacebookFriend fbFriend = presenter.getFacebookFriend();

        setName(name);
        // Subtitle text is written only when non-empty; when it is empty, text left from an
        // earlier row may remain, but the view is GONE.
        setSubtitleVisible(!TextUtils.isEmpty(subtitle));
        if (!TextUtils.isEmpty(subtitle)) {
            setSubtitle(subtitle);
        }
        // Buttons appear only for search results: an app user gets Play and anyone else gets
        // Invite. For example, isSearchResult true with isAppUser false shows Invite and hides
        // Play; outside search, both stay hidden.
        setPlayButtonVisible(isSearchResult && multiGameEnabled);
        setInviteButtonVisible(isSearchResult && !multiGameEnabled);
        // Without a User no flag shows; with one, either the multi-language grid or the single
        // default-language flag shows, never both.
        if (gwfUser == null) {
            setMultiLanguageFlagsVisibility(false);
            setSoloLanguageFlag(false);
        } else {
            if (LocalizationManager.multiLanguageGameplayEnabledForUser(gwfUser)) {
                setMultiLanguageFlagsVisibility(true);
                setSoloLanguageFlag(false);

                setupMultiLanguageFlagsForUser(gwfUser);
            } else {

                setMultiLanguageFlagsVisibility(false);
                setSoloLanguageFlag(true);

                GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForUser(gwfUser);
                setupSoloLanguageFlag(gameLanguage);
            }
        }

        String imageUrl = null;
        // The tile letter starts as the upper-cased first letter of the name, then a User's
        // display letter or the Facebook friend's first letter replaces it; a User wins when both
        // are present.
        String letter = StringUtils.firstLetterUpper(name);
        if (gwfUser != null){
            imageUrl = gwfUser.getProfilePictureURL();
            letter = gwfUser.getTileDisplayLetter();
        } else if (fbFriend != null){
            // A positive Facebook id builds a 256 by 256 Graph API picture address from that id;
            // otherwise the friend's stored image address is used.
            if (fbFriend.getFacebookId() > 0) {
                StringBuffer strb = new StringBuffer("http://graph.facebook.com/")
                        .append(fbFriend.getFacebookId())
                        .append("/picture")
                        .append("?width=256&height=256");
                imageUrl = strb.toString();
            } else {
                imageUrl = fbFriend.getImageUrl();
            }

            letter = StringUtils.firstLetterUpper(fbFriend.getDisplayName());
        }

        // With a picture address, the User (possibly null) is passed on, presence follows
        // isOnline, and the profile frame shows only when there is no Facebook friend. Without an
        // address, the avatar falls back to the letter with presence hidden, so an online friend
        // who has no picture shows no presence marker.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadAvatar(gwfUser, true, isOnline, false, letter, imageUrl, (fbFriend != null ? false : true));
        } else {
            loadAvatar(null, true, false, false, letter, "", false);
        }
        configureSeparator(presenter.isLastInSection());
    }

    public void setCellSeparatorPartialVisibile(boolean visible) {
        if (mSeparator != null) {
            mSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setName(String name) {
        mNameTextView.setText(name);
    }

    public void setSubtitleVisible(boolean visible) {
        mSubtitleTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSubtitle(String subtitle) {
        mSubtitleTextView.setText(subtitle);
    }

    public void setPlayButtonVisible(boolean visible) {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setInviteButtonVisible(boolean visible) {
        if (mInviteButton != null) {
            mInviteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMultiLanguageFlagsVisibility(boolean visible) {
        mLanguageFlagsGridView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives the grid a new flags adapter for this user on each bind, built with the application
     * instance.
     */
    public void setupMultiLanguageFlagsForUser(User user) {
        mLanguageFlagsGridView.setAdapter(new FTUEV3FriendsListAdapter.FlagsAdapter(Words2Application.getInstance(), user));
    }

    public void setSoloLanguageFlag(boolean visible) {
        mSoloLanguageFlag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setupSoloLanguageFlag(GameLanguage gameLanguage) {
        // UNSUPPORTED has no flag, so resource 0 clears any image left from an earlier row.
        if (gameLanguage != GameLanguage.UNSUPPORTED) {
            int flagImage = gameLanguage.getFlagSmall();
            mSoloLanguageFlag.setImageResource(flagImage);
        } else {
            mSoloLanguageFlag.setImageResource(0);
        }
    }

    public void loadAvatar(User gwfUser, boolean avatarVisibility, boolean isOnline, boolean showProgress, String letter, String defaultAvatarUrl, boolean shouldShowProfileFrame) {
        // Stops any avatar load still running on this view so a recycled row does not later
        // receive the picture meant for its previous binding.
        mAvatarView.cancelAvatarLoad();

        // -1 marks that there is no user; a non-null User replaces both this id and the passed
        // address with its own id and profile picture URL.
        long userID = -1;
        String avatarPath = defaultAvatarUrl;
        if (gwfUser != null){
            avatarPath = gwfUser.getProfilePictureURL();
            userID = gwfUser.getUserId();
        }

        // The default icon serves both as the fallback and as the placeholder while loading; the
        // presence marker uses one dimension for its left and top margins.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(avatarPath)
                .userId(userID)
                .avatarResource(R.drawable.icon_default_45)
                .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                .avatarWidth(Words2UXMetrics.friendsItemAvatarWidth)
                .avatarHeight(Words2UXMetrics.friendsItemAvatarHeight)
                .avatarVisibility(avatarVisibility ? View.VISIBLE : View.GONE)
                .letterText(letter)
                .shouldShowProfileFrame(shouldShowProfileFrame)
                .presenceVisibility(isOnline ? View.VISIBLE : View.GONE)
                .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                .progressBarVisibility(showProgress ? View.VISIBLE : View.GONE)
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    @Override
    public void onContainerClicked() {
        // Guards against a tap arriving while no presenter is set.
        if (mPresenter != null) {
            mPresenter.onFriendClicked();
        }
    }
}
