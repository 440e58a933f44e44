/*
 * Builds the badge case's item list for the view: loadBadgeCaseForUserId first shows a single
 * full-width loading item, then runs the badge-data use case. It turns the WEEKLY_CHALLENGE list
 * from the result, or an empty list on error, into a fresh collection section. The list it pushes
 * has the weekly challenge header first, only for the signed-in user when allowed, then the
 * section's presenters. After each result it records an analytics view event. The presenter also
 * starts the first-time overlay on entering the fragment when the badge manager asks for it, and
 * from construction until onDestroy it listens for connectivity changes to open the offline
 * dialog.
 */
package com.meldelix.words2.badge.ui;


import com.meldelix.words2.badge.ui.W2BadgeCaseWeeklyChallengeHeaderPresenter;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSection;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSectionFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class W2BadgeCaseFragmentPresenter extends BaseFragmentPresenter<BadgeCaseView> implements Words2ConnectivityManager.ConnectionChangedListener {
    static final String TAG = "W2BadgeCaseFragmentPresenter";
    /**
     * Full column count; it is given to the header and to the loading item so both can span a
     * whole row.
     */
    private int spanSize;
    /**
     * When false, losing connectivity is ignored.
     */
    private boolean showOfflineDialog;
    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ConnectivityManager connectivityManager;
    final W2BadgeCaseWeeklyChallengeHeaderPresenter weeklyChallengeHeaderPresenter;
    final WeeklyChallengeManager weeklyChallengeManager;
    final W2BadgeManager badgeManager;
    final GetBadgeUserDatasForUserUseCase badgeUserDatasUseCase;
    final Words2UserCenter userCenter;
    /**
     * Called once per load result, so each result gets a new section instead of changing the
     * previous one.
     */
    W2BadgeCaseCollectionSectionFactory collectionSectionFactory;
    W2BadgeCaseCollectionSection collectionSection;
    W2BadgeTaxonomyHelper taxonomyHelper;
    /**
     * Recomputed at the start of each load; if the current user cannot be resolved, it keeps the
     * value from the previous load, which starts as false.
     */
    boolean showChallengeHeader;

    @Inject
    W2BadgeCaseFragmentPresenter(
            BadgeCaseView fragmentView,
            WeeklyChallengeManager weeklyChallengeManager,
            final W2BadgeManager badgeManager,
            final GetBadgeUserDatasForUserUseCase badgeUserDatasUseCase,
            W2BadgeCaseWeeklyChallengeHeaderPresenter weeklyChallengeHeaderPresenter,
            Words2UserCenter userCenter,
            W2BadgeCaseCollectionSectionFactory collectionSectionFactory,
            W2BadgeTaxonomyHelper taxonomyHelper,
            @Named("span_size") int spanSize,
            @Named("show_offline_dialog") boolean showOfflineDialog,
            Words2ConnectivityManager connectivityManager,
            OfflineDialogNavigator offlineDialogNavigator) {
        super(fragmentView);
        this.userCenter = userCenter;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.weeklyChallengeHeaderPresenter = weeklyChallengeHeaderPresenter;
        this.spanSize = spanSize;
        this.showOfflineDialog = showOfflineDialog;
        // The header gets its span here, once, because the same header instance is reused in every
        // list built later.
        this.weeklyChallengeHeaderPresenter.setSpanSize(this.spanSize);
        this.collectionSectionFactory = collectionSectionFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.badgeManager = badgeManager;
        this.badgeUserDatasUseCase = badgeUserDatasUseCase;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;
        // The listener is registered as soon as the presenter exists and is removed only in
        // onDestroy.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // The overlay animation is started before the seen flag is stored, and the write runs on
        // AsyncTask's background executor so storage work stays off the calling thread.
        if (badgeManager.shouldShowBadgeCaseFtue()) {
            view.startBadgeCaseFtue();

            // Let's save the badge case ftue so the next time the user goes to the profile,
            // the ftue wont show
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    badgeManager.markBadgeCaseFtueSeen();
                }
            });
        }
    }

    /**
     * Steps run in order: decide the header, show the loading item, start the request. For
     * example, a request for the signed-in user's own id while the challenge cell is allowed gives
     * header plus collection, and any other id gives only the collection.
     */
    void loadBadgeCaseForUserId(final long userId) {
        try {
            // The header is only shown when the requested id is the signed-in user's own id and
            // the weekly challenge manager allows its gamelist cell.
            showChallengeHeader = userId == userCenter.getUserId() && weeklyChallengeManager.shouldShowGamelistCell();
        } catch (UserNotFoundException e) {
            // keep the previous header setting
        }
        showLoading();
        // The use case delivers badge data grouped by BadgeType, and only the WEEKLY_CHALLENGE
        // group feeds the collection section.
        badgeUserDatasUseCase.execute(userId, new Subscriber<Map<BadgeType, List<BadgeUserDataController>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the section is built from an empty list, so the screen still gets its
                // usual layout without earned badges in place of the spinner.
                List<BadgeUserDataController> challengeDatas = new ArrayList<>();
                collectionSection = collectionSectionFactory.create();
                collectionSection.setupBadges(challengeDatas);
                List<RecyclerViewPresenter> presenters = new ArrayList<>();
                if (showChallengeHeader) {
                    presenters.add(weeklyChallengeHeaderPresenter);
                }
                presenters.addAll(collectionSection.getPresenters());
                // Results can arrive after the view is gone, so the list is only pushed while a
                // view is attached.
                if (view != null) {
                    view.updateAdapterDataSafe(presenters);
                }

                // Tracking runs after the list is pushed; if resolving the current user fails,
                // only a log line is written and the screen is not affected.
                try {
                    if (userId != userCenter.getUserId()) {
                        taxonomyHelper.trackViewOpponentBadgeCase(userId);
                    } else {
                        // A failed load of the user's own case is reported with a badge count of
                        // 0.
                        taxonomyHelper.trackViewBadgeCase(0);
                    }
                } catch (UserNotFoundException e1) {
                    Log.e(TAG, e1.getMessage());
                }
            }

            @Override
            public void onNext(Map<BadgeType, List<BadgeUserDataController>> userDatas) {
                List<BadgeUserDataController> challengeDatas = new ArrayList<>();
                collectionSection = collectionSectionFactory.create();
                // A null map gets the same empty-list treatment as an error.
                if (userDatas != null) {
                    collectionSection.setupBadges(userDatas.get(BadgeType.WEEKLY_CHALLENGE));
                } else {
                    collectionSection.setupBadges(new ArrayList<BadgeUserDataController>());
                }
                List<RecyclerViewPresenter> presenters = new ArrayList<>();
                if (showChallengeHeader) {
                    presenters.add(weeklyChallengeHeaderPresenter);
                }
                presenters.addAll(collectionSection.getPresenters());

                if (view != null) {
                    view.updateAdapterDataSafe(presenters);
                }

                try {
                    if (userId != userCenter.getUserId()) {
                        taxonomyHelper.trackViewOpponentBadgeCase(userId);
                    } else {
                        // The user's own case is reported with the number of weekly challenge
                        // entries, for example 4 entries gives trackViewBadgeCase(4).
                        taxonomyHelper.trackViewBadgeCase(userDatas.get(BadgeType.WEEKLY_CHALLENGE).size());
                    }
                } catch (UserNotFoundException e1) {
                    Log.e(TAG, e1.getMessage());
                }
            }
        });
    }

    /**
     * Replaces every item with one FullScreenLoadingPresenter sized to spanSize, so with 3 columns
     * the spinner takes the whole first row.
     */
    void showLoading() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        RecyclerViewPresenter<Void> loadingPresenter = new FullScreenLoadingPresenter();
        loadingPresenter.setSpanSize(spanSize);
        presenters.add(loadingPresenter);
        view.updateAdapterDataSafe(presenters);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {
        // Opening the dialog depends only on the injected show_offline_dialog setting; a return to
        // connectivity does nothing.
        if (showOfflineDialog) {
            offlineDialogNavigator.execute(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener here pairs with the registration in the constructor.
        connectivityManager.removeConnectivityListener(this);
    }
}
