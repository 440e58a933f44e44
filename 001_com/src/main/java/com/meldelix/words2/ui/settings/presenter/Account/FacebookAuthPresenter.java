/*
 * Drives the settings button that connects or disconnects a Facebook account, choosing both its
 * label and its click action from whether the Facebook manager reports a valid session. With no
 * valid session, a click runs the login dialog navigator and passes this presenter as the
 * listener. With a valid session, it runs the logout use case with a callback that refreshes the
 * cell. onSuccess, called back through the listener, also refreshes the cell so the label is read
 * again.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.words2.navigators.FacebookLoginDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase;
import com.meldelix.words2.ui.settings.viewholders.FacebookButtonViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookAuthPresenter extends RecyclerViewPresenter<FacebookButtonViewHolder.Presenter> implements FacebookListener, FacebookAuthListener, FacebookButtonViewHolder.Presenter {
    private FacebookManager facebookManager;
    private SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase;
    private FacebookLoginDialogNavigator facebookLoginDialogNavigator;

    @Inject
    public FacebookAuthPresenter(SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase,
                                 FacebookLoginDialogNavigator facebookLoginDialogNavigator,
                                 FacebookManager facebookManager) {
        super(FacebookButtonViewHolder.class);
        this.facebookManager = facebookManager;
        this.showOverlayWhenOffline = false;
        this.setFacebookLoggedOutUseCase = setFacebookLoggedOutUseCase;
        this.facebookLoginDialogNavigator = facebookLoginDialogNavigator;
    }

    @Override
    public void onFacebookButtonClicked() {
        // Session validity is read on every click rather than cached, so the chosen action follows
        // the current session state.
        if (!this.facebookManager.isSessionValid()) {
            this.facebookLoginDialogNavigator.execute(this);
        } else {
            this.setFacebookLoggedOutUseCase.execute(this, () -> FacebookAuthPresenter.this.updateCellSafe());
        }
    }

    @Override
    public String getString() {
        if (!this.facebookManager.isSessionValid()) {
            // This tests the same condition as the click handler, so the label shown names the
            // action that a click will take.
            return context.getString(R.string.settings_connect_facebook);
        }
        else {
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
}
