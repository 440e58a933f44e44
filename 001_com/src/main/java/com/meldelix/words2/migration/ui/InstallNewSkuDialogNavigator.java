/*
 * Shows the prompt asking the user to install the new app SKU and routes what the user does with
 * it. execute stores the data, builds either an image dialog with config-supplied text or a plain
 * AlertDialog, shows it, and records the showing unless the data is in debug mode. Both dialog
 * kinds feed the same two paths: onUpgradeRequested opens the store through a
 * GooglePlayStoreAppSkuNavigator, and onDismissed records the dismissal. Both paths read the data
 * and dialog fields, so execute must have run first.
 */
package com.meldelix.words2.migration.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogView;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.R;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class InstallNewSkuDialogNavigator extends BaseNavigator<InstallNewSkuDialogData> {

    private MigrationManager migrationManager;
    private GooglePlayStoreAppSkuNavigatorFactory googlePlayStoreAppSkuNavigatorFactory;
    private MigrationEOSConfig migrationEOSConfig;
    private UIStringFactory uiStringFactory;
    private PopupManager popupManager;
    /**
     * Set by execute and read by both callback paths; it stays null until execute is called with
     * non-null data.
     */
    private InstallNewSkuDialogData data;
    /**
     * Holds either a SingleButtonImageDialogView or an AlertDialog, hence the casts below;
     * onUpgradeRequested needs it to close the dialog.
     */
    private DialogInterface dialog;

    @Inject
    @AutoFactory
    public InstallNewSkuDialogNavigator(
            Words2UXBaseActivity activity,
            @Provided MigrationManager migrationManager,
            @Provided GooglePlayStoreAppSkuNavigatorFactory googlePlayStoreAppSkuNavigatorFactory,
            @Provided MigrationEOSConfig migrationEOSConfig,
            @Provided UIStringFactory uiStringFactory,
            @Provided PopupManager popupManager) {
        super(activity);

        this.migrationManager = migrationManager;
        this.googlePlayStoreAppSkuNavigatorFactory = googlePlayStoreAppSkuNavigatorFactory;
        this.migrationEOSConfig = migrationEOSConfig;
        this.uiStringFactory = uiStringFactory;
        this.popupManager = popupManager;
    }

    @Override
    public void execute(InstallNewSkuDialogData data) {
        // With no activity or no data, execute returns at once: no dialog is shown, nothing is
        // recorded, and the fields keep their earlier values.
        if (getActivity() == null || data == null) {
            return;
        }
        this.data = data;

        if (this.data.useNewDialog()) {
            // The same set holding the two English variants goes to both UIStrings, together with
            // a resource id and the config text.
            Set<GameLanguage> exceptGameLanguageSet = new HashSet<>();
            exceptGameLanguageSet.add(GameLanguage.ENGLISH);
            exceptGameLanguageSet.add(GameLanguage.ENGLISH_GB);
            final UIString dialogText = uiStringFactory.create(
                    R.string.install_new_sku_dialog_description,
                    migrationEOSConfig.getInstallNewSkuCopy(),
                    exceptGameLanguageSet
            );

            final UIString dialogButtonText = uiStringFactory.create(
                    R.string.install_new_sku_dialog_positive_button,
                    migrationEOSConfig.getInstallNewSkuCta(),
                    exceptGameLanguageSet
            );

            // Cancelling is allowed only when the config does not disable the back button, the
            // same rule the AlertDialog branch uses.
            final SingleButtonImageDialogPresenterData presenterData = SingleButtonImageDialogPresenterData.builder()
                    .dialogText(dialogText)
                    .dialogButtonText(dialogButtonText)
                    .fallbackImageResourceId(R.drawable.migration_banner_upgrade)
                    .fullImageUrl(migrationEOSConfig.getInstallNewSkuBannerArtFullUrl())
                    .isCancellable(!migrationEOSConfig.isBackButtonDisabled())
                    .build();

            // onComplete leads to the upgrade path and onDismiss to the dismissal path, the same
            // routes the AlertDialog branch wires up by listeners.
            this.dialog = new SingleButtonImageDialogView(getActivity(), presenterData, new BaseDialogPresenter.SimpleDialogResultCallback<Void>() {
                @Override
                public void onComplete(Void result) {
                    onUpgradeRequested();
                }

                @Override
                public void onDismiss() {
                    onDismissed();
                }
            });

            ((SingleButtonImageDialogView) this.dialog).show();
        } else {
            // This branch uses only fixed resource strings, not the config text, and installs no
            // click action for the positive button here.
            this.dialog = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(R.string.install_new_sku_dialog_title)
                    .setMessage(R.string.install_new_sku_dialog_description)
                    .setPositiveButton(R.string.install_new_sku_dialog_positive_button, null)
                    .setCancelable(!migrationEOSConfig.isBackButtonDisabled())
                    .setOnDismissListener(di -> this.onDialogDismissed(di))
                    .create();

            // The click listener is set on the button once the dialog is shown, so clicking
            // the button does not close the dialog by itself.
            ((AlertDialog) this.dialog).setOnShowListener(di -> this.onDialogShown(di));
            ((AlertDialog) this.dialog).show();
        }

        // Recording happens after the dialog is shown and is skipped for debug data, so a debug
        // showing leaves no trace in MigrationManager.
        if (!this.data.isDebug()) {
            migrationManager.recordInstallNewSkuDialogShown();
            migrationManager.trackInstallNewSkuDialogShown(data);
        }
    }

    private void onDialogDismissed(DialogInterface di) {
        onDismissed();
    }

    /**
     * This runs only after show, because AlertDialog creates its buttons then and getButton would
     * not return them earlier.
     */
    private void onDialogShown(DialogInterface di) {
        ((AlertDialog) di).getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(view -> this.onPositiveButtonClicked(view));
    }

    private void onPositiveButtonClicked(View view) {
        onUpgradeRequested();
    }

    /**
     * For the AlertDialog, the dismiss() call in onUpgradeRequested also fires the dismiss
     * listener, so an upgrade that closes the dialog is also recorded here.
     */
    final void onDismissed() {
        if (!data.isDebug()) {
            migrationManager.recordInstallNewSkuDialogDismissed();
            popupManager.popupDismissed();
        }
    }

    /**
     * The store is opened first; the dialog is closed only when the config asks for it, otherwise
     * it stays up and the button can be tapped again. The upgrade is tracked last, and only
     * outside debug.
     */
    final void onUpgradeRequested() {
        googlePlayStoreAppSkuNavigatorFactory.create(getActivity())
                .execute(data.googlePlayStoreAppSkuNavigatorData());

        if (migrationEOSConfig.shouldAutoCloseDialog()) {
            dialog.dismiss();
        }

        if (!data.isDebug()) {
            migrationManager.trackInstallNewSkuDialogUpgradeButtonPressed(data);
        }
    }
}
