/*
 * Claims the rewards earned from a watched video and opens the rewards dialog, optionally
 * refreshing inventory first until claimable items appear. `execute` stores the data. With refresh
 * requested, it shows a loading dialog and starts `refreshInventory`; otherwise it claims whatever
 * the manager already lists. A refresh error, or a completion with no items, raises `retryCount`
 * and loops back into `refreshInventory`, which ends in `handleFailure` after four attempts. A
 * successful claim dismisses the loading dialog, records analytics, registers the view, opens the
 * rewards dialog and clears the claim subscription. `retryCount` is never reset, so a second
 * `execute` on the same instance starts from the earlier count.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Navigator responsible for claiming Watch to Earn reward and opening the Reward Dialog. When asked
 * to, it refreshes the inventory and retries until Claimable Items are found.
 * In case the claimable items aren't found after a number of retries, an error dialog is presented
 * informing the user that the rewards weren't granted.
 * Takes care of showing a Loading dialog while the items are being refreshed.
 */
@AutoFactory
public class WatchToEarnFetchRewardsNavigator extends BaseNavigator<WatchToEarnFetchRewardsNavigatorData> {

    private final WatchToEarnManager watchToEarnManager;
    private final ClaimClaimableItemsUseCase claimItemsUseCase;
    private final WatchToEarnRewardsDialogNavigatorFactory rewardsDialogNavigatorFactory;
    private final MysteryBoxManager mysteryBoxManager;
    private final InventoryManager inventoryManager;
    private final WatchToEarnTaxonomyHelper taxonomyHelper;
    private final ExceptionLogger exceptionLogger;
    private WatchToEarnFetchRewardsNavigatorData data;
    /**
     * Attempts run while this is below 4. For example, empty results after refreshes one to four
     * raise it to 4, and the next `refreshInventory` call goes to `handleFailure` instead of a
     * fifth refresh.
     */
    private int retryCount = 0;
    private LoadingDialogView loadingDialog;
    /**
     * Set when a claim starts and cleared only in `onClaimSuccess`. `claimItems` starts a claim
     * only while this is null, so a second request during a claim is dropped.
     */
    private Subscription subscription;

    @Inject
    public WatchToEarnFetchRewardsNavigator(Words2UXBaseActivity activity,
                                            @Provided WatchToEarnManager watchToEarnManager,
                                            @Provided ClaimClaimableItemsUseCase claimItemsUseCase,
                                            @Provided WatchToEarnRewardsDialogNavigatorFactory rewardsDialogNavigatorFactory,
                                            @Provided MysteryBoxManager mysteryBoxManager,
                                            @Provided InventoryManager inventoryManager,
                                            @Provided WatchToEarnTaxonomyHelper taxonomyHelper,
                                            @Provided ExceptionLogger exceptionLogger) {
        super(activity);

        this.watchToEarnManager = watchToEarnManager;
        this.claimItemsUseCase = claimItemsUseCase;
        this.rewardsDialogNavigatorFactory = rewardsDialogNavigatorFactory;
        this.mysteryBoxManager = mysteryBoxManager;
        this.inventoryManager = inventoryManager;
        this.taxonomyHelper = taxonomyHelper;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Attempts to claim the rewards and navigate to the rewards dialog.
     *
     */
    @Override
    public void execute(WatchToEarnFetchRewardsNavigatorData navigatorData) {
        this.data = navigatorData;

        // In refresh mode the loading dialog is shown only if the activity exists and is not
        // finishing, but the refresh runs either way. `dismissLoadingDialog` copes with the dialog
        // never having been created.
        if (this.data.shouldRefreshInventory()) {
            Activity activity = this.getActivity();

            if (activity != null && !activity.isFinishing()) {
                this.loadingDialog = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
                this.loadingDialog.show();
            }
            this.refreshInventory();

        } else {
            // Without refresh, an empty list means nothing happens: no claim, no error dialog and
            // no analytics event.
            List<Long> itemIds = this.watchToEarnManager.getClaimableItems();
            if (!itemIds.isEmpty()) {
                this.claimItems(itemIds);
            }
        }
    }

    private void dismissLoadingDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    private void refreshInventory() {
        if (this.retryCount < 4) {
            // The refresh works on the executor scheduler, and its results arrive on the main
            // thread, so the handlers may touch dialogs. The delay holds each result back about
            // 500 ms before it reaches the handlers.
            this.inventoryManager.refreshInventoryItems()
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> onRefreshSignal(v), e -> onRefreshError(e), () -> onInventoryRefreshed());
        } else {
            this.handleFailure();
        }
    }

    /**
     * Logs the error and tries again. An error counts toward the same four-attempt limit as an
     * empty result.
     */
    private void onRefreshError(Throwable e) {
        this.exceptionLogger.caughtException(e);
        this.retryCount += 1;
        this.refreshInventory();
    }

    private void onInventoryRefreshed() {
        // Re-reads claimable items once a refresh completes. For example, empty lists after the
        // first and second refreshes raise `retryCount` to 2 and start a third refresh.
        List<Long> itemIds = this.watchToEarnManager.getClaimableItems();
        if (itemIds.isEmpty()) {
            this.retryCount += 1;
            this.refreshInventory();
        } else {
            this.claimItems(itemIds);
        }
    }

    private void claimItems(List<Long> itemIds) {
        if (this.subscription == null) {
            this.subscription = this.claimItemsUseCase.execute(itemIds, this::onClaimSuccess, this::onClaimError);
        }
    }

    private void onClaimError(Throwable e) {
        // Only in refresh mode does a claim error lead to `handleFailure`. Otherwise the error is
        // not acted on here.
        if (this.data.shouldRefreshInventory()) {
            this.handleFailure();
        }
    }

    // Show the user an error dialog and dismisses loading dialog
    private void handleFailure(){
        this.dismissLoadingDialog();
        // Reached when refresh attempts run out and on a claim error in refresh mode. The failure
        // event is recorded before the manager shows its try-again dialog.
        this.taxonomyHelper.trackW2ERewardGrantFailed();
        this.watchToEarnManager.showTryAgainErrorDialog();
    }

    private void onClaimSuccess(ClaimableClaimResult result) {
        List<MysteryBoxRewardViewModel> rewards = this.mysteryBoxManager.convertClaimResultToViewModels(result);

        // The rewards dialog is opened directly rather than through the popup manager. It is
        // flagged as showing watch-to-earn rewards and tagged with the original surfacing
        // location.
        RewardsSummaryDialogNavigatorData data = RewardsSummaryDialogNavigatorData.builder()
                .mysteryBoxRewards(rewards)
                .usePopupManager(false)
                .isShowingWatchToEarnRewards(true)
                .surfacingLocation(this.data.surfacingLocation()).build();

        this.dismissLoadingDialog();

        this.taxonomyHelper.trackW2ERewardGranted();

        // Views from the popup-manager location are not registered here. The button layout never
        // shows its watch button for that location either.
        if (this.data.surfacingLocation() != WatchToEarnSurfacingLocation.POPUP_MANAGER) {
            this.watchToEarnManager.registerView(this.data.surfacingLocation());
        }

        this.rewardsDialogNavigatorFactory.create(getActivity()).execute(data);

        // Clearing the subscription lets a later `claimItems` call start a new claim.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    /**
     * Refresh values are ignored; only completion or an error moves the flow on.
     */
    private static void onRefreshSignal(Void v) {
        // No-op. Wait until refresh completes
    }
}
