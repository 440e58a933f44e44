/*
 * Feeds the badge case screen a list of cell presenters and reacts to its lifecycle. setup first
 * shows a single loading cell, then asks the use case for the user's badge data. On a result, or
 * on an error, it replaces the loading cell with an optional weekly challenge header followed by
 * the collection section's cells, and it records an analytics view event. When the view becomes
 * active it may start the intro overlay. The presenter registers for connectivity changes in its
 * constructor and unregisters in onDestroy, so a disconnect in between can open the offline
 * dialog.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.os.AsyncTask;
import android.util.Log;

import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.badge.badgecase.challenge.W2BadgeCaseWeeklyChallengeHeaderPresenter;
import com.meldelix.words2.ui.badge.badgecase.collection.section.W2BadgeCaseCollectionSection;
import com.meldelix.words2.ui.badge.badgecase.collection.section.W2BadgeCaseCollectionSectionFactory;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class W2BadgeCaseFragmentPresenter extends BaseFragmentPresenter<BadgeCaseView> implements Words2ConnectivityManager.ConnectionChangedListener {
    static final String TAG = W2BadgeCaseFragmentPresenter.class.getSimpleName();

    final W2BadgeCaseWeeklyChallengeHeaderPresenter weeklyChallengeHeaderPresenter;
    final W2BadgeManager badgeManager;
    final GetBadgeUserDatasForUserUseCase getBadgeUserDatasUseCase;
    final Words2UserCenter userCenter;

    W2BadgeCaseCollectionSectionFactory collectionSectionFactory;
    /**
     * Rebuilt from the factory on every result, so each delivery starts a new section rather than
     * adding to the previous one.
     */
    W2BadgeCaseCollectionSection collectionSection;
    W2BadgeTaxonomyHelper taxonomyHelper;

    boolean showChallengeHeader;

    private Words2ConnectivityManager connectivityManager;
    private OfflineDialogNavigator offlineDialogNavigator;

    final WeeklyChallengeManager weeklyChallengeManager;

    private boolean showOfflineDialog;
    private int spanSize;

    @Inject
    W2BadgeCaseFragmentPresenter(BadgeCaseView view,
                                 WeeklyChallengeManager weeklyChallengeManager,
                                 W2BadgeManager badgeManager,
                                 GetBadgeUserDatasForUserUseCase getBadgeUserDatasUseCase,
                                 W2BadgeCaseWeeklyChallengeHeaderPresenter weeklyChallengeHeaderPresenter,
                                 Words2UserCenter userCenter,
                                 W2BadgeCaseCollectionSectionFactory collectionSectionFactory,
                                 W2BadgeTaxonomyHelper taxonomyHelper,
                                 @Named("span_size") int spanSize,
                                 @Named("show_offline_dialog") boolean showOfflineDialog,
                                 Words2ConnectivityManager connectivityManager,
                                 OfflineDialogNavigator offlineDialogNavigator) {
        super(view);

        this.userCenter = userCenter;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.weeklyChallengeHeaderPresenter = weeklyChallengeHeaderPresenter;
        this.spanSize = spanSize;
        this.showOfflineDialog = showOfflineDialog;

        // The header receives the grid's column count once, here, so it can size itself against
        // the grid.
        this.weeklyChallengeHeaderPresenter.setSpanSize(this.spanSize);
        this.collectionSectionFactory = collectionSectionFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.badgeManager = badgeManager;
        this.getBadgeUserDatasUseCase = getBadgeUserDatasUseCase;

        this.offlineDialogNavigator = offlineDialogNavigator;

        this.connectivityManager = connectivityManager;
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onViewBecameActive() {
        super.onViewBecameActive();

        // The view starts the overlay right away, while marking it seen runs on AsyncTask's
        // background executor so the write does not hold up this call.
        if (badgeManager.shouldShowBadgeCaseFtue()) {
            view.startBadgeCaseFtue();
            AsyncTask.execute(new Runnable() {
                @Override public void run() {
                    badgeManager.markBadgeCaseFtueSeen();
                }
            });
        }
    }

    /**
     * Loads the badge case of the given user, which may be the current user or an opponent.
     */
    public void setup(final long currentOpponentUserId) {
        try {
            // True only for the user's own badge case when the weekly challenge manager allows its
            // cell; an opponent's id always gives false.
            showChallengeHeader = ((currentOpponentUserId == userCenter.getUserId() && weeklyChallengeManager.shouldShowGamelistCell()));
        } catch (UserNotFoundException e) {
            // no user is logged in; the challenge header flag is left as it was
        }

        // The loading cell replaces whatever the grid showed until the use case reports back.
        showLoading();

        getBadgeUserDatasUseCase.execute(
                currentOpponentUserId,
                new Subscriber<Map<BadgeType, List<BadgeUserDataController>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is rendered as an empty result: an empty collection section,
                        // the header when allowed, and a tracked count of 0.
                        onNext(null);
                    }

                    @Override
                    public void onNext(Map<BadgeType, List<BadgeUserDataController>> typeBadgeUserDataMap) {
                        List<RecyclerViewPresenter> recyclerViewPresenterList = new ArrayList<>();
                        List<BadgeUserDataController> badgeUserDataList = null;
                        if (typeBadgeUserDataMap != null) {
                            collectionSection = collectionSectionFactory.create();
                            // Only the weekly challenge list from the map feeds the collection
                            // section; other badge types are not read here.
                            badgeUserDataList = typeBadgeUserDataMap.get(BadgeType.WEEKLY_CHALLENGE);
                            collectionSection.setupBadges(badgeUserDataList);
                        } else {
                            collectionSection = collectionSectionFactory.create();
                            collectionSection.setupBadges(new ArrayList<BadgeUserDataController>());
                        }
                        recyclerViewPresenterList = new ArrayList<>();

                        if (showChallengeHeader) {
                            recyclerViewPresenterList.add(weeklyChallengeHeaderPresenter);
                        }

                        recyclerViewPresenterList.addAll(collectionSection.getPresenters());
                        // Skipped once the view reference is gone.
                        if (view != null) {
                            view.updateAdapterDataSafe(recyclerViewPresenterList);
                        }

                        // Track the badge case
                        try {
                            // For the user's own case, the event carries the number of weekly
                            // challenge entries: 4 entries track 4, and a null result tracks 0.
                            // For an opponent's case, the event carries that opponent's id
                            // instead.
                            if (currentOpponentUserId == userCenter.getUserId()) {
                                int challengesEarned = typeBadgeUserDataMap != null ? badgeUserDataList.size() : 0;
                                taxonomyHelper.trackViewBadgeCase(challengesEarned);
                            } else {
                                taxonomyHelper.trackViewOpponentBadgeCase(currentOpponentUserId);
                            }
                        } catch (UserNotFoundException exception) {
                            // A missing user only loses the tracking event; the list has already
                            // been handed to the view.
                            Log.e(TAG, exception.getMessage());
                        }
                    }
                }
        );
    }

    void showLoading() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        FullScreenLoadingPresenter fullScreenLoadingPresenter = new FullScreenLoadingPresenter();
        // Given the full column count so the lone loading cell spans the whole grid row.
        fullScreenLoadingPresenter.setSpanSize(spanSize);
        presenters.add(fullScreenLoadingPresenter);

        view.updateAdapterDataSafe(presenters);
    }

    @Override
    public void onConnected() { /* NoOp */ }

    @Override
    public void onDisconnected() {
        // The dialog opens only when the injected flag is set; reconnects do nothing.
        if (showOfflineDialog) {
            offlineDialogNavigator.execute(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in the constructor, so disconnects stop reaching this presenter
        // after it is destroyed.
        connectivityManager.removeConnectivityListener(this);
    }
}
