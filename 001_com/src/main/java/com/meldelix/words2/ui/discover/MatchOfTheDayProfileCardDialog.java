/*
 * Shows one Match of the Day user as a profile card in a dialog built on the Discover profile card
 * browser. The constructor installs a new adapter and sizes the list to a single card width plus
 * padding. It then disables horizontal scrolling and fills the list with a one-cell presenter
 * list. Card callbacks either start a game through the listener or open the profile, and each of
 * those paths dismisses the dialog. Closing or tapping outside also logs a cancel event tagged
 * "motd".
 */
package com.meldelix.words2.ui.discover;


import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCell;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Customized subclass of a Discover Profile Card Browser DIalog that is meant to display to MOTD user Profile Card information.
 */

public class MatchOfTheDayProfileCardDialog extends DiscoverProfileCardBrowserDialog {

    /**
     * The constructor relies on the superclass having created mRecyclerView with a
     * CustomLinearLayoutManager. The adapter must be set before setupRecyclerViewWithUsers runs,
     * because that method writes its presenters into this adapter.
     */
    public MatchOfTheDayProfileCardDialog(Context context, DiscoverUser motdUser, Listener listener){
        super(context, motdUser, listener);

        // Creates the adapter for the RecyclerView
        adapter = new RecyclerViewAdapter();
        mRecyclerView.setAdapter(adapter);

        // getDimension returns pixels as a float, and the cast truncates any fraction.
        int horizontalPadding = (int)getContext().getResources().getDimension(R.dimen.motd_profile_card_padding);

        //force the linear layout view to be the sized the size of the profile card plus some padding
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // Making the list exactly one card wide plus padding leaves room for only one card. For
        // example, a 300px card with 24px padding gives 324px, while the height stays as it was.
        int width = horizontalPadding + DiscoverManager.getInstance().getProfileCardWidth();
        int height = layoutParams.height;
        // The new LinearLayout params replace the old ones entirely, so the 6dp top margin is the
        // only margin kept.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width, height);
        linearLayoutParams.setMargins(0, Words2UXMetrics.size6dp ,0 , 0);

        mRecyclerView.setLayoutParams(linearLayoutParams);
        ((CustomLinearLayoutManager)mRecyclerView.getLayoutManager()).setCanScrollHorizontally(false);

        // The list starts empty, and the overridden setup appends the motd user to it.
        List<DiscoverUser> profileUsers = new ArrayList<>();
        setupRecyclerViewWithUsers(profileUsers, motdUser);
    }

    /**
     * Exactly one DiscoverProfileCardCell is built for profileUser, whatever else the users list
     * holds. The dialog is set as the cell's interactor, so the card's CTA, profile and close taps
     * come back to the overrides below.
     */
    @Override
    public void setupRecyclerViewWithUsers(List<DiscoverUser> users, DiscoverUser profileUser) {
        users.add(profileUser);
        List presenters = new ArrayList<>();

        DiscoverProfileCardCell cell = new DiscoverProfileCardCell();
        cell.setDiscoverUser(profileUser);
        cell.setInteractor(this);
        presenters.add(cell);

        adapter.setPresenters(presenters);
    }

    @Override
    public void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser) {
        // Both listener calls run only when the dialog has an owner activity, a listener is set
        // and the user carries a user object. The dialog is dismissed in every case, even if no
        // game was requested.
        if (getOwnerActivity() != null) {
            if (listener != null) {
                if (discoverUser != null && discoverUser.getUser() != null) {
                    listener.onDiscoverProfileCardStartGameRequested(discoverUser.getUser().getUserId(), discoverUser.getSourceSetType());
                    listener.onDiscoverProfileCardGameStarted();
                }
            }
        }
        dismiss();
    }

    @Override
    public void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser) {
        // The superclass handles opening the profile, and only then is the dialog closed.
        super.onDiscoverProfileCardViewProfileSelected(discoverUser);

        dismiss();
    }

    @Override
    public void closeDialog() {
        dismiss();
        // Logging Analytics
        analytics.countFlowsFABMenuClickResult("cancel", "motd");
    }

    @Override
    public void tapOutsideProfileCard() {
        dismiss();
        // Logging Analytics
        analytics.countFlowsFABMenuClickResult("cancel", "motd");
    }
}
