/*
 * Binds a debug avatar cell inflated from debug_menu_avatarview, which holds a button label and a
 * large and a small avatar view. bindPresenterData copies the presenter's text and its two
 * AvatarViewData values into those views. A button click goes back to the presenter through
 * onButtonClicked.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class DebugAchievementAvatarViewHolder extends W3ViewHolder<DebugAchievementAvatarViewHolder.Presenter> {
    /**
     * Package-private so the binding class in this package can assign it directly; it is filled
     * when the binding is created for the inflated layout.
     */
    @BindView(R.id.avatarview_large)
    AvatarView mLargeAvatarView;

    @BindView(R.id.avatarview_small)
    AvatarView mSmallAvatarView;

    @BindView(R.id.button)
    TextView mButton;

    public DebugAchievementAvatarViewHolder(ViewGroup parent) {
        super(parent, R.layout.debug_menu_avatarview);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The presenter is asked for fresh values on every bind, so whatever state it holds at
        // that moment lands in the views.
        super.bindPresenterData(presenter);
        setText(presenter.getText());
        setLargeAvatar(presenter.getLargeAvatarViewData());
        setSmallAvatar(presenter.getSmallAvatarViewData());
    }

    private void setLargeAvatar(AvatarViewData avatarViewData) {
        mLargeAvatarView.loadAvatar(avatarViewData);
    }

    private void setSmallAvatar(AvatarViewData avatarViewData) {
        mSmallAvatarView.loadAvatar(avatarViewData);
    }

    private void setText(String text) {
        mButton.setText(text);
    }

    @OnClick(R.id.button)
    public void onClick() {
        this.mPresenter.onButtonClicked();
    }

    /**
     * What the cell needs from its presenter: label text, avatar data for each size, and a click
     * handler.
     */
    public interface Presenter {
        String getText();
        AvatarViewData getLargeAvatarViewData();
        AvatarViewData getSmallAvatarViewData();
        void onButtonClicked();
    }
}
