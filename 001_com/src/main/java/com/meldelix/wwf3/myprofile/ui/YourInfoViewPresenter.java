package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter;
import android.app.Activity;
import android.os.SystemClock;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.myprofile.ui.BasicStatsSection;
import com.meldelix.words2.myprofile.ui.CompetitiveStatsSection;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapPresenter;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Named;

/**
 *  Presenter responsible for managing YourInfoFragment's businessLogic
 */
@AutoFactory
public class YourInfoViewPresenter extends BaseFragmentPresenter<YourInfoFragment> implements Words2ConnectivityManager.ConnectionChangedListener {
    /**
     * Stats are fetched at most once per hour. A failed fetch is retried once, after one second.
     */
    private static final long refreshIntervalMillis = TimeUnit.HOURS.toMillis(1);
    private static final long retryDelayMillis = TimeUnit.SECONDS.toMillis(1);

    private MyProfileHeaderPresenter headerPresenter;
    private final ProfileAchievementsMapPresenter achievementsPresenter;
    private BasicStatsSection basicStatsSection;
    private CompetitiveStatsSection competitiveStatsSection;
    private TopStreaksSection topStreaksSection;
    private Words2UserCenter userCenter;
    private Words2ConnectivityManager connectivityManager;
    private EventBus eventBus;
    private W3SpacerFactory spacerFactory;
    private int spanSize;
    private Section networkRequiredSection;
    /**
     * Prevents overlapping fetches. It is cleared on every exit path: the throttle check and both
     * callbacks.
     */
    private AtomicBoolean fetchInFlight = new AtomicBoolean(false);
    /**
     * Stays 0 until the first successful fetch. While it is 0 and the device is connected, the
     * list shows only the full-screen loader.
     */
    private long lastFetchTime;
    private final CustomTileManager customTileManager;
    private final AchievementsEOSConfig eosConfig;
    private final ExceptionLogger exceptionLogger;

    /**
     * Registers as a connectivity listener so the list redraws when the connection changes. The
     * listener is removed in onDestroy.
     */
    YourInfoViewPresenter(YourInfoFragment fragment,
                          @Provided MyProfileHeaderPresenter headerPresenter,
                          @Provided BasicStatsSection basicStatsSection,
                          @Provided CompetitiveStatsSection competitiveStatsSection,
                          @Provided Words2UserCenter userCenter,
                          @Provided EventBus eventBus,
                          @Provided Words2ConnectivityManager connectivityManager,
                          @Provided @Named("span_size") int spanSize,
                          @Provided @Named("network_required_section") Section networkRequiredSection,
                          @Provided W3SpacerFactory spacerFactory,
                          @Provided TopStreaksSection topStreaksSection,
                          @Provided ProfileAchievementsMapPresenter achievementsPresenter,
                          @Provided AchievementsEOSConfig eosConfig,
                          @Provided ExceptionLogger exceptionLogger,
                          @Provided CustomTileManager customTileManager) {
        super(fragment);

        this.userCenter = userCenter;
        this.spanSize = spanSize;
        this.spacerFactory = spacerFactory;
        this.connectivityManager = connectivityManager;
        this.networkRequiredSection = networkRequiredSection;
        this.achievementsPresenter = achievementsPresenter;
        this.customTileManager = customTileManager;
        this.achievementsPresenter.setSpanSize(this.spanSize);
        this.eosConfig = eosConfig;
        this.exceptionLogger = exceptionLogger;
        ((YourInfoFragment)view).setOfflineViewPresenters(this.networkRequiredSection.getPresenters());

        this.basicStatsSection = basicStatsSection;
        this.competitiveStatsSection = competitiveStatsSection;
        this.headerPresenter = headerPresenter;
        this.headerPresenter.setSpanSize(spanSize);
        this.eventBus = eventBus;
        this.connectivityManager.addConnectivityListener(this, false);
        this.topStreaksSection = topStreaksSection;
    }

    /**
     * Row order: an optional top spacer and the header; then achievements and streaks, each after
     * a spacer; one closing spacer if either was added; then basic stats, a spacer, and
     * competitive stats.
     */
    private List<RecyclerViewPresenter> buildPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        boolean addSpacer = false;
        if (customTileManager.shouldShowInventoryInProfile()) {
            presenters.add(spacerFactory.create(SpacerPosition.TOP, spanSize));
        }
        presenters.add(headerPresenter);

        if (eosConfig.isUiEnabled()) {
            presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));
            presenters.add(achievementsPresenter);
            addSpacer = true;
        }

        if (!ListUtils.isEmpty(topStreaksSection.getPresenters())) {
            presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));
            presenters.addAll(topStreaksSection.getPresenters());
            addSpacer = true;
        }

        if (addSpacer) {
            presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));
        }

        presenters.addAll(basicStatsSection.getPresenters());
        presenters.add(spacerFactory.create(SpacerPosition.BETWEEN, spanSize));
        presenters.addAll(competitiveStatsSection.getPresenters());

        return presenters;
    }

    /**
     * Draws the list at once and then fetches. If there is no user, the error is logged and no
     * fetch starts.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        updateRecyclerView();
        try {
            fetchStats(userCenter.getUser(), false);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onConnected() {
        updateRecyclerView();
    }

    @Override
    public void onDisconnected() {
        updateRecyclerView();
    }

    /**
     * Loads stats for the user. isRetry marks the single delayed retry, which skips reloading the
     * basic stats from the cached user.
     */
    private void fetchStats(final User user, final boolean isRetry) {
        if (!isRetry) {
            //if this is the first fetch attempt, update the fields with the existing data
            basicStatsSection.setUser(user);
        }

        // Returns if a fetch is already running. The basic stats above have still been refreshed
        // from the user.
        if (!fetchInFlight.compareAndSet(false, true)) {
            return;
        }
        // Uses elapsed realtime, so wall-clock changes don't move the window. Example: fetched at
        // 1,000,000 ms, a call at 2,000,000 ms is skipped because 1,000,000 < 3,600,000.
        if (lastFetchTime > 0 && SystemClock.elapsedRealtime() - lastFetchTime < refreshIntervalMillis) {
            fetchInFlight.set(false);
            return;
        }

        Words2Application.getInstance().getUserStatsManager().fetchBigDataStats(user.getUserId(), new AppModelCallback<UserStats>() {
            @Override
            public void onComplete(UserStats responseObject) {
                // The flag is cleared before the view checks, so a later attempt can start even if
                // this result is dropped.
                fetchInFlight.set(false);
                Activity activity = getActivity();
                if (view == null || activity == null || activity.isFinishing()) {
                    return;
                }
                // A null response leaves lastFetchTime unchanged, so a connected view keeps
                // showing the loader.
                if (responseObject != null) {
                    lastFetchTime = SystemClock.elapsedRealtime();
                    basicStatsSection.updateBigDataUserStats(responseObject);
                    competitiveStatsSection.updateBigDataUserStats(responseObject);
                    updateRecyclerView();
                }
            }

            @Override
            public void onError(AppModelErrorCode error, String errorMessage) {
                fetchInFlight.set(false);
                Activity activity = getActivity();
                // No retry while offline or once the view is gone. Connectivity changes redraw the
                // list instead.
                if (!Words2Application.getInstance().getConnectivityManager().isConnected() || view == null || activity == null || activity.isFinishing()) {
                    return;
                }
                // Allows only one retry. The retry passes isRetry as true, so its own failure ends
                // here.
                if (isRetry) return;
                UIUtils.runOnUIThreadDelayed(() -> refreshUser(user), retryDelayMillis);
            }

            private void refreshUser(User user) {
                fetchStats(user, true);
            }
        }, true);
    }

    /**
     * Offline takes priority and shows the network-required rows. When connected but never
     * fetched, the loader shows; otherwise the full list shows.
     */
    private void updateRecyclerView() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (!connectivityManager.isConnected()) {
            presenters.addAll(networkRequiredSection.getPresenters());
        } else if (lastFetchTime <= 0){
            FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
            loadingPresenter.setSpanSize(spanSize);
            presenters.add(loadingPresenter);
        } else {
            presenters.addAll(buildPresenters());
        }
        ((YourInfoFragment)view).setRecyclerViewPresenters(presenters);
    }
}
