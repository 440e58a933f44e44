package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;

/**
 * Contract for the opponent profile screen; adds header more-button handling to fragment
 * lifecycle.
 */
public interface TheirProfileViewPresenter extends FragmentPresenter {

    /***
     * The Presenter should handle the Header More Button click event
     */
    void onHeaderMoreClicked();
}
