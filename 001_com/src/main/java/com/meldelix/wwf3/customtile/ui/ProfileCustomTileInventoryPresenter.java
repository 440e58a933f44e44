/*
 * Presents one tileset cell in the profile inventory and reacts to taps on it. Once attached to
 * the adapter, it loads the active tileset id for an owned tileset, or its roll group's favorite
 * for an unowned one when favoriting is enabled. When the loaded state differs, it replaces
 * profileTileset with an updated copy. Taps equip owned tilesets and favorite unowned ones,
 * skipping either when already in that state; errors open a confirmation dialog and successes go
 * to the taxonomy helper. Images come from the asset manager, except the "default" tile, which is
 * decoded from a bundled drawable.
 */
package com.meldelix.wwf3.customtile.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetFavoriteCommonTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.domain.SetFavoriteTilesetUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

@AutoFactory
public class ProfileCustomTileInventoryPresenter extends RecyclerViewPresenter<Void> implements com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryViewHolder.Presenter
{
    private final CustomTileEOSConfig eosConfig;
    private final GetActiveTilesetUseCase getActiveTilesetUseCase;
    private final GetFavoriteCommonTilesetUseCase getFavoriteCommonTilesetUseCase;
    private final EquipTilesetUseCase equipTilesetUseCase;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final CustomTileAssetManager assetManager;
    private final CustomTileTaxonomyHelper taxonomyHelper;
    private final Words2InstallTracker installTracker;

    private SetFavoriteTilesetUseCase setFavoriteTilesetUseCase;

    /**
     * Current state shown by the cell and returned by getProfileTileset; a change replaces it with
     * the copy from withEquipped or withFavorite.
     */
    private ProfileTilesets.ProfileTileset profileTileset;
    /**
     * Active tileset id from the last onActiveTilesetLoaded; only owned tilesets load it, so it
     * stays null otherwise and until the first load arrives.
     */
    private String loadedTilesetId;

    /**
     * Defaults to true; only setHasBottomPadding changes what hasBottomPadding reports.
     */
    private boolean bottomPadding = true;

    @Inject
    ProfileCustomTileInventoryPresenter(ProfileTilesets.ProfileTileset profileTileset,
                                        @Named("profile_tile_set_span") @Provided int spanSize,
                                        @Provided EquipTilesetUseCase equipTilesetUseCase,
                                        @Provided ConfirmationDialogNavigator confirmationDialogNavigator,
                                        @Provided GetActiveTilesetUseCase getActiveTilesetUseCase,
                                        @Provided GetFavoriteCommonTilesetUseCase getFavoriteCommonTilesetUseCase,
                                        @Provided CustomTileEOSConfig eosConfig,
                                        @Provided SetFavoriteTilesetUseCase setFavoriteTilesetUseCase,
                                        @Provided CustomTileAssetManager assetManager,
                                        @Provided CustomTileTaxonomyHelper taxonomyHelper,
                                        @Provided Words2InstallTracker installTracker)
    {
        super(ProfileCustomTileInventoryViewHolder.class);
        this.getActiveTilesetUseCase = getActiveTilesetUseCase;
        this.getFavoriteCommonTilesetUseCase = getFavoriteCommonTilesetUseCase;
        this.eosConfig = eosConfig;
        this.setFavoriteTilesetUseCase = setFavoriteTilesetUseCase;
        this.equipTilesetUseCase = equipTilesetUseCase;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.assetManager = assetManager;
        this.profileTileset = profileTileset;
        this.taxonomyHelper = taxonomyHelper;
        this.installTracker = installTracker;
        setSpanSize(spanSize);
    }

    public void setHasBottomPadding(boolean bottomPadding)
    {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public boolean hasBottomPadding()
    {
        return this.bottomPadding;
    }

    /**
     * State is loaded on attach, not in the constructor; an unowned tileset with favoriting
     * disabled loads nothing and keeps its initial favorite flag.
     */
    @Override
    public void onAttachedToAdapter()
    {
        super.onAttachedToAdapter();
        if (this.profileTileset.owned())
        {
            registerSubscription(this.getActiveTilesetUseCase.execute(null,
                    this::onActiveTilesetLoaded));
        }
        else
        {
            if (eosConfig.isFavoritingEnabled())
            {
                registerSubscription(this.getFavoriteCommonTilesetUseCase.execute(profileTileset.rollGroup(),
                        this::onFavoriteTilesetLoaded));
            }
        }
    }

    /**
     * Example: active id "abc" on the cell for "abc" gives isEquipped true; if the cell already
     * showed equipped nothing is redrawn, otherwise the copy with equipped true replaces
     * profileTileset and the cell is updated.
     */
    private void onActiveTilesetLoaded(String tilesetId)
    {
        this.loadedTilesetId = tilesetId;

        boolean isEquipped = tilesetId.equals(this.profileTileset.tilesetId());

        if (this.profileTileset.equipped() != isEquipped)
        {
            this.profileTileset = this.profileTileset.withEquipped(isEquipped);
            updateCellSafe();
        }
    }

    private void onFavoriteTilesetLoaded(String tilesetId)
    {
        // Calling equals on this cell's own id means a null tilesetId simply gives false.
        boolean isFavorite = profileTileset.tilesetId().equals(tilesetId);

        if (profileTileset.favorite() != isFavorite)
        {
            this.profileTileset = this.profileTileset.withFavorite(isFavorite);
            updateCellSafe();
        }
    }

    @Override
    public ProfileTilesets.ProfileTileset getProfileTileset()
    {
        return this.profileTileset;
    }

    @Override
    public Observable<Bitmap> getTileImageObservable()
    {
        if (this.profileTileset.tilesetId().equals("default"))
        {
            // Through defer, the decode runs on each subscription rather than when this method is
            // called.
            return Observable.defer(this::loadDefaultTileImage);
        }

        // Every other id goes to the asset manager as an INVENTORY_TILE request.
        return this.assetManager.loadAssetFromTilesetId(this.profileTileset.tilesetId(), CustomTileAssetType.INVENTORY_TILE);
    }

    private Observable loadDefaultTileImage()
    {
        // Uses context, so it needs an attached context when the stream is subscribed.
        return Observable.just(BitmapFactory.decodeResource(context.getResources(), R.drawable.tileset_default_tile));
    }

    /**
     * There is no "default" case here, so the default tileset's doober also comes from the asset
     * manager.
     */
    @Override
    public Observable<Bitmap> getDooberImageObservable()
    {
        return this.assetManager.loadAssetFromTilesetId(this.profileTileset.tilesetId(), CustomTileAssetType.INVENTORY_DOOBER);
    }

    /**
     * Used both for a false equip result and for an equip error.
     */
    private void showEquipError()
    {
        this.confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.custom_tile_equip_error_title)
                .setSubtitle(R.string.custom_tile_equip_subtitle_error)
                .build());
    }

    /**
     * Used both for a false favorite result and for a favorite error.
     */
    private void showFavoriteError()
    {
        this.confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.custom_tile_equip_error_title)
                .setSubtitle(R.string.custom_tile_equip_subtitle_error)
                .build());
    }

    /**
     * Skips tilesets that are not owned or are already equipped, so tapping the equipped cell
     * sends nothing.
     */
    private void equipTileset()
    {
        if (!this.profileTileset.equipped() && this.profileTileset.owned())
        {
            // Captured before the request, so the result handler reports the tileset that was
            // active at tap time, or null if no active id has loaded yet.
            String prevEquippedId = this.loadedTilesetId;
            this.equipTilesetUseCase.execute(this.profileTileset.tilesetId(),
                    (success) -> onEquipResult(prevEquippedId, success),
                    (error) -> onEquipError(error));
        }
    }

    /**
     * Sends the two toggle events only after a true result; the second reads the equipped flag
     * from profileTileset as it stands when the result arrives.
     */
    private void onEquipResult(String prevId, Boolean success)
    {
        if(!success)
        {
            showEquipError();
            return;
        }
        // the previously active tileset is reported as unequipped
        this.taxonomyHelper.trackToggleTilesetInventory(false, prevId);
        this.taxonomyHelper.trackToggleTilesetInventory(
                this.profileTileset.equipped(), this.profileTileset.tilesetId());
    }

    private void onEquipError(Throwable error)
    {
        showEquipError();
    }

    /**
     * Only unowned tilesets that are not yet favorite are favorited, and only while favoriting is
     * enabled, so owned tilesets never reach this use case.
     */
    private void favoriteTileset()
    {
        if (this.eosConfig.isFavoritingEnabled() && !this.profileTileset.favorite() && !this.profileTileset.owned())
        {
            this.setFavoriteTilesetUseCase.execute(this.profileTileset,
                    this::onFavoriteResult,
                    this::onFavoriteError);
        }
    }

    /**
     * On success it records the tileset id with its collection target and collected value, then
     * sends a separate install-tracker event.
     */
    private void onFavoriteResult(Boolean success)
    {
        if (!success)
        {
            showFavoriteError();
            return;
        }
        this.taxonomyHelper.trackFavoritesTilesetInventory(
                this.profileTileset.tilesetId(),
                this.profileTileset.collectionTarget(),
                this.profileTileset.collectedValue()
        );
        this.installTracker.trackTileStylesFavorite();
    }

    private void onFavoriteError(Throwable error)
    {
        showFavoriteError();
    }

    /**
     * Unlike tileClicked, the equip and favorite buttons call the helpers without sending a tap
     * event.
     */
    @Override
    public void equipClicked()
    {
        this.equipTileset();
    }

    @Override
    public void favoriteClicked()
    {
        this.favoriteTileset();
    }

    /**
     * The tap event is sent on every tap, even when the guard in equipTileset or favoriteTileset
     * makes the action do nothing.
     */
    @Override
    public void tileClicked()
    {
        if (this.profileTileset.owned())
        {
            this.equipTileset();
        }
        else
        {
            this.favoriteTileset();
        }
        this.taxonomyHelper.trackTapTilesetInventory(this.profileTileset.tilesetId());
    }
}
