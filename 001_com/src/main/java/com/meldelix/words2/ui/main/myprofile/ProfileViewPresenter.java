/*
 * Declares no members of its own, so implementers only need to satisfy FragmentPresenter.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.presenter.FragmentPresenter;

public interface ProfileViewPresenter extends FragmentPresenter {

}
