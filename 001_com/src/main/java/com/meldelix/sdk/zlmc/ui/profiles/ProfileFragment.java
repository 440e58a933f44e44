/*
 * Builds the profile tab from whichever child views its layout contains. After the base setup,
 * each view found is given this fragment as delegate, and the profile-display views are registered
 * so the base class can push profile data to them. Taps from the basic profile, completeness and
 * settings views come back through the listener methods, which open the account screen or
 * settings. Activities started through launchActivity or launchActivityWithBundle carry a
 * from_profiles flag, and pausing clears the completeness view's forced-state flag.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;

/**
 * Container for all components of the profile tab.
 * Contains 4 peer components:
 * BasicProfileView, ProfileCompletenessView, BasicStatsView, and SettingsListView.
 */
public class ProfileFragment extends BaseProfileFragment implements ProfileViewDelegate, AccountActionListener,
        SettingsActionListener, ProfileCompletenessDelegate, SettingsDelegate {
    protected BasicProfileView basicProfileView;
    protected ProfileCompletenessView completenessView;
    protected BasicStatsView statsView;
    protected SettingsListView settingsListView;

    @Override
    public final int getLayoutId() {
        return R.layout.zn_profile;
    }

    @Override
    protected final void setUpHeader(final View view) {
        super.setUpHeader(view);
        // The header and its title are both optional. Each lookup is null-checked, so a layout
        // without them still works.
        View profileHeader = view.findViewById(R.id.zn_activity_header);

        // Set class-specific title.
        if (profileHeader != null) {
            TextView title = (TextView)profileHeader.findViewById(R.id.zn_activity_header_title);
            if (title != null) {
                title.setText(R.string.zn_meldelix_account_header_text);
            }
        }

    }

    @Override
    protected final void setupProfileDisplayViews(final View view) {
        super.setupProfileDisplayViews(view);

        // Each child view is optional: if the layout lacks one, its field stays null and it is
        // neither wired nor registered.
        this.basicProfileView = (BasicProfileView)view.findViewById(R.id.zn_basic_profile_view);
        if (this.basicProfileView != null) {
            this.basicProfileView.setDelegate(this);
            // Registered views get profile data through updateProfileDisplay.
            this.registerProfileView((IProfileDisplayView)this.basicProfileView);
        }

        this.completenessView = (ProfileCompletenessView)view.findViewById(R.id.zn_profile_completeness_view);
        if (this.completenessView != null) {
            this.completenessView.setDelegate(this);
            this.registerProfileView((IProfileDisplayView)this.completenessView);
        }

        // The stats view only receives profile data; it gets no delegate.
        this.statsView = (BasicStatsView)view.findViewById(R.id.zn_profile_stats_view);
        if (this.statsView != null) {
            this.registerProfileView((IProfileDisplayView)this.statsView);
        }

        // The settings list gets a delegate but is not registered, so it is not fed profile data
        // by the base class.
        this.settingsListView = (SettingsListView)view.findViewById(R.id.zn_profile_settings_list_view);
        if (this.settingsListView != null) {
            this.settingsListView.setDelegate(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clear the forced display state of the completeness view.
        if (this.completenessView != null) {
            // Resets the completeness view's forced-state flag each time the fragment pauses.
            completenessView.clearStateFlag();
        }
    }

    @Override
    public final void onAccountRequested() {
        this.openAccountScreen();
    }

    @Override
    public final void onSettingsRequested() {
        this.openSettings();
    }

    /**
     * The completeness view's edit tap ends here and opens the same account screen as
     * onAccountRequested.
     */
    @Override
    public final void onProfileRequested() {
        this.openAccountScreen();
    }

    @Override
    protected final void launchActivity(final java.lang.Class<? extends BaseProfileFragmentActivity> cls, final boolean b) {
        // Forwards with a null bundle and true, whatever b holds, so the from_profiles flag is
        // added on this path as well.
        this.launchActivityWithBundle(cls, null, true);
    }

    @Override
    protected final void launchActivityWithBundle(final java.lang.Class<? extends BaseProfileFragmentActivity> cls, final Bundle bundle, final boolean b) {
        // A null bundle is replaced by a new one so the flag can always be added. A bundle passed
        // in by the caller is changed in place.
        Bundle tempBundle = bundle;
        if (tempBundle == null) {
            tempBundle = new Bundle();
        }
        tempBundle.putBoolean("from_profiles", true);
        super.launchActivityWithBundle(cls, tempBundle, b);
    }

    private void openAccountScreen() {
        // Goes through this class's launchActivityWithBundle, so the account activity also
        // receives from_profiles.
        this.launchActivityWithBundle(MeldelixAccountFragmentActivity.class, null, true);
    }
}
