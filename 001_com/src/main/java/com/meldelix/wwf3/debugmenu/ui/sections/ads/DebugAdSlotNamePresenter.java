/*
 * Backs a debug menu button that lets a tester override the interstitial ad slot name. A click
 * builds dialog data with a string-resource title, starting text taken from the slot name the
 * application currently reports, and a callback that hands the entered text to the application's
 * override setter. The dialog is then created on the activity held in the weak reference and
 * shown.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import android.app.Activity;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAdSlotNamePresenter extends DebugMenuButtonPresenter {
    private Words2Application application;

    /**
     * Held weakly so that this presenter alone does not keep the activity from being garbage
     * collected.
     */
    private WeakReference<Activity> activity;

    @Inject
    public DebugAdSlotNamePresenter(Words2Application application,
                                    Words2UXBaseActivity activity) {
        super(R.string.debug_ads_change_ad_slot);
        this.application = application;
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked(){
        DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
                .title(context.getString(R.string.debug_ads_ad_slot_name))
                .defaultValue(this.application.getMobileAdsInterstitialAdSlotName())
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    @Override
                    public void onComplete(String value) {
                        // The dialog's text goes to the override setter unchanged, with no
                        // trimming or validation here.
                        application.setMobileAdsInterstitialAdSlotOverrideName(value);
                    }
                    @Override
                    public void onError(AppModelErrorCode appModelErrorCode, String errorMsg) { }
                })
                .build();

        DebugMenuDialogView.create(activity.get(), data).show();
    }

}
