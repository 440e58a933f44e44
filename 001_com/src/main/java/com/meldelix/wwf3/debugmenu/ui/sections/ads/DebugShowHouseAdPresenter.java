/*
 * Backs a debug menu button that asks the house ads manager to show a house ad on the injected
 * activity. The activity is held only through a weak reference.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import android.app.Activity;

import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugShowHouseAdPresenter extends DebugMenuButtonPresenter {
    private Words2HouseAdsManager houseAdsManager;

    private WeakReference<Activity> activity;

    @Inject
    public DebugShowHouseAdPresenter(Words2HouseAdsManager houseAdsManager,
                                     Words2UXBaseActivity activity) {
        super(R.string.debug_ads_show_house_ad);
        this.houseAdsManager = houseAdsManager;
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {
        // The activity is read from the weak reference at the moment of the click, not at
        // construction.
        this.houseAdsManager.showHouseAd(this.activity.get());
    }
}
