/*
 * Dagger module that keeps the fragment it serves so its provider can reach the app's resources.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.wwf2.free.R;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class TheirProfileDxModule {
    TheirProfileFragment fragment;

    public TheirProfileDxModule(TheirProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @Named("show_offline_dialog")
    public boolean providesShowOfflineDialog() {
        // Goes through the fragment's activity, so a null activity throws here before the
        // show_offline_popup boolean is read.
        return fragment.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
    }
}
