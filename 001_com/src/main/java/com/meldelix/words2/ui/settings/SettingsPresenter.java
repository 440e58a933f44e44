/*
 * Marker interface for the settings presenter; it adds nothing to FragmentPresenter.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;

public interface SettingsPresenter extends FragmentPresenter
{
}
