/*
 * Marker interface that adds no members to FragmentPresenter.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;

public interface ProfileViewPresenter extends FragmentPresenter {
}
