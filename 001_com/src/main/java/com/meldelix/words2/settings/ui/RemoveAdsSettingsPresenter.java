/*
 * Drives the settings cell that offers or reports the no-ads purchase, giving RemoveAdsViewHolder
 * its title, label, background and click handling. The label comes from
 * GetAdsActionStringNameUseCase at construction and again after a successful purchase flow, and it
 * is kept in a static field shared by all instances. A click clears earlier subscriptions, starts
 * the purchase-flow use case, looks up the no-ads package by its product id and starts the
 * purchase with it, tracking both subscriptions in one CompositeSubscription. Purchase-flow errors
 * only call updateCellSafe, while purchase-start failures also show a confirmation dialog, and
 * comparing the label with two string resources decides whether a button or plain text is shown.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetAdsActionStringNameUseCase;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RemoveAdsSettingsPresenter extends RecyclerViewPresenter<Void> implements RemoveAdsViewHolder.Presenter {
    /**
     * Static, so every presenter instance reads and writes the same label; it is null until the
     * use case first delivers, and then getActionItem returns null and logs no view event.
     */
    private static String actionItemText;

    private Words2Application application;
    private int titleResId;
    private W2ReferralsManager referralsManager;
    private ReferralsEOSConfig referralsEosConfig;
    private GetNamedPackagesUseCase namedPackagesUseCase;
    private final IAPStartPurchaseUseCase iapStartPurchaseUseCase;
    private final GetIAPPurchaseFlowUseCase iapPurchaseFlowUseCase;
    private GetAdsActionStringNameUseCase adsActionStringNameUseCase;
    /**
     * Holds the purchase-flow and purchase-start subscriptions of the latest click so a new click
     * or an error can drop both together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private SettingsTaxonomyHelper settingsTaxonomyHelper;
    private ConfirmationDialogNavigator confirmationDialogNavigator;
    private boolean isTablet;

    @Inject
    public RemoveAdsSettingsPresenter(W2ReferralsManager referralsManager,
                                      GetNamedPackagesUseCase namedPackagesUseCase,
                                      ConfirmationDialogNavigator confirmationDialogNavigator,
                                      ReferralsEOSConfig referralsEosConfig,
                                      Words2Application application,
                                      GetIAPPurchaseFlowUseCase iapPurchaseFlowUseCase,
                                      IAPStartPurchaseUseCase iapStartPurchaseUseCase,
                                      GetAdsActionStringNameUseCase adsActionStringNameUseCase,
                                      SettingsTaxonomyHelper settingsTaxonomyHelper,
                                      @Named("is_tablet") boolean isTablet) {
        super(RemoveAdsViewHolder.class);

        this.referralsManager = referralsManager;
        this.namedPackagesUseCase = namedPackagesUseCase;
        this.referralsEosConfig = referralsEosConfig;
        this.application = application;
        this.iapStartPurchaseUseCase = iapStartPurchaseUseCase;
        showOverlayWhenOffline = false;
        this.iapPurchaseFlowUseCase = iapPurchaseFlowUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
        this.adsActionStringNameUseCase = adsActionStringNameUseCase;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.titleResId = R.string.game_settings_ads_text;
        this.isTablet = isTablet;

        // Requests the label with no input; the callback stores it in the static field and calls
        // updateCellSafe once it arrives.
        this.adsActionStringNameUseCase.execute(null, this::updateActionItemText);

        // Applies twenty-dp left and right margins only when the tablet flag is set; otherwise
        // margins are left untouched.
        setTabletMargins();
    }

    private void updateActionItemText(String s) {
        RemoveAdsSettingsPresenter.actionItemText = s;
        updateCellSafe();
    }

    @Override
    public void onActionButtonClicked() {
        // Unsubscribes and removes any subscriptions from a previous click before new ones are
        // added, so only one purchase attempt is tracked at a time.
        subscriptions.clear();
        // The current activity is handed to the purchase flow, whose Boolean result says whether
        // the flow succeeded.
        Subscription iapFlow = iapPurchaseFlowUseCase.execute(application.getCurrentActivity(), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                subscriptions.clear();
                updateCellSafe();
            }

            @Override
            public void onNext(Boolean isSucess) {
                // On success the current activity, if there is one, is told the no-ads purchase
                // finished, and the label is requested again and stored through setActionItemText.
                if (isSucess) {
                    if (application.getCurrentActivity() != null) {
                        application.getCurrentActivity().handleNoAdsPurchaseFinished();
                    }

                    adsActionStringNameUseCase.execute(null, this::setActionItemText);
                }
                // Runs for both true and false; unlike clear, unsubscribe leaves the composite
                // itself in the unsubscribed state and ends both tracked subscriptions.
                subscriptions.unsubscribe();
            }

            private void setActionItemText(String actionText) {
                RemoveAdsSettingsPresenter.actionItemText = actionText;
                updateCellSafe();
            }
        });

        subscriptions.add(iapFlow);

        // One-element array because the lambda below may only capture effectively final locals; it
        // stays null if the lookup emits an empty list or has not emitted by the time the purchase
        // starts.
        com.meldelix.words2.economy.domain.Package[] noAdsPackage = new com.meldelix.words2.economy.domain.Package[1];
        namedPackagesUseCase
                .buildUseCaseObservable(Arrays.asList("com.meldelix.newwordswithfriendsandroid.wwf2_no_more_ads"))
                .subscribe(namedPackageResults -> storeFirstPackage(noAdsPackage, namedPackageResults));

        // Passes the stored package as read immediately after the lookup's subscribe call returns.
        Subscription subscription = iapStartPurchaseUseCase
                .execute(noAdsPackage[0], new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error shows the generic store failure dialog, drops both subscriptions
                    // and calls updateCellSafe.
                    @Override
                    public void onError(Throwable e) {
                        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                                .setTitle(context.getString(R.string.store_ftue_dialog_grant_fail_title))
                                .setSubtitle(context.getString(R.string.store_error_generic_body))
                                .build());
                        subscriptions.clear();
                        updateCellSafe();
                    }

                    @Override
                    public void onNext(Boolean isPurchaseFinished) {
                        // Only a false result is acted on: it shows the same failure dialog as
                        // onError, calls updateCellSafe and unsubscribes the composite.
                        if (!isPurchaseFinished) {
                            confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                                    .setTitle(context.getString(R.string.store_ftue_dialog_grant_fail_title))
                                    .setSubtitle(context.getString(R.string.store_error_generic_body))
                                    .build());
                            updateCellSafe();
                            subscriptions.unsubscribe();
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Keeps the first element of the lookup result; an empty list leaves the holder unchanged, and
     * the unchecked cast throws ClassCastException if that element is not a Package.
     */
    private static void storeFirstPackage(com.meldelix.words2.economy.domain.Package[] holder, List namedPackageResults) {
        if (!namedPackageResults.isEmpty()) {
            holder[0] = (com.meldelix.words2.economy.domain.Package) namedPackageResults.get(0);
        }
    }

    @Override
    public int getTitle() {
        return this.titleResId;
    }

    /**
     * Returns the shared label and, whenever it is non-null and differs from both the purchased
     * and the pending-purchase strings, records an ads view event; this happens on every call,
     * including the calls made through shouldShowRemoveAdsButton.
     */
    @Override
    public String getActionItem() {
        boolean shouldToggleSettingsTaxonomy = actionItemText != null &&
                !actionItemText.equals(context.getResources().getString(R.string.no_ads_purchased)) &&
                !actionItemText.equals(context.getResources().getString(R.string.store_pending_purchase));

        if (shouldToggleSettingsTaxonomy) {
            settingsTaxonomyHelper.adsViewEvent();
        }
        return actionItemText;
    }

    /**
     * Returns cell_bg_white_bottom_states only when sender optimization is enabled and the user is
     * either in the recipient flow or has not seen the first sender dialog, otherwise
     * cell_bg_white_states; the view holder applies it only on tablets.
     */
    @Override
    public int getBackgroundResource() {
        if (referralsEosConfig.isSenderOptimizationEnabled() && (referralsManager.isInRecipientFlow() || !referralsManager.hasSeenFirstSenderDialog())) {
            return R.drawable.cell_bg_white_bottom_states;
        }
        else {
            return R.drawable.cell_bg_white_states;
        }
    }

    /**
     * True only when the label equals the pending-purchase or the purchased string, in which case
     * the view holder hides the button and shows the label as plain text; a null label gives
     * false.
     */
    @Override
    public boolean shouldShowRemoveAdsButton() {
        return getActionItem() != null && (getActionItem().equals(context.getResources().getString(R.string.store_pending_purchase)) || getActionItem().equals(context.getResources().getString(R.string.no_ads_purchased)));
    }

    public void setTabletMargins() {
        if (isTablet) {
            setMargins(Words2UXMetrics.twentyDp, 0, Words2UXMetrics.twentyDp, 0);
        }
    }
}
