/*
 * Presenter for the dialog that performs a coin purchase as soon as it is shown. onShow runs the
 * purchase use case with the requested package. An error dismisses the view and maps the failure
 * to a PurchaseResult for the callback and tracking. A granted package fills the view with the
 * product's title, icon or avatar and quantity, tracks success and asks the store to refresh. The
 * success result itself is sent through the callback only when the user later confirms in the view
 * through onUserConfirmation, and buildDialogView must have run before the subscriber's methods
 * fire, since they use the stored view.
 */
package com.meldelix.words2.store.ui;
import com.meldelix.words2.store.purchasedialog.PurchaseDialogView;

import static com.meldelix.words2.store.ui.PurchaseResult.INSUFFICIENT_COIN_BALANCE;
import static com.meldelix.words2.store.ui.PurchaseResult.MISMATCH_PRODUCTS;
import static com.meldelix.words2.store.ui.PurchaseResult.OFFLINE;
import static com.meldelix.words2.store.ui.PurchaseResult.SUCCESS;
import static com.meldelix.words2.store.ui.PurchaseResult.UNKNOWN;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase;
import com.meldelix.wwf3.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.user.data.User;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;

public class PurchaseDialogPresenter extends BasePurchaseDialogPresenter {

    private PurchaseDialogView dialogView;

    private Package purchasePackage;
    private PurchasePackageUseCase purchasePackageUseCase;
    private Words2ConnectivityManager connectivityManager;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;
    private final ForceGetPackagesUseCase forceGetPackagesUseCase;

    private boolean fromMiniStore;
    /**
     * May be null; the avatar then falls back to an empty picture URL and empty letter text.
     */
    private User user;

    public PurchaseDialogPresenter(
            Package purchasePackage,
            PurchasePackageUseCase purchasePackageUseCase,
            Words2ConnectivityManager connectivityManager,
            CurrencyTaxonomyHelper currencyTaxonomyHelper,
            ForceGetPackagesUseCase forceGetPackagesUseCase,
            EventBus eventBus,
            boolean fromMiniStore,
            User user,
            DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        super(callback);
        this.purchasePackage = purchasePackage;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.fromMiniStore = fromMiniStore;
        this.user = user;
        this.eventBus = eventBus;
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    @Override
    @NonNull
    protected PurchaseDialogView buildDialogView() {
        final Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        PurchaseDialogView dialog = new PurchaseDialogView(this, activity);
        this.dialogView = dialog;

        return dialog;
    }

    @Override
    public void onShow() {
        super.onShow();

        // The purchase starts inside onShow with no step before it, so each call to onShow starts
        // a new purchase request.
        purchasePackageUseCase.execute(purchasePackage, new Subscriber<Package>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The view is dismissed before any callback, so follow-up dialogs opened from the
                // result appear after this one is gone.
                dialogView.dismiss();
                // Insufficient inventory is checked before connectivity, so it is reported as
                // INSUFFICIENT_COIN_BALANCE even when the device is offline.
                if (e instanceof InsufficientInventoryException) {
                    mCallback.onComplete(INSUFFICIENT_COIN_BALANCE);

                    // track insufficient fund
                    currencyTaxonomyHelper.trackPurchaseResult(fromMiniStore,
                            purchasePackage,
                            INSUFFICIENT_COIN_BALANCE.getZTrackString());
                    return;
                }

                // Connectivity is checked only after the error, and an offline failure is tracked
                // as an offline attempt rather than as a purchase result.
                if(!connectivityManager.isConnected()) {
                    mCallback.onComplete(OFFLINE);
                    currencyTaxonomyHelper.trackOfflinePurchaseAttempt();
                    return;
                }

                // Any error not matched below keeps UNKNOWN, including non-HTTP errors and HTTP
                // errors whose body is unreadable or not JSON.
                PurchaseResult result = UNKNOWN;
                if (e instanceof HttpException) {
                    final HttpException exception = (HttpException) e;
                    try {
                        // The HTTP error body is parsed as JSON and its error field is compared
                        // case-insensitively. For example, {"error":"Package Products Do Not
                        // Match"} gives MISMATCH_PRODUCTS, while a missing field defaults to
                        // unknown and keeps UNKNOWN.
                        String response = exception.response().errorBody().string();
                        final JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.optString("error", "unknown");
                        if (error.equalsIgnoreCase("package products do not match")) {
                            result = MISMATCH_PRODUCTS;
                            // A mismatch also starts a forced package fetch, called with a null
                            // argument, in addition to reporting the result.
                            forceGetPackagesUseCase.execute(null);
                        }
                    } catch (IOException | JSONException exp) {
                        // fall through and also catch this
                    }
                }

                mCallback.onComplete(result);

                currencyTaxonomyHelper.trackPurchaseResult(fromMiniStore,
                        purchasePackage,
                        result.getZTrackString());
            }

            @Override
            public void onNext(Package purchasedPackage) {
                // Display details are set only for single-product packages, and they come from the
                // requested package rather than the emitted one.
                if (purchasePackage.products().size() == 1) {
                    InventoryItemType type = purchasePackage.type();
                    dialogView.setTitleFromResource(type.getDisplayNameResource());
                    // For a profile frame, the icon is replaced with the user's avatar drawn
                    // inside the frame, whose id is the first product's identifier.
                    if (ProfileFrameUtils.isProfileFrame(purchasePackage)) {
                        String profilePictureUrl = "";
                        String letterText = "";
                        if (user != null) {
                            profilePictureUrl = user.getProfilePictureURL();
                            letterText = user.getTileDisplayLetter();
                        }

                        String profileFrameId = purchasePackage.products().get(0).productIdentifier();
                        dialogView.mIcon.setVisibility(View.GONE);
                        dialogView.mAvatarView.setVisibility(View.VISIBLE);
                        AvatarViewData avatarViewData = AvatarViewData.builder()
                                .avatarUrl(profilePictureUrl)
                                .avatarResource(com.meldelix.wwf2.free.R.drawable.icon_profile_tile)
                                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_profile_tile)
                                .avatarWidth(Words2UXMetrics.icon90Width)
                                .avatarHeight(Words2UXMetrics.icon90Height)
                                .avatarCornerRadius(Words2UXMetrics.size3dp)
                                .profileFrameId(profileFrameId)
                                .forceSmallProfileFrameImage(true)
                                .letterText(letterText)
                                .build();
                        dialogView.mAvatarView.loadAvatar(avatarViewData);
                    } else {
                        dialogView.setIconResource(purchasePackage.thumbnailImage());
                    }

                    dialogView.setQuantityText(type.getStoreDisplayNameResource(), purchasePackage.products().get(0).quantity());
                }

                // onPackageGranted runs for every granted package, including multi-product ones
                // that got no title or icon above.
                dialogView.onPackageGranted(purchasePackage);

                // track purchase success
                currencyTaxonomyHelper.trackPurchaseResult(fromMiniStore,
                        purchasedPackage,
                        SUCCESS.getZTrackString());

                // dispatch refresh store
                eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
            }
        });
    }

    /**
     * This is where SUCCESS reaches the callback, after the grant shown in onNext; the navigator
     * closes the purchase flow when it receives it.
     */
    @Override
    public void onUserConfirmation() {
        if (mCallback != null) {
            mCallback.onComplete(SUCCESS);
        }
    }

    @Override
    public void onClose() {
        super.onClose();
    }
}
