/*
 * Declares the calls the edit profile fragment makes into its presenter: setup with a force flag,
 * activity results, back presses and the keyboard appearing.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Intent;

import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;

public interface EditProfileFragmentPresenter extends FragmentPresenter {
  void initialize(boolean isForce);
  void onActivityResult(int requestCode, int resultCode, Intent data);
  void onBackButtonClicked();
  void onKeyboardShown();
}
