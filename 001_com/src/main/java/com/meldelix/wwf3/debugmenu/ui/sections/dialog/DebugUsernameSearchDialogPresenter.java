/*
 * Debug button that opens the username search dialog for the captured activity. It passes the
 * dialog presenter data whose game-creation callback does nothing.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDialogPresenterData;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugUsernameSearchDialogPresenter extends DebugMenuButtonPresenter {
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugUsernameSearchDialogPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_dialog_username_search);
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        // The data carries a gameCreateUserNameCallback whose onComplete and onError bodies are
        // empty. A game created or an error reported through it therefore causes no further action
        // from this presenter.
        UserNameSearchDialogPresenterData data = UserNameSearchDialogPresenterData.builder()
                .gameCreateUserNameCallback(new AppModelCallback<Game>() {
                    @Override
                    public void onComplete(Game type) {

                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {

                    }
                })
                .build();
        // create() receives the weakly held activity, which is null if it has already been
        // collected, and the resulting view is shown at once.
        UsernameSearchDialogView.create(activityRef.get(), data).show();
    }
}
