/*
 * Declares what the profile fragment's view must accept: presenter lists for the main and offline
 * recycler views, and a notice when a banner ad starts.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface ProfileView extends FragmentView
{
    void setRecyclerViewPresenters(List<RecyclerViewPresenter> mainPresenters);
    void setOfflineViewPresenters(List<RecyclerViewPresenter> presenterList);
    void onBannerAdStarted();
}
