/*
 * Arbitrates which single prestitial screen is shown among receivers registered under integer ids,
 * each with a list of ids it depends on. Each queryPrestitialStates call first looks for a query
 * whose recorded state is WANT_TO_SHOW and whose registered dependencies all recorded
 * DOESNT_WANT_TO_SHOW. It shows that query only if the current activity is running, then expires
 * the manager and drops all queries. If nothing is shown it asks every receiver to answer again,
 * so answers recorded during one call are acted on by a later call. queryInProgress must be
 * supplied through setQueryInProgress before querying, because queryPrestitialStates reads it.
 */
package com.meldelix.words2.managers;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.PrestitialQuery;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;

public class PrestitialStateManager {
    private static String simpleName = PrestitialStateManager.class.getSimpleName();
    private static PrestitialStateManager instance = new PrestitialStateManager();
    /**
     * Once true, registrations are ignored and queryPrestitialStates does nothing; nothing here
     * sets it back to false.
     */
    private boolean expired = false;
    /**
     * Guards against overlapping query rounds; it is supplied from outside through
     * setQueryInProgress rather than created here.
     */
    private AtomicBoolean queryInProgress;
    /**
     * Keyed by query id; each PrestitialQuery holds the receiver, its dependency ids and the last
     * answer recorded for it.
     */
    Hashtable<Integer,PrestitialQuery> queries = new Hashtable<>();

    /**
     * Static setter that installs the flag on the given manager and hands the same object back to
     * the caller.
     */
    public static AtomicBoolean setQueryInProgress(PrestitialStateManager manager, AtomicBoolean queryInProgress) {
        manager.queryInProgress = queryInProgress;
        return queryInProgress;
    }

    private PrestitialStateManager() {
    }

    public static PrestitialStateManager getInstance() {
        return instance;
    }

    /**
     * The first registration for an id wins, and null receivers or registrations made after expiry
     * are dropped.
     */
    public void registerPrestitialQuery(int queryId, PrestitialStateManager$IPrestitialStateReceiver stateReceiver, int[] dependsOn) {
        if (!expired) {
            if (stateReceiver != null) {
                if (!queries.containsKey(queryId)) {
                    queries.put(queryId, new PrestitialQuery(this, stateReceiver, dependsOn));
                }
            }
        }
    }

    public boolean isExpired() {
        return this.expired;
    }

    public boolean queryPrestitialStates(Context context) {
        PrestitialQuery query;
        PrestitialStateManager$IPrestitialStateReceiver stateReceiver;
        // getAndSet(true) both tests and claims the flag, so a call made while another round is
        // running returns false without touching any state.
        if (!expired && context != null && !queryInProgress.getAndSet(true)) {
            boolean success = false;
            if (context != null) {
                // Hashtable key order is unspecified, so when several queries are eligible the one
                // reached first in this enumeration is shown.
                for (Enumeration<Integer> e = queries.keys(); e.hasMoreElements(); ) {
                    int key = e.nextElement();
                    if (queries.containsKey(key)) {
                        query = queries.get(key);
                        if (query != null && query.queryState == PrestitialStateManager$QueryState.WANT_TO_SHOW) {
                            boolean queryPrerequisitesSucceeded = true;
                            if (query.dependsOn != null) {
                                queryPrerequisitesLoop:
                                for (int queryId : query.dependsOn) {
                                    // Dependencies that are not registered count as satisfied,
                                    // while any other recorded state blocks. For example, if
                                    // TosManager's query recorded WANT_TO_SHOW,
                                    // PersonalityManager's query waits even though it also wants
                                    // to show.
                                    if (queries.containsKey(queryId)) {
                                        if (queries.get(queryId).queryState != PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW) {
                                            queryPrerequisitesSucceeded = false;
                                            break queryPrerequisitesLoop;
                                        }
                                    }
                                }
                            }
                            if (queryPrerequisitesSucceeded) {
                                Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
                                stateReceiver = query.getReceiver();
                                // If no activity is running, this query is skipped and the loop
                                // keeps looking, so another eligible query may still be shown.
                                if ((stateReceiver != null) && (currentActivity != null) && (currentActivity.isRunning())) {
                                    stateReceiver.onShowPrestitial(context);
                                    success = true;
                                    // Expiring and clearing here means at most one prestitial is
                                    // ever shown through this manager; the break then stops the
                                    // enumeration over the emptied table.
                                    this.expired = true;
                                    queries.clear();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (success) {
                queryInProgress.set(false);
                return true;
            }
            // Re-query
            for (Enumeration<Integer> e = queries.keys(); e.hasMoreElements(); ) {
                int key = e.nextElement();
                query = queries.get(key);

                if (query != null) {
                    stateReceiver = query.getReceiver();
                    if (stateReceiver != null) {
                        stateReceiver.onQuery(new PrestitialStateManager$PrestitialStateCallback<PrestitialStateManager$QueryState>() {
                            @Override
                            public void onQueryComplete(int queryId, PrestitialStateManager$QueryState wantsToShow) {
                                if (queries.containsKey(queryId)) {
                                    PrestitialQuery query = queries.get(queryId);
                                    query.queryState = wantsToShow;
                                }
                            }
                        });
                    }
                }
            }
            // The flag is released on both paths, and this path returns false because nothing was
            // shown in this round.
            queryInProgress.set(false);
        }
        return false;
    }

    /**
     * Reports false when no flag has been supplied yet.
     */
    public boolean isQueryInProgress() {
        return this.queryInProgress != null ? this.queryInProgress.get() : false;
    }

    // Some dialogs are tracked outside the registered prestitial queries, e.g. the multi friend
    // selector dialog, so they are checked here as well.
    public boolean isShowingPrestitial() {
        return Words2Application.getInstance().getMultiFriendSelectorManager().isDialogShowing()
            || PersonalityManager.getInstance().isDialogShowing();
    }
}
