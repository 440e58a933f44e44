/*
 * A game-list cell that shows up to four suggested users. The constructor inflates the layout,
 * binds the views through the generated ViewBinder, and hands the listener to each user view.
 * setupForDiscoverUsers then shows either a loading layout or the users index by index, and
 * setEnabled shows an overlay while disabled.
 */
package com.meldelix.words2.ui.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterfork.Bind;
import butterfork.ButterFork;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.ui.common.GamelistFrameLayoutEntry;
import com.meldelix.wwf2.free.DiscoverUserListener;
import com.meldelix.wwf2.free.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class DiscoverOldGamelistEntry extends GamelistFrameLayoutEntry {

    @Bind("progress_bar_discover_layout") ViewGroup mLoadingLayout;
    @Bind("discover_section_overlay") View mOverlay;
    @Bind({"discover_entry_one", "discover_entry_two", "discover_entry_three", "discover_entry_four"}) List<DiscoverOldGamelistUserEntry> mDiscoverUserViews;

    public DiscoverOldGamelistEntry(Context context, DiscoverUserListener listener) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.discover_old_gamelist_cell, this);

        // Binding must happen before the loop below, because mDiscoverUserViews is filled in only
        // by this call.
        ButterFork.bind(this);

        setPadding(0, 0, 0, 0);

        for (int i = 0; i < mDiscoverUserViews.size(); i++) {
            mDiscoverUserViews.get(i).setListener(listener);
        }
    }

    public void setUserEntriesEnabled(boolean enabled) {
        for (int i = 0; i < mDiscoverUserViews.size(); i++) {
            mDiscoverUserViews.get(i).setUserClickEnabled(enabled);
        }
    }

    public void setupForDiscoverUsers(List<DiscoverUser> discoverUsers) {
        // When ListUtils reports the list empty, only the loading layout is shown and the user
        // views keep their previous content.
        boolean isLoading = ListUtils.isEmpty(discoverUsers);
        mLoadingLayout.setVisibility(isLoading ? VISIBLE : GONE);

        if (!isLoading) {
            for (int i = 0; i < mDiscoverUserViews.size(); i++) {
                DiscoverUser user = null;
                // User views are paired with users by index. With two users, views three and four
                // get null, and any users past the fourth are ignored.
                if (i < discoverUsers.size()) {
                    user = discoverUsers.get(i);
                }

                mDiscoverUserViews.get(i).setupForDiscoverUser(user);
            }
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        if (mOverlay != null) {
            // A disabled cell shows the overlay and is not clickable. An enabled cell hides the
            // overlay.
            mOverlay.setVisibility(enabled ? GONE : VISIBLE);
        }

        setClickable(enabled);
        super.setEnabled(enabled);
    }

}
