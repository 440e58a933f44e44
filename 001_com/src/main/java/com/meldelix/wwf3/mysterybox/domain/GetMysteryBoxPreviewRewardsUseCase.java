/*
 * Builds the list of preview rewards shown for a mystery box package. It picks the config
 * identifier through MysteryBoxManager, fetches that MysteryBoxConfigData from
 * MysteryBoxEOSConfig, and turns each preview item into a MysteryBoxPreviewRewardPresenter holding
 * its name and icon resources and its min and max counts. Items whose name maps to INVALID are
 * dropped. Custom tile items are kept only while CustomTileManager reports custom tiles as
 * enabled.
 */
package com.meldelix.wwf3.mysterybox.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewRewardPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewRewardViewData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMysteryBoxPreviewRewardsUseCase extends UseCase<List<MysteryBoxPreviewRewardPresenter>, String> {

    private MysteryBoxEOSConfig eosConfig;
    private CustomTileManager customTileManager;
    private MysteryBoxManager mysteryBoxManager;

    @Inject
    public GetMysteryBoxPreviewRewardsUseCase(CustomTileManager customTileManager,
            MysteryBoxEOSConfig eosConfig,
            MemoryLeakMonitor memoryLeakMonitor,
            MysteryBoxManager mysteryBoxManager,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.eosConfig = eosConfig;
        this.mysteryBoxManager = mysteryBoxManager;
        this.customTileManager = customTileManager;
    }

    @Override
    public Observable<List<MysteryBoxPreviewRewardPresenter>> buildUseCaseObservable(
            String packageIdentifier) {

        // Prefer the package's roll product identifier when it has one
        String requestIdentifier = mysteryBoxManager.getRollProductIdentifierOfMysteryBoxPackage(packageIdentifier);
        // TextUtils.isEmpty is true for both null and "", so either result falls back to the
        // package identifier itself.
        if (TextUtils.isEmpty(requestIdentifier)) {
            requestIdentifier = packageIdentifier;
        }

        // The config lookup runs when the observable is built; only the conversion to presenters
        // runs inside map once it is subscribed.
        return Observable.just(eosConfig.getConfigData(requestIdentifier)).map(this::toPreviewRewards);
    }

    /**
     * Presenters keep the order of the preview items in the config. The custom tile check is made
     * once per item during this conversion, so it reflects the setting at subscription time.
     */
    private List toPreviewRewards(MysteryBoxConfigData config) {
        List<MysteryBoxPreviewRewardPresenter> rewards = new ArrayList<>();

        for (MysteryBoxConfigData.PreviewItem previewItem : config.previewItems()) {
            MysteryBoxPreviewRewardViewData rewardViewData = MysteryBoxPreviewRewardViewData.fromIdentifier(previewItem.name());
            boolean validView;
            // INVALID means the item's name did not map to any known reward view, so there are no
            // resources to show for it.
            if (rewardViewData == MysteryBoxPreviewRewardViewData.INVALID) {
                validView = false;
            } else if (rewardViewData == MysteryBoxPreviewRewardViewData.CUSTOM_TILES) {
                validView = customTileManager.isCustomTilesEnabled();
            } else {
                validView = true;
            }

            if (validView) {
                // min and max are passed through as they were read from the config, with no check
                // between them. For example, min 1 and max 3 give a presenter with 1 and 3.
                int min = previewItem.min();
                int max = previewItem.max();
                MysteryBoxPreviewRewardPresenter presenter = new MysteryBoxPreviewRewardPresenter(
                        rewardViewData.getNameResource(), rewardViewData.getIconResource(), min, max);
                rewards.add(presenter);
            }
        }

        return rewards;
    }
}
