/*
 * Presents the language settings fragment by listening for connectivity changes. It registers
 * itself with the connectivity manager when constructed and unregisters in onDestroy, so onDestroy
 * must run for the listener to be dropped. A disconnection opens the offline dialog only when the
 * injected show_offline_dialog flag is true. A reconnection does nothing.
 */
package com.meldelix.words2.ui.settingslanguage;

import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.managers.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.presenter.FragmentView;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsLanguageFragmentPresenter extends BaseFragmentPresenter<FragmentView> implements Words2ConnectivityManager.ConnectionChangedListener {
    private Words2ConnectivityManager connectivityManager;
    private OfflineDialogNavigator offlineDialogNavigator;
    private boolean showOfflineDialog;

    @Inject
    public SettingsLanguageFragmentPresenter(
            FragmentView view,
            @Named("show_offline_dialog") boolean showOfflineDialog,
            Words2ConnectivityManager connectivityManager,
            OfflineDialogNavigator offlineDialogNavigator
    ) {
        super(view);
        this.showOfflineDialog = showOfflineDialog;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigator = offlineDialogNavigator;
        // Registering in the constructor gives the manager a reference to this presenter until
        // onDestroy.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onConnected() {
        return;
    }

    @Override
    public void onDisconnected() {
        if (showOfflineDialog) {
            // Each disconnect while the flag is set triggers another execute call.
            offlineDialogNavigator.execute(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connectivityManager.removeConnectivityListener(this);
    }
}
