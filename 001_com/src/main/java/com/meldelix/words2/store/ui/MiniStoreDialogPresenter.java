/*
 * Drives the mini store dialog, which lists coin-purchasable store items for one inventory item
 * type. The dialog may be opened from a screen that is spending another item type. onShow fills
 * the title and description, logs a store view and shows placeholder rows. It then subscribes to
 * the package use case and swaps in the returned item presenters, each wired back to this
 * presenter as its interactor. onClose drops that subscription and logs a close, so a late
 * emission no longer reaches the view. The result callback gets true after onPurchase and false
 * when the view's close button or back press reaches closeDialog.
 */
package com.meldelix.words2.store.ui;

import android.util.Log;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.HorizontalSpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MiniStoreDialogPresenter extends BaseDialogPresenter<MiniStoreDialogView, Boolean> implements CoinPurchasableStoreItemPresenter.Interactor {
    /**
     * Used only as the log tag for a failed package load.
     */
    private static String TAG = "MiniStoreDialogPresenter";

    private final MiniStoreInfoDialogNavigator infoDialogNavigator;
    private final GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase;
    /**
     * Holds the package-loading subscription and is unsubscribed in onClose; an RxJava
     * CompositeSubscription that is already unsubscribed also unsubscribes anything added to it
     * later.
     */
    private CompositeSubscription subscriptions2 = new CompositeSubscription();
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    /**
     * The item type the store sells; it drives the title, the description, both analytics calls
     * and the use case query.
     */
    private final InventoryItemType toItemType;
    /**
     * May be null; it is handed unchanged to every item presenter and to the info navigation data.
     */
    private final InventoryItemType fromItemType;
    /**
     * Passed to trackStoreViewed; the use case data and each item presenter get the same
     * CURRENCY_MINI_STORE constant written out directly.
     */
    private final StoreView.StoreViewContext storeViewContext = StoreView.StoreViewContext.CURRENCY_MINI_STORE;

    @Inject
    public MiniStoreDialogPresenter(MiniStoreDialogView view, DialogMvpManager manager, EventBus eventBus,
                                    MemoryLeakMonitor memoryLeakMonitor, @Nullable DialogResultCallback<Boolean> resultCallback,
                                    @Named("to_item_type") InventoryItemType toItemType,
                                    @Named("from_item_type") @Nullable InventoryItemType fromItemType,
                                    GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    MiniStoreInfoDialogNavigator infoDialogNavigator) {
        super(view, manager, eventBus, memoryLeakMonitor, resultCallback);
        this.getPackagesUseCase = getPackagesUseCase;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.infoDialogNavigator = infoDialogNavigator;
        this.toItemType = toItemType;
        this.fromItemType = fromItemType;
    }

    @Override
    public void onShow() {
        super.onShow();

        // The view does not show this resource bare but inserts its singular form into a
        // purchase-confirmation title string.
        view.setTitle(toItemType.getDisplayNameResource());
        // Has no effect when the layout lacks the optional description view.
        view.setDescription(toItemType.getDescriptionResource());
        currencyTaxonomyHelper.trackStoreViewed(storeViewContext, toItemType);

        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // The spacer and the loading presenter hold the grid until onNext replaces the whole list.
        // If the use case completes without emitting, they stay on screen.
        presenters.add(new HorizontalSpacerPresenter(Words2UXMetrics.eightyFourDp));
        presenters.add(new FullScreenLoadingPresenter());
        view.updatePresenters(presenters);

        GetPackagesContainingExactlyOneProductUseCase.Data data = GetPackagesContainingExactlyOneProductUseCase.Data.create(toItemType, StoreView.StoreViewContext.CURRENCY_MINI_STORE);

        // The subscription is kept so onClose can cancel it before onNext or onError touch the
        // view of a closed dialog.
        subscriptions2.add(getPackagesUseCase.execute(data, new Subscriber<List<StoreItemPresenter>>() {
            @Override
            public void onCompleted() {
                //no-op
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and the loading state is cleared from the grid.
                Log.e(TAG, "Failed to load mini store packages", e);
                view.updatePresenters(new ArrayList<RecyclerViewPresenter>());
            }

            @Override
            public void onNext(List<StoreItemPresenter> presenters) {
                // Setting this presenter as interactor links each item to onPurchase below, which
                // closes the dialog and reports true; the other setters tag the item as shown in
                // the mini store with the originating item type.
                for (StoreItemPresenter presenter1 : presenters) {
                    presenter1.setInteractor(MiniStoreDialogPresenter.this);
                    presenter1.setInMiniStore(true);
                    presenter1.setFromInventoryItemType(fromItemType);
                    presenter1.setStoreViewContext(StoreView.StoreViewContext.CURRENCY_MINI_STORE);
                }
                // Replaces the spacer and loading rows entirely, so an empty list leaves the grid
                // blank.
                view.updatePresenters(presenters);
            }
        }));
    }

    @Override
    public void onClose() {
        super.onClose();
        subscriptions2.unsubscribe();
        // Always reports true as the first argument, whichever path closed the dialog.
        currencyTaxonomyHelper.trackStoreClosed(true, toItemType);
    }

    @Override
    public void onPurchase() {
        // Closes first, so the callback runs after the close has started and onClose has dropped
        // the subscription.
        close();
        if (resultCallback != null) {
            resultCallback.onComplete(true);
        }
    }

    /**
     * Reached from the view's close button and back press after the view has already dismissed
     * itself; it only reports false and does not call close().
     */
    final void closeDialog() {
        if (resultCallback != null) {
            resultCallback.onComplete(false);
        }
    }

    public void onInfoPressed() {
        // The mini store closes first; the info navigator reopens it with the same navigation data
        // whether its dialog is confirmed or cancelled.
        close();
        infoDialogNavigator.execute(MiniStoreDialogNavigationData.create(toItemType, fromItemType));
    }
}
