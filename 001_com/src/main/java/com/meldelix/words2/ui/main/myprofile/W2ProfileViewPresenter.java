/*
 * Builds the profile list for a ProfileView and loads the user's stats. refreshPresenters picks
 * one of three contents: offline cells when there is no connection, a full-screen loading cell
 * until stats have been fetched once, and otherwise the header, basic stats, an optional spacer
 * and the competitive stats. loadUserStats lets one fetch run at a time, skips fetching within an
 * hour of the last success, retries once after a failure, and refreshes the list on success.
 * Banner ad events and connectivity changes, registered in the constructor and removed in
 * onDestroy, call back into the view or refresh the list.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.app.Activity;
import android.os.SystemClock;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.managers.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.main.myprofile.header.MyProfileHeaderPresenter;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;
import com.meldelix.words2.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Named;

public class W2ProfileViewPresenter
    extends BaseFragmentPresenter<ProfileView>
    implements IEventHandler, ConnectionChangedListener, ProfileViewPresenter {
  /**
   * Minimum amount of time (1 hour) that must elapse between refresh requests, in ms.
   */
  private static final long refreshIntervalMillis = TimeUnit.HOURS.toMillis(1);

  /**
   * Amount of time to wait between retries if a big data request fails
   */
  static final long errorRetryDelayMillis = TimeUnit.SECONDS.toMillis(1);

  private EventBus eventBus;
  private Words2UserCenter userCenter;
  private MyProfileHeaderPresenter headerPresenter;
  private Section networkRequiredSection;
  private W2SpacerPresenterFactory spacerPresenterFactory;
  BasicStatsSection basicStatsSection;
  CompetitiveStatsSection competitiveStatsSection;
  private Words2ConnectivityManager connectivityManager;
  /**
   * Set while a stats request is running, so only one request runs at a time.
   */
  AtomicBoolean fetchInProgress = new AtomicBoolean(false);
  /**
   * Elapsed realtime of the last successful fetch; 0 means no fetch has succeeded, which keeps the
   * loading cell shown.
   */
  long lastFetchTime;
  private int spanSize;
  private boolean hasMargins;
  private boolean showSpacer;

  public W2ProfileViewPresenter(
          ProfileView view,
          MyProfileHeaderPresenter headerPresenter,
          BasicStatsSection basicStatsSection,
          CompetitiveStatsSection competitiveStatsSection,
          Words2UserCenter userCenter,
          EventBus eventBus,
          Words2ConnectivityManager connectivityManager,
          int spanSize,
          boolean hasMargins,
          @Named("network_required_section") Section networkRequiredSection,
          W2SpacerPresenterFactory spacerPresenterFactory,
          boolean showSpacer) {
    super(view);

    this.userCenter = userCenter;
    this.hasMargins = hasMargins;
    this.spanSize = spanSize;
    this.spacerPresenterFactory = spacerPresenterFactory;
    this.showSpacer = showSpacer;
    this.connectivityManager = connectivityManager;
    this.networkRequiredSection = networkRequiredSection;
    ProfileView profileView = mView;
    // The view gets the offline cells when the presenter is built, before any refresh.
    profileView.setOfflineViewPresenters(this.networkRequiredSection.getPresenters());

    this.basicStatsSection = basicStatsSection;
    this.competitiveStatsSection = competitiveStatsSection;

    this.headerPresenter = headerPresenter;
    this.headerPresenter.setSpanSize(spanSize);

    // Margins are 30dp on the sides and 20dp on the top and bottom.
    if (this.hasMargins) {
      this.headerPresenter.setMargins(Words2UXMetrics.size30dp,
                                      Words2UXMetrics.size20dp,
                                      Words2UXMetrics.size30dp,
                                      Words2UXMetrics.size20dp);
    }

    this.eventBus = eventBus;
    this.eventBus.registerEvent(Type.BANNER_AD_STARTED, this);
    this.connectivityManager.addConnectivityListener(this);
  }

  @Override
  protected void onViewBecameActive() {
    super.onViewBecameActive();
    // The refresh comes first, so the offline, loading or cached content shows while the stats
    // load.
    refreshPresenters();
    try {
      loadUserStats(userCenter.getUser(), false);
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    eventBus.deregisterHandler(this);
    connectivityManager.removeConnectivityListener(this);
  }

  @Override
  public void onConnected() {
    refreshPresenters();
  }

  @Override
  public void onDisconnected() {
    refreshPresenters();
  }

  /**
   * Loads user stats from the server. Refreshes the UI if the data is successfully retrieved.
   *
   * @param user Current user
   * @param isRefresh Whether this call is a retry after a failed request
   */
  final void loadUserStats(final User user, final boolean isRefresh) {
    if (!isRefresh) {
      // The retry passes isRefresh true, which skips setting the user a second time.
      basicStatsSection.setUser(user);
    }

    if (!fetchInProgress.compareAndSet(false, true)) {
      // A fetch is already in progress.
      return;
    }

    if (lastFetchTime > 0 &&
        SystemClock.elapsedRealtime() - lastFetchTime < refreshIntervalMillis) {
      // There is existing data that is current enough, no need to refresh.
      fetchInProgress.set(false);
      return;
    }

    Words2Application.getInstance()
        .getUserStatsManager()
        .fetchBigDataStats(user.getUserId(), new AppModelCallback<UserStats>() {
          @Override
          public void onError(AppModelErrorCode errorCode, String errorMessage) {
            fetchInProgress.set(false);
            Activity a = getActivity();
            if (Words2Application.getInstance().getConnectivityManager().isConnected() &&
                mView != null && a != null && !a.isFinishing()) {
              // Only the first failure schedules a retry; the retry call has isRefresh true, so a
              // failure there does not retry again.
              if (!isRefresh) {
                // Retry loading stats after a short delay
                UIUtils.runOnUIThreadDelayed(new Runnable() {
                  @Override
                  public void run() {
                    loadUserStats(user, true);
                  }
                }, errorRetryDelayMillis);
              }
            }
          }

          @Override
          public void onComplete(UserStats userStats) {
            fetchInProgress.set(false);
            Activity a = getActivity();
            if (mView != null && a != null && !a.isFinishing() &&
                userStats != null) {
              // Recording the time here moves refreshPresenters from the loading cell to the stats
              // content.
              lastFetchTime = SystemClock.elapsedRealtime();
              basicStatsSection.updateBigDataUserStats(userStats);
              competitiveStatsSection.updateBigDataUserStats(userStats);

              refreshPresenters();
            }
          }
        }, true);
  }

  final void refreshPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<RecyclerViewPresenter>();
    // Being offline wins over everything else, even when stats were already fetched.
    if (!connectivityManager.isConnected()) {
      presenters.addAll(networkRequiredSection.getPresenters());
    } else if (lastFetchTime <= 0) {
      FullScreenLoadingPresenter fullScreenLoadingPresenter = new FullScreenLoadingPresenter();
      fullScreenLoadingPresenter.setSpanSize(spanSize);
      presenters.add(fullScreenLoadingPresenter);
    } else {
      presenters.add(headerPresenter);
      presenters.addAll(basicStatsSection.getPresenters());
      if (showSpacer) {
        // The spacer takes the full span, so it sits on its own row between the two stats
        // sections.
        RecyclerViewPresenter spacerCell = spacerPresenterFactory.create();
        spacerCell.setSpanSize(spanSize);
        presenters.add(spacerCell);
      }
      presenters.addAll(competitiveStatsSection.getPresenters());
    }

    mView.setRecyclerViewPresenters(presenters);
  }

  protected List<RecyclerViewPresenter> getOfflineViewPresenter() {
    // Returns the same offline cells that the constructor gave to the view.
    return networkRequiredSection.getPresenters();
  }

  @Override
  public void onEventDispatched(Event e) {
    switch (e.getEventType()) {
      case BANNER_AD_STARTED:
        if (mView != null) {
          // mView is checked both before posting and inside the Runnable, just before
          // onBannerAdStarted is called.
          UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
              if (mView != null) {
                mView.onBannerAdStarted();
              }
            }
          });
        }
        break;
      default:
        break;
    }
  }
}
