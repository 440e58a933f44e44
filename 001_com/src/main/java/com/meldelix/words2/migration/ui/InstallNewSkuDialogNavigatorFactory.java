package com.meldelix.words2.migration.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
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
import com.meldelix.wwf3.base.uistring.UIString;
import java.util.HashSet;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link InstallNewSkuDialogNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class InstallNewSkuDialogNavigatorFactory {
  /**
   * Providers are kept instead of instances, so each dependency is looked up when create() runs
   * rather than when this factory is built.
   */
  private final Provider<MigrationManager> migrationManagerProvider;
  /**
   * The store navigator is reached through its own factory, which is fetched once per create()
   * call.
   */
  private final Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider;
  private final Provider<MigrationEOSConfig> migrationEOSConfigProvider;
  private final Provider<UIStringFactory> uiStringFactoryProvider;
  private final Provider<PopupManager> popupManagerProvider;

  @Inject
  public InstallNewSkuDialogNavigatorFactory(
      Provider<MigrationManager> migrationManagerProvider,
      Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider,
      Provider<MigrationEOSConfig> migrationEOSConfigProvider,
      Provider<UIStringFactory> uiStringFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    // The number in a failure message is the 1-based position in this constructor's parameter
    // list.
    this.migrationManagerProvider = checkNotNull(migrationManagerProvider, 1);
    this.googlePlayStoreAppSkuNavigatorFactoryProvider = checkNotNull(googlePlayStoreAppSkuNavigatorFactoryProvider, 2);
    this.migrationEOSConfigProvider = checkNotNull(migrationEOSConfigProvider, 3);
    this.uiStringFactoryProvider = checkNotNull(uiStringFactoryProvider, 4);
    this.popupManagerProvider = checkNotNull(popupManagerProvider, 5);
  }

  /**
   * Each call asks every Provider again. The caller's activity is argument 1, and the provided
   * ones are 2 to 6.
   */
  public InstallNewSkuDialogNavigator create(Words2UXBaseActivity activity) {
    return new InstallNewSkuDialogNavigator(checkNotNull(activity, 1), checkNotNull(migrationManagerProvider.get(), 2), checkNotNull(googlePlayStoreAppSkuNavigatorFactoryProvider.get(), 3), checkNotNull(migrationEOSConfigProvider.get(), 4), checkNotNull(uiStringFactoryProvider.get(), 5), checkNotNull(popupManagerProvider.get(), 6));
  }

  /**
   * Returns the reference unchanged so a check can wrap an argument inline. A null fails at once
   * instead of reaching the navigator.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
