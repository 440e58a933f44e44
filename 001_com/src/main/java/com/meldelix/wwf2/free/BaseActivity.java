package com.meldelix.wwf2.free;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base screen of the older generation: shows the fragment that createFragment gives as the
 * activity's content. A subclass that returns null sets its own content view instead (as
 * Words2UXMessageListActivity does, whose fragment comes from its layout).
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager brings the fragment back itself.
        if (savedInstanceState == null) {
            BaseFragment fragment = createFragment();
            if (fragment != null) {
                // android.R.id.content is the activity's root view, so no layout file is needed;
                // commit() applies the add asynchronously.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            }
        }
    }

    /**
     * Called only on a fresh start, never after a restore.
     */
    protected abstract BaseFragment createFragment();
}
