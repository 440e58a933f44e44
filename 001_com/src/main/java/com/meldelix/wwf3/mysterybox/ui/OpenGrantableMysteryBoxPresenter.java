/*
 * Builds the grant step of opening a mystery box for the daily drip and daily login bonus flows,
 * on top of the shared OpenMysteryBoxPresenter flow. Three flags set at construction pick one of
 * three grant use cases in claimMysteryBox. Its product list is either turned into reward view
 * models and queued as fragments, or reported as a failure through flowSuccessful and the rewards
 * relay. createFragmentData carries the login-bonus flag into each reward fragment.
 * updateEndOfFlowListeners first lets the parent finish, then tells the matching finished-flow use
 * cases whether the flow succeeded.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import rx.Subscriber;
import rx.functions.Actions;

@AutoFactory
public class OpenGrantableMysteryBoxPresenter extends OpenMysteryBoxPresenter {

  /**
   * Set once by the constructor. isDailyLoginBonus, with isBridgedDailyLoginBonus as a sub-choice,
   * picks the grant use case, and isBridgedDailyLoginBonus has no effect unless isDailyLoginBonus
   * is true; isDailyDrip is read only in updateEndOfFlowListeners.
   */
  private boolean isDailyDrip;
  private boolean isDailyLoginBonus;
  private boolean isBridgedDailyLoginBonus;

  /**
   * All three grant use cases are injected, but claimMysteryBox executes just one of them per
   * presenter.
   */
  private GrantDailyDripMysteryBoxUseCase grantDailyDripMysteryBoxUseCase;
  private GrantDailyLoginBonusMysteryBoxUseCase grantDailyLoginBonusMysteryBoxUseCase;
  private GrantBridgedDailyLoginBonusMysteryBoxUseCase grantBridgedDailyLoginBonusMysteryBoxUseCase;
  /**
   * Executed from updateEndOfFlowListeners with the flow's success flag; with both isDailyDrip and
   * isDailyLoginBonus true, two of these run.
   */
  private DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase;
  private DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase;
  private BridgedDailyLoginBonusFlowFinishedUseCase bridgedDailyLoginBonusFlowFinishedUseCase;

  OpenGrantableMysteryBoxPresenter(@Named("intent_claimable_id") @Provided long claimableId,
                                   @Named("intent_package_id") @Provided String packageId,
                                   @Provided MysteryBoxType mysteryBoxType,
                                   @Named("intent_taxonomy_class") @Provided String mysteryBoxTaxonomyClass,
                                   @Named("intent_taxonomy_genus") @Provided String mysteryBoxTaxonomyGenus,
                                   @Named("intent_title_override") @Provided String mysteryBoxTitleOverride,
                                   @Named("intent_subtitle_override") @Provided String mysteryBoxSubtitleOverride,
                                   @Provided MysteryBoxManager mysteryBoxManager,
                                   @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
                                   @Provided AudioManager audioManager,
                                   @Provided PopupManager popupManager,
                                   @Provided ExceptionLogger exceptionLogger,
                                   @Provided MysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
                                   @Provided EconomyManager economyManager,
                                   @Provided GrantDailyDripMysteryBoxUseCase grantDailyDripMysteryBoxUseCase,
                                   @Provided GrantDailyLoginBonusMysteryBoxUseCase grantDailyLoginBonusMysteryBoxUseCase,
                                   @Provided GrantBridgedDailyLoginBonusMysteryBoxUseCase grantBridgedDailyLoginBonusMysteryBoxUseCase,
                                   @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
                                   @Provided Words2ConnectivityManager connectivityManager,
                                   @Provided InventoryManager inventoryManager,
                                   @Provided Words2UserCenter userCenter,
                                   @Provided DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase,
                                   @Provided DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase,
                                   @Provided BridgedDailyLoginBonusFlowFinishedUseCase bridgedDailyLoginBonusFlowFinishedUseCase,
                                   OpenMysteryBoxFragment openMysteryBoxFragment,
                                   boolean isDailyDrip,
                                   boolean isDailyLoginBonus,
                                   boolean isBridgedDailyLoginBonus) {
    // The parent gets every shared collaborator, so mExceptionLogger, flowSuccessful,
    // rewardsResultRelay and mTaxonomyHelper used below are its fields. This class keeps only the
    // grant and finished-flow use cases.
    super(claimableId,
          packageId,
          mysteryBoxType,
          mysteryBoxTaxonomyClass,
          mysteryBoxTaxonomyGenus,
          mysteryBoxTitleOverride,
          mysteryBoxSubtitleOverride,
          mysteryBoxManager,
          claimClaimableItemUseCase,
          audioManager,
          popupManager,
          exceptionLogger,
          mysteryBoxFlowFinishedUseCase,
          economyManager,
          mysteryBoxTaxonomyHelper,
          connectivityManager,
          inventoryManager,
          userCenter,
          openMysteryBoxFragment);

    // Nothing ties the flags together; every combination is stored as given and resolved by the
    // branches in the methods below.
    this.isDailyDrip = isDailyDrip;
    this.isDailyLoginBonus = isDailyLoginBonus;
    this.isBridgedDailyLoginBonus = isBridgedDailyLoginBonus;
    this.grantDailyDripMysteryBoxUseCase = grantDailyDripMysteryBoxUseCase;
    this.grantDailyLoginBonusMysteryBoxUseCase = grantDailyLoginBonusMysteryBoxUseCase;
    this.grantBridgedDailyLoginBonusMysteryBoxUseCase = grantBridgedDailyLoginBonusMysteryBoxUseCase;
    this.dailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
    this.dailyLoginBonusFlowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
    this.bridgedDailyLoginBonusFlowFinishedUseCase = bridgedDailyLoginBonusFlowFinishedUseCase;
  }

  /**
   * Example: with isDailyLoginBonus=true and isBridgedDailyLoginBonus=false,
   * grantDailyLoginBonusMysteryBoxUseCase runs. With isDailyLoginBonus=false, the daily drip grant
   * runs whatever the other two flags hold.
   */
  @Override
  protected void claimMysteryBox() {
    UseCase useCase;
    if (isDailyLoginBonus) {
      if (isBridgedDailyLoginBonus) {
        useCase = grantBridgedDailyLoginBonusMysteryBoxUseCase;
      } else {
        useCase = grantDailyLoginBonusMysteryBoxUseCase;
      }
    } else {
      useCase = grantDailyDripMysteryBoxUseCase;
    }
    // null is passed as the use case argument, and the returned subscription goes to the parent's
    // registerSubscription.
    registerSubscription(useCase.execute(null, new Subscriber<List<Product>>() {
      @Override
      public void onCompleted() { }

      @Override
      public void onError(Throwable e) {
        // A failure is logged and then reported the same way as an empty grant. flowSuccessful
        // becomes false, which updateEndOfFlowListeners later forwards, and false is pushed to the
        // rewards relay.
        mExceptionLogger.caughtException(e);
        flowSuccessful = false;
        mRewardsResultRelay.call(false);
      }

      @Override
      public void onNext(List<Product> products) {
        // An empty product list counts as a failed grant; returning here skips the claim tracking
        // and the fragment queueing.
        if (ListUtils.isEmpty(products)) {
          flowSuccessful = false;
          mRewardsResultRelay.call(false);
          return;
        }
        mTaxonomyHelper.trackMysteryBoxFromRewardsDrawerClaimed();

        // createAndAddViewModels fills these three lists across all products, and queueFragments
        // then gets all three together, so they are created once before the loop and shared by
        // every pass.
        List<MysteryBoxRewardViewModel> rewardViewModels = new ArrayList<>();
        List<MysteryBoxRewardViewModel> specialRewardsForMysteryBox = new ArrayList<>();
        List<SpecialRewardViewModel> specialRewardViewModels = new ArrayList<>();

        // Products are handled in list order. Example: [A x2, B x1] calls createAndAddViewModels
        // with (A, 2) and then (B, 1) on the same three lists, and queueFragments runs once after
        // both.
        for (Product product : products) {
          String productIdentifier = product.productIdentifier();
          int quantity = product.quantity();

          createAndAddViewModels(rewardViewModels, specialRewardsForMysteryBox, specialRewardViewModels, productIdentifier, quantity);
        }

        queueFragments(rewardViewModels, specialRewardsForMysteryBox, specialRewardViewModels);
      }
    }));
  }

  /**
   * A bridged login bonus also has isDailyLoginBonus true, so its fragments are marked the same as
   * the plain login bonus; daily drip fragments get false.
   */
  @Override
  protected RewardFragment.FragmentData createFragmentData(List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModels, SpecialRewardViewModel specialRewardViewModel) {
    return RewardFragment.FragmentData.builder()
        .mysteryBoxRewardViewModelList(mysteryBoxRewardViewModels)
        .specialRewardViewModel(specialRewardViewModel)
        .isDailyLoginBonus(isDailyLoginBonus).build();
  }

  @Override
  protected void updateEndOfFlowListeners() {
    // The parent's end-of-flow work runs first; the flow-specific use cases below are subscribed
    // after it.
    super.updateEndOfFlowListeners();
    if (isDailyDrip) {
      // Actions.empty() is passed for both callbacks, so nothing here reacts to the outcome; the
      // call only reports flowSuccessful as it stands when this method runs.
      registerSubscription(dailyDripFlowFinishedUseCase.execute(flowSuccessful, Actions.empty(), Actions.empty()));
    }
    // This is checked independently of isDailyDrip. A bridged bonus runs only the bridged finished
    // use case, never the plain one as well.
    if (isDailyLoginBonus) {
      if (isBridgedDailyLoginBonus) {
        registerSubscription(bridgedDailyLoginBonusFlowFinishedUseCase.execute(flowSuccessful, Actions.empty(), Actions.empty()));
      } else {
        registerSubscription(dailyLoginBonusFlowFinishedUseCase.execute(flowSuccessful, Actions.empty(), Actions.empty()));
      }
    }
  }
}
