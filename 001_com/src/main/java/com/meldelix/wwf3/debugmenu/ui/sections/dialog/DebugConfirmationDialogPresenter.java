package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

/**
 * Debug menu button that opens the shared confirmation dialog with fixed title and subtitle
 * strings, so its look can be checked without a real flow.
 */
public class DebugConfirmationDialogPresenter extends DebugMenuButtonPresenter {

    private ConfirmationDialogNavigator navigator;

    @Inject
    public DebugConfirmationDialogPresenter(ConfirmationDialogNavigator navigator) {
        super(R.string.debug_dialog_confirmation);
        this.navigator = navigator;
    }

    @Override
    public void onButtonClicked() {
        // Strings are read from context at click time, so the inherited context must be set
        // before the button is clicked.
        ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
                .setTitle(context.getString(R.string.dialog_confirmation))
                .setSubtitle(context.getString(R.string.dialog_are_you_sure))
                .build();
        navigator.execute(data);
    }
}
