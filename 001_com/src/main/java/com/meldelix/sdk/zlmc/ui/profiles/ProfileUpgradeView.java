package com.meldelix.sdk.zlmc.ui.profiles;

import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.profiles.Profile;

/**
 * UI component that allows the user to upgrade the guest account.
 */
public class ProfileUpgradeView extends RelativeLayout implements IProfileDisplayView {
    public ProfileUpgradeView(final android.content.Context context) {
        super(context);
        initView();
    }

    public ProfileUpgradeView(final android.content.Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProfileUpgradeView(final android.content.Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflate the view.
     */
    private void initView() {
        // Inflates into this view itself. Subclasses can pick the layout by overriding
        // getLayoutId, which runs during construction.
        LayoutInflater.from(this.getContext()).inflate(getLayoutId(), this);
    }

    /**
     * Get the rootview layout id that this layout inflates
     * The default behavior is to return the layoutid from zn_profile_upgrade_view.xml
     *
     * @return layout id from zn_profile_upgrade_view.xml
     */
    public int getLayoutId() {
        return R.layout.zn_profile_upgrade_view;
    }

    /**
     * Does nothing; this view shows no profile data.
     */
    @Override
    public final void updateProfileDisplay(final Profile profile) {
    }
}
