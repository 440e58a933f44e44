/*
 * Renders the logout row. The title text comes from the bound Presenter, and a click on the
 * surrounding layout goes to the presenter's onLogoutClick. Each bind rechecks network state;
 * while offline it disables the text and fades it to half alpha.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutSettingsViewHolder extends ViewHolder<LogoutSettingsViewHolder.Presenter> {

    private static final float TRANSPARENCY_ON = 0.5f;
    private static final float TRANSPARENCY_OFF = 1.0f;

    @BindView(R.id.account_logout)
    TextView mLogoutText;
    @BindView(R.id.logout_layout)
    LinearLayout mLinearLayout;

    public interface Presenter {
        String getTitle();
        void onLogoutClick();
    }

    @Inject
    public LogoutSettingsViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_logout_button);
    }

    @Override
    public void bindPresenterData(Presenter p) {
        super.bindPresenterData(p);

        // Only the TextView is disabled and faded. The click listener sits on logout_layout, which
        // this branch does not change.
        if (!CurrentDevice.hasActiveNetwork(getContext())) {
            mLogoutText.setEnabled(false);
            UIUtils.setViewAlpha(mLogoutText, TRANSPARENCY_ON);
        } else {
            mLogoutText.setEnabled(true);
            UIUtils.setViewAlpha(mLogoutText, TRANSPARENCY_OFF);
        }

        mLogoutText.setText(p.getTitle());
    }

    /**
     * Attached by LogoutSettingsViewHolder_ViewBinding, which wraps this call in a debouncing
     * listener.
     */
    @OnClick(R.id.logout_layout)
    void onLogoutClick() {
        mPresenter.onLogoutClick();
    }
}
