/*
 * Presenter for the profile screen, adding a handler for the header's more button.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.presenter.FragmentPresenter;

public interface TheirProfileViewPresenter extends FragmentPresenter
{
    void onHeaderMoreClicked();
}
