/*
 * Builds the subtitle and description text shown for a discovered user by choosing a localized
 * string resource from the user's source-set type. For subtitles, whether the app runs on a tablet
 * and whether the user has a positive average move score also affect the choice. Both methods are
 * static, share no state, and only read from the application and the user. The one lookup that can
 * fail, a mutual friend's display name, falls back to the generic mutual-friend text.
 */
package com.meldelix.words2.ui.discover;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

import java.util.List;

/**
 * Generic class for Discover User Utilities
 */
public class DiscoverUserUtilities {
    /**
     * The tablet branch only separates PLAYING_NOW from every other type, while the phone branch
     * switches on each type. Wherever a score is checked, a positive average move score replaces
     * the status text with the "average move" string. For example, a tablet MUTUAL_FRIEND with
     * average 32 gets the average-move text rather than a mutual-friend label.
     */
    public static String getSubtitle(Words2Application application, DiscoverUser user) {
        String subtitle;
        if (application.isTablet()) {
            if (user.getSourceSetType() == DiscoverUser.SourceSetType.PLAYING_NOW) {
                // A score of zero or below is treated as no score, so a user averaging 0 shows
                // "online now" rather than an average of 0.
                if (user.getAverageMoveScore() <= 0) {
                    subtitle = application.getString(R.string.discover_profile_online_now);
                } else {
                    subtitle = application.getString(R.string.discover_gl_cell_ave_move, String.valueOf(user.getAverageMoveScore()));
                }
            } else {
                if (user.getAverageMoveScore() <= 0) {
                    // On tablets, any non-PLAYING_NOW user without a score gets the last-played
                    // text, looked up in the user center by user id, instead of a new, returning
                    // or mutual label.
                    subtitle = application.getUserCenter().getLastPlayedText(user.getUser().getUserId());
                } else {
                    subtitle = application.getString(R.string.discover_gl_cell_ave_move, String.valueOf(user.getAverageMoveScore()));
                }
            }
        } else {
            switch (user.getSourceSetType()) {
                case ACTIVE_FRIEND:
                    if (user.getAverageMoveScore() <= 0) {
                        subtitle = application.getUserCenter().getLastPlayedText(user.getUser().getUserId());
                    } else {
                        subtitle = application.getString(R.string.discover_gl_cell_ave_move, String.valueOf(user.getAverageMoveScore()));
                    }
                    break;
                case NEW_FRIEND:
                    subtitle = application.getString(R.string.discover_gl_cell_new);
                    break;
                case REACT_FRIEND:
                    subtitle = application.getString(R.string.discover_gl_cell_is_back);
                    break;
                case MUTUAL_FRIEND:
                    subtitle = application.getString(R.string.discover_profile_mutual_friend_cell);
                    break;
                case PLAYING_NOW:
                    if (user.getAverageMoveScore() <= 0) {
                        subtitle = application.getString(R.string.discover_profile_online_now);
                    } else {
                        subtitle = application.getString(R.string.discover_gl_cell_ave_move, String.valueOf(user.getAverageMoveScore()));
                    }
                    break;
                // Any type not listed above falls back to the same "online now" text as a
                // PLAYING_NOW user without a score.
                default:
                    subtitle = application.getString(R.string.discover_profile_online_now);
            }
        }
        return subtitle;
    }

    /**
     * Unlike the subtitle, the description ignores device type and score. Only the MUTUAL_FRIEND
     * case reads more data from the user.
     */
    public static String getDescription(Words2Application application, DiscoverUser user) {
        String description = null;
        switch (user.getSourceSetType()) {
            case PLAYING_NOW:
                description = application.getString(R.string.discover_gl_cell_tablet_recommended);
                break;
            case ACTIVE_FRIEND:
                description = application.getString(R.string.discover_gl_cell_tablet_active_friend);
                break;
            case NEW_FRIEND:
                description = application.getString(R.string.discover_gl_cell_new);
                break;
            case REACT_FRIEND:
                description = application.getString(R.string.discover_gl_cell_is_back);
                break;
            case MUTUAL_FRIEND:
                // The text depends on how many mutual friend ids there are. Exactly one id names
                // that friend, more than one formats the count (ids [42, 7] give the plural string
                // with 2), and a null or empty list gives the generic mutual-friend text.
                List<Long> mutualFriends = user.getMutualFriendIds();
                if (mutualFriends != null) {
                    if (mutualFriends.size() == 1) {
                        try {

                            // getUser can throw UserNotFoundException for an id not known to the
                            // user center. It is caught below, so the cell still receives a
                            // description.
                            String friendName = application.getUserCenter().getUser(mutualFriends.get(0)).getDisplayName();
                            description = application.getString(R.string.discover_gl_cell_tablet_mutual_friend, friendName);
                        }
                        catch (UserNotFoundException exception) {
                            description = application.getString(R.string.discover_profile_mutual_friend_cell);
                        }

                    }
                    else if (mutualFriends.size() > 1) {
                        description = application.getString(R.string.discover_gl_cell_tablet_mutual_friends, mutualFriends.size());
                    }
                    else {
                        description = application.getString(R.string.discover_profile_mutual_friend_cell);
                    }
                }
                else {
                    description = application.getString(R.string.discover_profile_mutual_friend_cell);
                }
                break;
            default:
                // Unlisted types get the same recommended text as PLAYING_NOW.
                description = application.getString(R.string.discover_gl_cell_tablet_recommended);
                break;
        }
        return description;
    }
}
