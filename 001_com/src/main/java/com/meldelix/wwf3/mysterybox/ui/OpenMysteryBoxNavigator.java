/*
 * Decides whether a mystery box may be opened now and, if so, queues a launch of
 * MysteryBoxActivity behind any pending popups. execute runs a chain of guards and calls
 * finishFlow at the first one that fails. The carousel manager's opening flag is shared state: the
 * compare-and-set claims it, and every path after that claim clears it again, either on a NONE
 * type or inside the deferred onShow. The intent is built at once but is started only when the
 * popup manager calls onShow.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import java.lang.ref.WeakReference;

@AutoFactory
public class OpenMysteryBoxNavigator extends BaseNavigator<OpenMysteryBoxNavigatorData> {
    MysteryBoxCarouselManager carouselManager;
    private PopupManager popupManager;
    private MysteryBoxManager mysteryBoxManager;
    private EconomyEOSConfig economyConfig;
    private Words2ConnectivityManager connectivityManager;

    OpenMysteryBoxNavigator(Words2UXBaseActivity activity, @Provided MysteryBoxManager mysteryBoxManager, @Provided PopupManager popupManager, @Provided EconomyEOSConfig economyEOSConfig,
                            @Provided Words2ConnectivityManager connectivityManager, @Provided MysteryBoxCarouselManager carouselManager) {
        super(activity);
        this.mysteryBoxManager = mysteryBoxManager;
        this.popupManager = popupManager;
        economyConfig = economyEOSConfig;
        this.connectivityManager = connectivityManager;
        this.carouselManager = carouselManager;
    }

    @Override
    public void execute(OpenMysteryBoxNavigatorData data) {
        // None of these early exits touch the carousel opening flag, because the flag has not been
        // claimed yet.
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            finishFlow();
            return;
        }

        if (!connectivityManager.isConnected()) {
            finishFlow();
            return;
        }

        if (!economyConfig.isEconomyEnabled()) {
            finishFlow();
            return;
        }

        // Daily drip and daily login bonus requests skip the manager check, so mysteryBox may be
        // null for them. Any other request must carry a mysteryBox, because its serverId is read
        // here.
        boolean canShowMysteryBox = (data.isDailyDrip() || data.isDailyLoginBonus()) || mysteryBoxManager.canShowMysteryBox(data.mysteryBox().serverId());
        if (!canShowMysteryBox) {
            finishFlow();
            return;
        }

        // Don't open a Mystery Box if we are already in the middle of showing a Mystery Box.
        if (!carouselManager.compareAndSetOpeningMysteryBox(false, true)) {
            // A false result means the flag was already true. This exit leaves the flag set,
            // because it belongs to the flow that claimed it.
            finishFlow();
            return;
        }

        MysteryBoxType mysteryBoxType;
        // An explicit type in the data takes priority. Otherwise the manager maps the box's
        // serverId to a type, which again needs a non-null mysteryBox.
        if (data.mysteryBoxType() != null) {
            mysteryBoxType = data.mysteryBoxType();
        } else {
            mysteryBoxType = mysteryBoxManager.getMysteryBoxType(data.mysteryBox().serverId());
        }

        if (mysteryBoxType != MysteryBoxType.NONE) {
            Intent intent = new Intent(activity, MysteryBoxActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("intent_claim_flow", MysteryBoxActivity.ClaimFlow.OPEN);
            intent.putExtra("intent_mystery_box_type", mysteryBoxType.getKey());
            intent.putExtra("intent_is_daily_drip", data.isDailyDrip());
            intent.putExtra("intent_is_daily_login_bonus", data.isDailyLoginBonus());
            intent.putExtra("intent_is_bridged", data.isBridged());
            MysteryBoxModel mysteryBox = data.mysteryBox();
            // A concrete box supplies its own taxonomy, titles, claimable id and package id.
            // Without a box, a daily drip or login bonus request falls back to the daily drip
            // title and description strings.
            if (mysteryBox != null) {

                intent.putExtra("intent_taxonomy_class", mysteryBox.taxonomyClazz());
                intent.putExtra("intent_taxonomy_genus", mysteryBox.taxonomyGenus());
                intent.putExtra("intent_title_override", mysteryBox.titleOverride());
                intent.putExtra("intent_subtitle_override", mysteryBox.subtitleOverride());
                intent.putExtra("intent_claimable_id", mysteryBox.serverId());
                intent.putExtra("intent_package_id", mysteryBox.packageId());
            } else if (data.isDailyDrip() || data.isDailyLoginBonus()) {
                intent.putExtra("intent_title_override", activity.getString(R.string.daily_drip_mystery_box_overlay_title));
                intent.putExtra("intent_subtitle_override", activity.getString(R.string.daily_drip_mystery_box_overlay_description));
            }

            // The deferred callback holds only a weak reference, so a queued popup does not keep a
            // closed activity alive. The intent itself is captured directly.
            final WeakReference<Words2UXBaseActivity> reference = new WeakReference<>(activity);
            popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                @Override
                public void onShow() {
                    // If the activity went away while popups were showing, the flag is released
                    // and the flow is reported as ended.
                    Words2UXBaseActivity activity = reference.get();
                    if (activity == null || activity.isFinishing()) {
                        carouselManager.setOpeningMysteryBox(false);
                        finishFlow();
                        return;
                    }
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);

                    // On the successful path the flag is cleared right after the launch, and
                    // finishFlow is not called.
                    carouselManager.setOpeningMysteryBox(false);
                }

                @Override
                public String getDebugName() {
                    // Daily drip and login bonus entries pass -1 where a box id would go and carry
                    // a tag in the second argument. An empty string is returned once the activity
                    // is gone.
                    Words2UXBaseActivity activity = reference.get();
                    if (activity == null || activity.isFinishing()) {
                        return "";
                    }
                    if (data.isDailyDrip()) {
                        return activity.getString(R.string.debug_popup_open_mystery_box, -1, "(Daily Drip)");
                    } else if (data.isDailyLoginBonus()) {
                        return activity.getString(R.string.debug_popup_open_mystery_box, -1, "(DLB)");
                    } else {
                        return activity.getString(R.string.debug_popup_open_mystery_box, data.mysteryBox().serverId(), "");
                    }
                }
            });
        } else {
            // A NONE type releases the claimed flag before ending the flow, because no activity
            // will be launched.
            carouselManager.setOpeningMysteryBox(false);
            finishFlow();
        }
    }

    /**
     * Reports to the mystery box manager, with false, that the flow ended, and tells the popup
     * manager the popup was dismissed.
     */
    private void finishFlow() {
        mysteryBoxManager.onMysteryBoxFlowFinished(false);
        popupManager.popupDismissed();
    }
}
