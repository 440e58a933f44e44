/*
 * Drives a mini store dialog for one inventory item type. When shown, it sets the title and
 * description, records a store-view event, and shows a spacer with a loading spinner. A use case
 * then loads store item presenters that replace the spinner. Each loaded item gets this presenter
 * as its interactor, so a purchase calls onPurchase, which closes the dialog and reports true to
 * the result callback. Declining through the view reaches initialize, which reports false. The
 * info button closes the dialog and opens the info dialog for the same pair of item types. onClose
 * cancels the load and records a store-close event.
 */
package com.meldelix.words2.store.ministore;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase.Data;
import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator;
import com.meldelix.words2.store.ui.CoinPurchasableStoreItemPresenter.Interactor;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel.DialogMvpData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter.DialogResultCallback;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HorizontalSpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MiniStoreDialogPresenter extends DialogMvpPresenter<DialogMvpModel,
        MiniStoreDialogView, DialogMvpData, Boolean> implements Interactor {
    static String logTag = MiniStoreDialogPresenter.class.getSimpleName();

    /**
     * Holds the package-load subscription so onClose can cancel it; once unsubscribed, an RxJava 1
     * CompositeSubscription immediately unsubscribes anything added later, so a second onShow on
     * the same instance would never deliver items.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set only by buildDialogView; onShow dereferences it, so the view must have been built before
     * onShow runs.
     */
    MiniStoreDialogView dialogView;

    /**
     * Used only for tracking; the request and the item presenters use the same constant directly.
     */
    private final StoreViewContext storeViewContext = StoreViewContext.CURRENCY_MINI_STORE;

    private final GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;

    private final InventoryItemType inventoryItemType;
    /**
     * May be null: the mini store navigator passes null when it reopens a store, and a null here
     * means a decline ends the purchase flow.
     */
    final InventoryItemType fromItemType;

    private final MiniStoreInfoDialogNavigator infoDialogNavigator;

    public MiniStoreDialogPresenter(InventoryItemType itemType,
                                    InventoryItemType fromItemType,
                                    GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    MiniStoreInfoDialogNavigator infoDialogNavigator,
                                    DialogResultCallback<Boolean> mCallback) {
        super(mCallback);
        this.getPackagesUseCase = getPackagesUseCase;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.infoDialogNavigator = infoDialogNavigator;
        this.inventoryItemType = itemType;
        this.fromItemType = fromItemType;
    }

    @NonNull
    @Override
    protected MiniStoreDialogView buildDialogView() {
        // The activity is held by a reference whose get can return null; throwing keeps the
        // @NonNull contract rather than returning null.
        Activity activity = mActivity.get();
        if (activity != null) {
            dialogView = new MiniStoreDialogView(this, activity);
            return dialogView;
        } else {
            throw new NullPointerException("Current Activity is null");
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        dialogView.setTitle(inventoryItemType.getDisplayNameResource());
        dialogView.setDescription(inventoryItemType.getDescriptionResource());

        // Log Store View
        currencyTaxonomyHelper.trackStoreViewed(storeViewContext, inventoryItemType);

        // display loading spinner
        List<RecyclerViewPresenter> viewModelList = new ArrayList<>();
        // The spacer goes ahead of the spinner in the same list, and the whole list is swapped out
        // once items arrive.
        HorizontalSpacerPresenter spacer = new HorizontalSpacerPresenter(Words2UXMetrics.size84dp);
        viewModelList.add(spacer);
        FullScreenLoadingPresenter loadingSpinner = new FullScreenLoadingPresenter();
        viewModelList.add(loadingSpinner);
        dialogView.setItems(viewModelList);

        // Packages are requested for this item type in the currency mini store context.
        Data requestData = Data.create(inventoryItemType, StoreViewContext.CURRENCY_MINI_STORE);
        subscriptions.add(getPackagesUseCase.execute(requestData, new Subscriber<List<StoreItemPresenter>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the spinner list stays on screen.
                Log.e(logTag, e.getMessage(), e);
            }

            @Override
            public void onNext(List<StoreItemPresenter> storeItemPresenters) {
                // Each presenter is configured before being handed to the view, so its purchase
                // clicks come back to onPurchase here and it carries the mini store context and
                // origin type.
                for (StoreItemPresenter storeItemPresenter : storeItemPresenters) {
                    storeItemPresenter.setInteractor(MiniStoreDialogPresenter.this);
                    storeItemPresenter.setInMiniStore(true);
                    storeItemPresenter.setFromInventoryItemType(fromItemType);
                    storeItemPresenter.setStoreViewContext(StoreViewContext.CURRENCY_MINI_STORE);
                }

                dialogView.setItems(storeItemPresenters);
            }
        }));
    }

    /**
     * The dialog is closed before the info dialog opens, and both item types are passed so the
     * info flow knows which stores are involved.
     */
    public void onInfoPressed() {
        close();
        infoDialogNavigator.execute(MiniStoreDialogNavigationData.create(inventoryItemType, fromItemType));
    }

    @Override
    public void onClose() {
        super.onClose();
        // Cancelling here stops a late onNext from calling setItems on a dismissed view.
        subscriptions.unsubscribe();
        currencyTaxonomyHelper.trackStoreClosed(true, inventoryItemType);
    }

    /**
     * Reports "no purchase" (false); the view calls this after its back or close button dismisses
     * the dialog.
     */
    final void initialize() {
        if (mCallback != null) {
            mCallback.onComplete(false);
        }
    }

    @Override
    public void onPurchase() {
        // Close first, then report true; the mini store navigator takes no further action on a
        // true result.
        close();
        if (mCallback != null) {
            mCallback.onComplete(true);
        }
    }
}
