/*
 * Presenter for the tileset completion dialog. When the dialog is shown, it starts loading the
 * completion tile image, and also a doober image when the tileset is rare. It then asks for the id
 * of the currently equipped tileset and stores it when the callback delivers it. When the rewarded
 * tileset is later equipped, setActiveTileset uses that stored id to track the old tileset as
 * unequipped. It then tracks the new one as equipped and performs the equip. The rarity is
 * injected already parsed from the presenter data.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCaseData;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import javax.inject.Inject;

public class TilesetCompletionDialogPresenter extends BaseDialogPresenter<TilesetCompletionDialogView, TilesetCompletionDialogPresenterData>
{
  private TilesetCompletionDialogView completionView;
  private GetCustomTileAssetUseCase getAssetUseCase;
  private CustomTileTaxonomyHelper taxonomyHelper;
  private TilesetRarity rarity;
  /**
   * Stays null until the active-tileset callback runs. setActiveTileset treats null or empty as
   * having no previous tileset.
   */
  private String activeTilesetId = null;
  private GameboardEquipTilesetUseCase equipTilesetUseCase;
  private GetActiveTilesetUseCase getActiveTilesetUseCase;

  @Inject
  public TilesetCompletionDialogPresenter(TilesetCompletionDialogView view, DialogMvpManager dialogMvpManager,
      EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, CustomTileTaxonomyHelper taxonomyHelper,
      GetCustomTileAssetUseCase getAssetUseCase, GetActiveTilesetUseCase getActiveTilesetUseCase,
      TilesetRarity rarity, GameboardEquipTilesetUseCase equipTilesetUseCase)
  {
    // The view is also kept in completionView, so the presenter can use the concrete dialog type
    // for asset loading.
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
    this.completionView = view;
    this.getAssetUseCase = getAssetUseCase;
    this.taxonomyHelper = taxonomyHelper;
    this.rarity = rarity;
    this.equipTilesetUseCase = equipTilesetUseCase;
    this.getActiveTilesetUseCase = getActiveTilesetUseCase;
  }

  @Override
  public void onShow() {
    super.onShow();

    // Only rare tilesets get the extra doober asset; every rarity loads the completion tile below.
    if (rarity == TilesetRarity.RARE)
    {
      GetCustomTileAssetUseCaseData data = GetCustomTileAssetUseCaseData.create(completionView.getPresenterData().tilesetId(), CustomTileAssetType.COMPLETION_DOOBER);
      completionView.loadRareDoober(getAssetUseCase.buildUseCaseObservable(data));
    }

    GetCustomTileAssetUseCaseData data = GetCustomTileAssetUseCaseData.create(completionView.getPresenterData().tilesetId(), CustomTileAssetType.COMPLETION_TILE);
    completionView.loadTileAsset(getAssetUseCase.buildUseCaseObservable(data));

    // The use case receives null as its input. Its result arrives through setActiveTilesetId,
    // which only stores it.
    getActiveTilesetUseCase.execute(null, this::setActiveTilesetId);
  }

  private void setActiveTilesetId(String tilesetId) {
    activeTilesetId = tilesetId;
  }

  /**
   * Tracking comes before the equip call, so the events record the old id even though the equip
   * replaces it.
   */
  public void setActiveTileset(String newTilesetId) {
    // If the lookup started in onShow has not delivered yet, or delivered null or an empty id, the
    // unequip event is skipped and only the new equip is tracked.
    if (!TextUtils.isEmpty(activeTilesetId))
    {
      taxonomyHelper.trackEquipTilesetFromReward(false, activeTilesetId);
    }
    taxonomyHelper.trackEquipTilesetFromReward(true, newTilesetId);
    equipTilesetUseCase.execute(newTilesetId);
  }
}
