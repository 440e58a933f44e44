/*
 * Dagger module for the settings screen. It keeps the SettingsView passed to its constructor and
 * supplies four @Singleton bindings within the component that uses it: that view, the view's
 * hosting activity, a RecyclerViewAdapter built around the injected ViewLifecycleListener, and the
 * settings presenter.
 */
package com.meldelix.words2.ui.settings;


import com.meldelix.words2.settings.ui.Words2SettingsPresenter;
import com.meldelix.words2.ui.settings.SettingsFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingsDxModule
{
    private SettingsView view;

    public SettingsDxModule(SettingsView view)
    {
        this.view = view;
    }

    @Provides
    @Singleton
    public SettingsView provideView()
    {
        return this.view;
    }

    @Provides
    @Singleton
    public RecyclerViewAdapter provideRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener)
    {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides
    @Singleton
    public Words2UXBaseActivity provideActivity()
    {
        // The view's activity is cast, so a host of any other type throws ClassCastException when
        // this binding is resolved.
        return (Words2UXBaseActivity) this.view.getActivity();
    }

    @Provides
    @Singleton
    public SettingsPresenter providesPresenter(Words2SettingsPresenter presenter)
    {
        return presenter;
    }


}
