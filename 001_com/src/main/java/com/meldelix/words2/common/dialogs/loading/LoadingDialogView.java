/*
 * Non-cancellable dialog that shows an animated progress view. Instances come only from create(),
 * which sets the dialog as non-cancellable. buildObjectGraph() builds a loading subcomponent
 * around this view and injects its presenter and lifecycle members; onCreate() inflates the layout
 * and binds the progress view, and show() starts its animation once the dialog is showing.
 */
package com.meldelix.words2.common.dialogs.loading;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class LoadingDialogView extends BaseDialogView<LoadingDialogPresenter,LoadingDialogPresenterData,Boolean> {

    @BindView(R.id.loading_dialog_progress_bar)
    Words2ProgressView mProgressView;

    public static LoadingDialogView create(Activity activity, LoadingDialogPresenterData data) {
        return new LoadingDialogView(activity, data);
    }

    private LoadingDialogView(Activity activity, LoadingDialogPresenterData data) {
        super(activity, data);
        // Back presses and touches outside the dialog cannot dismiss it, so it stays up until code
        // dismisses it.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_dialog_layout);
        // Binding must follow setContentView; before it the progress view id is not in the window
        // and the required lookup fails.
        ButterKnife.bind(this);
    }

    @Override
    public void buildObjectGraph() {
        W2ComponentProvider.get().newLoadingDialogDxComponent(new LoadingDxModule(this))
                .inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show runs onCreate on first display, so calling it first guarantees the progress
        // view is bound before the animation starts.
        mProgressView.startAnimation();
    }
}
