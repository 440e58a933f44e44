/*
 * Singleton that keeps a list of tracked views and tells ViewVisibilityListeners when views appear
 * or disappear. A change listener registered with FrameDispatcher runs on each frame. It calls
 * ViewScanner.scanViews, adds newly seen views to the current list and removes those no longer
 * found, and notifies every listener of each change. addListener also replays the views already
 * tracked to the new listener, and removeListener detaches the frame action once no listeners
 * remain. The current and previous lists are shared between the frame action and the replay task
 * through static accessors.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    /**
     * Views seen by recent scans and not yet lost, in the order they were first found.
     */
    private List<View> currentViews = new ArrayList();
    /**
     * Scratch list used within a single scan: it starts as a copy of currentViews and ends holding
     * the views that were not found again.
     */
    private List<View> previousViews = new ArrayList();
    private List<ViewVisibilityListener> listeners = new ArrayList();
    private ActionListener changeListener;
    /**
     * The action actually handed to FrameDispatcher; it starts as changeListener and is replaced
     * by a wrapper after the last listener leaves, so a later addListener registers a new object.
     */
    private ActionListener frameListener;

    private ViewTracker() {
        // Compares the scanned views with the tracked ones and reports additions and removals.
        this.changeListener = new ActionListener() {
            @Override
            public final void onAction() {
                List scannedViews = ViewScanner.scanViews();

                // Copy current into previous; each scanned view is struck from it below, so what
                // remains at the end is the views that vanished.
                ViewTracker.getPreviousViews(ViewTracker.this).clear();
                ViewTracker.getPreviousViews(ViewTracker.this).addAll(ViewTracker.getCurrentViews(ViewTracker.this));

                for (int i = 0; i < scannedViews.size(); i++) {
                    View view = (View) scannedViews.get(i);
                    ViewTracker.getPreviousViews(ViewTracker.this).remove(view);

                    // Example: with current [A,B] and scan [B,C], previous starts as [A,B], B is
                    // struck and C is added and reported; previous ends as [A], so A is dropped
                    // and reported removed.
                    if (!ViewTracker.getCurrentViews(ViewTracker.this).contains(view)) {
                        ViewTracker.getCurrentViews(ViewTracker.this).add(view);
                        ViewTracker.notifyViewAdded(ViewTracker.this, view);
                    }
                }


                for (int i = 0; i < ViewTracker.getPreviousViews(ViewTracker.this).size(); i++) {
                    View view = (View) ViewTracker.getPreviousViews(ViewTracker.this).get(i);
                    ViewTracker.getCurrentViews(ViewTracker.this).remove(view);
                    ViewTracker.notifyViewRemoved(ViewTracker.this, view);
                }

                // Cleared so the scratch list holds no view references between scans.
                ViewTracker.getPreviousViews(ViewTracker.this).clear();
            }
        };
        this.frameListener = this.changeListener;
    }

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }

        return instance;
    }

    public final void addListener(final ViewVisibilityListener listener) {
        final ActionListener frameAction;
        synchronized (this) {
            this.listeners.add(listener);
            // Read under the lock because removeListener may replace this field.
            frameAction = this.frameListener;
        }

        // FrameDispatcher keeps listeners in a set, so adding the same action again does not add a
        // second scan per frame.
        FrameDispatcher.getInstance().addListener(frameAction);

        // Replays views already tracked, so a listener that joins late still learns of them; it
        // iterates the live current list, not a copy.
        TaskExecutor.submit(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                for (View view : (List<View>) ViewTracker.getCurrentViews(ViewTracker.this)) {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    public final void removeListener(ViewVisibilityListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);

            // Once no listeners remain, the current frame action is removed from the dispatcher
            // and replaced by a new wrapper around the same scan, so the next addListener
            // registers an object the dispatcher has not seen.
            if (this.listeners.size() == 0) {
                FrameDispatcher dispatcher = FrameDispatcher.getInstance();
                ActionListener action = this.frameListener;
                TaskExecutor.post(new RemoveListenerTask(dispatcher, action));
                final ActionListener scan = this.changeListener;
                this.frameListener = new ActionListener() {
                    @Override
                    public final void onAction() {
                        scan.onAction();
                    }
                };
            }
        }
    }

    /**
     * Holds the tracker's lock while calling listeners, so addListener and removeListener wait
     * until every listener has been told.
     */
    @MainThread
    private synchronized void dispatchViewRemoved(View view) {
        Iterator<ViewVisibilityListener> itr = this.listeners.iterator();
        while (itr.hasNext()) {
            itr.next().onViewRemoved(view);
        }
    }

    /**
     * Uses the same lock as removal dispatch and listener changes, so the listener list cannot
     * change mid-iteration from those methods.
     */
    @MainThread
    private synchronized void dispatchViewAdded(View view) {
        Iterator<ViewVisibilityListener> itr = this.listeners.iterator();
        while (itr.hasNext()) {
            itr.next().onViewAdded(view);
        }
    }

    public static List getPreviousViews(ViewTracker tracker) {
        return tracker.previousViews;
    }

    public static List getCurrentViews(ViewTracker tracker) {
        return tracker.currentViews;
    }

    public static void notifyViewAdded(ViewTracker tracker, View view) {
        tracker.dispatchViewAdded(view);
    }

    public static void notifyViewRemoved(ViewTracker tracker, View view) {
        tracker.dispatchViewRemoved(view);
    }
}
