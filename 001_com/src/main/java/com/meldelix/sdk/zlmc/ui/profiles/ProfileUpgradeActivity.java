/*
 * Supplies a new ProfileUpgradeFragment as the screen this activity shows.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

public class ProfileUpgradeActivity extends BaseProfileFragmentActivity {

    @Override
    protected final BaseProfileFragment createFragment() {
        return new ProfileUpgradeFragment();
    }

}
