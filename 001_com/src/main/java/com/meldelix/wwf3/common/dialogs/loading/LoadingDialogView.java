/*
 * Loading dialog that shows an animated progress view and cannot be cancelled by the user. Its
 * dependencies come from a LoadingDxComponent built with a LoadingDxModule that holds this view.
 * The progress view is bound in onCreate and animated in show.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;

public class LoadingDialogView extends BaseDialogView<LoadingDialogPresenter, LoadingDialogPresenterData, Boolean> {

    @BindView(R.id.loading_dialog_progress_bar)
    public Words2ProgressView mProgressView;

    public LoadingDialogView(Activity activity, LoadingDialogPresenterData presenterData) {
        super(activity, presenterData);
        // With cancelable false, the back key and touches outside the dialog do not dismiss it, so
        // only code can close it.
        this.setCancelable(false);
    }

    @Override
    public void buildObjectGraph() {
        // The module carries this view into the subcomponent, which then injects this dialog's own
        // members, such as its presenter.
        W2ComponentProvider.get().newLoadingDialogDxComponent(new LoadingDxModule(this)).inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading_dialog_layout);
        // Binding must follow setContentView, because the progress view's id exists only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show because Dialog.show triggers onCreate on first display. That is
        // where mProgressView is bound, so starting the animation earlier would find a null field.
        mProgressView.startAnimation();
    }

    public static LoadingDialogView create(final Activity activity,
                                           LoadingDialogPresenterData loadingDialogPresenterData) {
        return new LoadingDialogView(activity, loadingDialogPresenterData);
    }
}
