package com.meldelix.words2.ui.main.creategame;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * Operations the create-game presenter calls on its fragment: adapter lifecycle, banner padding,
 * help animation and the list rows. Both create-game presenters (words2 and wwf3 bases) take it as their view.
 */
public interface NewCreateGameView extends FragmentView, com.meldelix.wwf3.base.fragmentmvp.FragmentView
{
    void startAdapterActions();

    void onBannerAdStarted();

    void pauseAdapterActions();

    void animateHelpIn();

    void cancelHelpAnimation();

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    /**
     * Shows or hides the screen's header; the wwf3 presenter hides it while offline.
     */
    void setHeaderVisibility(boolean visible);
}
