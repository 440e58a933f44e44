/*
 * Shows a cancellable single-button image dialog about daily login bonus extra days and reports
 * navigation complete once it is dismissed. execute builds the dialog data from three localized
 * strings and a fallback coin image, then creates and shows the view with a callback. Pressing the
 * button dismisses the view, and only the dismiss callback calls notifyNavigationComplete.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

@AutoFactory
public class DailyLoginBonusExtraDaysDialogNavigator extends BaseNavigator<Void> {
    private SingleButtonImageDialogView mDialogView;
    private UIStringFactory mUIStringFactory;

    @Inject
    public DailyLoginBonusExtraDaysDialogNavigator(Words2UXBaseActivity activity,
                                                   @Provided UIStringFactory uiStringFactory){
        // The activity is not @Provided, so each caller supplies it when creating the navigator;
        // only the string factory is injected.
        super(activity);
        mUIStringFactory = uiStringFactory;
    }

    @Override
    public void execute(Void argument) {
        SingleButtonImageDialogPresenterData data = SingleButtonImageDialogPresenterData.builder()
                .dialogTitle(mUIStringFactory.create(R.string.daily_login_bonus_bonus_days_title))
                .dialogText(mUIStringFactory.create(R.string.daily_login_bonus_bonus_days_description))
                .dialogButtonText(mUIStringFactory.create(R.string.daily_login_bonus_bonus_days_great))
                .fallbackImageResourceId(R.drawable.coin_dlb_bonus_days)
                .isCancellable(true)
                .build();

         // onComplete reads mDialogView when the button is pressed, not when the callback is
         // built, so the field must be assigned before the dialog is shown, as it is below.
         BaseDialogPresenter.SimpleDialogResultCallback presenterCallback = new BaseDialogPresenter.SimpleDialogResultCallback<Void>() {

            @Override
            public final void onDismiss() {
                notifyNavigationComplete();
            }

            @Override
            public final void onComplete(Void ignore) {
                mDialogView.dismiss();
            }
        };

        mDialogView = new SingleButtonImageDialogView(
                getActivity(),
                data,
                presenterCallback);
        mDialogView.show();
    }
}
