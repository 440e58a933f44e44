/*
 * Backs the create-game Facebook button. With no valid session it shows a connect title, and a
 * click starts an attach flow on a button created on the spot. With a session it shows an invite
 * title, and a click opens the multi-friend selector and counts the click. The attach flow's
 * callbacks reset mTitle through updateTitle and refresh the cell with updateCellSafe. The
 * activity is held through a WeakReference.
 */
package com.meldelix.words2.facebook.ui;

import android.app.Activity;
import android.content.res.Resources;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class FacebookButtonPresenter extends RecyclerViewPresenter<Void> implements
        AuthWidgetFacebookAttachButton.FacebookButtonListener,
        FacebookButtonViewHolder.Presenter {

    private FacebookManager facebookManager;
    /**
     * Held weakly so the presenter does not keep the activity reachable; get() returns null once
     * the activity has been collected.
     */
    private WeakReference<Words2UXBaseActivity> activityRef;
    private Words2ZTrackHelper trackHelper;
    private MultiFriendSelectorManager friendSelectorManager;

    @Inject
    public FacebookButtonPresenter(FacebookManager facebookManager, Words2UXBaseActivity activity,
                                   Words2ZTrackHelper countly, MultiFriendSelectorManager multiFriendSelectorManager) {
        super(FacebookButtonViewHolder.class);
        this.facebookManager = facebookManager;
        this.activityRef = new WeakReference<>(activity);
        this.trackHelper = countly;
        this.friendSelectorManager = multiFriendSelectorManager;

        // Set at construction because getTitleString only returns the stored mTitle, so the first
        // bind already needs a value.
        updateTitle();
    }

    /**
     * True only while no Facebook session is valid.
     */
    public boolean shouldShow() {
        return !this.facebookManager.isSessionValid();
    }

    /**
     * Switches the inherited mTitle between the connect text and the invite text, based on the
     * session at call time.
     */
    private void updateTitle() {
        Resources resources = Words2Application.getInstance().getResources();

        if (!facebookManager.isSessionValid()) {
            mTitle = resources.getString(R.string.settings_connect_facebook);
        } else {
            mTitle = resources.getString(R.string.persistent_invite_general);
        }
    }

    @Override
    public String getTitleString() {
        return this.mTitle;
    }

    @Override
    public void onFacebookButtonClicked() {
        if (!this.facebookManager.isSessionValid()) {
            // Attach button hasn't been created yet, create one on the fly:
            AuthWidgetFacebookAttachButton button = new AuthWidgetFacebookAttachButton(this.activityRef.get());
            button.setZTrackScreen("create_game");
            button.setZTrackType("create_game_button");
            // This presenter is the FacebookButtonListener, so the attach button reports connect,
            // attached, cancel and disconnect events back here.
            button.setOnFinishListener(this);

            // Starts the button's click handling directly with a null View, because this button is
            // not placed in any layout here.
            button.onClick(null);
        } else {
            this.friendSelectorManager.checkForPermissionsForMFSPrestitialAndDisplay(this.activityRef.get(),
                    2);

            this.trackHelper.countPersistentInviteButtonClicks("gamecreate_screen");
        }
    }

    @Override
    public void onFacebookClick(boolean willBeConnected, boolean mustImport) {

    }

    @Override
    public void onFacebookInitialConnect() {
        // Shows the attaching text while the connection runs. updateTitle replaces it later on
        // attach, disconnect or cancel.
        mTitle = Words2Application.getInstance().getString(R.string.auth_attaching);
        updateCellSafe();
    }

    @Override
    public void onFacebookAttached() {
        updateTitle();
        updateCellSafe();

        // After a successful attach, the selector prompt opens right away, with the same arguments
        // as a click while connected.
        this.friendSelectorManager.checkForPermissionsForMFSPrestitialAndDisplay(this.activityRef.get(),
                2);
    }

    @Override
    public void onFacebookDisconnected() {
        updateTitle();
        updateCellSafe();
    }

    @Override
    public void onFacebookFriendsUpdated() {
    }

    @Override
    public void onFacebookCancel() {
        updateTitle();
        updateCellSafe();
    }

    @Override
    public Activity getActivity() {
        return this.activityRef.get();
    }

    /**
     * Both offer methods return false for this button.
     */
    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return false;
    }
}
