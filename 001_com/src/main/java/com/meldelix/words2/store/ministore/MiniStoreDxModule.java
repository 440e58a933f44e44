/*
 * Holds the values for one mini store dialog: the view, the source and target item types from the
 * navigation data, and the result callback. The fields are package-visible, so the factory classes
 * in this package read them directly. provideActivity is the only @Provides method, and it casts
 * the view's host activity.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.ui.MiniStoreDialogView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MiniStoreDxModule {

  MiniStoreDialogView miniStoreDialogView;
  InventoryItemType fromItemType;
  InventoryItemType toItemType;
  BaseDialogPresenter.DialogResultCallback<Boolean> callback;

  public MiniStoreDxModule(MiniStoreDialogView miniStoreDialogView, MiniStoreDialogNavigationData navData, BaseDialogPresenter.DialogResultCallback<Boolean> callback) {
    this.miniStoreDialogView = miniStoreDialogView;
    // A null fromItemType becomes InventoryItemType.INVALID, so the from type starts out non-null
    // even when the navigation data has none. toItemType is copied as is, without a default.
    this.fromItemType = navData.fromItemType() != null ? navData.fromItemType() : InventoryItemType.INVALID;
    this.toItemType = navData.toItemType();
    this.callback = callback;
  }


  @Provides
  protected Words2UXBaseActivity provideActivity() {
    // The cast throws ClassCastException if the dialog's activity is not a Words2UXBaseActivity.
    return (Words2UXBaseActivity) miniStoreDialogView.getActivity();
  }
}
