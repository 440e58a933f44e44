/*
 * Describes one tileset as a special reward in the mystery box flow. The tileset model is fixed
 * per instance, while context, asset manager, repository and user center are injected; the
 * @Provided marks tell AutoFactory which parameters the generated factory supplies. Progress bar
 * data first loads the tileset's progress tile bitmap, then combines it with the current user's
 * stored progress. The doober image, rarity description and score target come from the same model.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import android.graphics.Bitmap;

import com.airbnb.lottie.LottieComposition;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Single;

/**
 * Special reward handler for a single custom tileset in the mystery box flow. It provides the
 * tileset's progress bar data, images and description.
 */
@AutoFactory
public class CustomTileSpecialRewardHandler implements MysteryBoxManager.SpecialRewardHandler {
    private final Context context;
    private final CustomTileAssetManager assetManager;
    private final CustomTileRepository repository;
    private final Words2UserCenter userCenter;

    private final CustomTilesetDatabaseModel tilesetModel;

    @Inject
    public CustomTileSpecialRewardHandler(@Named("application_context") @Provided Context context,
                                          @Provided CustomTileAssetManager assetManager, @Provided CustomTileRepository repository,
                                          @Provided Words2UserCenter userCenter, CustomTilesetDatabaseModel tilesetModel) {
        this.context = context;
        this.assetManager = assetManager;
        this.repository = repository;
        this.userCenter = userCenter;

        this.tilesetModel = tilesetModel;
    }

    @Override
    public Single<W3EventProgressBarViewData> getProgressBarViewData() {
        final CustomTileSpecialRewardHandler manager = this;

        // defer postpones the asset load until subscription, so each subscriber gets a fresh load
        // and a fresh read of the user's progress.
        return Single.defer(() -> manager.loadProgressBarData());
    }

    private Single loadProgressBarData() throws Exception {
        final CustomTileSpecialRewardHandler manager = this;

        // The bitmap is loaded first and only then is the view data built, so the progress read
        // happens after the load finishes.
        return assetManager.loadAssetFromTilesetId(this.tilesetModel.tilesetId(), CustomTileAssetType.PROGRESS_TILE).toSingle().flatMap(bitmap ->
            manager.buildProgressBarViewData(bitmap)
        );
    }

    private Single buildProgressBarViewData(Bitmap bitmap) {
        // A single level at progressRequired 1f, on the same fraction scale as the progress value
        // computed below, carrying the loaded bitmap.
        W3EventProgressBarViewData.W3EventProgressBarViewLevel viewLevel = W3EventProgressBarViewData.W3EventProgressBarViewLevel.builder()
                .mysteryBoxDrawable(R.drawable.tileset_default_tile)
                .mysteryBoxDrawableHighRes(R.drawable.tileset_default_tile)
                .mysteryBoxBitmap(bitmap)
                .imageScale(.2f)
                .progressRequired(1f)
                .build();
        List<W3EventProgressBarViewData.W3EventProgressBarViewLevel> viewLevels = new ArrayList<>();
        viewLevels.add(viewLevel);

        CustomTilesetUserDataDatabaseModel userData = repository.getUserDataForUserAndTileset(userCenter.getCurrentUserId(), this.tilesetModel.tilesetId());
        // Fraction of the target: for example, progress 3 with a target of 10 gives 0.3, and a
        // user with no stored data for this tileset shows 0.
        float progress = userData == null ? 0 : ((float)userData.collectionProgress()) / this.tilesetModel.collectionTarget();

        return Single.just(W3EventProgressBarViewData.builder()
                .levels(viewLevels)
                .levelsYOffsetDp(-10)
                .progressCounterPosition(W3EventProgressBarViewData.ProgressCounter.BELOW)
                .progressCounterMax(tilesetModel.collectionTarget())
                .progress(progress)
                .showMysteryBoxes(true)
                .showSegments(false)
                .fillColor(Utils.safeParseColor(tilesetModel.themeColor(), 0))
                .backgroundColor(Utils.safeParseColor("0x66FFFFFF", R.color.white_40))
                .progressBarHeightDp(20)
                .progressBarRightMarginDp(50)
                .title(context.getString(R.string.customtile_rewards_flow_title, tilesetModel.getDisplayName()))
                .build());
    }

    @Override
    public int getScoreToWin() {
        // The collection target serves both as the score to win and as the counter maximum in the
        // progress bar.
        return tilesetModel.collectionTarget();
    }

    /**
     * The doober image of this tileset.
     */
    @Override
    public Single<Bitmap> getImage() {
        return assetManager.loadAssetFromTilesetId(this.tilesetModel.tilesetId(), CustomTileAssetType.PROGRESS_DOOBER).toSingle();
    }

    @Override
    public Single<LottieComposition> getBackgroundLottie() {
        // No background animation; the Single emits null.
        return Single.just(null);
    }

    @Override
    public String getDisplayName(int progress) {
        // The doober name does not vary with progress.
        return tilesetModel.getDooberDisplayName();
    }

    @Override
    public String getDescription() {
        // Maps the model's roll group id to a TilesetRollGroup and returns that group's display
        // string.
        return context.getString(TilesetRollGroup.fromId(tilesetModel.tileRollGroup()).displayStringRes());
    }

    @Override
    public BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback() {
        return null;
    }

    @Override
    public boolean shouldIncludeRewardInResults() {
        return true;
    }
}
