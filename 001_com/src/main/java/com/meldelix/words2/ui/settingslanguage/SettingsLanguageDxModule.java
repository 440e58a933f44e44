/*
 * Supplies Dagger bindings that come from one FragmentView: the view itself, its activity cast to
 * Words2UXBaseActivity, and a named flag read from resources.
 */
package com.meldelix.words2.ui.settingslanguage;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class SettingsLanguageDxModule {

    private final FragmentView fragmentView;

    public SettingsLanguageDxModule(FragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Provides
    @Singleton
    public FragmentView provideFragmentView() {
        return fragmentView;
    }

    @Provides
    @Singleton
    public Words2UXBaseActivity provideActivity() {
        // Throws ClassCastException if the hosting activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity) fragmentView.getActivity();
    }

    /**
     * This binding is not scoped, so the resource is read again on each request.
     */
    @Provides
    @Named("show_offline_dialog")
    public boolean providesShowOfflineDialog() {
        return fragmentView.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
    }
}
