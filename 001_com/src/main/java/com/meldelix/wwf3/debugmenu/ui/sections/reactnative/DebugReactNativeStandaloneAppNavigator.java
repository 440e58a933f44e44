/*
 * Opens a module by name: it creates an RNFragment for that name and adds it over the host
 * activity's root content view in one fragment transaction.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.reactnative;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.RNFragment;

import javax.inject.Inject;

public class DebugReactNativeStandaloneAppNavigator extends BaseNavigator<String> {
    @Inject
    DebugReactNativeStandaloneAppNavigator(Words2UXBaseActivity puzzleActivity) {
        super(puzzleActivity);
    }

    @Override
    public void execute(String moduleName) {
        final Words2UXBaseActivity activity = this.getActivity();
        // With no activity available, the call returns without doing anything and without
        // reporting it.
        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add leaves the existing content in place beneath the new fragment, and the transaction
        // is not put on the back stack.
        fragmentTransaction.add(android.R.id.content, RNFragment.create(moduleName, null));
        // commit schedules the transaction to run later on the main thread rather than running it
        // right away.
        fragmentTransaction.commit();
    }
}
