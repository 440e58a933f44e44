/*
 * Drives a profile screen list: it picks which row presenters the view shows and fetches the
 * user's stats, with at most one successful fetch per hour. The constructor wires up the header,
 * the stats sections and the offline section, and subscribes to banner-ad events and connectivity
 * changes; onDestroy drops both subscriptions. onEnterFragment rebuilds the list and starts
 * loadStats, whose callback stores the fetch time, feeds the stats into both sections and rebuilds
 * the list again. The connection state and lastStatsFetchTime are the shared state that ties
 * fetching to display, since refreshRecyclerViewPresenters chooses between offline rows, a loading
 * row and the full profile from them.
 */
package com.meldelix.words2.myprofile.ui;

import android.app.Activity;
import android.os.SystemClock;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class W2ProfileViewPresenter extends BaseFragmentPresenter<ProfileView>
  implements EventBus.IEventHandler,
    Words2ConnectivityManager.ConnectionChangedListener,
    ProfileViewPresenter {
  /**
   * One hour, 3,600,000 ms: a fetch started sooner than this after the last successful one is
   * skipped.
   */
  private static final long STATS_REFRESH_INTERVAL_MS = TimeUnit.HOURS.toMillis(1);
  /**
   * Wait of 1,000 ms before the single retry that onError schedules.
   */
  private static final long RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(1);
  /**
   * SystemClock.elapsedRealtime() of the last fetch that returned non-null stats; 0 means none
   * yet, which keeps the throttle off and makes the list show the loading row. The value is
   * measured from boot, so wall-clock changes do not affect the throttle.
   */
  private long lastStatsFetchTime;
  /**
   * Set while a stats request is outstanding so that overlapping loadStats calls start no second
   * request; every exit from the fetch path clears it again.
   */
  private AtomicBoolean fetchInProgress = new AtomicBoolean(false);

  private EventBus eventBus;
  private Words2UserCenter userCenter;
  private Words2ConnectivityManager connectivityManager;

  protected BasicStatsSection basicStatsSection;
  protected CompetitiveStatsSection competitiveStatsSection;
  protected MyProfileHeaderPresenter headerPresenter;
  private Section networkRequiredSection;

  protected W2SpacerPresenterFactory spacerPresenterFactory;
  protected boolean useSpacer;
  protected int spanSize;
  private boolean isTablet;

  @Inject
  public W2ProfileViewPresenter(ProfileView view,
                         @Provided MyProfileHeaderPresenter headerPresenter,
                         @Provided BasicStatsSection basicStatsSection,
                         @Provided CompetitiveStatsSection competitiveStatsSection,
                         @Provided Words2UserCenter userCenter,
                         @Provided EventBus eventBus,
                         @Provided Words2ConnectivityManager connectivityManager,
                         @Named("span_size") @Provided int spanSize,
                         @Named("is_tablet") @Provided boolean isTablet,
                         @Named("network_required_section") @Provided Section networkRequiredSection,
                         @Named("spacer_factory") @Provided W2SpacerPresenterFactory spacerPresenterFactory,
                         @Named("use_spacer") @Provided boolean useSpacer) {
    super(view);
    this.userCenter = userCenter;
    this.isTablet = isTablet;
    this.spanSize = spanSize;
    this.spacerPresenterFactory = spacerPresenterFactory;
    this.useSpacer = useSpacer;

    this.connectivityManager = connectivityManager;
    this.networkRequiredSection = networkRequiredSection;
    // The offline rows are handed to the view once here, and they are also used as the list
    // content whenever the device is offline.
    W2ProfileViewPresenter.this.view.setOfflineViewPresenters(this.networkRequiredSection.getPresenters());

    this.basicStatsSection = basicStatsSection;
    this.competitiveStatsSection = competitiveStatsSection;

    this.headerPresenter = headerPresenter;
    // The header row spans spanSize columns so it fills the width of the grid.
    this.headerPresenter.setSpanSize(spanSize);
    if (this.isTablet) {
      this.headerPresenter.setMargins(Words2UXMetrics.size30dp, Words2UXMetrics.size20dp, Words2UXMetrics.size30dp, Words2UXMetrics.size20dp);
    }

    this.eventBus = eventBus;
    // BANNER_AD_STARTED is the only event registered, and it is the one case onEventDispatched
    // acts on.
    this.eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);

    // This registration and the event bus one are undone in onDestroy; until then the presenter
    // stays registered with both.
    this.connectivityManager.addConnectivityListener(this, false);
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    // The list is built before the stats request starts, so a connected first visit shows the
    // loading row until onComplete succeeds.
    refreshRecyclerViewPresenters();

    try {
      loadStats(userCenter.getUser(), false);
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
    // Each connection change rebuilds the list, switching between the offline rows and the loading
    // or profile rows.
    refreshRecyclerViewPresenters();
  }

  @Override
  public void onDisconnected() {
    refreshRecyclerViewPresenters();
  }

  /**
   * A normal call passes skipUserUpdate false, which first pushes the user into the basic stats
   * section and allows one retry on error. The retry passes true, so it neither resets the user
   * nor retries again.
   */
  private void loadStats(final User user, final boolean skipUserUpdate) {
    if (!skipUserUpdate) {
      basicStatsSection.setUser(user);
    }

    // compareAndSet lets only one caller through while a request is in flight; a caller that loses
    // returns at once, though it may already have set the user above.
    if (fetchInProgress.compareAndSet(false, true)) {
      // Example: with the last success at 5,000,000 ms, a call at 6,000,000 ms gives a gap of
      // 1,000,000, which is below 3,600,000, so the flag is cleared and nothing is fetched; a call
      // at 8,700,000 ms gives a gap of 3,700,000 and starts a fetch.
      if (lastStatsFetchTime > 0
        && SystemClock.elapsedRealtime() - lastStatsFetchTime < STATS_REFRESH_INTERVAL_MS) {
        fetchInProgress.set(false);
        return;
      }

      Words2Application.getInstance().getUserStatsManager().fetchBigDataStats(
        user.getUserId(),
        new AppModelCallback<UserStats>() {
          public final void onError(AppModelErrorCode errorCode, String errorMessage) {
            // Cleared first so that the retry's own compareAndSet can succeed.
            fetchInProgress.set(false);

            Activity activity = getActivity();
            // A retry is scheduled only when the device is online, the view and activity are still
            // alive, and this call was not itself the retry.
            if (Words2Application.getInstance().getConnectivityManager().isConnected()
              && W2ProfileViewPresenter.this.view != null && activity != null && !activity.isFinishing()
              && !skipUserUpdate) {
              // retry once if we failed to fetch the stats
              UIUtils.runOnUIThreadDelayed(new Runnable() {
                  public final void run() {
                    loadStats(user, true);
                  }
                },
                RETRY_DELAY_MS);
            }
          }

          public final void onComplete(UserStats stats) {
            // The flag is cleared before the liveness check, so a later loadStats can run even
            // when this result is dropped.
            fetchInProgress.set(false);

            Activity activity = getActivity();
            // A result that arrives after the view is gone or while the activity is finishing is
            // discarded, and no fetch time is recorded.
            if (W2ProfileViewPresenter.this.view == null || activity == null || activity.isFinishing()) {
              return;
            }

            // A null result counts as no data: the time stays unchanged, so the throttle does not
            // start and the list keeps its current rows.
            if (stats != null) {
              lastStatsFetchTime = SystemClock.elapsedRealtime();
              basicStatsSection.updateBigDataUserStats(stats);
              competitiveStatsSection.updateBigDataUserStats(stats);
              refreshRecyclerViewPresenters();
            }
          }
        },
        true);
    }
  }

  /**
   * Chooses the content in priority order: offline rows whenever disconnected, even if stats were
   * loaded before; otherwise a single full-width loading row until the first successful fetch;
   * otherwise the full profile. The view gets a new list each time.
   */
  private void refreshRecyclerViewPresenters() {
    List<RecyclerViewPresenter> viewPresenterList = new ArrayList<>();

    if (!connectivityManager.isConnected()) {
      viewPresenterList.addAll(networkRequiredSection.getPresenters());
    } else if (lastStatsFetchTime <= 0) {
      FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
      loadingPresenter.setSpanSize(spanSize);
      viewPresenterList.add(loadingPresenter);
    } else {
      viewPresenterList.addAll(getProfilePresenters());
    }

    W2ProfileViewPresenter.this.view.setRecyclerViewPresenters(viewPresenterList);
  }

  /**
   * Returns the presenters for the profile header, the basic stats, an optional spacer and the competitive stats.
   */
  protected List<RecyclerViewPresenter> getProfilePresenters() {
    // Rows appear on screen in insertion order; each call creates a new spacer presenter with the
    // same span size as the header.
    List<RecyclerViewPresenter> viewPresenterList = new ArrayList<>();
    viewPresenterList.add(headerPresenter);
    viewPresenterList.addAll(basicStatsSection.getPresenters());
    if (useSpacer) {
      RecyclerViewPresenter spacerPresenter = spacerPresenterFactory.create();
      spacerPresenter.setSpanSize(spanSize);
      viewPresenterList.add(spacerPresenter);
    }
    viewPresenterList.addAll(competitiveStatsSection.getPresenters());
    return viewPresenterList;
  }

  /**
   * Returns the same offline rows that refreshRecyclerViewPresenters shows while disconnected.
   */
  protected List<RecyclerViewPresenter> getOfflineViewPresenter() {
    return networkRequiredSection.getPresenters();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case BANNER_AD_STARTED:
        if (W2ProfileViewPresenter.this.view != null) {
          UIUtils.runOnUIThreadImmediate(new Runnable() {
              public final void run() {
                // The view is checked again inside the runnable because it may be cleared between
                // posting and running.
                if (W2ProfileViewPresenter.this.view != null) {
                  W2ProfileViewPresenter.this.view.onBannerAdStarted();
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
