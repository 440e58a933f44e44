/*
 * Starts a Facebook attach flow without a visible button. execute creates an attach button on the
 * current activity, registers this navigator as its listener and triggers its click handler
 * directly. Of the button callbacks, the click callback records a settings tracking event, the
 * attach callback refreshes the caller's cell, and the rest do nothing.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton.FacebookButtonListener;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.facebook.ui.FacebookAuthListener;

import javax.inject.Inject;

public class FacebookLoginDialogNavigator extends BaseNavigator<FacebookAuthListener> implements FacebookButtonListener {
    /**
     * Only execute sets this field, so onFacebookAttached relies on execute having run first.
     */
    private FacebookAuthListener authListener;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public FacebookLoginDialogNavigator(Words2UXBaseActivity activity, SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(activity);
        this.taxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void execute(FacebookAuthListener data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            this.authListener = data;
            AuthWidgetFacebookAttachButton button = new AuthWidgetFacebookAttachButton(activity);
            button.setZTrackType("pincus_button");
            button.setOnFinishListener(this);
            // Calling onClick with a null view starts the button's flow from code rather than from
            // a tap.
            button.onClick(null);
        }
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
    public void onFacebookClick(boolean initialConnect, boolean reauthorize) {
        this.taxonomyHelper.onFacebookButtonClicked();
    }

    @Override
    public void onFacebookInitialConnect() {
    }

    @Override
    public void onFacebookAttached() {
        this.authListener.updateCellSafe();
    }

    @Override
    public void onFacebookDisconnected() {
    }

    @Override
    public void onFacebookFriendsUpdated() {
    }

    @Override
    public void onFacebookCancel() {
    }

    /**
     * Replaces the injected activity with the application's current one, so execute attaches the
     * button to whichever activity is in front when it is called.
     */
    @Override
    public Words2UXBaseActivity getActivity() {
        return Words2Application.getInstance().getCurrentActivity();
    }
}
