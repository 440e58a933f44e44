/*
 * Presenter for a mystery box granted by the daily drip or the daily login bonus flow, bridged or
 * not, built on MysteryBoxPresenter. On the first entry into the fragment it sets the texts, then
 * either plays the intro for a real box or, when the type is NONE, shows a spinner and claims at
 * once. A claim runs one of three grant use cases chosen by the flags, maps the returned products
 * to view models, sorts them, and has the view animate them. When the flow ends,
 * updateEndOfFlowListeners also runs the finished use case that matches the flags, which are set
 * only in the constructor.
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
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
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
public class GrantableMysteryBoxPresenter extends MysteryBoxPresenter {

  /**
   * Kept here as well as passed to super; used to refetch challenges after a claim that yields a
   * doober reward.
   */
  private W3ScoreEventChallengeManager challengeManager;
  private final GrantDailyDripMysteryBoxUseCase grantDailyDripUseCase;
  private final GrantDailyLoginBonusMysteryBoxUseCase grantDailyLoginBonusUseCase;
  private final GrantBridgedDailyLoginBonusMysteryBoxUseCase grantBridgedDailyLoginBonusUseCase;
  private final DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase;
  private final DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase;
  private final BridgedDailyLoginBonusFlowFinishedUseCase bridgedDailyLoginBonusFlowFinishedUseCase;
  /**
   * isDailyLoginBonus outranks the drip path when choosing the grant use case, and isBridged is
   * read only when isDailyLoginBonus is true.
   */
  private boolean isDailyDrip;
  private boolean isDailyLoginBonus;
  private boolean isBridged;
  /**
   * Makes the first-entry work run at most once per presenter; later entries take the re-entry
   * branch instead.
   */
  private boolean initialViewCaptured;

  public GrantableMysteryBoxPresenter(@Provided MysteryBoxManager mysteryBoxManager,
                                      @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
                                      @Provided EconomyManager economyManager,
                                      @Provided W3ScoreEventChallengeManager challengeManager,
                                      @Provided ExceptionLogger exceptionLogger,
                                      @Provided Words2ConnectivityManager connectivityManager,
                                      @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                                      @Provided EventChallengeTaxonomyHelper challengeTaxonomyHelper,
                                      @Provided GrantDailyDripMysteryBoxUseCase grantDailyDripUseCase,
                                      @Provided GrantDailyLoginBonusMysteryBoxUseCase grantDailyLoginBonusUseCase,
                                      @Provided GrantBridgedDailyLoginBonusMysteryBoxUseCase grantBridgedDailyLoginBonusUseCase,
                                      @Provided MysteryBoxType mysteryBoxType,
                                      @Provided MysteryBoxFlowFinishedUseCase onFinishUseCase,
                                      @Provided @Named("confirmation_button_text_override_resource") int confirmationButtonTextOverrideResId,
                                      @Provided @Named("is_daily_drip") boolean isDailyDrip,
                                      @Provided @Named("is_daily_login_bonus") boolean isDailyLoginBonus,
                                      @Provided @Named("is_bridged") boolean isBridged,
                                      @Provided DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase,
                                      @Provided DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase,
                                      @Provided BridgedDailyLoginBonusFlowFinishedUseCase bridgedDailyLoginBonusFlowFinishedUseCase,
                                      @Provided AudioManager audioManager,
                                      @Provided PopupManager popupManager,
                                      @Provided EventCarouselDataUseCase eventCarouselDataUseCase,
                                      MysteryBoxView view) {
    // The two nulls and the -1 are fixed values for base-class parameters this subclass never
    // fills in.
    super(mysteryBoxManager,
            claimClaimableItemUseCase,
            economyManager,
            challengeManager,
            exceptionLogger,
            connectivityManager,
            taxonomyHelper,
            challengeTaxonomyHelper,
            mysteryBoxType,
            onFinishUseCase,
            confirmationButtonTextOverrideResId,
            null,
            null,
            -1,
            audioManager,
            popupManager,
            eventCarouselDataUseCase, view);

    this.challengeManager = challengeManager;
    this.grantDailyDripUseCase = grantDailyDripUseCase;
    this.grantDailyLoginBonusUseCase = grantDailyLoginBonusUseCase;
    this.grantBridgedDailyLoginBonusUseCase = grantBridgedDailyLoginBonusUseCase;
    this.isDailyDrip = isDailyDrip;
    this.isDailyLoginBonus = isDailyLoginBonus;
    this.isBridged = isBridged;
    this.dailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
    this.dailyLoginBonusFlowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
    this.bridgedDailyLoginBonusFlowFinishedUseCase = bridgedDailyLoginBonusFlowFinishedUseCase;
  }

  @Override
  public void doOnEnterFragment() {
    // Capture initial view.
    if (!initialViewCaptured) {
      initialViewCaptured = true;
      setText();
      // A real box waits for the user's tap, so only the intro starts and the screen is marked as
      // showing in the manager.
      if (mysteryBoxType != MysteryBoxType.NONE) {
        GrantableMysteryBoxPresenter.this.view.startIntroAnimation();
        mysteryBoxManager.setIsShowingMysteryBoxScreen(true);
        trackTaxonomy(MysteryBoxTaxonomyType.PACKAGE_GRANT_OVERLAY_VIEW);
      } else {
        // With type NONE there is no box to tap, so the spinner appears and the claim starts right
        // away.
        showLoadingSpinner();
        // We don't require the user to tap on the box for rewards grants. Auto claim them.
        onMysteryBoxClickedAction();
      }
    } else if (mysteryBoxType == MysteryBoxType.NONE && GrantableMysteryBoxPresenter.this.view != null) {
      // With rewards delayed grants, wait to start auto dismiss timer until we
      // reenter the fragment.
      GrantableMysteryBoxPresenter.this.view.startAutoDismissTimer();
    }

    // Audio resumes on every entry, first or not.
    audioManager.onResume();
  }

  /* Protected: */

  @Override
  protected void setText() {
    // The drip strings are shown for any drip grant and for any box type other than NONE, so a
    // login bonus with a BRONZE box also gets them. Only a non-drip grant with type NONE gets an
    // empty title and description.
    if (isDailyDrip || mysteryBoxType != MysteryBoxType.NONE) {
      GrantableMysteryBoxPresenter.this.view.setTitleText(getActivity().getString(R.string.daily_drip_mystery_box_overlay_title));
      GrantableMysteryBoxPresenter.this.view.setDescriptionText(getActivity().getString(R.string.daily_drip_mystery_box_overlay_description));
    } else {
      GrantableMysteryBoxPresenter.this.view.setTitleText("");
      GrantableMysteryBoxPresenter.this.view.setDescriptionText("");
    }
  }

  @Override
  protected void showLoadingSpinner() {
    if (GrantableMysteryBoxPresenter.this.view != null) {
      // The argument is true only for type NONE; nothing is shown when the view is null.
      GrantableMysteryBoxPresenter.this.view.showLoadingAnimation(mysteryBoxType == MysteryBoxType.NONE);
    }
  }

  @Override
  protected void onMysteryBoxClickedTaxonomy() {
    // Clicks are tracked through the rewards-drawer call whichever grant flag is set.
    mysteryBoxTaxonomyHelper.trackMysteryBoxFromRewardsDrawerClaimed();
  }

  /**
   * This and the three overlay tracking hooks below are no-ops, so base-class calls to them record
   * nothing for this presenter.
   */
  @Override
  protected void trackPackageGrantOverlayView(String action, String page, String section) {

  }

  @Override
  protected void trackPackageGrantOverlayClick(String action, String page, String section) {

  }

  @Override
  protected void trackRewardsGrantOverlayView(String action, String page, String section) {

  }

  @Override
  protected void trackRewardsGrantOverlayClick(String action, String page, String section) {

  }

  @Override
  protected void onMysteryBoxClickedAction() {
    // After the flag is set, any further call returns here, so taps or auto-claims cannot start a
    // second grant request.
    if (mysteryBoxClicked) {
      return;
    }

    mysteryBoxClicked = true;

    // The drip grant is the default and the login bonus replaces it. For example,
    // isDailyDrip=false, isDailyLoginBonus=true and isBridged=true picks the bridged grant, while
    // all three flags false still picks the drip grant.
    UseCase getGiftUseCase = grantDailyDripUseCase;
    if (isDailyLoginBonus) {
      getGiftUseCase = isBridged ? grantBridgedDailyLoginBonusUseCase : grantDailyLoginBonusUseCase;
    }

    registerSubscription(getGiftUseCase.execute(null, new Subscriber<List<Product>>() {

      @Override
      public final void onCompleted() {

      }

      @Override
      public final void onError(Throwable exception) {
        // The exception is logged, a claim error is tracked and a dialog is shown;
        // mysteryBoxClicked stays true, so calling this method again will not retry.
        exceptionLogger.caughtException(exception);
        trackTaxonomy(MysteryBoxTaxonomyType.PACKAGE_GRANT_CLAIM_ERROR);
        showErrorDialog();
      }

      @Override
      public final void onNext(List<Product> rewards) {

        // An empty reward list counts as a failed claim: it is tracked and shown as an error but
        // not logged as an exception.
        if (ListUtils.isEmpty(rewards)) {
          trackTaxonomy(MysteryBoxTaxonomyType.PACKAGE_GRANT_CLAIM_ERROR);
          showErrorDialog();
          return;
        }

        // Products that buildRewardViewModel maps to null are dropped; the rest keep the arrival
        // order until sortRewards reorders them.
        List<MysteryBoxRewardViewModel> rewardDataList = new ArrayList<>();
        boolean earnedDooberRewards = false;
        for (Product product : rewards) {
          String productIdentifier = product.productIdentifier();
          int quantity = product.quantity();
          MysteryBoxRewardViewModel data = buildRewardViewModel(productIdentifier, quantity);
          if (data != null) {
            rewardDataList.add(data);
            // A reward counts as a doober when its description resource equals the doober
            // display's name-and-quantity string. One match is enough for a single challenge
            // refetch after the loop.
            if (data.descriptionResId() == MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER.getNameAndQuantityStringResource()) {
              earnedDooberRewards = true;
            }
          }
        }
        if (earnedDooberRewards) {
          challengeManager.fetchChallenges();
        }
        // Sorting happens before the view receives the list, so the animation order follows the
        // manager's sort.
        mysteryBoxManager.sortRewards(rewardDataList);
        // If the view is gone, the callback ends without showing the rewards.
        if (GrantableMysteryBoxPresenter.this.view != null) {
          // A real box plays its opening animation. A NONE grant pops the rewards out directly and
          // starts the auto-dismiss timer at once.
          if (mysteryBoxType != MysteryBoxType.NONE) {
            ((MysteryBoxView) GrantableMysteryBoxPresenter.this.view).playOpenAnimation(rewardDataList);
          } else {
            ((MysteryBoxView) GrantableMysteryBoxPresenter.this.view).playRewardsPoppingOutDirectly(rewardDataList);
            ((MysteryBoxView) GrantableMysteryBoxPresenter.this.view).startAutoDismissTimer();
          }
        }
      }
    }));
  }

  /**
   * The base listeners run first. Then the finished use case for the active grant runs with
   * rewardsEnabled, and both of its callbacks are empty actions.
   */
  @Override
  protected void updateEndOfFlowListeners() {
    super.updateEndOfFlowListeners();

    // The drip and login bonus checks are independent, so if both flags are true both finished use
    // cases run, unlike the grant choice, where the login bonus wins.
    if (isDailyDrip) {
      registerSubscription(dailyDripFlowFinishedUseCase.execute(rewardsEnabled,
          Actions.empty(),
          Actions.empty()));
    }

    if (isDailyLoginBonus) {
      if (isBridged) {
        registerSubscription(bridgedDailyLoginBonusFlowFinishedUseCase.execute(rewardsEnabled,
            Actions.empty(),
            Actions.empty()));
      } else {
        registerSubscription(dailyLoginBonusFlowFinishedUseCase.execute(rewardsEnabled,
            Actions.empty(),
            Actions.empty()));
      }
    }

  }
}
