/*
 * Shows a single-button info dialog about an item type and then opens the mini store again with
 * the same navigation data. The title is the item's display name and the body is its description
 * string. Confirming and cancelling both lead back to the mini store. Nothing is shown when the
 * activity is gone.
 */
package com.meldelix.words2.store.ui;

import android.content.DialogInterface;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;

import javax.inject.Inject;

public class MiniStoreInfoDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {
    private MiniStoreDialogNavigator miniStoreDialogNavigator;

    @Inject
    public MiniStoreInfoDialogNavigator(Words2UXBaseActivity activity, MiniStoreDialogNavigator miniStoreDialogNavigator) {
        super(activity);
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
    }

    @Override
    public void execute(MiniStoreDialogNavigationData miniStoreDialogNavigationData) {
        // Without an activity neither the info dialog nor the return to the mini store happens.
        if (getActivity() == null) {
            return;
        }

        // The confirmation result is ignored; both handlers below run the same navigation.
        SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(
                result -> onPresenterConfirmed(miniStoreDialogNavigationData, result));

        presenter.setTitle(miniStoreDialogNavigationData.toItemType().getDisplayName(getActivity()),
                getActivity().getResources().getString(miniStoreDialogNavigationData.toItemType().getDescriptionResource()));
        // Cancelling, such as with back, reaches the mini store the same way as pressing the
        // button.
        presenter.setCancelListener(dialogInterface -> onPresenterCancelled(miniStoreDialogNavigationData, dialogInterface));
        presenter.show(getActivity());
    }

    private void onPresenterConfirmed(MiniStoreDialogNavigationData miniStoreDialogNavigationData, Boolean result) {
        miniStoreDialogNavigator.execute(miniStoreDialogNavigationData);
    }

    private void onPresenterCancelled(MiniStoreDialogNavigationData miniStoreDialogNavigationData, DialogInterface dialogInterface) {
        miniStoreDialogNavigator.execute(miniStoreDialogNavigationData);
    }
}
