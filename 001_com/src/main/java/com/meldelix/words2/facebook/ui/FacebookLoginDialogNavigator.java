/*
 * Starts Facebook login by creating an AuthWidgetFacebookAttachButton, registering itself as the
 * button's listener and triggering its click from code. The FacebookAuthListener given to execute
 * is kept in a field and asked to refresh through updateCellSafe once the account is attached. A
 * click is reported to SettingsTaxonomyHelper, and the other button events are ignored. Both offer
 * methods return false, which declines the disconnect and friend-import options.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import javax.inject.Inject;

public class FacebookLoginDialogNavigator extends BaseNavigator<FacebookAuthListener>  implements AuthWidgetFacebookAttachButton.FacebookButtonListener {
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    /**
     * Set by execute and read by onFacebookAttached.
     */
    private FacebookAuthListener authListener;

    @Inject
    public FacebookLoginDialogNavigator(Words2UXBaseActivity activity,
                                        SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(activity);
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void execute(FacebookAuthListener authListener) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            this.authListener = authListener;
            AuthWidgetFacebookAttachButton fbButton = new AuthWidgetFacebookAttachButton(activity);

            fbButton.setZTrackType("pincus_button");
            fbButton.setOnFinishListener(this);
            // Calling onClick with a null view starts the flow without placing the button in any
            // layout.
            fbButton.onClick(null);
        }
    }

    @Override
    public void onFacebookCancel() {
    }

    @Override
    public void onFacebookClick(boolean hasSession, boolean importFriends) {
        this.settingsTaxonomyHelper.onFacebookButtonClicked();
    }

    @Override
    public void onFacebookInitialConnect() {

    }

    @Override
    public void onFacebookAttached() {
        this.authListener.updateCellSafe();
    }

    @Override
    public void onFacebookFriendsUpdated() {
    }

    @Override
    public void onFacebookDisconnected() {
    }

    /**
     * Returns the activity the application reports as current, not the one given to the
     * constructor; execute does nothing when this is null.
     */
    @Override
    public Words2UXBaseActivity getActivity() {
        return Words2Application.getInstance().getCurrentActivity();
    }

    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return false;
    }
}
