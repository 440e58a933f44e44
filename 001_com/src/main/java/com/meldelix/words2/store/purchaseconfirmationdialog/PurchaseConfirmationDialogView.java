/*
 * Dialog view for the purchase confirmation. It inflates the layout, binds the title and the
 * two-button widget, and shows text that the presenter supplies through setProductInformation.
 * Button presses, and the back key, dismiss the dialog and then forward the choice to the
 * presenter, which turns it into the callback result.
 */
package com.meldelix.words2.store.purchaseconfirmationdialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogView
    extends DialogMvpView<PurchaseConfirmationDialogPresenter, DialogMvpModel.DialogMvpData> {

  @BindView(R.id.dialog_confirmation_button)
  TwoButton mTwoButton;

  @BindView(R.id.dialog_purchase_confirmation_title)
  Title mTitle;

  public PurchaseConfirmationDialogView(@NonNull PurchaseConfirmationDialogPresenter presenter,
      Activity activity) {
    // Uses the pop-up theme with a horizontal slide; the content itself is set up later, in init.
    super(presenter, activity, R.style.Theme_PopUp_HorizontalSlide);
  }

  @Override
  public void init() {
    super.init();
    getWindow().setGravity(Gravity.CENTER);
    keepStatusBar();
    setCanceledOnTouchOutside(true);
    // The layout has to be set before ButterKnife.bind, since binding looks up mTitle and
    // mTwoButton inside the content view.
    setContentView(R.layout.dialog_purchase_confirmation);
    ButterKnife.bind(this);
    // Registers this view with the two-button widget, so its presses reach onPositiveButtonPressed
    // and onNegativeButtonPressed.
    mTwoButton.init(this);
  }

  public void setProductInformation(@StringRes int productResId,
      @StringRes int messageResId,
      int quantity,
      long coins) {
    //Set message
    String productString = getContext().getString(productResId);
    // The title format receives the product name as its single argument.
    String messageString = getContext().getString(messageResId, productString);
    // The subtitle format receives three arguments in order: quantity, product name and coin cost.
    String subMessage = getContext().getString(
        R.string.store_dialog_purchase_confirmation_subtitle, quantity, productString, coins);
    mTitle.update(messageString, subMessage);

    //Set buttons
    String wordItText = getContext().getString(R.string.dialog_notnow);
    String consumeNowText = getContext().getString(R.string.store_purchase_confirmation_buy);
    // The first text goes on the not-now (negative) button and the second on the buy (positive)
    // button.
    mTwoButton.setButtonText(wordItText, consumeNowText);
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
  }

  @Override
  public void onNegativeButtonPressed() {
    super.onNegativeButtonPressed();
    dismiss();

    // The dialog is dismissed before the presenter reports the result, so the not-now callback
    // runs after the dialog has closed.
    mPresenter.initialize();
  }

  @Override
  public void onBackPressed() {
    // The back key is treated like not now, so the callback receives false and the not-now event
    // is tracked.
    onNegativeButtonPressed();
  }

  @Override
  public void onPositiveButtonPressed() {
    super.onPositiveButtonPressed();
    dismiss();
    // Runs after dismiss, so the callback receiving true is called once the dialog has closed.
    mPresenter.onBuyClicked();
  }
}
