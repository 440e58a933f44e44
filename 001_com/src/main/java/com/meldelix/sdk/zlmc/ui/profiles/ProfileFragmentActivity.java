package com.meldelix.sdk.zlmc.ui.profiles;

public class ProfileFragmentActivity extends BaseProfileFragmentActivity {

    /**
     * Creates the profile fragment to be displayed in this activity
     */
    @Override
    protected final BaseProfileFragment createFragment() {
        // A new fragment is made each time this is called.
        return new ProfileFragment();
    }
}
