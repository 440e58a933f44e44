/*
 * Presenter for the language settings fragment that watches connectivity: it registers itself with
 * the connectivity manager as soon as it is constructed and unregisters in onDestroy. On a
 * disconnect it opens the offline dialog only if the injected flag allows it; a reconnect triggers
 * nothing.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsLanguageFragmentPresenter extends BaseFragmentPresenter<FragmentView>
  implements Words2ConnectivityManager.ConnectionChangedListener {
  private boolean showOfflineDialog;
  private Words2ConnectivityManager connectivityManager;
  private OfflineDialogNavigator offlineDialogNavigator;

  @Inject
  public SettingsLanguageFragmentPresenter(FragmentView fragmentView, @Named("show_offline_dialog") boolean showOfflineDialog,
                                           Words2ConnectivityManager connectivityManager, OfflineDialogNavigator offlineDialogNavigator) {
    super(fragmentView);
    this.showOfflineDialog = showOfflineDialog;
    this.connectivityManager = connectivityManager;
    this.offlineDialogNavigator = offlineDialogNavigator;
    // Registration happens in the constructor, so onDestroy must run for every presenter built, or
    // it stays registered with the manager.
    this.connectivityManager.addConnectivityListener(this);
  }

  @Override
  public void onDisconnected() {
    // With the flag false a disconnect is ignored entirely.
    if (showOfflineDialog) {
      offlineDialogNavigator.execute(null);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    connectivityManager.removeConnectivityListener(this);
  }

  @Override
  public void onConnected() {
    // Nothing to do.
  }
}
