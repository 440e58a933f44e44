/*
 * Decides how to start the mystery box screen for a grant request, or ends the flow when it cannot
 * start one. execute first saves the daily drip and login bonus flags, then runs a chain of
 * guards: activity present, connected, economy enabled, screen not already showing. Any failed
 * guard calls finishFlow, which reads the saved flags to notify the right flows. If the rewards
 * flow is on and the box type is not NONE, the request goes to OpenMysteryBoxNavigator; otherwise
 * MysteryBoxActivity is started with the request as intent extras.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import rx.functions.Actions;

@AutoFactory
public class GrantableMysteryBoxNavigator extends BaseNavigator<GrantableMysteryBoxNavigatorData> {
  private EconomyEOSConfig economyEOSConfig;
  private CustomTileEOSConfig customTileEOSConfig;
  private MysteryBoxManager mysteryBoxManager;
  private OpenMysteryBoxNavigatorFactory openMysteryBoxNavigatorFactory;
  private Words2ConnectivityManager words2ConnectivityManager;
  private DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase;
  private DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase;
  /**
   * Copied from the most recent execute call so that finishFlow knows which flows to notify. They
   * keep their values until the next execute overwrites them.
   */
  private boolean dailyDrip;
  private boolean dailyLoginBonus;

  public GrantableMysteryBoxNavigator(
      Words2UXBaseActivity activity,
      @Provided DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase,
      @Provided DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase,
      @Provided MysteryBoxManager mysteryBoxManager,
      @Provided EconomyEOSConfig economyEOSConfig,
      @Provided CustomTileEOSConfig customTileEOSConfig,
      @Provided OpenMysteryBoxNavigatorFactory openMysteryBoxNavigatorFactory,
      @Provided Words2ConnectivityManager words2ConnectivityManager) {
    super(activity);

    this.mysteryBoxManager = mysteryBoxManager;
    this.economyEOSConfig = economyEOSConfig;
    this.customTileEOSConfig = customTileEOSConfig;
    this.openMysteryBoxNavigatorFactory = openMysteryBoxNavigatorFactory;
    this.words2ConnectivityManager = words2ConnectivityManager;
    this.dailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
    this.dailyLoginBonusFlowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
  }

  @Override
  public void execute(GrantableMysteryBoxNavigatorData data) {
    // Both flags must be stored before any guard runs, because finishFlow reads these fields
    // instead of the data object.
    dailyDrip = data.isDailyDrip();
    dailyLoginBonus = data.isDailyLoginBonus();
    // Each guard below returns as soon as it fails, so only the first failing check calls
    // finishFlow. Neither successful launch path calls it in this method.
    Words2UXBaseActivity activity = getActivity();

    // If the activity was lost, finish the flow.
    if (activity == null) {
      finishFlow();
      return;
    }

    // If we are not connected, don't launch the mystery box.
    if (!words2ConnectivityManager.isConnected()) {
      finishFlow();
      return;
    }

    // If Economy is not enabled, don't display any view related to it.
    if (!economyEOSConfig.isEconomyEnabled()) {
      finishFlow();
      return;
    }

    // If MysteryBoxActivity is already visible don't add it again.
    if (mysteryBoxManager.getIsShowingMysteryBoxScreen()) {
      finishFlow();
      return;
    }

    // This path forwards the daily drip, login bonus, bridged and type values but not the
    // dark-background flag. It returns without starting MysteryBoxActivity here.
    if (customTileEOSConfig.isRewardsFlowEnabled()
        && data.mysteryBoxType() != MysteryBoxType.NONE) {
      OpenMysteryBoxNavigatorData openMysteryBoxNavigatorData =
          OpenMysteryBoxNavigatorData.builder()
              .isDailyDrip(data.isDailyDrip())
              .isDailyLoginBonus(data.isDailyLoginBonus())
              .isBridged(data.isBridged())
              .mysteryBoxType(data.mysteryBoxType())
              .build();
      openMysteryBoxNavigatorFactory.create(activity).execute(openMysteryBoxNavigatorData);
      return;
    }

    // Setup an intent
    Intent intent = new Intent(activity, MysteryBoxActivity.class);

    // clear the activity on top of our activity stack (if possible)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    // Setup necessary extras for entering the mystery box flow
    intent.putExtra("intent_show_background", data.showDarkBackground());
    // Always true on this path, marking the launched screen as coming from a grant.
    intent.putExtra("intent_is_grantable", true);
    // A null type falls back to NONE so that getKey is never called on null. For example, data
    // with no type writes NONE's key under intent_mystery_box_type.
    MysteryBoxType mysteryBoxType =
        data.mysteryBoxType() != null ? data.mysteryBoxType() : MysteryBoxType.NONE;
    intent.putExtra("intent_mystery_box_type", mysteryBoxType.getKey());
    intent.putExtra("intent_is_daily_drip", data.isDailyDrip());
    intent.putExtra("intent_is_daily_login_bonus", data.isDailyLoginBonus());
    intent.putExtra("intent_is_bridged", data.isBridged());

    activity.startActivity(intent);
    // Passing 0 for both the enter and exit animations shows the new screen without a transition
    // animation.
    activity.overridePendingTransition(0, 0);
  }

  // Ends the mystery box flow and tells the Daily Drip / Login bonus flows it is done
  private void finishFlow() {
    // Passes false to the manager and to each flow use case, and gives empty actions as both
    // callbacks, so nothing extra runs on completion. When both flags are set, both flows are
    // notified in turn.
    mysteryBoxManager.onMysteryBoxFlowFinished(false);

    if (dailyDrip) {
      dailyDripFlowFinishedUseCase.execute(false, Actions.empty(), Actions.empty());
    }

    if (dailyLoginBonus) {
      dailyLoginBonusFlowFinishedUseCase.execute(false, Actions.empty(), Actions.empty());
    }
  }
}
