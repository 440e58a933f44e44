/*
 * Navigator that shows the suspended-account dialog. execute records a view event, shows a loading
 * dialog and asks the use case for the account id. When the id arrives, the callback closes the
 * loading dialog and shows a single-button dialog whose message includes the id. Pressing the
 * button opens the Helpshift contact screen when the dialog reports true. The navigator data
 * argument is not read.
 */
package com.meldelix.words2.gdpr.ui;
import com.meldelix.wwf3.gdpr.ui.GdprSuspendedDialogNavigatorData;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprSuspendedDialogNavigator extends BaseNavigator<GdprSuspendedDialogNavigatorData> {

    private final GetGdprMeldelixAccountIdUseCase getAccountIdUseCase;
    private final GdprTaxonomyHelper taxonomyHelper;
    /**
     * Assigned only in the constructor.
     */
    private HelpShiftContactNavigator helpShiftContactNavigator;

    @Inject
    public GdprSuspendedDialogNavigator(Words2UXBaseActivity activity,
                                        GetGdprMeldelixAccountIdUseCase getAccountIdUseCase,
                                        GdprTaxonomyHelper taxonomyHelper,
                                        HelpShiftContactNavigator helpShiftContactNavigator) {
        super(activity);
        this.getAccountIdUseCase = getAccountIdUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.helpShiftContactNavigator = helpShiftContactNavigator;
    }

    @Override
    public void execute(GdprSuspendedDialogNavigatorData data) {
        // With no activity available, nothing is tracked or shown.
        Words2UXBaseActivity activity = getActivity();
        if(activity != null) {
            taxonomyHelper.trackSuspendedDialogViewed();
            final LoadingDialogView loadingDialogView = LoadingDialogView.create(activity,
                    LoadingDialogPresenterData.create());
            loadingDialogView.show();

            // The use case is given no input; its callback captures the loading dialog and the
            // activity so the result can be shown on the same screen.
            getAccountIdUseCase.execute(null, accountId -> showSuspendedDialog(loadingDialogView, activity, accountId));
        }
    }

    private void showSuspendedDialog(LoadingDialogView loadingDialogView,
                                     Words2UXBaseActivity activity, Long accountId) {
        // Closed first, so the loading dialog does not stay behind the suspended dialog.
        loadingDialogView.dismiss();
        SingleButtonDialogPresenter dialog = new SingleButtonDialogPresenter(this::openHelpShiftContact);
        dialog.setTitle(activity.getResources().getString(R.string.gdpr_suspended_dialog_title),
                activity.getResources().getString(R.string.gdpr_suspended_dialog_message, accountId));
        dialog.setButtonText(activity.getResources().getString(R.string.gdpr_suspended_dialog_button));
        // With this off, pressing the button only runs the contact action and the dialog stays on
        // screen.
        dialog.setDismissOnAction(false);
        dialog.show(activity);
    }

    private void openHelpShiftContact(Boolean shouldContact) {
        // The Boolean is unboxed here, so the callback has to pass a non-null value.
        if(shouldContact) {
            helpShiftContactNavigator.execute(null);
        }
    }
}
