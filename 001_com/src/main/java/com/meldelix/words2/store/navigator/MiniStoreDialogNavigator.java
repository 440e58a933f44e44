/*
 * Opens mini store dialogs and handles their results. execute builds a MiniStoreDialogPresenter
 * for the requested item types and shows it, provided the activity is alive. The presenter's
 * result comes back to onDialogResult. A declined store with an origin type reopens the origin
 * store with no origin of its own, and a declined store with no origin dispatches the close-flow
 * event. A purchase result needs no action.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.store.ministore.MiniStoreDialogPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class MiniStoreDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {
    private final GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase;
    private final MiniStoreInfoDialogNavigator infoDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private EventBus eventBus;

    @Inject
    public MiniStoreDialogNavigator(Words2UXBaseActivity activity,
                                    EventBus eventBus,
                                    MiniStoreInfoDialogNavigator infoDialogNavigator,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase) {
        super(activity);

        this.getPackagesUseCase = getPackagesUseCase;

        this.infoDialogNavigator = infoDialogNavigator;
        // Gives the info navigator a reference back to this navigator, so the two share the same
        // mini store opener.
        this.infoDialogNavigator.setMiniStoreDialogNavigator(this);

        this.currencyTaxonomyHelper = currencyTaxonomyHelper;

        this.eventBus = eventBus;
    }

    @Override
    public void execute(MiniStoreDialogNavigationData data) {
        showDialog(data);
    }

    private void showDialog(MiniStoreDialogNavigationData data) {
        Activity activity = activityRef.get();
        // Nothing is shown when the activity is gone or finishing, since a dialog cannot be
        // attached to a window being torn down.
        if (activity != null && !activity.isFinishing()) {
            MiniStoreDialogPresenter miniStoreDialogPresenter = new MiniStoreDialogPresenter(
                    data.toItemType(), data.fromItemType(), getPackagesUseCase,
                    currencyTaxonomyHelper,
                    infoDialogNavigator,
                    result -> onDialogResult(this, data, result));
            miniStoreDialogPresenter.show(activity);
        }
    }

    public static void onDialogResult(MiniStoreDialogNavigator navigator, MiniStoreDialogNavigationData data, Boolean purchase) {
        // Example: a store opened as (A, B) and declined reopens (B, null); declining that
        // dispatches close. Callers shown pass only true or false, so unboxing never sees null.
        if (!purchase) {
            if (data.fromItemType() == null) {
                // close the purchase flow
                navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
            } else {
                // reopen the mini store for the item type it was opened from
                MiniStoreDialogNavigationData navData = MiniStoreDialogNavigationData.create(
                        data.fromItemType(), null);
                navigator.showDialog(navData);
            }
        }
    }
}
