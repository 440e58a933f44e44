/*
 * Lists what the create-game presenter calls on its fragment: show a list of row presenters,
 * toggle the header, run or cancel the help animation, and react to a banner ad starting.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface NewCreateGameView extends FragmentView {
    void animateHelpIn();

    void cancelHelpAnimation();

    void onBannerAdStarted();

    void setHeaderVisibility(boolean z);

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> list);
}
