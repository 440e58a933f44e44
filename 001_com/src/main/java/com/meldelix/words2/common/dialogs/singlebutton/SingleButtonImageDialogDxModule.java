/*
 * Dagger module holding the view, presenter data and result callback passed to its constructor, so
 * the graph hands these existing instances to the presenter. The provider factories read these
 * fields directly.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import androidx.annotation.NonNull;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.Module;

@Module
public class SingleButtonImageDialogDxModule {
    SingleButtonImageDialogView view;
    SingleButtonImageDialogPresenterData data;
    BaseDialogPresenter.DialogResultCallback<Void> callback;

    public SingleButtonImageDialogDxModule(@NonNull SingleButtonImageDialogView singleButtonImageDialogView,
                                           @NonNull SingleButtonImageDialogPresenterData singleButtonImageDialogPresenterData,
                                           BaseDialogPresenter.DialogResultCallback<Void> callback) {
        this.view = singleButtonImageDialogView;
        this.data = singleButtonImageDialogPresenterData;
        this.callback = callback;
    }
}
