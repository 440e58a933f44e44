/*
 * Presents a strategy tip dialog whose title and subtitle come from the active strategy in
 * StrategyTipManager, and closes it when the okay button is pressed. prepareForShow prepares only
 * the view on top of the view stack, and only once, filling it with the tip text. Views of any
 * other type get the default preparation.
 */
package com.meldelix.words2.ui.dialog.strategy;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.words2.managers.StrategyTipManager;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class StrategyDialogPresenter extends DialogMvpPresenter<DialogMvpModel, StrategyDialogView, DialogMvpModel.DialogMvpData, Object> {
    @Override
    @NonNull
    protected StrategyDialogView buildDialogView() {
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new StrategyDialogView(this, mActivity.get());
    }

    @Override
    @NonNull
    protected DialogMvpModel buildModel() {
        return null;
    }

    @Override
    @UiThread
    protected void prepareForShow() {
        // A view that is already initialised is left alone, so showing it again neither rebinds it
        // nor refreshes the tip text.
        if (mDialogViewStack.peek().isInitialized()) {
            return;
        }
        DialogMvpView currentView = mDialogViewStack.peek();
        if (currentView instanceof StrategyDialogView) {
            StrategyDialogView strategyDialogView = (StrategyDialogView) currentView;
            // init must come before setContent, because the text views are bound only during init.
            strategyDialogView.init();
            StrategyTipManager stm = StrategyTipManager.getInstance();
            strategyDialogView.setContent(stm.getActiveStrategyTitle(), stm.getActiveStrategySubtitle());
        } else {
            super.prepareForShow();
        }
    }

    public void onClickOkayButton() {
        close();
    }
}
