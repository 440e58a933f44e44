/*
 * Builds the badge collection list for one user. initializeForUser runs an AsyncTask that creates
 * a section presenter for the weekly challenge badge type and tells the loading interactor the
 * list is ready. It then records an analytics view straight away, or, if any section lacks badge
 * data, first fetches that data from the server. After the fetch completes, the list is rebuilt on
 * the UI thread, the view is tracked and the cell is refreshed. The view holder reads the list
 * through getPresenters.
 */
package com.meldelix.words2.ui.badge.badgecase.collection;

import android.os.AsyncTask;
import android.util.Log;

import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.ui.badge.badgecase.collection.section.W2BadgeCaseCollectionSectionPresenter;
import com.meldelix.words2.ui.badge.badgecase.collection.section.W2BadgeCaseCollectionSectionPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2BadgeCaseCollectionPresenter extends RecyclerViewPresenter<Void> implements W2BadgeCaseCollectionViewHolder.Presenter {
    private final String tag = W2BadgeCaseCollectionPresenter.class.getSimpleName();

    final W2BadgeManager badgeManager;
    final W2BadgeCaseCollectionSectionPresenterFactory sectionPresenterFactory;
    final W2BadgeTaxonomyHelper taxonomyHelper;
    final Words2UserCenter userCenter;

    /**
     * Null until the background task first assigns it, and replaced by a new list after a server
     * fetch, so readers should call getPresenters again after a refresh rather than keep the old
     * list.
     */
    List<RecyclerViewPresenter> presenters;
    /**
     * Must be set before initializeForUser. It is read on the worker thread and is also called
     * there, not on the UI thread.
     */
    LoadingInteractor loadingInteractor;

    @Inject
    public W2BadgeCaseCollectionPresenter(W2BadgeManager badgeManager,
                                          W2BadgeCaseCollectionSectionPresenterFactory sectionPresenterFactory,
                                          W2BadgeTaxonomyHelper taxonomyHelper, Words2UserCenter userCenter) {
        super(W2BadgeCaseCollectionViewHolder.class);
        this.sectionPresenterFactory = sectionPresenterFactory;
        this.badgeManager = badgeManager;
        this.taxonomyHelper = taxonomyHelper;
        this.userCenter = userCenter;

        // We allow this to show even if we're offline.
        setShowOverlayWhenOffline(false);
    }

    public void setLoadingInteractor(LoadingInteractor loadingInteractor) {
        this.loadingInteractor = loadingInteractor;
    }

    public void initializeForUser(final long userId) {
        // Create the presenters off the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                presenters = new ArrayList<>();
                int numBadges = 0;
                boolean doServerSync = false;
                // Only the weekly challenge type produces a section; every other valid type is
                // skipped.
                for (BadgeType badgeType : BadgeType.getValidBadgeTypes()) {
                    if (BadgeType.WEEKLY_CHALLENGE == badgeType) {
                        W2BadgeCaseCollectionSectionPresenter sectionPresenter =
                                sectionPresenterFactory.create(userId);
                        // Once one section reports missing data the flag stays true, so a single
                        // fetch covers all sections.
                        if (doServerSync == false) {
                            doServerSync = !sectionPresenter.hasAllBadgeData();
                        }
                        presenters.add(sectionPresenter);
                        // Summed for analytics; for example one section with 7 badges gives 7.
                        numBadges += sectionPresenter.getNumBadges();
                    }
                }

                // finished setting up presenters
                if (loadingInteractor != null) {
                    // Fires after the first list is built, even when a server fetch follows and
                    // will replace that list.
                    loadingInteractor.onLoadingFinished();
                }

                if (doServerSync) {
                    // Not all badge data is available locally, so fetch it from the server.
                    badgeManager.fetchBadgeDataForUser(userId, new RemoteServiceCallback<Void>() {
                        @Override
                        public void onError(int i, RemoteServiceErrorCode remoteServiceErrorCode, String s) {

                        }

                        @Override
                        public void onPostExecute(int i, int i1, int i2, boolean b, boolean b1, Void aVoid) {

                        }

                        @Override
                        public void onComplete(int i, Void aVoid) {
                            // Run on the UI thread because it ends by refreshing the cell. The
                            // section presenters are recreated after the fetch rather than reused.
                            UIUtils.runOnUIThreadImmediate(new Runnable() {
                                @Override
                                public void run() {
                                    presenters = new ArrayList<>();
                                    int numBadges = 0;
                                    for (BadgeType badgeType : BadgeType.getValidBadgeTypes()) {
                                        if (BadgeType.WEEKLY_CHALLENGE == badgeType) {
                                            W2BadgeCaseCollectionSectionPresenter sectionPresenter =
                                                    sectionPresenterFactory.create(userId);
                                            presenters.add(sectionPresenter);
                                            numBadges += sectionPresenter.getNumBadges();
                                        }
                                    }

                                    try {
                                        // Viewing one's own case records the badge count, while
                                        // viewing another user records only that user's id. A
                                        // missing current user is logged and skips tracking
                                        // without stopping the refresh.
                                        if (userId == userCenter.getUserId()) {
                                            taxonomyHelper.trackViewBadgeCase(numBadges);
                                        } else {
                                            taxonomyHelper.trackViewOpponentBadgeCase(userId);
                                        }
                                    } catch(UserNotFoundException e) {
                                        Log.e(tag, e.getMessage());
                                    }
                                    // Rebinds this cell so the view holder picks up the rebuilt
                                    // list.
                                    updateCellSafe();
                                }
                            });
                        }
                    });
                } else {
                    // Same own-versus-opponent tracking as the post-fetch path, using the count
                    // from the first build.
                    try {
                        if (userId == userCenter.getUserId()) {
                            taxonomyHelper.trackViewBadgeCase(numBadges);
                        } else {
                            taxonomyHelper.trackViewOpponentBadgeCase(userId);
                        }
                    } catch(UserNotFoundException e) {
                        Log.e(tag, e.getMessage());
                    }
                }
                return null;
            }
        }.execute();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns null if called before the background task has assigned the list.
        return presenters;
    }

    public interface LoadingInteractor {
        void onLoadingFinished();
    }
}
