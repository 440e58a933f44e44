/*
 * Dagger module holding the view, presenter data and result callback that the view hands over; the
 * ProvidesView, ProvidesData and ProvidesCallback factories read these fields to supply them to
 * the subcomponent.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.Module;

@Module
public class TwoButtonAvatarDialogDxModule {
    final TwoButtonAvatarDialogView view;
    final TwoButtonAvatarDialogPresenterData presenterData;
    final BaseDialogPresenter.DialogResultCallback<Void> callback;

    /**
     * Package-private, so it is built from within this package, as the view does in
     * buildObjectGraph.
     */
    TwoButtonAvatarDialogDxModule(final TwoButtonAvatarDialogView view,
                                  final TwoButtonAvatarDialogPresenterData presenterData,
                                  final BaseDialogPresenter.DialogResultCallback<Void> callback) {
        this.view = view;
        this.presenterData = presenterData;
        this.callback = callback;
    }
}
