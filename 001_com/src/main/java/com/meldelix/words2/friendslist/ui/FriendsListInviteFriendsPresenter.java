/*
 * Backs a recycler cell that offers to connect Facebook. It holds the button title and shows the
 * connect button only while the Facebook session is not valid. A click forwarded from
 * FriendsListInviteFriendsViewHolder reaches onFacebookConnectClicked. That method creates the
 * attach button once, sets its tracking screen and type, registers this presenter as its finish
 * listener and triggers it. The attach button's callbacks then rewrite title and ask for the cell
 * to be updated: attaching text on initial connect, connect text on disconnect or cancel. The
 * activity is held only weakly, so code that reads it can get null once the activity is gone.
 */
package com.meldelix.words2.friendslist.ui;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

public class FriendsListInviteFriendsPresenter extends RecyclerViewPresenter<Void> implements
        AuthWidgetFacebookAttachButton.FacebookButtonListener,
        FriendsListInviteFriendsViewHolder.Presenter {

    /**
     * Set once from the injected flag; every place that rewrites title applies it again, so a new
     * title path must do the same.
     */
    private boolean                                 uppercaseTitle;

    /**
     * Created on the first connect click and then reused; its tracking values and finish listener
     * are set again on every click.
     */
    private AuthWidgetFacebookAttachButton          attachButton;
    /**
     * Weak so the presenter does not keep the activity alive; get() returns null once it has been
     * collected, and that null reaches getActivity and the attach button constructor.
     */
    private WeakReference<Words2UXBaseActivity>     activityRef;
    private Words2ZTrackHelper                      trackHelper;
    private FacebookManager                         facebookManager;


    /**
     * Stays null unless setSource is called; it is only passed as the last argument of the click
     * tracking event.
     */
    @Nullable
    private String                                  source;

    @Override
    public String getTitle() {
        // title holds whatever the constructor or the most recent Facebook callback assigned to
        // it.
        return title;
    }

    @Override
    public boolean shouldShowFacebookConnect() {
        // Once the session is valid this returns false, and the view holder hides both the header
        // and the button.
        return !this.facebookManager.isSessionValid();
    }

    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return false;
    }

    @Override
    public void onFacebookClick(boolean didOpen, boolean wasAlreadyLinked) {
        // Only counts an analytics event; didOpen and wasAlreadyLinked are ignored.
        this.trackHelper.countFlowsCreateGame("friends", "invite", "find_facebook_friends", "clicked", source);
    }

    @Override
    public Activity getActivity() {
        return this.activityRef.get();
    }

    @Override
    public void onFacebookConnectClicked() {
        // Built lazily, so repeated clicks reuse one attach button instead of creating a new one
        // each time.
        if (this.attachButton == null) {
            this.attachButton = new AuthWidgetFacebookAttachButton(this.activityRef.get());
        }
        this.attachButton.setZTrackScreen("create_game");
        this.attachButton.setZTrackType("create_game_button");
        this.attachButton.setOnFinishListener(this);
        // Runs the attach button's own click handling with no view; results come back through the
        // listener callbacks below.
        this.attachButton.onClick(null);
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void onFacebookFriendsUpdated() {
        // NOP
    }

    @Override
    public void onFacebookInitialConnect() {
        // toUpperCase() with no argument uses the default locale, and the same holds for every
        // title rewrite here.
        this.title = Words2Application.getInstance().getString(R.string.auth_attaching);
        if (this.uppercaseTitle) {
            this.title = this.title.toUpperCase();
        }
        updateCellSafe();
    }

    @Override
    public void onFacebookAttached() {
        // Only tracks the success; title is not touched here, so it keeps the value the last
        // callback set.
        trackHelper.countFTUEv3("connect_upsell_button", "succeeded", "facebook", null, null, null);
    }

    @Override
    public void onFacebookDisconnected() {
        // Disconnect and cancel both restore the same default title that the constructor sets.
        this.title = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.uppercaseTitle) {
            this.title = this.title.toUpperCase();
        }
        updateCellSafe();
    }

    @Override
    public void onFacebookCancel() {
        this.title = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.uppercaseTitle) {
            this.title = this.title.toUpperCase();
        }
        updateCellSafe();
    }

    @Inject
    public FriendsListInviteFriendsPresenter(final Words2UXBaseActivity activity, Words2ZTrackHelper trackHelper, FacebookManager facebookManager, @Named("facebook_connect_presenter_upper_case") boolean uppercase) {
        // Passing the view holder class ties this presenter to FriendsListInviteFriendsViewHolder.
        super(FriendsListInviteFriendsViewHolder.class);

        // Must be assigned before the title is computed below, because the uppercase step reads
        // it.
        this.uppercaseTitle = uppercase;
        this.activityRef = new WeakReference<>(activity);
        this.title = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.uppercaseTitle) {
            this.title = this.title.toUpperCase();
        }

        this.trackHelper = trackHelper;
        this.facebookManager = facebookManager;
    }

}
