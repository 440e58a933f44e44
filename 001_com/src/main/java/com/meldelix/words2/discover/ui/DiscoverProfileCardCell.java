/*
 * Presents one discover profile card in a recycler list. setDiscoverUser reads a DiscoverUser, the
 * signed-in user, the shared DiscoverManager and the injected config, and stores every display
 * value in fields in one pass. The view holder then reads those fields through the getters, so
 * setDiscoverUser must run before the card is bound. Click callbacks pass the stored DiscoverUser,
 * or the card user's id and a mutual friend id, to the Interactor when one is attached, and do
 * nothing when none is. The mutual friend getters read the user's id list again on each call
 * instead of caching it.
 */
package com.meldelix.words2.discover.ui;

import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.DimenRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.UnknownFormatConversionException;

import javax.inject.Inject;

@AutoFactory
public class DiscoverProfileCardCell extends RecyclerViewPresenter<DiscoverProfileCardCell.Interactor> implements DiscoverProfileCardViewHolder.Presenter {

    /**
     * Source of every cached value below; it is also handed back to the Interactor on clicks and
     * read directly by the mutual friend getters.
     */
    private DiscoverUser discoverUser;

    private String opponentName;
    private String opponentInitial;
    private long opponentId;
    private String ctaButtonText;

    private String lastPlayedText;
    private boolean showLastPlayed;

    /**
     * Signed-in user's id, or -1 when the lookup in setDiscoverUser throws UserNotFoundException.
     */
    private long userId;
    private String userProfilePicUrl;
    private String userInitial;

    private int opponentWins;
    private int opponentLosses;
    private int userAverageMoveScore;
    private int opponentAverageMoveScore;
    private int userAverageGameScore;
    private int opponentAverageGameScore;

    /**
     * Holds View.VISIBLE or View.GONE for the presence indicator rather than a boolean, so the
     * view holder can apply it directly.
     */
    private int presenceVisibility;
    private String gamesWonString;
    private String profilePicUrl;
    /**
     * Card width taken from DiscoverManager each time a user is set.
     */
    private int profileCardWidth;

    private DiscoverEOSConfig eosConfig;

    @Inject
    public DiscoverProfileCardCell(@Provided DiscoverEOSConfig eosConfig) {
        // Binds this presenter to DiscoverProfileCardViewHolder; the nine-dp left and right
        // margins set below apply to every card.
        super(DiscoverProfileCardViewHolder.class);
        this.eosConfig = eosConfig;
        setMargins(Words2UXMetrics.nineDp, 0, Words2UXMetrics.nineDp, 0);
    }

    /**
     * Calling this again overwrites every cached field, including resetting the signed-in user
     * defaults, so a reused cell shows only the new user's data.
     */
    public void setDiscoverUser(DiscoverUser discoverUser) {
        this.discoverUser = discoverUser;
        DiscoverManager discoverManager = DiscoverManager.getInstance();
        profileCardWidth = discoverManager.getProfileCardWidth();
        opponentId = this.discoverUser.getUser().getUserId();
        opponentName = this.discoverUser.getDisplayName();
        opponentInitial = StringUtils.firstLetterUpper(opponentName);
        // If the percentage format string rejects the value with UnknownFormatConversionException,
        // the text falls back to the raw value plus a percent sign, e.g. 42 becomes "42%", and the
        // exception goes to caughtException instead of being thrown.
        try {
            gamesWonString = Words2Application.getInstance().getString(R.string.discover_profile_percentage, this.discoverUser.getGameWonPercentage());
        } catch (UnknownFormatConversionException e) {
            gamesWonString = this.discoverUser.getGameWonPercentage() + "%";
            Words2Application.getInstance().caughtException(e);
        }

        // For PLAYING_NOW users, presence comes from the last played time and shows only when it
        // is under ten minutes (600000 ms) old: a game 9 minutes ago shows it, one exactly 10
        // minutes ago hides it. Every other source type asks the user center whether the user is
        // online now.
        if (this.discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.PLAYING_NOW) {
            long timeSincePlayedInMillis = System.currentTimeMillis() - this.discoverUser.getLastPlayedTime();
            presenceVisibility = timeSincePlayedInMillis < DateUtils.MINUTE_IN_MILLIS * 10 ? View.VISIBLE : View.GONE;
        } else {
            presenceVisibility = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.discoverUser.getUser().getUserId()) ? View.VISIBLE : View.GONE;
        }

        // Only NEW_FRIEND and REACT_FRIEND hide the last-played row, though they still store a
        // fixed label. ACTIVE_FRIEND text is looked up by user id, and every other type formats
        // the last played time.
        showLastPlayed = true;
        if (this.discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.ACTIVE_FRIEND) {
            lastPlayedText = discoverManager.getLastPlayedText(this.discoverUser.getUser().getUserId());
        } else if (this.discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.NEW_FRIEND) {
            lastPlayedText = Words2Application.getInstance().getString(R.string.discover_profile_new);
            showLastPlayed = false;
        } else if (this.discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.REACT_FRIEND) {
            lastPlayedText = Words2Application.getInstance().getString(R.string.discover_profile_is_back);
            showLastPlayed = false;
        } else {
            lastPlayedText = discoverManager.getLastPlayedTextFromTime(this.discoverUser.getLastPlayedTime());
        }

        profilePicUrl = this.discoverUser.getImageUrl();

        // Defaults kept when the user lookup below throws UserNotFoundException.
        userInitial = "";
        userId = -1;
        userProfilePicUrl = "";
        try {
            User user = W2ComponentProvider.get().provideUserCenter().getUser();
            userInitial = user.getTileDisplayLetter();
            userId = user.getUserId();
            userProfilePicUrl = user.getProfilePictureURL();
        } catch (UserNotFoundException e) {
            // keep the defaults set above
        }

        opponentWins = this.discoverUser.getWinCount();
        opponentLosses = this.discoverUser.getLossCount();
        opponentAverageGameScore = this.discoverUser.getAverageGameScore();
        opponentAverageMoveScore = this.discoverUser.getAverageMoveScore();
        // The manager's move score is narrowed to int by the cast.
        userAverageMoveScore = (int) discoverManager.getUserAverageMoveScore();
        userAverageGameScore = discoverManager.getUserAverageGameScore();
        // The button label is read from the config each time a user is set, not once in the
        // constructor.
        ctaButtonText = eosConfig.getProfileCardCTAButtonText();
    }

    public DiscoverUser getDiscoverUser() {
        return discoverUser;
    }

    @Override
    public String getOpponentName() {
        return opponentName;
    }

    @Override
    public int getPresenceVisibility() {
        return presenceVisibility;
    }

    @Override
    public String getGamesWonString() {
        return gamesWonString;
    }

    @Override
    public String getOpponentInitial() {
        return opponentInitial;
    }

    @Override
    public String getLastPlayedText() {
        return lastPlayedText;
    }

    @Override
    public boolean shouldShowLastPlayed() {
        return showLastPlayed;
    }

    @Override
    public String getUserInitial() {
        return userInitial;
    }

    @Override
    @DimenRes
    public int getSmallAvatarLetterTextSizeRes() {
        // A fixed dimension resource that does not depend on the user.
        return R.dimen.avatar_letter_size_30;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public long getOpponentId() {
        return opponentId;
    }

    @Override
    public String getUserProfilePicUrl() {
        return userProfilePicUrl;
    }

    @Override
    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    @Override
    public int getOpponentWins() {
        return opponentWins;
    }

    @Override
    public int getOpponentLosses() {
        return opponentLosses;
    }

    @Override
    public int getUserAverageMoveScore() {
        return userAverageMoveScore;
    }

    @Override
    public int getOpponentAverageMoveScore() {
        return opponentAverageMoveScore;
    }

    @Override
    public int getUserAverageGameScore() {
        return userAverageGameScore;
    }

    @Override
    public int getOpponentAverageGameScore() {
        return opponentAverageGameScore;
    }

    @Override
    public int getProfileCardWidthInPixels() {
        return profileCardWidth;
    }

    @Override
    public String getProfileCardCTAButtonText() {
        return ctaButtonText;
    }

    @Override
    public void onAvatarClicked() {
        // With no interactor attached, the click is dropped.
        final Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onDiscoverProfileCardAvatarSelected(discoverUser);
        }
    }

    @Override
    public void onCTAClicked() {
        final Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onDiscoverProfileCardCTASelected(discoverUser);
        }
    }

    @Override
    public void onFullProfileClicked() {
        final Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onDiscoverProfileCardViewProfileSelected(discoverUser);
        }
    }

    @Override
    public void onMutualFriendClicked(int mutualFriendIndex) {
        final Interactor interactor = getInteractor();
        if (interactor != null) {
            // -1 means no id. A null list or an index past its end leaves it at -1, and only ids
            // above zero are forwarded, so a stored id of zero or below is ignored too. The first
            // argument is the card user's id, not the signed-in user's.
            long mutualFriendId = -1;
            if (discoverUser.getMutualFriendIds() != null && discoverUser.getMutualFriendIds().size() > mutualFriendIndex) {
                mutualFriendId = discoverUser.getMutualFriendIds().get(mutualFriendIndex);
            }
            if (mutualFriendId > 0) {
                interactor.onDiscoverProfileCardMutualFriendSelected(discoverUser.getUser().getUserId(), mutualFriendId);
            }
        }
    }

    @Override
    public int getMutualFriendCount() {
        // Size of the card user's mutual friend id list, read on each call.
        return discoverUser.getMutualFriendIds().size();
    }

    @Override
    public int getMutualFriendsStringResource() {
        // Plural string for counts above one; a count of one or zero uses the singular string.
        if (getMutualFriendCount() > 1) {
            return R.string.discover_profile_mutual_friends;
        } else {
            return R.string.discover_profile_mutual_friend;
        }
    }

    @Override
    public boolean hasMutualFriends() {
        // Decided by ListUtils.isEmpty on the card user's mutual friend id list.
        return !ListUtils.isEmpty(discoverUser.getMutualFriendIds());
    }

    @Override
    public String getMutualFriendPicUrl(int mutualFriendIndex) {
        // Looks the friend up in the user center on each call. An empty list or a missing user
        // gives null, so the view must handle a null URL.
        try {
            if (!ListUtils.isEmpty(discoverUser.getMutualFriendIds())) {
                return Words2Application.getInstance().getUserCenter().getUser(discoverUser.getMutualFriendIds().get(mutualFriendIndex)).getProfilePictureURL();
            }
        } catch (UserNotFoundException e) {
            // do nothing
        }
        return null;
    }

    @Override
    public long getMutualFriendId(int mutualFriendIndex) {
        return discoverUser.getMutualFriendIds().get(mutualFriendIndex);
    }

    @Override
    public String getMutualFriendInitial(int mutualFriendIndex) {
        // Same lookup as getMutualFriendPicUrl, but an empty list or a missing user gives an empty
        // string instead of null.
        try {
            if (!ListUtils.isEmpty(discoverUser.getMutualFriendIds())) {
                return Words2Application.getInstance().getUserCenter().getUser(discoverUser.getMutualFriendIds().get(mutualFriendIndex)).getTileDisplayLetter();
            }
        } catch (UserNotFoundException e) {
            // do nothing
        }
        return "";
    }

    /**
     * Receives the card's click events. The first three methods get the card's DiscoverUser; the
     * last gets the card user's id and the tapped mutual friend's id.
     */
    public interface Interactor {
        void onDiscoverProfileCardAvatarSelected(DiscoverUser discoverUser);
        void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser);
        void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser);
        void onDiscoverProfileCardMutualFriendSelected(long userId, long mutualFriendId);
    }

}
