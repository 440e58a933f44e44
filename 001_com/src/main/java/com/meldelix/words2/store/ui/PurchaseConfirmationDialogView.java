/*
 * Dialog view for the purchase confirmation. init inflates the layout, binds the title and
 * two-button widgets, and routes a cancel to the presenter's Not Now handler;
 * setProductInformation then writes the product text into those widgets. Negative, positive and
 * back presses dismiss the dialog and then call the presenter, so init must run before
 * setProductInformation touches the bound fields.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogView extends DialogMvpView<PurchaseConfirmationDialogPresenter, DialogMvpModel.DialogMvpData>  {

    @BindView(R.id.dialog_purchase_confirmation_title)
    Title mTitle;

    @BindView(R.id.dialog_confirmation_button)
    TwoButton mTwoButton;

    public PurchaseConfirmationDialogView(@NonNull PurchaseConfirmationDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_PurchaseConfirmationDialog);
    }

    @Override
    public void init() {
        super.init();
        getWindow().setGravity(Gravity.CENTER);

        keepStatusBar();
        setContentView(R.layout.dialog_purchase_confirmation);

        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout; mTwoButton is null until this line.
        ButterKnife.bind(this);
        mTwoButton.init(this);

        // Cancelling the dialog is reported as Not Now, so the presenter's callback receives false
        // even without a button press.
        setOnCancelListener(di -> onDialogCancelled(di));
    }

    private void onDialogCancelled(DialogInterface di) {
        mPresenter.onNotNowClicked();
    }

    public void setProductInformation(
            int productNameResource,
            @StringRes int titleResource,
            int quantity,
            long coinCost) {
        // The name is picked by quantity from a plural or plain string resource. With quantity 3
        // and coinCost 150, the subtitle format receives 3, that name and 150, in that order.
        String productDisplayName = UIUtils.getStringFromPluralOrStringRes(
                getContext(), productNameResource, quantity);

        String titleText = getContext().getString(titleResource, productDisplayName);
        String subTitleText = getContext().getString(R.string.store_dialog_purchase_confirmation_subtitle,
                                                     quantity, productDisplayName, coinCost);

        mTitle.update(titleText, subTitleText);

        String notNowText = getContext().getString(R.string.dialog_notnow);
        String buyText = getContext().getString(R.string.store_purchase_confirmation_buy);
        mTwoButton.setButtonText(notNowText, buyText);
    }

    @Override
    public void onNegativeButtonPressed() {
        super.onNegativeButtonPressed();

        // Dismissing first means the dialog is already closed when the presenter reports the
        // result.
        this.dismiss();
        mPresenter.onNotNowClicked();
    }

    @Override
    public void onBackPressed() {
        // don't call super - just forward to onNegative here
        onNegativeButtonPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        super.onPositiveButtonPressed();

        this.dismiss();
        mPresenter.onBuyClicked();
    }
}
