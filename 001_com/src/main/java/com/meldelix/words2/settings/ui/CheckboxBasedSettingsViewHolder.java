/*
 * Shows a settings row with a title, a checkbox and a subtitle that only one presenter type uses,
 * and passes checkbox and title clicks to the presenter. Every bind refills the views from the
 * presenter. Until a presenter has been bound, both click handlers do nothing.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf2.free.R;

public class CheckboxBasedSettingsViewHolder extends ViewHolder<CheckboxBasedSettingsViewHolder.Presenter> {
    @BindView(R.id.settings_toggle_title)
    TextView mToggleTitle;
    @BindView(R.id.settings_checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.settings_toggle_subtitle)
    TextView mToggleSubtitle;
    @BindView(R.id.toggle_layout)
    ViewGroup mRootLayout;

    public CheckboxBasedSettingsViewHolder(ViewGroup parentView) {
        super(parentView, R.layout.settings_notification_item_row);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // The presenter's background is applied only on tablets. On phones the layout keeps its
        // own background.
        if (Words2Application.getInstance().isTablet()) {
            mRootLayout.setBackgroundResource(presenter.getBackgroundResource());
        }
        // The subtitle is hidden at the start of each bind, so a reused holder that showed it for
        // an earlier presenter does not keep showing it.
        mToggleSubtitle.setVisibility(View.GONE);
        mToggleTitle.setText(mPresenter.getTitleString());

        // A CheckBox toggles its own state before its click listener runs. The box shows the
        // presenter's value again only on the next bind.
        mCheckbox.setChecked(presenter.isChecked());
        // Class simple names are compared here. The net effect is that the subtitle shows only
        // when the presenter's class is named OptimizeAppSettingsPresenter and a network is
        // active. Other presenters pass the outer check but fail the inner one. That presenter
        // type fails the outer check when offline. A subclass of it has a different simple name,
        // so it never matches.
        if (CurrentDevice.hasActiveNetwork(getContext()) || !presenter.getClass().getSimpleName().equals(OptimizeAppSettingsPresenter.class.getSimpleName())) {
            if (presenter.getClass().getSimpleName().equals(OptimizeAppSettingsPresenter.class.getSimpleName())) {
                mToggleSubtitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.settings_checkbox)
    public void onCheckBoxClicked() {
        if (mPresenter != null) {
            mPresenter.onCheckBoxClicked();
        }
    }

    @OnClick(R.id.settings_toggle_title)
    public void onCellClicked() {
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    public interface Presenter {
        String getTitleString();
        boolean isChecked();
        void onCheckBoxClicked();
        void onCellClicked();
        int getBackgroundResource();
    }
}
