/*
 * Shows a single-button info dialog for a mini store item, titled with the item type's display
 * name and using its description as the body text. Both pressing the button and cancelling the
 * dialog pass the same navigation data to the MiniStoreDialogNavigator given through the setter,
 * which returns the user to the mini store. That setter must be called before any dialog is
 * dismissed.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;

import javax.inject.Inject;

public class MiniStoreInfoDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {

    private MiniStoreDialogNavigator dialogNavigator;

    @Inject
    public MiniStoreInfoDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    /**
     * Set after construction rather than injected; the dialog callbacks read this field when they
     * fire, not when execute runs.
     */
    public void setMiniStoreDialogNavigator(MiniStoreDialogNavigator dialogNavigator){
        this.dialogNavigator = dialogNavigator;
    }

    @Override
    public void execute(MiniStoreDialogNavigationData data) {
        // With no activity attached there is nowhere to show the dialog, so the call does nothing.
        if(getActivity() != null) {

            SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(
                    () -> dialogNavigator.execute(data)
            );

            presenter.setTitle(getActivity().getResources().getString(data.toItemType().getDisplayNameResource()),
                    getActivity().getResources().getString(data.toItemType().getDescriptionResource()));

            // Cancelling and confirming lead to the same place, so backing out of the info dialog
            // never leaves the user outside the mini store.
            presenter.setCancelListener(dialog -> dialogNavigator.execute(data));

            presenter.show(getActivity());
        }
    }

}
