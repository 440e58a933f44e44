/*
 * Shows one line of version text and forwards a long press on it to the presenter.
 * bindPresenterData must run before any long press, because onLongClick calls the mPresenter that
 * the superclass's bind stores.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class BuildInfoSettingsViewHolder extends ViewHolder<BuildInfoSettingsViewHolder.Presenter> implements View.OnLongClickListener {

    @BindView(R.id.account_buildVersion)
    TextView mBuildVersion;

    public BuildInfoSettingsViewHolder(ViewGroup parentView) {
        super(parentView, R.layout.settings_build_info_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // Fills the settings_version format with the config manager's software version and then
        // the presenter's build info. If the holder has no context, the text is set to an empty
        // string.
        mBuildVersion.setText(getSafeString(R.string.settings_version, W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(), presenter.getBuildInfo()));
        mBuildVersion.setOnLongClickListener(this);
    }

    // Returns an empty string when no context is available
    public String getSafeString(int resId, Object... formatArgs) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(resId, formatArgs);
    }

    @Override
    public boolean onLongClick(View v) {
        mPresenter.onBuildInfoClicked();
        // Returning true tells Android the long press was consumed, so the gesture is not handled
        // further.
        return true;
    }

    public interface Presenter {
        String getBuildInfo();
        void onBuildInfoClicked();
    }
}
