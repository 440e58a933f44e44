/*
 * Presenter contract for the create-game view, adding a setter and a getter for the help-viewed
 * state.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;

public interface CreateGameViewPresenter extends FragmentPresenter {

  void setHelpViewed();

  boolean getShowHelp();

}
