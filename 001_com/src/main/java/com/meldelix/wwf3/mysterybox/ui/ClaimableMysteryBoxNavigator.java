/*
 * Decides whether a claimable mystery box may be shown and launches MysteryBoxActivity for it. If
 * execute()'s chain of guards passes, it prepares the box data in MysteryBoxManager.
 * showMysteryBox() then takes one of two paths: a collect flow that saves the box as collected and
 * queues the launch behind other popups, or a direct launch. Each early exit in both methods calls
 * finishFlow(), so the mystery box manager and the popup manager learn that the flow ended.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Inject;

@AutoFactory
public class ClaimableMysteryBoxNavigator extends BaseNavigator<ClaimableMysteryBoxNavigatorData> {

  private MysteryBoxManager mysteryBoxManager;
  private MysteryBoxCarouselManager mysteryBoxCarouselManager;
  private EconomyEOSConfig economyEOSConfig;
  private Words2ConnectivityManager connectivityManager;
  private PopupManager popupManager;
  private CustomTileEOSConfig customTileEOSConfig;

  @Inject
  public ClaimableMysteryBoxNavigator(Words2UXBaseActivity activity,
                                      @Provided MysteryBoxManager mysteryBoxManager,
                                      @Provided MysteryBoxCarouselManager mysteryBoxCarouselManager,
                                      @Provided EconomyEOSConfig economyEOSConfig,
                                      @Provided Words2ConnectivityManager connectivityManager,
                                      @Provided PopupManager popupManager,
                                      @Provided CustomTileEOSConfig customTileEOSConfig) {
    super(activity);
    this.mysteryBoxManager = mysteryBoxManager;
    this.mysteryBoxCarouselManager = mysteryBoxCarouselManager;
    this.economyEOSConfig = economyEOSConfig;
    this.connectivityManager = connectivityManager;
    this.popupManager = popupManager;
    this.customTileEOSConfig = customTileEOSConfig;
  }

  /**
   * Guard order matters. A missing activity stops everything, and a debug box skips every later
   * check and the data setup. After that, the flow ends if there is no connection, the economy is
   * off, a box screen is already showing, or canShowMysteryBox rejects the id.
   */
  @Override
  public void execute(final ClaimableMysteryBoxNavigatorData data) {
    Words2UXBaseActivity activity = getActivity();
    if (activity == null) {
      finishFlow();
      return;
    }

    if (data.showDebugBox()) {
      showMysteryBox(activity, data);
      return;
    }

    if (!connectivityManager.isConnected()) {
      finishFlow();
      return;
    }

    if (!economyEOSConfig.isEconomyEnabled()) {
      finishFlow();
      return;
    }

    if (mysteryBoxManager.getIsShowingMysteryBoxScreen()) {
      finishFlow();
      return;
    }

    if (!mysteryBoxManager.canShowMysteryBox(data.claimableId())) {
      finishFlow();
      return;
    }

    // Setup runs only after every check passes, before showMysteryBox() asks the manager for this
    // id's type.
    mysteryBoxManager.setupMysteryBoxData(data.claimableId(), data.taxonomyClass(), data.taxonomyGenus());
    showMysteryBox(activity, data);
  }

  private void showMysteryBox(final Words2UXBaseActivity activity, final ClaimableMysteryBoxNavigatorData data) {
    // A debug box is forced to BRONZE whatever the manager returns, so it never reaches the NONE
    // exit.
    MysteryBoxType mysteryBoxType = mysteryBoxManager.getMysteryBoxType(data.claimableId());
    if (data.showDebugBox()) {
      mysteryBoxType = MysteryBoxType.BRONZE;
    }

    // A NONE type ends the flow without launching anything.
    if (mysteryBoxType == MysteryBoxType.NONE) {
      finishFlow();
      return;
    }

    final Intent intent = new Intent(activity, MysteryBoxActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("intent_title_override", data.titleOverride());
    intent.putExtra("intent_subtitle_override", data.subtitleOverride());
    intent.putExtra("intent_mystery_box_type", mysteryBoxType.getKey());
    // Collect path, taken when the rewards flow is enabled in config or the caller forces it. If
    // the manager already holds a box for this id that is marked collected, the flow ends instead
    // of showing it again.
    if (customTileEOSConfig.isRewardsFlowEnabled() || data.forceCollectFlow()) {
      Map<Long, MysteryBoxModel> carouselList = mysteryBoxManager.getMysteryBoxes();
      if (!MapUtils.isEmpty(carouselList)) {
        MysteryBoxModel previousMysteryBox = carouselList.get(data.claimableId());
        if (previousMysteryBox != null) {
          if (previousMysteryBox.isCollected()) {
            finishFlow();
            return;
          }
        }
      }

      // The model is marked collected when it is built, and each null string becomes empty, so the
      // saved record holds no nulls. The package id comes from the carousel manager for this
      // claimable id.
      final MysteryBoxModel mysteryBoxModel = MysteryBoxModel.builder()
        .serverId(data.claimableId())
        .packageId(mysteryBoxCarouselManager.getPackageId(data.claimableId()))
        .isCollected(true)
        .taxonomyClazz(data.taxonomyClass() == null ? "" : data.taxonomyClass())
        .taxonomyGenus(data.taxonomyGenus() == null ? "" : data.taxonomyGenus())
        .titleOverride(data.titleOverride() == null ? "" : data.titleOverride())
        .subtitleOverride(data.subtitleOverride() == null ? "" : data.subtitleOverride())
        .build();

      intent.putExtra("intent_claim_flow", MysteryBoxActivity.ClaimFlow.COLLECT);
      intent.putExtra("intent_claimable_id", mysteryBoxModel.serverId());
      intent.putExtra("intent_package_id", mysteryBoxModel.packageId());
      intent.putExtra("intent_taxonomy_class", mysteryBoxModel.taxonomyClazz());
      intent.putExtra("intent_taxonomy_genus", mysteryBoxModel.taxonomyGenus());

      // Each reward image is stored as PNG-encoded bytes. A null image leaves its extra unset, so
      // the receiver has to cope with a missing key.
      if (data.rewardLeft() != null) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        data.rewardLeft().compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        intent.putExtra("intent_reward_left", byteArray);
      }

      if (data.rewardRight() != null) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        data.rewardRight().compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        intent.putExtra("intent_reward_right", byteArray);
      }

      // Only a weak reference is captured because the popup manager may call onShow() later. If by
      // then the activity is gone or finishing, the flow is ended instead of launched.
      final WeakReference<Words2UXBaseActivity> activityRef = new WeakReference<>(activity);
      popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
        @Override
        public final void onShow() {
          Words2UXBaseActivity activity = activityRef.get();
          if (activity == null || activity.isFinishing()) {
            finishFlow();
            return;
          }

          // The model is saved only once the activity is known to be alive, so a dropped launch
          // leaves no collected record.
          mysteryBoxCarouselManager.save(mysteryBoxModel);
          activity.startActivity(intent);
          activity.overridePendingTransition(0, 0);
        }

        @Override
        public final String getDebugName() {
          // Returns an empty name when the activity is gone, avoiding getString on a missing
          // activity.
          Words2UXBaseActivity activity = activityRef.get();
          if (activity == null || activity.isFinishing()) {
            return "";
          }

          return activity.getString(R.string.debug_popup_collect_mystery_box, data.claimableId());
        }
      });

    } else {
      // Direct path: it launches at once without waiting on other popups and passes display
      // options that the collect path leaves out.
      intent.putExtra("intent_show_background", data.showDarkBackground());
      intent.putExtra("intent_subtitle_composite", data.subtitleCompositeDrawable());
      intent.putExtra("intent_is_grantable", false);
      intent.putExtra("intent_confirmation_button_text_override_resource", data.confirmationButtonTextOverrideResource());
      intent.putExtra("show_debug_box", data.showDebugBox());

      activity.startActivity(intent);

      // Remove the default Activity transition animation
      activity.overridePendingTransition(0, 0);
    }
  }

  /**
   * Reports the end of the flow with false and tells the popup manager the popup was dismissed.
   * Every early exit calls this.
   */
  private void finishFlow() {
    mysteryBoxManager.onMysteryBoxFlowFinished(false);
    popupManager.popupDismissed();
  }
}
