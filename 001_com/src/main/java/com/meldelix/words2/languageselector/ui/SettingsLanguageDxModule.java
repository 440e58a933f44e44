/*
 * Supplies fragment-scoped bindings from one FragmentView passed in at construction: the view
 * itself, its activity cast to the base activity type, and a resource flag that decides whether
 * the offline dialog is shown.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class SettingsLanguageDxModule
{
  final private FragmentView fragmentView;

  public SettingsLanguageDxModule(FragmentView fragmentView)
  {
    this.fragmentView = fragmentView;
  }

  @Provides @PerFragment
  public FragmentView provideFragmentView() {
    return this.fragmentView;
  }

  @Provides @PerFragment
  public Words2UXBaseActivity provideActivity() {
    // The cast throws ClassCastException if the fragment is hosted by another activity type, and
    // yields null when getActivity does.
    return (Words2UXBaseActivity) fragmentView.getActivity();
  }

  /**
   * Not scoped, so the resource is read again on each request.
   */
  @Provides @Named("show_offline_dialog")
  public boolean providesShowOfflineDialog()
  {
    return fragmentView.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
  }
}
