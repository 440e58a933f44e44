/*
 * Carries requests from the React Native inventory screen into native code: each IDelegate method
 * either runs a custom-tile use case, opens a native dialog or screen on the application's current
 * activity, or records analytics. The ten collaborators arrive through the injected constructor
 * and are kept unchanged in fields, and no other state is held. Methods that show UI fetch the
 * current activity on each call and do nothing when it is null or finishing. Equipping is
 * asynchronous: equipTileSet hands two callbacks to the use case, and both the failure callback
 * and a false result lead to the shared error dialog.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDialogView;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;

import javax.inject.Inject;

public class W3RNInventoryBridgeDelegate implements RNInventoryBridge.IDelegate {

  /**
   * Fields are package-private and assigned only in the constructor; nothing in this class
   * reassigns them afterwards.
   */
  Words2Application mApplication;
  AcknowledgeAllCompletedTilesetsUseCase mAcknowledgeAllCompletedTilesetsUseCase;
  CustomTileManager mCustomTileManager;
  SettingsNavigatorFactory mSettingsNavigatorFactory;
  CustomTileInventoryFTUEDialogNavigatorFactory mCustomTileInventoryFTUEDialogNavigatorFactory;
  CustomTileInventoryFavoritingFTUEDialogNavigatorFactory mCustomTileInventoryFavoritingFTUEDialogNavigatorFactory;
  CustomTileTaxonomyHelper mCustomTileTaxonomyHelper;
  RNHelper mRNHelper;
  EquipTilesetUseCase mEquipTilesetUseCase;
  ConfirmationDialogNavigatorFactory mConfirmationDialogNavigatorFactory;

  /**
   * The Factory calls this constructor with positional arguments, so the parameter order here must
   * stay in step with the argument order in W3RNInventoryBridgeDelegate_Factory.get().
   */
  @Inject
  public W3RNInventoryBridgeDelegate(Words2Application application,
                                     RNHelper rnHelper,
                                     AcknowledgeAllCompletedTilesetsUseCase acknowledgeAllCompletedTilesetsUseCase,
                                     SettingsNavigatorFactory settingsNavigatorFactory,
                                     CustomTileManager customTileManager,
                                     CustomTileInventoryFTUEDialogNavigatorFactory customTileInventoryFTUEDialogNavigatorFactory,
                                     CustomTileInventoryFavoritingFTUEDialogNavigatorFactory customTileInventoryFavoritingFTUEDialogNavigatorFactory,
                                     CustomTileTaxonomyHelper customTileTaxonomyHelper,
                                     EquipTilesetUseCase equipTilesetUseCase,
                                     ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory) {
    mApplication = application;
    mRNHelper = rnHelper;
    mAcknowledgeAllCompletedTilesetsUseCase = acknowledgeAllCompletedTilesetsUseCase;
    mSettingsNavigatorFactory = settingsNavigatorFactory;
    mCustomTileManager = customTileManager;
    mCustomTileInventoryFTUEDialogNavigatorFactory = customTileInventoryFTUEDialogNavigatorFactory;
    mCustomTileInventoryFavoritingFTUEDialogNavigatorFactory = customTileInventoryFavoritingFTUEDialogNavigatorFactory;
    mCustomTileTaxonomyHelper = customTileTaxonomyHelper;
    mEquipTilesetUseCase = equipTilesetUseCase;
    mConfirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
  }

  @Override
  public void acknowledgeTilesets() {
    // The use case takes null as its argument; the same call also starts onViewAppear, so
    // completed tilesets are acknowledged both when the screen appears and when React Native asks
    // explicitly.
    mAcknowledgeAllCompletedTilesetsUseCase.execute(null);
  }

  @Override
  public void openSettings() {
    // The activity is looked up on each call instead of being stored, because the foreground
    // activity changes; a null or finishing one ends the call without opening settings.
    Words2UXBaseActivity currentRoute = mApplication.getCurrentActivity();
    if (currentRoute == null || currentRoute.isFinishing()) {
      return;
    }
    mSettingsNavigatorFactory.create(currentRoute).execute(null);
  }

  // piping through content from RN; no i18n here
  @SuppressWarnings("MissingI18nLogIssue")
  @Override
  public void openInfoDialog(String title, String description, String drawableResourceString) {
    Words2UXBaseActivity currentRoute = mApplication.getCurrentActivity();
    if (currentRoute == null || currentRoute.isFinishing()) {
      return;
    }

    final Resources resources = currentRoute.getResources();
    // Resolves the image by name in the activity's own package; getIdentifier returns 0 when no
    // drawable of that name exists.
    final int drawableResourceId = resources.getIdentifier("common_dialog_rewards",
        "drawable",
        currentRoute.getPackageName());
    final Drawable drawable = currentRoute.getDrawable(drawableResourceId);

    // The dialog is shown first and only then given its title, description and image, so the
    // setters act on a dialog that is already on screen.
    CustomTileInfoDialogView customTileInfoDialogView = CustomTileInfoDialogView.create(currentRoute, null);
    customTileInfoDialogView.show();
    customTileInfoDialogView.setCustomTilesTitle(title);
    customTileInfoDialogView.setCustomTilesDescription(description);
    customTileInfoDialogView.setImageDrawable(drawable);
  }

  @Override
  public void onViewAppear() {
    // Acknowledgement runs before the activity check, so it happens even when no dialog can be
    // shown.
    mAcknowledgeAllCompletedTilesetsUseCase.execute(null);

    Words2UXBaseActivity currentRoute = mApplication.getCurrentActivity();
    if (currentRoute != null && !currentRoute.isFinishing()) {
      // At most one FTUE dialog opens per appearance: the favoriting check is consulted only when
      // the inventory FTUE is not due, and each dialog is paired with its own tracking call.
      if (mCustomTileManager.shouldShowInventoryFTUE()) {
        // Show inventory FTUE dialog
        mCustomTileInventoryFTUEDialogNavigatorFactory.create(currentRoute).execute(null);
        mCustomTileTaxonomyHelper.trackInventoryTilesFTUE();
      } else if (mCustomTileManager.shouldShowInventoryFavoritingFTUE()) {
        // Show favoriting FTUE dialog
        mCustomTileInventoryFavoritingFTUEDialogNavigatorFactory.create(currentRoute).execute(null);
        mCustomTileTaxonomyHelper.trackFavoritingTilesFTUE();
      }
    }
    // Tracked on every appearance, outside the activity check and after any FTUE tracking.
    mCustomTileTaxonomyHelper.trackInventoryViewed();
  }

  @Override
  public void equipTileSet(String tileSetId) {
    // The use case reports back through the two method references: a Boolean status on completion,
    // or a Throwable on failure.
    mEquipTilesetUseCase.execute(tileSetId,
                                 this::handleEquipResult,
                                 this::handleEquipError);
  }

  private void handleEquipResult(Boolean status) {
    // A false status shows the error dialog but still falls through to the event below, so React
    // Native is told to refresh the profile whether or not equipping succeeded.
    if (!status) {
      showEquipErrorDialog();
    }
    // Sent for both true and false results; the failure path in handleEquipError sends no event.
    mRNHelper.sendEvent("profileUpdated", 0);
  }

  private void handleEquipError(Throwable throwable) {
    // The throwable is not inspected; the user sees the same dialog as for a false status.
    showEquipErrorDialog();
  }

  private void showEquipErrorDialog() {
    // Checked here rather than in the callers, since both result paths reach this method.
    Words2UXBaseActivity currentRoute = mApplication.getCurrentActivity();
    if (currentRoute == null || currentRoute.isFinishing()) {
      return;
    }
    // Only title and subtitle string resources are set; every other confirmation-dialog option is
    // left to the builder.
    mConfirmationDialogNavigatorFactory.create(currentRoute).execute(ConfirmationDialogNavigator.Data.builder()
        .setTitle(R.string.custom_tile_equip_error_title)
        .setSubtitle(R.string.custom_tile_equip_subtitle_error)
        .build());
  }
}
