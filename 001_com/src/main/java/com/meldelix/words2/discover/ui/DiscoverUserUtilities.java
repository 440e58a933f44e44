/*
 * Turns a DiscoverUser into the short texts shown on its carousel cell, and loads one such user by
 * id. getSubtitle picks a line from the user's source set type; on tablets it only looks at
 * whether the user is playing now. getDescription gives the longer tablet label, naming a lone
 * mutual friend when that user can be found. getSingleDiscoverUser chains two asynchronous
 * lookups, first the last online time and then the DiscoverUser itself, and forwards the result or
 * the first error to one callback.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class DiscoverUserUtilities {

    public static String getSubtitle(Words2Application application, DiscoverUser discoverUser) {
        // Tablets never show the new, returning or mutual-friend labels here: every type other
        // than PLAYING_NOW falls to the average move score or the last-played text.
        if (application.isTablet()) {
            if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.PLAYING_NOW) {
                // A score of zero or below counts as unknown, so the online-now text is shown
                // instead.
                if (discoverUser.getAverageMoveScore() > 0) {
                    return application.getString(R.string.discover_gl_cell_ave_move, String.valueOf(discoverUser.getAverageMoveScore()));
                }

                return application.getString(R.string.discover_profile_online_now);
            } else {
                if (discoverUser.getAverageMoveScore() > 0) {
                    return application.getString(R.string.discover_gl_cell_ave_move, String.valueOf(discoverUser.getAverageMoveScore()));
                }

                return application.getUserCenter().getLastPlayedText(discoverUser.getUser().getUserId());
            }
        } else {
            // Phone cells use one label per source set type. Only PLAYING_NOW and ACTIVE_FRIEND
            // depend on the average move score, and an unlisted type falls back to online now.
            switch (discoverUser.getSourceSetType()) {
                case PLAYING_NOW:
                    if (discoverUser.getAverageMoveScore() > 0) {
                        return application.getString(R.string.discover_gl_cell_ave_move, String.valueOf(discoverUser.getAverageMoveScore()));
                    } else {
                        return application.getString(R.string.discover_profile_online_now);
                    }
                case ACTIVE_FRIEND:
                    if (discoverUser.getAverageMoveScore() > 0) {
                        return application.getString(R.string.discover_gl_cell_ave_move, String.valueOf(discoverUser.getAverageMoveScore()));
                    }

                    return application.getUserCenter().getLastPlayedText(discoverUser.getUser().getUserId());
                case NEW_FRIEND:
                    return application.getString(R.string.discover_gl_cell_new);
                case REACT_FRIEND:
                    return application.getString(R.string.discover_gl_cell_is_back);
                case MUTUAL_FRIEND:
                    return application.getString(R.string.discover_profile_mutual_friend_cell);
                default:
                    return application.getString(R.string.discover_profile_online_now);
            }
        }
    }

    /**
     * Unlike getSubtitle, this does not check for a tablet, and PLAYING_NOW and unlisted types
     * share the recommended-opponent label.
     */
    public static String getDescription(Words2Application application, DiscoverUser discoverUser) {
        switch (discoverUser.getSourceSetType()) {
            case PLAYING_NOW:
                //Recommended Opponent
                return application.getString(R.string.discover_gl_cell_tablet_recommended);
            case ACTIVE_FRIEND:
                return application.getString(R.string.discover_gl_cell_tablet_active_friend);
            case NEW_FRIEND:
                return application.getString(R.string.discover_gl_cell_new);
            case REACT_FRIEND:
                return application.getString(R.string.discover_gl_cell_is_back);
            case MUTUAL_FRIEND:
                List<Long> mutualFriendIds = discoverUser.getMutualFriendIds();
                // A null list, an empty list and a failed user lookup all end in the generic
                // mutual-friend text. Example: two ids give the plural string formatted with 2,
                // and one id gives that friend's display name.
                if (mutualFriendIds != null) {
                    if (mutualFriendIds.size() == 1) {
                        try {
                            return application.getString(R.string.discover_gl_cell_tablet_mutual_friend,
                                    application.getUserCenter().getUser(mutualFriendIds.get(0)).getDisplayName());
                        } catch (UserNotFoundException e) {
                            return application.getString(R.string.discover_profile_mutual_friend_cell);
                        }
                    } else if (mutualFriendIds.size() > 1) {
                        return application.getString(R.string.discover_gl_cell_tablet_mutual_friends, mutualFriendIds.size());
                    }
                }

                return application.getString(R.string.discover_profile_mutual_friend_cell);
            default:
                return application.getString(R.string.discover_gl_cell_tablet_recommended);
        }
    }

    /**
     * Errors from either step go straight to callback.onError, and the second lookup starts only
     * after the first completes. The inner lookup asks for background work with its callback
     * delivered on the UI thread.
     */
    public static void getSingleDiscoverUser(Words2UserCenter userCenter,
                                              final FeaturedUserManager featuredUserManager,
                                              final long userId,
                                              final AppModelCallback<DiscoverUser> callback) {
        userCenter.getOrFetchLastOnlineTime(SocialUtil.SNID.GamesWithFriends.toString(), userId,
                new AppModelCallback<Long>() {
                    @Override
                    public void onError(AppModelErrorCode code, String description) {
                        callback.onError(code, description);
                    }

                    @Override
                    public void onComplete(Long lastOnline) {
                        // Last online time arrives in milliseconds; the lookup takes seconds
                        Long lastOnlineSeconds;
                        // A null or negative time becomes 0 seconds; otherwise integer division
                        // drops the fraction, so 90500 ms becomes 90 s.
                        if (lastOnline != null && lastOnline >= 0L) {
                            lastOnlineSeconds = lastOnline / 1000;
                        } else {
                            lastOnlineSeconds = 0L;
                        }
                        featuredUserManager.getOrFetchDiscoverUserById(userId, lastOnlineSeconds,
                                new AppModelCallback<DiscoverUser>() {
                                    @Override
                                    public void onError(AppModelErrorCode code, String description) {
                                        callback.onError(code, description);
                                    }

                                    @Override
                                    public void onComplete(DiscoverUser discoverUser) {
                                        // A null user is not forwarded, so in that case the
                                        // caller's callback receives neither onComplete nor
                                        // onError.
                                        if (discoverUser != null) {
                                            callback.onComplete(discoverUser);
                                        }
                                    }
                                }, ThreadMode.BackgroundThreadCallbackToUIThread);
                    }
                });

    }
}
