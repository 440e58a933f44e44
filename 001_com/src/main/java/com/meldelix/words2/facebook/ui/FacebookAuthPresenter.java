/*
 * Drives a settings cell that toggles the Facebook connection. A click is tracked, then opens the
 * login dialog when no session is valid, or runs the logged-out use case when one is. onLoggedOut
 * and the FacebookListener onSuccess callback both refresh the cell. getString then picks the
 * connect or disconnect text from the current session state.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookAuthPresenter
        extends RecyclerViewPresenter<com.meldelix.words2.settings.ui.FacebookButtonViewHolder.Presenter>
        implements FacebookListener, FacebookAuthListener,
        com.meldelix.words2.settings.ui.FacebookButtonViewHolder.Presenter {

    private FacebookManager facebookManager;
    private SetFacebookLoggedOutUseCase setLoggedOutUseCase;
    private FacebookLoginDialogNavigator loginDialogNavigator;
    /**
     * Screen name sent with the click tracking event. It stays empty until setFromScreen is
     * called.
     */
    private String fromScreen = "";

    @Inject
    public FacebookAuthPresenter (SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase,
                                  FacebookLoginDialogNavigator facebookLoginDialogNavigator, FacebookManager facebookManager) {
        super(com.meldelix.words2.settings.ui.FacebookButtonViewHolder.class);
        this.facebookManager = facebookManager;

        showOverlayWhenOffline = false;
        this.setLoggedOutUseCase = setFacebookLoggedOutUseCase;
        this.loginDialogNavigator = facebookLoginDialogNavigator;
    }

    @Override
    public void onFacebookButtonClicked() {
        // Tracking runs before the session check, so connect and disconnect clicks are counted
        // with the same event values.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("fb_connect",
                "button", "click_connect", null, fromScreen, null, null);
        if (facebookManager.isSessionValid() == false) {
            this.loginDialogNavigator.execute(this);
        } else {
            // Passes this presenter as the use-case argument and onLoggedOut as the handler for
            // its result.
            this.setLoggedOutUseCase.execute(this, this::onLoggedOut);
        }
    }

    /**
     * The Boolean is ignored; any result just refreshes the cell so that getString is read again.
     */
    private void onLoggedOut(Boolean status) {
        updateCellSafe();
    }

    /**
     * Get an appropriate title string for the button, depending on whether the user is currently
     * logged in or not.
     * @return the connect or disconnect title
     */
    @Override
    public String getString() {
        // The session is checked on every call, so the text follows the latest login state each
        // time the cell is drawn.
        if(!facebookManager.isSessionValid()) {
            return context.getString(R.string.settings_connect_facebook);
        } else {
            return context.getString(R.string.settings_disconnect_facebook);
        }
    }

    @Override
    public void updatecellSafePresenter() {
        updateCellSafe();
    }

    @Override
    public void onSuccess() {
        updateCellSafe();
        FacebookAuthPresenter.class.getSimpleName();
    }

    @Override
    public void onFailure() {

    }

    public void setFromScreen(String screen) {
        fromScreen = screen;
    }
}
