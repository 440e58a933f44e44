/*
 * Chooses the label for the ads button by combining a stored ads-display flag with the no-ads
 * purchase status from user preferences. Both values are read inside a deferred observable, so
 * each subscription reads them afresh. When the flag and the status disagree, the disagreement is
 * reported as a caught exception before a label is picked, and the subscriber still gets a label.
 */
package com.meldelix.words2.ui.settings.usecase;

import android.content.Context;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.managers.Words2StoreManager.IAPGameSettingsStatus;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAdsActionStringNameUseCase extends UseCase<String, Void> {
    /**
     * Used both to open the preferences file that holds the ads flag and to resolve every string
     * resource this class returns.
     */
    private Context context;
    private ExceptionLogger exceptionLogger;
    private Words2UserPreferences userPreferences;

    @Inject
    public GetAdsActionStringNameUseCase(final Words2Application context,
                                         final ExceptionLogger exceptionLogger,
                                         final MemoryLeakMonitor memoryLeakMonitor,
                                         final Words2UserPreferences userPreferences,
                                         @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") final Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.context = context;
        this.exceptionLogger = exceptionLogger;
        this.userPreferences = userPreferences;
    }

    /**
     * The Void argument is not read; every branch emits exactly one label.
     */
    @Override
    public Observable<String> buildUseCaseObservable(Void arg) {
        return Observable.defer(() -> {
            IAPGameSettingsStatus statusOfIAP = userPreferences.getStatusOfIAP(Words2MecoGood.NO_ADS_IAP);
            // The flag lives in a preferences file named after this class's simple name, so
            // renaming the class points the lookup at a different file; a missing key counts as
            // false.
            if (context.getSharedPreferences(GetAdsActionStringNameUseCase.class.getSimpleName(), 0)
                    .getBoolean("ShouldShowAds", false)) {
                // Report when the ads flag and the no-ads purchase status disagree
                if (statusOfIAP != IAPGameSettingsStatus.PURCHASE_ELIGIBLE
                        && statusOfIAP != IAPGameSettingsStatus.PURCHASE_PENDING) {
                    // A disagreement on this branch goes to the application instance, while the
                    // other branch reports through the injected logger.
                    Words2Application.getInstance()
                            .caughtException(new Exception("They are seeing ads but cant buy no ads IAP in gamesettings. Status:"
                            + statusOfIAP));
                }
                // While ads are shown, only a pending purchase changes the label; an eligible
                // status falls through to the default text.
                if (statusOfIAP == IAPGameSettingsStatus.PURCHASE_PENDING) {
                    return Observable.just(context.getString(R.string.store_pending_purchase));
                }
            } else {
                if (statusOfIAP == IAPGameSettingsStatus.PURCHASE_SUCCESSFUL) {
                    return Observable.just(context.getString(R.string.no_ads_purchased));
                }
                // For example, a false flag with status PURCHASE_PENDING is logged here and then
                // still gets the default text below.
                if (statusOfIAP == IAPGameSettingsStatus.PURCHASE_ELIGIBLE
                        || statusOfIAP == IAPGameSettingsStatus.PURCHASE_PENDING) {
                    exceptionLogger.caughtException(new Throwable("They are not seeing ads but status is buy now in gamesetting or pending. Status:"
                            + statusOfIAP));
                }
            }
            // Reached by every combination not returned above, including ads shown while the
            // purchase status is PURCHASE_SUCCESSFUL.
            return Observable.just(context.getString(R.string.game_settings_ads_button_text));
        });
    }
}
