/*
 * Android dialog view for the two-button avatar dialog. It builds its Dagger graph so the
 * presenter is injected, inflates dialog_two_button_avatar and binds the title, subtitle, button
 * pair and avatar widgets, then offers setters the presenter calls during onShow. Presses reaching
 * onNegativeButtonPressed and onPositiveButtonPressed are forwarded to the presenter.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class TwoButtonAvatarDialogView extends
        BaseDialogView<TwoButtonAvatarDialogPresenter, TwoButtonAvatarDialogPresenterData, Void> {
    @BindView(R.id.dialog_title)
    TextView mTitle;

    @BindView(R.id.dialog_subtitle)
    TextView mSubtitle;

    @BindView(R.id.dialog_buttons)
    TwoButton mTwoButton;

    @BindView(R.id.avatar)
    AvatarView mAvatarView;

    public TwoButtonAvatarDialogView(Activity activity,
                                     TwoButtonAvatarDialogPresenterData data,
                                     BaseDialogPresenter.DialogResultCallback<Void> callback) {
        super(activity, data, callback);
    }

    @Override
    public void buildObjectGraph() {
        W2ComponentProvider.get().newTwoButtonAvatarDialogDxComponent(
                new TwoButtonAvatarDialogDxModule(this, presenterData, callback)).inject(this);
    }

    @Override
    public void init() {
        super.init();
        // The layout must be set before ButterKnife.bind, since binding looks up all four widget
        // IDs in it and throws if any is missing.
        setContentView(R.layout.dialog_two_button_avatar);
        ButterKnife.bind(this);
    }

    public void setDialogTitle(String title) {
        mTitle.setText(title);
    }

    public void setDialogSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void setupButtons(String negativeText, String positiveText) {
        // This view is handed to the widget together with both labels.
        mTwoButton.init(this, negativeText, positiveText);
    }

    public void loadAvatar(AvatarViewData avatarViewData) {
        mAvatarView.loadAvatar(avatarViewData);
    }

    @Override
    public void onNegativeButtonPressed() {
        // The presenter decides what a press does; here negative only closes.
        presenter.onNegativeButtonPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        // The presenter notifies the callback, if any, and then closes.
        presenter.onPositiveButtonPressed();
    }
}
