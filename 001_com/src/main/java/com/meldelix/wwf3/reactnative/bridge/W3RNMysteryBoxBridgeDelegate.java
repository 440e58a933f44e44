/*
 * Serves the React Native mystery box drawer: one entry opens a single box on the native open-box
 * screen, the other claims up to a configured number of claimable items in one request and shows
 * their rewards. Dependencies are field-injected, and the constructor itself asks the app
 * component to inject them. claimAllMysteryBoxes shows a loading dialog, starts the claim use case
 * and keeps its subscription in mSubscriptions; the outcome lands in onClaimSucceeded or
 * onClaimFailed, which dismiss that dialog and report the flow as finished to the mystery box
 * manager. Analytics calls track each step with the box count and package ids.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.app.Activity;

import com.bugsnag.android.Bugsnag;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.reactnative.bridge.RNMysteryBoxBridge;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

public class W3RNMysteryBoxBridgeDelegate implements RNMysteryBoxBridge.IDelegate {

  /**
   * Tag handed to the exception logger when a claim-all request fails.
   */
  static final String logTag = "W3RNMysteryBoxBridgeDelegate";

  @Inject
  CustomTileEOSConfig mCustomTileEOSConfig;

  @Inject
  Words2Application mApplication;

  @Inject
  RewardsSummaryDialogNavigatorFactory mRewardsSummaryDialogNavigatorFactory;

  @Inject
  ClaimClaimableItemsUseCase mClaimUseCase;

  @Inject
  ClaimableManager mClaimableManager;

  @Inject
  MysteryBoxManager mMysteryBoxManager;

  @Inject
  ExceptionLogger mExceptionLogger;

  @Inject
  ConfirmationDialogNavigatorFactory mConfirmationDialogNavigatorFactory;

  @Inject
  Words2ConnectivityManager mConnectivityManager;

  @Inject
  MysteryBoxTaxonomyHelper mMysteryBoxTaxonomyHelper;

  @Inject
  InventoryManager mInventoryManager;

  @Inject
  Words2UserCenter mUserCenter;

  @Inject
  OpenMysteryBoxNavigatorFactory mOpenMysteryBoxNavigatorFactory;

  /**
   * Holds the subscription of each claim-all request started by this instance; it is created with
   * the instance rather than injected.
   */
  CompositeSubscription mSubscriptions = new CompositeSubscription();

  @Inject
  public W3RNMysteryBoxBridgeDelegate() {
    // Injection is requested from inside the constructor, so an instance made with plain new still
    // has its fields set; the Factory then assigns each field again after construction.
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public void claimMysteryBox(String mysteryBoxId) {
    // The string id from React Native is parsed by the Long constructor, so a non-numeric id
    // throws NumberFormatException; the map is then looked up by that Long key, and the cast
    // expects the stored value to be a MysteryBoxModel.
    MysteryBoxModel mysteryBox = (MysteryBoxModel) mMysteryBoxManager.getMysteryBoxes().get(new Long(mysteryBoxId));
    if (mysteryBox != null) {
      mMysteryBoxTaxonomyHelper.trackClaimMysteryBoxRewardsDrawer(mysteryBox.packageId(),
                                                                  mysteryBox.taxonomyClazz(),
                                                                  mysteryBox.taxonomyGenus());
      final OpenMysteryBoxNavigatorData data = OpenMysteryBoxNavigatorData.builder()
          .mysteryBox(mysteryBox)
          .build();
      // Tracking happens before navigation, and the open-box screen receives the whole model
      // rather than the id.
      mOpenMysteryBoxNavigatorFactory.create(mApplication.getCurrentActivity()).execute(data);
    } else {
      // An unknown id shows nothing to the user; it only leaves a breadcrumb carrying the id and
      // reports a RuntimeException to Bugsnag.
      Bugsnag.leaveBreadcrumb("MB Claim Error. id: " + mysteryBoxId);
      Bugsnag.notify(new RuntimeException("Unable to claim mysteryBox"));
    }
  }


  @Override
  public void claimAllMysteryBoxes() {

    // The manager gets a fresh empty list and true; the order of the list it returns decides which
    // items survive the cap below.
    final List<ClaimableItem> allClaimableItems = mClaimableManager.getClaimableItems(new ArrayList<>(), true);
    final List<ClaimableItem> claimableSubsetOfItems = new ArrayList<>();
    final int amountOfClaimableItemsToShow = mCustomTileEOSConfig.getRewardsFlowMbCap();

    // Cap the number of mystery boxes at the configured limit
    for (ClaimableItem claimableItem : allClaimableItems) {
      // Checked before each add, so the subset never exceeds the cap: with 7 claimable items and a
      // cap of 5 the first 5 are kept, and a cap of 0 or less keeps none.
      if (claimableSubsetOfItems.size() >= amountOfClaimableItemsToShow) {
        break;
      }
      claimableSubsetOfItems.add(claimableItem);
    }

    // Ids and package ids both come from the capped subset, so analytics and the claim request
    // cover the same boxes; the click is tracked before the activity check, even when no claim is
    // sent.
    final List<Long> mysteryBoxIds = mMysteryBoxManager.getUnclaimedMysteryBoxIdsFromProductMap(claimableSubsetOfItems);
    final List<String> taxonomyPackageIds = mMysteryBoxManager.getUnclaimedMysteryBoxPackageIdsFromProductMap(claimableSubsetOfItems);
    mMysteryBoxTaxonomyHelper.trackDrawerClaimAllClick(mysteryBoxIds.size(), taxonomyPackageIds);

    Activity activity = mApplication.getCurrentActivity();
    // Without a live activity there is nowhere to show the loading dialog, and no claim request is
    // made at all.
    if (activity != null && !activity.isFinishing()) {
      final LoadingDialogView loadingDialogView = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
      loadingDialogView.show();
      // Both callbacks capture the same loading dialog and id lists, so whichever one runs can
      // dismiss the dialog and report counts for exactly this request.
      mSubscriptions.add(mClaimUseCase.execute(mysteryBoxIds,
          (claimResult) -> onClaimSucceeded(mysteryBoxIds, taxonomyPackageIds, loadingDialogView, claimResult),
          (exception) -> onClaimFailed(loadingDialogView, mysteryBoxIds, taxonomyPackageIds, exception)));
    }
  }

  private void onClaimSucceeded(List<Long> mysteryBoxIds, List<String> taxonomyPackageIds, LoadingDialogView loadingDialogView, ClaimableClaimResult claimResult) {
    // The manager records the result first; the rewards are then converted to view models and
    // sorted in place before reaching the summary dialog.
    mMysteryBoxManager.onMysteryBoxOpened(claimResult);

    final List rewardViewModels = mMysteryBoxManager.convertClaimResultToViewModels(claimResult);

    mMysteryBoxManager.sortRewards(rewardViewModels);

    final RewardsSummaryDialogNavigatorData data = RewardsSummaryDialogNavigatorData.builder()
        .mysteryBoxRewards(rewardViewModels)
        .isShowingWatchToEarnRewards(false)
        .callback((greatCount) -> onRewardsSummaryClosed(mysteryBoxIds, taxonomyPackageIds, greatCount))
        .build();

    // The summary opens on whichever activity is current when the callback runs, and the loading
    // dialog is dismissed only after the summary has been started.
    mRewardsSummaryDialogNavigatorFactory.create(Words2Application.getInstance().getCurrentActivity()).execute(data);
    loadingDialogView.dismiss();
  }

  private void onRewardsSummaryClosed(List<Long> mysteryBoxIds, List<String> taxonomyPackageIds, Integer greatCount) {
    // A null count skips only the great-click tracking; the flow is still finished with true once
    // the summary closes.
    if (greatCount != null) {
      mMysteryBoxTaxonomyHelper.trackDrawerClaimAllGreatClick(greatCount, mysteryBoxIds.size(), taxonomyPackageIds);
    }
    mMysteryBoxManager.onMysteryBoxFlowFinished(true);
  }

  private void onClaimFailed(LoadingDialogView loadingDialogView,
                             List<Long> mysteryBoxIds,
                             List<String> taxonomyPackageIds,
                             Throwable exception) {

    loadingDialogView.dismiss();

    ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
        .setTitle(R.string.dialog_error)
        .setSubtitle(R.string.gdpr_request_data_error_dialog_message)
        .build();

    mConfirmationDialogNavigatorFactory.create(mApplication.getCurrentActivity()).execute(data);
    // Finished with false here, where the success path passes true after the summary closes.
    mMysteryBoxManager.onMysteryBoxFlowFinished(false);

    final int amountToClaim = mysteryBoxIds.size();
    mMysteryBoxTaxonomyHelper.trackDrawerClaimAllError(amountToClaim, taxonomyPackageIds);

    // Log the error for tracking
    mExceptionLogger.caughtException(logTag, exception);

    // The refresh is attempted only for a logged-in, connected user; it runs on the executor
    // scheduler and both its result and its error are discarded, so a failing refresh changes
    // nothing here.
    if (mUserCenter.hasLoggedInUser() && mConnectivityManager.isConnected()) {
      // Fire this and forget it. Use empty action to avoid rxjava message
      mInventoryManager.refreshInventoryItems()
          .subscribeOn(W2Schedulers.executorScheduler())
          .subscribe(Actions.empty(), Actions.empty());
    }
  }
}
