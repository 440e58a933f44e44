/*
 * Builds the data for a larger discover profile card that compares an opponent with the signed-in
 * user, and forwards card taps to an interactor. setDiscoverUser does almost all of the work at
 * once. It copies opponent stats, works out presence, the games-won text and the last-played text,
 * loads the current user's initial and picture, and reads the averages and CTA text from
 * DiscoverManager. Most getters then return those cached fields. The mutual-friend methods instead
 * read the user's mutual friend id list and look friends up in the user center on every call.
 * setDiscoverUser must run before any getter, and it also sends a screen resolution tracking event
 * each time it runs.
 */
package com.meldelix.words2.ui.discover.celldata;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.DimenRes;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.discover.viewholders.DiscoverProfileCardViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.UnknownFormatConversionException;

/**
 * The card presenter for DiscoverProfileCardViewHolder. The card width comes from DiscoverManager,
 * unlike the list row, which is given its width by its caller.
 */
public class DiscoverProfileCardCell extends RecyclerViewPresenter<DiscoverProfileCardCell.Interactor> implements
        DiscoverProfileCardViewHolder.Presenter {

    private DiscoverUser mDiscoverUser;

    // basic information
    private long mOpponentId;
    private String mOpponentName; // full name
    private String mOpponentInitial;
    private String mProfilePicUrl;

    // active text section
    private boolean showLastPlayed; // show the last played text
    private String lastPlayedText;

    // width in pixels
    private int profileCardWidth;

    // wins and losses
    private int opponentWins;
    private int opponentLosses;

    // avg move score
    private int userAverageMoveScore;
    private int opponentAverageMoveScore;

    // avg game score
    private int userAverageGameScore;
    private int opponentAverageGameScore;

    // presence data
    private int presenceVisibility;

    // user data
    private String userProfilePicUrl;
    private String userInitial;

    // games won string for the opponent
    private String gamesWonString;

    // CTA button text
    private String profileCardCtaButtonText;

    public DiscoverProfileCardCell() {
        super(DiscoverProfileCardViewHolder.class);

        // inject margins into the cell
        setMargins(Words2UXMetrics.size9dp, 0, Words2UXMetrics.size9dp, 0);
    }

    /**
     * Sets the discover user-based data into the cell.
     *
     * @param user the discover user
     */
    public void setDiscoverUser(DiscoverUser user) {
        // Reads the inherited context near the end, so context must be set before this is called.
        mDiscoverUser = user;

        // width in pixels
        profileCardWidth = DiscoverManager.getInstance().getProfileCardWidth();

        // basic opponent data
        mOpponentId = mDiscoverUser.getUser().getUserId();
        mOpponentName = mDiscoverUser.getDisplayName();
        mOpponentInitial = StringUtils.firstLetterUpper(mOpponentName);
        try {
            // Formats the percentage into a localized string resource. If the format throws
            // UnknownFormatConversionException, the value is joined with a percent sign instead,
            // so 75 becomes "75%", and the exception is reported.
            gamesWonString = Words2Application.getInstance().getString(R.string.discover_profile_percentage,
                    mDiscoverUser.getGameWonPercentage());
        } catch (UnknownFormatConversionException e) {
            gamesWonString = mDiscoverUser.getGameWonPercentage() + "%";
            Words2Application.getInstance().caughtException(e);
        }

        // presence
        if (mDiscoverUser.getSourceSetType() == DiscoverUser.SourceSetType.PLAYING_NOW) {
            // present if played within the last 10 minutes
            presenceVisibility = (System.currentTimeMillis() - mDiscoverUser.getLastPlayedTime()) <
                    600000L ? View.VISIBLE : View.GONE;
        } else {
            // for the other tabs, use the user center
            presenceVisibility = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(
                    mDiscoverUser.getUser().getUserId()) ? View.VISIBLE : View.GONE;
        }

        // last played text
        showLastPlayed = true;
        // ACTIVE_FRIEND text is looked up by user id, while the final branch formats the raw
        // last-played timestamp.
        if (mDiscoverUser.getSourceSetType() == DiscoverUser.SourceSetType.ACTIVE_FRIEND) {
            // get the active status text
            lastPlayedText = DiscoverManager.getInstance().getLastPlayedText(
                    mDiscoverUser.getUser().getUserId());
        } else if (mDiscoverUser.getSourceSetType() == DiscoverUser.SourceSetType.NEW_FRIEND) {
            lastPlayedText = Words2Application.getInstance().getString(R.string.discover_profile_new);
            showLastPlayed = false;
        } else if (mDiscoverUser.getSourceSetType() == DiscoverUser.SourceSetType.REACT_FRIEND) {
            lastPlayedText = Words2Application.getInstance().getString(R.string.discover_profile_is_back);
            showLastPlayed = false;
        } else { // use the last played time
            // get the formatted time string
            lastPlayedText = DiscoverManager.getInstance().getLastPlayedTextFromTime(
                    mDiscoverUser.getLastPlayedTime());
        }

        // profile data
        mProfilePicUrl = mDiscoverUser.getImageUrl();

        // current user's initial
        userInitial = "";
        try {
            userInitial = Words2Application.getInstance().getUserCenter().getUser().getTileDisplayLetter();
        } catch (UserNotFoundException e) {
            // leave the initial empty
        }

        // set the user profile pic URL
        userProfilePicUrl = null;
        try {
            userProfilePicUrl = Words2Application.getInstance().getUserCenter().getUser().getProfilePictureURL();
        } catch (UserNotFoundException e) {
            // leave the URL null
        }

        // game stats
        opponentWins = mDiscoverUser.getWins();
        opponentLosses = mDiscoverUser.getLosses();
        opponentAverageGameScore = mDiscoverUser.getAverageGameScore();
        opponentAverageMoveScore = mDiscoverUser.getAverageMoveScore();

        // self avg score
        DiscoverManager discoverManager = DiscoverManager.getInstance();
        userAverageMoveScore = discoverManager.getUserAverageMoveScore();
        // The user's own averages come from DiscoverManager, not from the discover user, so each
        // card compares the opponent against the same user figures.
        userAverageGameScore = discoverManager.getUserAverageGameScore();

        // CTA button text
        profileCardCtaButtonText = discoverManager.getProfileCardCTAButtonText();

        // grab the screen resolution
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point resolution = new Point();
        display.getSize(resolution);

        // track the screen resolution for this device
        String screenResolution = Integer.toString(resolution.x)+ "X" + Integer.toString(resolution.y);
        Words2ZTrackHelper.getInstance().sendDeviceResolution("status",
                "display", "standard", screenResolution);
    }

    /**
     * Four card actions. The mutual friend callback passes both the card owner's id and the
     * selected friend's id.
     */
    public interface Interactor {

        /**
         * Triggered when the cell's CTA is pressed
         * @param user discover user data
         */
        void onDiscoverProfileCardCTASelected(DiscoverUser user);

        /**
         * Triggered when the cell's full profile button is pressed
         * @param user discover user data
         */
        void onDiscoverProfileCardViewProfileSelected(DiscoverUser user);

        /**
         * Triggered when the opponent's avatar is selected
         * @param user discover user data
         */
        void onDiscoverProfileCardAvatarSelected(DiscoverUser user);

        /**
         * Triggered when the player selects a mutual friend to view
         * @param requestedUserId id of the discover user shown in the card
         * @param userId id of the selected mutual friend
         */
        void onDiscoverProfileCardMutualFriendSelected(long requestedUserId, long userId);
    }

    public DiscoverUser getDiscoverUser() {
        return mDiscoverUser;
    }

    @Override
    public String getOpponentName() {
        return mOpponentName;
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
        return mOpponentInitial;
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
        // This is a fixed dimension resource, not a pixel value, so the holder must resolve it.
        return R.dimen.avatar_letter_size_30;
    }

    @Override
    public long getOpponentId() {
        return mOpponentId;
    }

    @Override
    public String getUserProfilePicUrl() {
        return userProfilePicUrl;
    }

    @Override
    public String getProfilePicUrl() {
        return mProfilePicUrl;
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
        return profileCardCtaButtonText;
    }

    @Override
    public void onAvatarClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onDiscoverProfileCardAvatarSelected(mDiscoverUser);
        }
    }

    @Override
    public void onCTAClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onDiscoverProfileCardCTASelected(mDiscoverUser);
        }
    }

    @Override
    public void onFullProfileClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onDiscoverProfileCardViewProfileSelected(mDiscoverUser);
        }
    }

    @Override
    public void onMutualFriendClicked(int index) {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            // -1 marks "not found". Only an id above zero is reported, so zero is treated as
            // absent too.
            long id = -1;

            // search for the user id
            if (mDiscoverUser.getMutualFriendIds() != null &&
                    mDiscoverUser.getMutualFriendIds().size() > index) {
                id = mDiscoverUser.getMutualFriendIds().get(index);
            }

            // notify with the mutual friend id
            if (id > 0) {
                interactor.onDiscoverProfileCardMutualFriendSelected(mDiscoverUser.getUser().getUserId(), id);
            }
        }
    }

    @Override
    public int getMutualFriendCount() {
        // Unlike hasMutualFriends, this does not check the list for null, so callers should check
        // hasMutualFriends first.
        return mDiscoverUser.getMutualFriendIds().size();
    }

    @Override
    public int getMutualFriendsStringResource() {
        // Counts of 0 or 1 pick the singular string, and only 2 or more pick the plural.
        if (getMutualFriendCount() > 1) {
            return R.string.discover_profile_mutual_friends;
        } else {
            return R.string.discover_profile_mutual_friend;
        }
    }

    @Override
    public boolean hasMutualFriends() {
        return !ListUtils.isEmpty(mDiscoverUser.getMutualFriendIds());
    }

    @Override
    public String getMutualFriendPicUrl(int index) {
        // This looks the friend up in the user center on every call. It returns null when the list
        // is empty or the friend is unknown.
        if (!ListUtils.isEmpty(mDiscoverUser.getMutualFriendIds())) {
            try {
                return Words2Application.getInstance().getUserCenter().getUser(
                        mDiscoverUser.getMutualFriendIds().get(index)).getProfilePictureURL();
            } catch (UserNotFoundException e) {
                // do nothing, URL is not found
            }
        }

        return null;
    }

    @Override
    public long getMutualFriendId(int index) {
        return mDiscoverUser.getMutualFriendIds().get(index);
    }

    @Override
    public String getMutualFriendInitial(int index) {
        // Works like getMutualFriendPicUrl, but falls back to an empty string instead of null.
        if (!ListUtils.isEmpty(mDiscoverUser.getMutualFriendIds())) {
            try {
                return Words2Application.getInstance().getUserCenter().getUser(
                        mDiscoverUser.getMutualFriendIds().get(index)).getTileDisplayLetter();
            } catch (UserNotFoundException e) {
                // do nothing, initial is not found
            }
        }

        return "";
    }
}
