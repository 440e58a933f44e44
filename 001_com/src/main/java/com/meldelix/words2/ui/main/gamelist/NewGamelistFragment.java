/*
 * Shows the games list as a four-column grid backed by an injected adapter and, on tablets, a row
 * of header widgets for leaderboard, profile and game creation. onCreateView binds the views, then
 * has the component inject the adapter and, through MvpFragment, the presenter, and only then sets
 * up the list, because setupRecyclerView reads the adapter. The presenter drives the screen
 * through the GameListView callbacks, pushing row presenters into the adapter and subtitle text
 * into the widgets, while pull-to-refresh and the Facebook cell go back to the presenter.
 * Navigation requests such as creating a game or opening a widget go to the hosting activity,
 * captured as a GamelistFragmentListener in onAttach.
 */
package com.meldelix.words2.ui.main.gamelist;


import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.gameslist.GameListView;
import com.meldelix.words2.gameslist.W2GameListPresenter;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.facebook.ui.FacebookPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.referrals.ui.ReferralsWidgetPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class NewGamelistFragment extends MvpFragment<W2GameListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        GameListView, BaseGameListFragment, FacebookPresenter.Interactor, ReferralsWidgetPresenter.Interactor {

    /**
     * Null until the inject call in onCreateView, so setupRecyclerView must run after that call;
     * setTransitioning checks for null before using it.
     */
    @Inject protected RecyclerViewAdapter adapter;
    /**
     * Set in onCreateView and read by onCreateGameClicked, so that handler relies on the view
     * having been created.
     */
    protected Words2ZTrackHelper zTrackHelper;

    @BindView(R.id.game_list_recycler_view) protected RecyclerView mRecyclerView;
    @BindView(R.id.game_list_swipe_refresh_layout) protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Optional binding: it stays null when the inflated layout lacks this id, so every use below
     * checks for null first.
     */
    @Nullable @BindView(R.id.gamelist_content_container) protected ViewGroup mContentContainer;

    /**
     * These four tablet views stay null in layouts without them, which is why each method that
     * touches them checks for null.
     */
    @Nullable @BindView(R.id.linearlayout_tablet_widgets) View mTabletHeaderContainer;
    @Nullable @BindView(R.id.framelayout_tablet_left_container) TabletHeaderWidget mTabletHeaderWidgetLeaderboard;
    @Nullable @BindView(R.id.framelayout_tablet_center_container) TabletHeaderWidget mTabletHeaderWidgetProfile;
    @Nullable @BindView(R.id.framelayout_tablet_right_container) TabletHeaderWidget mTabletHeaderWidgetCreate;

    /**
     * The hosting activity, cast in onAttach; it is used without null checks, so the callbacks
     * that reach it assume the fragment is attached.
     */
    private GamelistFragmentListener listener;
    /**
     * True until the first updateAdapterData call, which reports it to the listener and then
     * clears it, so only the first sync after creation is flagged.
     */
    private boolean firstSyncPending = true;
    /**
     * Read once per onCreateView; it gates the widget setup there and every later orientation
     * change.
     */
    private boolean isTablet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_gameslist, container, false);
        // Must come before any use of the view fields below: it fills the @BindView fields and
        // wires the @OnClick handlers through NewGamelistFragment_ViewBinding.
        ButterKnife.bind(this, view);

        this.isTablet = Words2Application.getInstance().isTablet();

        // Offset the content container below the header
        if (mContentContainer != null) {
            // The cast assumes the container's parent is a FrameLayout; the top margin equals the
            // application's header offset height, so content starts below the header.
            FrameLayout.LayoutParams mrl = (FrameLayout.LayoutParams) mContentContainer.getLayoutParams();
            mrl.setMargins(0, Words2Application.getInstance().getHeaderOffsetHeight(), 0, 0);
            mContentContainer.setLayoutParams(mrl);
        }

        this.zTrackHelper = Words2ZTrackHelper.getInstance();
        // Injects the adapter and presenter; it has to precede setupRecyclerView, which hands the
        // adapter to the RecyclerView and its span lookup.
        W2ComponentProvider.get().newGameListViewComponent(new GameListViewDxModule(this)).inject(this);
        setupRecyclerView();

        if (isTablet) {
            if (mTabletHeaderWidgetLeaderboard != null) {
                mTabletHeaderWidgetLeaderboard.setIcon(R.drawable.icon_lobby_leaderboard_on, R.drawable.icon_lobby_leaderboard);
                mTabletHeaderWidgetLeaderboard.setTitle(R.string.leaderboard_title);
                // Placeholder subtitle until setLeaderboardWidgetRank or
                // setLeaderboardWidgetOptedOut replaces it.
                mTabletHeaderWidgetLeaderboard.setSubTitle(R.string.profile_stat_loading);
            }

            if (mTabletHeaderWidgetProfile != null) {
                mTabletHeaderWidgetProfile.setIcon(R.drawable.icon_lobby_profile_on, R.drawable.icon_lobby_profile);
                mTabletHeaderWidgetProfile.setTitle(R.string.profile_title);
            }

            if (mTabletHeaderWidgetCreate != null) {
                mTabletHeaderWidgetCreate.setIcon(R.drawable.icon_lobby_create_on, R.drawable.icon_lobby_create);
                mTabletHeaderWidgetCreate.setTitle(R.string.gamelist_create_game_tablet);
                // Placeholder until updateCreateTabletWidget supplies the friend count and badge.
                mTabletHeaderWidgetCreate.setSubTitle(R.string.create_loading_friends);
                mTabletHeaderWidgetCreate.hideDivider();
            }

            // Sets the starting layout from the current orientation; later rotations arrive
            // through onConfigurationChanged and onOrientationChange.
            applyTabletWidgetVisibility(WFApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        }

        return view;
    }


    @Override
    public void onDestroy(){
        super.onDestroy();

        // Detaches the adapter so the RecyclerView stops holding it once the fragment is
        // destroyed.
        mRecyclerView.setAdapter(null);
    }

    /**
     * Portrait shows the create widget, landscape sets it to GONE so it takes no layout space; the
     * profile divider is shown in both cases.
     */
    private void applyTabletWidgetVisibility(boolean isPortrait) {
        if (isPortrait) {
            if(mTabletHeaderWidgetCreate != null) {
                mTabletHeaderWidgetCreate.setVisibility(View.VISIBLE);
            }
            if(mTabletHeaderWidgetProfile != null) {
                mTabletHeaderWidgetProfile.showDivider();
            }
        } else {
            if(mTabletHeaderWidgetCreate != null) {
                mTabletHeaderWidgetCreate.setVisibility(View.GONE);
            }
            if(mTabletHeaderWidgetProfile != null) {
                mTabletHeaderWidgetProfile.showDivider();
            }
        }
    }

    @Override
    public void updateProfileTabletWidgetWinStreak(int winStreak) {
        if(mTabletHeaderWidgetProfile != null) {
                // The streak number is formatted into the subtitle string, replacing any wins text
                // set earlier.
                mTabletHeaderWidgetProfile.setSubTitle(getContext().getResources().getString(R.string.profile_tablet_widget_sub_title_streak, winStreak));
        }
    }

    @Override
    public void updateProfileTabletWidgetNumberOfWins(int nbWins) {
        if(mTabletHeaderWidgetProfile != null) {
            // nbWins both selects the plural form and fills the format argument; for example 1
            // picks the singular form and 5 the plural one in English.
            mTabletHeaderWidgetProfile.setSubTitle(getContext().getResources().getQuantityString(R.plurals.profile_tablet_widget_sub_title_wins, nbWins, nbWins));
        }
    }

    @Override
    public void updateCreateTabletWidget(int numberOfFriends, int badgeCount){
        if(mTabletHeaderWidgetCreate != null){
            // Zero friends uses its own string instead of the plural resource; for 3 friends the
            // plural form for 3 is chosen and 3 is formatted into it.
            mTabletHeaderWidgetCreate.setSubTitle(numberOfFriends == 0 ? getString(R.string.create_friends_playing_zero) : getResources().getQuantityString(R.plurals.create_friends_actively_playing, numberOfFriends, numberOfFriends) );
            mTabletHeaderWidgetCreate.setBadgeCount(badgeCount);
        }
    }

    @Override
    public void setLeaderboardWidgetOptedOut(){
        if(mTabletHeaderWidgetLeaderboard != null) {
            mTabletHeaderWidgetLeaderboard.setSubTitle(R.string.leaderboard_tablet_widget_you_opt_out);
        }
    }

    @Override
    public void setLeaderboardWidgetRank(int rank) {
        if(mTabletHeaderWidgetLeaderboard != null) {
            // A rank of 0 is shown as a problem message rather than as a rank.
            if(rank != 0) {
                mTabletHeaderWidgetLeaderboard.setSubTitle(getContext().getString(R.string.leaderboard_tablet_widget_your_rank_is, rank));
            } else {
                mTabletHeaderWidgetLeaderboard.setSubTitle(R.string.leaderboard_tablet_problem);
            }
        }
    }

    protected void setupRecyclerView() {
        // Declares that the list's own size does not depend on its contents, so item changes need
        // not trigger a relayout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);

        // Each row is four spans wide; the lookup below decides how many of them each cell uses.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Control the size of the spans (so that we can fit multiple cells per row)
        gridLayoutManager.setSpanSizeLookup(
            new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int i) {
                    // The presenter at each position picks its width in spans out of 4: a
                    // presenter returning 4 fills a row, while two presenters returning 2 share
                    // one.
                    return adapter.getPresenter(i).getSpanSize();
                }
            }
        );

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);

        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops the cross-fade that would otherwise play each time
        // updateCell refreshes a single row.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator)animator).setSupportsChangeAnimations(false);
        }

        // Pull gestures end up in onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onBannerAdStarted() {
        if (Words2Application.getInstance().shouldShowAds()) {
            // Bottom padding of the banner height is added only when ads are to be shown, leaving
            // room for the banner under the list.
            mRecyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.banner_height));
        }
    }

    @OnClick(R.id.create_game_container)
    @Optional
    void onCreateGameClicked(){
        // The click is counted for tracking before the listener is told, unlike the tablet create
        // widget, which goes straight to the listener.
        zTrackHelper.countFlowsGameslist("create_game_button", "clicked");
        listener.onCreateGameClicked();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that is not a GamelistFragmentListener fails here with a message naming the
            // activity, instead of later at the first callback.
            listener = (GamelistFragmentListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement GamelistFragmentListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Fires each time the fragment is entered, not only on first creation.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_ON_GAMESLIST));
    }


    //////////////
    // Listeners .
    //////////////


    @Override
    public void onRefresh() {
        if (presenter != null){
            presenter.onPullToRefresh();
        }
    }

    @Override
    public void onNetworkConnected() {
        if (mContentContainer != null) {
            // Removes the top padding added by onNetworkDisconnected and re-enables the two
            // widgets it disabled.
            mContentContainer.setPadding(0, 0, 0, 0);
        }
        if(mTabletHeaderWidgetLeaderboard != null) {
            mTabletHeaderWidgetLeaderboard.setEnabled(true);
        }
        if(mTabletHeaderWidgetProfile != null) {
            mTabletHeaderWidgetProfile.setEnabled(true);
        }
    }

    @Override
    public void onNetworkDisconnected() {
        if (mContentContainer != null) {
            // While offline the content gets top padding of Words2UXActivity.defaultIndex and the
            // leaderboard and profile widgets are disabled; the create widget stays enabled.
            mContentContainer.setPadding(0, Words2UXActivity.defaultIndex, 0, 0);
        }
        if(mTabletHeaderWidgetLeaderboard != null) {
            mTabletHeaderWidgetLeaderboard.setEnabled(false);
        }
        if(mTabletHeaderWidgetProfile != null) {
            mTabletHeaderWidgetProfile.setEnabled(false);
        }
    }

    @Override
    public void showUpgradeDialog(){
        listener.onShowUpgradeDialog();
    }

    @Override
    public void onFABMenuReady() {
    }

    @Override
    public void updateCell(RecyclerViewPresenter presenter){
        // Updates the single row for this presenter, whereas notifyAdapterDataSetChanged redraws
        // the whole list.
        adapter.handleDataChange(presenter);

    }

    @Override
    public void notifyAdapterDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void disableHUD() {
        //no op
    }

    @Override
    public void onRefreshError() {
        // Only stops the refresh spinner; the current list is kept as it was.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @UiThread
    @Override
    public void updateAdapterData(List<RecyclerViewPresenter> presenters) {
        // Order: stop the spinner, replace the rows, then report the sync with the current flag
        // before clearing it, so the listener sees true exactly once.
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.setPresenters(presenters);
        listener.onGamelistSynced(firstSyncPending);
        firstSyncPending = false;
    }

    @Override
    public void updateFriends() {
        listener.refreshFriendData();
    }

    /**
     * Tablet Widget Clicks
     */
    @OnClick(R.id.framelayout_tablet_left_container)
    @Optional
    public void onLeaderboardTabletWidgetClicked() {
        listener.onLeaderboardWidgetClicked();

    }

    @OnClick(R.id.framelayout_tablet_center_container)
    @Optional
    public void onProfileTabletWidgetClicked() {
        listener.onProfileWidgetClicked();
    }

    @OnClick(R.id.framelayout_tablet_right_container)
    @Optional
    public void onCreateGameTabletWidgetClicked() {
        // Both this widget and create_game_container reach onCreateGameClicked on the listener,
        // but only the container click is tracked.
        listener.onCreateGameClicked();
    }

    @Override
    public void onFacebookCellClicked() {
        if (null != presenter){
            presenter.loginFacebook();
        }
    }

    @Override
    public void initZTrackFlags() { }

    @Override
    public void refreshGamesList() {
        // Takes the same presenter path as a pull-to-refresh, and does nothing when no presenter
        // is set.
        if(presenter != null) {
            presenter.onPullToRefresh();
        }
    }

    @Override
    public void onProgressChanged(float v, boolean b) { }

    @Override
    public void onSmartMatchCreated(boolean b) {}

    @Override
    public void refreshRandomGameMenu() { }

    @Override
    public void setHUDPresenter(List<RecyclerViewPresenter> list) {  }

    @Override
    public void setTabletSmartMatchFindMore(int availableGames) {

    }

    @Override
    public void updateNumberOfFriends(int numberOfFriends, int badgeCount) {
        // Hands the counts to the presenter instead of updating the widget here.
        if (null != presenter){
            presenter.updateNumberOfFriends(numberOfFriends, badgeCount);
        }
    }

    @Override
    public void updateCreateWidget(int numberOfFriends, int badgeCount) {
    }

    @Override
    public void hideTabletMainUI(){
        // The presenter is told it is leaving before the header and list are hidden;
        // showTabletMainUI reverses both steps.
        presenter.onLeaveFragment();
        if (mTabletHeaderContainer != null) {
            mTabletHeaderContainer.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTransitioning(boolean isTransitioning) {
        if (null != adapter) {
            // Rows stop accepting clicks while a transition runs and accept them again when it
            // ends.
            adapter.setListClickable(!isTransitioning);
        }
    }

    @Override
    public void showTabletMainUI(){
        presenter.onEnterFragment();
        mTabletHeaderContainer.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Converts the configuration into a portrait flag; any orientation other than portrait
        // counts as landscape.
        onOrientationChange(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void onOrientationChange(boolean isPortrait) {
        // Non-tablet layouts ignore orientation changes.
        if (isTablet) {
            applyTabletWidgetVisibility(isPortrait);
        }
    }

    @Override
    public void zTrackOnViewGamesListSnapshot() { }

    @Override
    public void startDiscoverRotateTimer() { }

    @Override
    public void cancelDiscoverRotateTimer() { }

    @Override
    public void onSoloProgressionGameslistFtueReady(int remainingSecs) { }

    @Override
    public void startSoloProgressionGameslistFTUE() { }

    @Override
    public void onCreateClicked(){
        listener.onCreateGameClicked();
    }

    @Override
    public boolean isGameslistLocked(){
        // The list is never reported as locked, and unlock below does nothing.
        return false;
    }

    @Override
    public void unlock(){

    }
}
