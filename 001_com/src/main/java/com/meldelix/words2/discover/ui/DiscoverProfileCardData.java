/*
 * Holds the inputs for opening a profile card dialog: the user to show, an optional list of users
 * to browse, the dialog listener, and where the request came from. Instances are made only through
 * the two create methods. The three-argument create leaves the list null, while the four-argument
 * form passes the given list through.
 */
package com.meldelix.words2.discover.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.AutoValueDiscoverProfileCardData;

import java.util.List;

@AutoValue
public abstract class DiscoverProfileCardData {
    /**
     * Records where the card was opened from. In the navigator, only DISCOVER triggers extra work,
     * namely logging the interaction time and turning off widget updates.
     */
    public enum EntryPoint {
        GAMESLIST,
        LEADERBOARD,
        FRIENDSLIST,
        FACEPILE,
        DISCOVER
    }

    public abstract DiscoverUser discoverUser();

    /**
     * May be null, which DiscoverProfileCardNavigator checks with ListUtils.isEmpty before
     * choosing the dialog constructor.
     */
    @Nullable
    public abstract List<DiscoverUser> discoverUserList();

    public abstract DiscoverProfileCardBrowserDialog.Listener dialogListener();

    public abstract EntryPoint entryPoint();

    public static DiscoverProfileCardData create(DiscoverUser user,
                                                 DiscoverProfileCardBrowserDialog.Listener dialogListener,
                                                 EntryPoint entryPoint) {
        return new AutoValueDiscoverProfileCardData(user, dialogListener, null, entryPoint);
    }

    public static DiscoverProfileCardData create(DiscoverUser user,
                                                 DiscoverProfileCardBrowserDialog.Listener dialogListener,
                                                 List<DiscoverUser> userList,
                                                 EntryPoint entryPoint) {
        return new AutoValueDiscoverProfileCardData(user, dialogListener, userList, entryPoint);
    }
}
