/*
 * Declares what the edit profile presenter may ask of its fragment: show the list of cell
 * presenters, toggle a progress spinner and the save action, and close.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface EditProfileFragmentView extends FragmentView {
  void setPresenters(List<RecyclerViewPresenter> presenters);
  void showProgressSpinner();
  void dismissProgressSpinner();
  void disableSave();
  void enableSave();
  void finishFragment();
}
