package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.wwf2.free.CommonTilesetsHeader;
import com.meldelix.wwf2.free.InProgressTilesetsHeader;
import com.meldelix.wwf2.free.RareTilesetsHeader;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GetTilesetsForProfileUseCase;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenter;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenterFactory;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Per-fragment presenter that fills the inventory list: a loading cell first, then the owned
 * carousel and the in-progress rare and common grids once the tilesets arrive.
 */
@PerFragment
public class ProfileInventoryPresenter
        extends BaseFragmentPresenter<ProfileInventoryFragment> {

    private final GetTilesetsForProfileUseCase       tilesetsUseCase;
    private ProfileCustomTileInventoryPresenterFactory inventoryPresenterFactory;
    private final W3SpacerFactory                     spacerFactory;

    private final int spanSize;
    private final int tileSetSpan;
    private final ProfileInventoryTooltipBannerPresenter tooltipBannerPresenter;
    private final InProgressTilesetsHeader inProgressHeader;
    private final CommonTilesetsHeader commonTilesetsHeader;
    private final RareTilesetsHeader rareTilesetsHeader;
    private final ExceptionLogger exceptionLogger;
    private final ProfileTileCarouselPresenterFactory tileCarouselPresenterFactory;
    private final AcknowledgeAllCompletedTilesetsUseCase acknowledgeAllUseCase;
    private final CustomTileManager customTileManager;

    private TilesetsYourHeader yourHeader;

    private final CustomTileInventoryFTUEDialogNavigatorFactory ftueNavigatorFactory;
    private final CustomTileInventoryFavoritingFTUEDialogNavigatorFactory favoritingNavigatorFactory;
    private final Words2Application application;

    private final CustomTileTaxonomyHelper taxonomyHelper;

    /**
     * Every header and the tooltip banner receive the full span, so each fills a whole row of the
     * grid.
     */
    @Inject
    ProfileInventoryPresenter(ProfileInventoryFragment fragment,
            @Named("span_size") final int                 spanSize,
            @Named("profile_tile_set_span") final int     tileSetSpan,
            final GetTilesetsForProfileUseCase            tilesetsUseCase,
            final ProfileCustomTileInventoryPresenterFactory inventoryPresenterFactory,
            final W3SpacerFactory                         spacerFactory,
            final ExceptionLogger                         exceptionLogger,
            final ProfileInventoryTooltipBannerPresenter  tooltipBannerPresenter,
            final TilesetsYourHeader                      yourHeader,
            final InProgressTilesetsHeader                inProgressHeader,
            final CommonTilesetsHeader                    commonTilesetsHeader,
            final RareTilesetsHeader                      rareTilesetsHeader,
            final ProfileTileCarouselPresenterFactory     tileCarouselPresenterFactory,
            final AcknowledgeAllCompletedTilesetsUseCase  acknowledgeAllUseCase,
            final CustomTileManager                       customTileManager,
            final CustomTileInventoryFTUEDialogNavigatorFactory ftueNavigatorFactory,
            final CustomTileInventoryFavoritingFTUEDialogNavigatorFactory favoritingNavigatorFactory,
            final Words2Application                       application,
            final CustomTileTaxonomyHelper                taxonomyHelper) {
        super(fragment);
        this.spanSize                   = spanSize;
        this.tileSetSpan                = tileSetSpan;
        this.tilesetsUseCase            = tilesetsUseCase;
        this.inventoryPresenterFactory  = inventoryPresenterFactory;
        this.spacerFactory              = spacerFactory;
        this.exceptionLogger            = exceptionLogger;
        this.tooltipBannerPresenter     = tooltipBannerPresenter;
        this.yourHeader                 = yourHeader;
        this.inProgressHeader           = inProgressHeader;
        this.commonTilesetsHeader       = commonTilesetsHeader;
        this.rareTilesetsHeader         = rareTilesetsHeader;
        this.tileCarouselPresenterFactory = tileCarouselPresenterFactory;
        this.acknowledgeAllUseCase      = acknowledgeAllUseCase;
        this.customTileManager          = customTileManager;
        this.ftueNavigatorFactory       = ftueNavigatorFactory;
        this.favoritingNavigatorFactory = favoritingNavigatorFactory;
        this.application                = application;
        this.taxonomyHelper             = taxonomyHelper;

        // The span is pushed into the shared header instances here, once, so they already have
        // their width before any list is built.
        this.yourHeader.setSpanSize(spanSize);
        this.tooltipBannerPresenter.setSpanSize(spanSize);
        this.inProgressHeader.setSpanSize(spanSize);
        this.commonTilesetsHeader.setSpanSize(spanSize);
        this.rareTilesetsHeader.setSpanSize(spanSize);
    }

    /**
     * Shows a lone full-screen loading cell until the tilesets load, so the list is never blank
     * while it waits.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        final FullScreenLoadingPresenter loading = new FullScreenLoadingPresenter();
        loading.setSpanSize(spanSize);
        final List<RecyclerViewPresenter> placeholders = new ArrayList<>();
        placeholders.add(loading);
        view.setRecyclerViewPresenters(placeholders);
        // The subscription is registered with the presenter, so a result arriving after the
        // fragment has gone is not delivered.
        registerSubscription(tilesetsUseCase.execute(null,
                this::loadTilesets,
                exceptionLogger::caughtException));

        // This call runs on every entry, in the same step that requests the tileset list.
        acknowledgeAllUseCase.execute(null);

        // At most one first-time dialog is shown per entry, and the inventory dialog wins when
        // both flags are set.
        if (customTileManager.shouldShowInventoryFTUE()) {
            ftueNavigatorFactory.create(application.getCurrentActivity()).execute(null);
            taxonomyHelper.trackInventoryTilesFTUE();
        } else if (customTileManager.shouldShowInventoryFavoritingFTUE()) {
            favoritingNavigatorFactory.create(application.getCurrentActivity()).execute(null);
            taxonomyHelper.trackFavoritingTilesFTUE();
        }

        taxonomyHelper.trackInventoryViewed();

    }

    /**
     * Turns tilesets into grid cells. An empty or null list gives an empty result, so the caller
     * can test emptiness to decide which sections to show.
     */
    private List<ProfileCustomTileInventoryPresenter> createTilesetPresenters(
            final List<ProfileTilesets.ProfileTileset> tilesets,
            final boolean insertSpacersAndClear,
            final boolean bottomPadding) {
        final List<ProfileCustomTileInventoryPresenter> presenters = new ArrayList<>();
        if (!ListUtils.isEmpty(tilesets)) {
            for (final ProfileTilesets.ProfileTileset set : tilesets) {
                presenters.add(inventoryPresenterFactory.create(set));
            }
            // With spanSize 6 and tileSetSpan 2, three cells fit in a row. Five sets give mod 2,
            // so one placeholder pads the last row to three.
            if (insertSpacersAndClear) {
                // tileSetSpan must be no larger than spanSize. Otherwise count is zero and the
                // modulo throws ArithmeticException.
                final int count = spanSize / tileSetSpan;
                final int mod = presenters.size() % count;
                final int placeholderCount = mod == 0 ? 0 : count - mod;

                // Add any needed placeholders
                for (int i = 0; i < placeholderCount; i++) {
                    presenters.add(inventoryPresenterFactory.create(ProfileTilesets.ProfileTileset.placeholder));
                }

                // Clear the bottom padding on the last row
                if (!bottomPadding) {
                    // After padding, the last row always holds exactly count cells, so the last
                    // count entries are the ones to clear.
                    for (int i = 0; i < count; i++) {
                        presenters.get(presenters.size() - i - 1).setHasBottomPadding(false);
                    }
                }
            }
        }
        return presenters;
    }

    /**
     * The list is built on the executor scheduler and applied on the main thread, because the view
     * may only be touched from there.
     */
    private void loadTilesets(final ProfileTilesets tilesets) {

        registerSubscription(Observable.defer(() -> buildInventoryItems(tilesets))
                             .subscribeOn(W2Schedulers.executorScheduler())
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribe(this::setPresenters, exceptionLogger::caughtException));
    }

    private void setPresenters(final List presenters) {
        view.setRecyclerViewPresenters(presenters);
    }

    /**
     * Section order is tooltip, your header and carousel, then the in-progress header, then rare
     * before common, then a bottom spacer. If no section has items, the result is an empty list.
     */
    private Observable<List> buildInventoryItems(final ProfileTilesets tilesets) {

        // Owned sets go into a horizontal carousel, so they get no row padding and keep their
        // bottom padding.
        final List<ProfileCustomTileInventoryPresenter> ownedTilesetPresenters = createTilesetPresenters(tilesets.ownedTilesets(), false, true);
        // Rare sets drop the bottom padding on their last row, because the common section may
        // follow directly after them.
        final List<ProfileCustomTileInventoryPresenter> rareTilesetsPresenters = createTilesetPresenters(tilesets.inProgressRareTilesets(), true, false);
        final List<ProfileCustomTileInventoryPresenter> commonTilesetsPresenters = createTilesetPresenters(tilesets.inProgressCommonTilesets(), true, true);

        final List presenters = new ArrayList();
        final boolean displayToggleForCurrentUser = tilesets.displayToggleOn();
        final boolean displayOwnedTilesets = !ListUtils.isEmpty(ownedTilesetPresenters);
        final boolean displayCommonTilesets = !ListUtils.isEmpty(commonTilesetsPresenters);
        final boolean displayRareTilesets = !ListUtils.isEmpty(rareTilesetsPresenters);

        if (displayOwnedTilesets || displayCommonTilesets || displayRareTilesets) {
            if (displayOwnedTilesets) {
                presenters.add(tooltipBannerPresenter);
                presenters.add(yourHeader);
                // The carousel takes the whole row, so it is given the full span rather than the
                // per-tileset span.
                final ProfileTileCarouselPresenter tileCarouselPresenter = tileCarouselPresenterFactory.create(ownedTilesetPresenters);
                tileCarouselPresenter.setSpanSize(spanSize);
                presenters.add(tileCarouselPresenter);
                // A BETWEEN spacer is added only when an in-progress section follows, so no gap is
                // left above the bottom spacer.
                if (displayCommonTilesets || displayRareTilesets) {
                    presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));
                }
            } else {
                // Without an owned section, a TOP spacer takes the place of the banner and header
                // at the top.
                presenters.add(spacerFactory.create(SpacerPosition.TOP, spanSize));
            }

            if (displayCommonTilesets || displayRareTilesets) {
                presenters.add(inProgressHeader);
            }

            if (displayRareTilesets) {
                presenters.add(rareTilesetsHeader);
                presenters.addAll(rareTilesetsPresenters);
            }

            if (displayCommonTilesets) {
                presenters.add(commonTilesetsHeader);
                presenters.addAll(commonTilesetsPresenters);
            }
            presenters.add(spacerFactory.create(SpacerPosition.BOTTOM, spanSize));
            return Observable.just(presenters);
        }
        return Observable.just(presenters);
    }
}
