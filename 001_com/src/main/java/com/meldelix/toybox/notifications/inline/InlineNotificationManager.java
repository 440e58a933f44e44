package com.meldelix.toybox.notifications.inline;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;


import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/** Queues and displays the inline notifications of one activity. */
public class InlineNotificationManager extends Handler {
    /**
     * This flag is shared by every manager, not held per activity.
     */
    private static boolean showing;
    /**
     * Managers are keyed weakly by activity, so an entry disappears once its activity is
     * collected.
     */
    private static WeakHashMap<Activity, InlineNotificationManager> managersByActivity;

    // Uptime before which no notification is shown, shared by all managers.
    private static long    suppressUntil          = Long.MIN_VALUE;
    private static AppLifecycleRegistrar appLifecycleRegistrar;

    private final Queue<InlineNotification> pendingQueue   = new LinkedBlockingQueue<InlineNotification>();
    private final Queue<InlineNotification> displayedQueue = new LinkedList<InlineNotification>();
    private AtomicBoolean canShow = new AtomicBoolean(true);

    public static void supressNotifications(final long duration) {
        // Calls to this never add up: each call replaces the window, measured from now in uptime
        // milliseconds.
        suppressUntil = SystemClock.uptimeMillis() + duration;
    }

    private InlineNotificationManager() {
    }

    /**
     * Synchronized, so concurrent callers for the same activity share one manager.
     */
    public static synchronized InlineNotificationManager getInstance(final Activity activity) {
        if (managersByActivity == null) {
            managersByActivity = new WeakHashMap<Activity, InlineNotificationManager>(1);
        }

        InlineNotificationManager manager = managersByActivity.get(activity);
        if (manager == null) {
            manager = new InlineNotificationManager();

            if (appLifecycleRegistrar == null) {
                appLifecycleRegistrar = new DefaultAppLifecycleRegistrar();
            }
            // Runs on every new manager, not just once, so the registrar sees the application each
            // time a new activity is registered.
            appLifecycleRegistrar.register(activity.getApplication());

            managersByActivity.put(activity, manager);
        }

        return manager;
    }

    public static synchronized void cancelAllForActivity(final Activity activity) {
        if (managersByActivity != null) {
            final InlineNotificationManager manager = managersByActivity.remove(activity);
            if (manager != null) {
                manager.clearAll();
            }
        }
    }

    /** Explicitly ask for all inline notification managers to immediately remove all its
     * notifications. This action cannot be undone.
     * This is only intended to be called by the InlineNotification class. **/
    /* package */ static synchronized void cancelAllActivities() {
        if (managersByActivity != null) {
            final Iterator<InlineNotificationManager> iter = managersByActivity.values().iterator();
            InlineNotificationManager manager = null;
            while (iter.hasNext()) {
                manager = iter.next();
                if (manager != null) {
                    manager.clearAll();
                }
                // Removes each entry as it goes, and the clear() that follows covers any entries
                // whose keys were already collected.
                iter.remove();
            }
            managersByActivity.clear();
        }
    }

    public void setCanShowInlineNotif(final boolean value) {
        canShow.set(value);
    }

    public void popAndDisplay() {
        // The handler is used only to obtain a Message. handleMessage runs at once on the calling
        // thread; nothing is posted to the main looper.
        final Handler threadScope = new Handler(Looper.getMainLooper());
        // 794631: display the next queued notification
        Message msg = threadScope.obtainMessage(794631);
        handleMessage(msg);
    }

    /** check to see if we are showing an inline notif */
    public static boolean isShowingInlineNotif() {
        return showing;
    }

    /** Places an {@link InlineNotification} into the queue. If a notification is already available and
     * waiting for the current notification to be shown and dismissed, it's enqueued too and waits
     * it's turn until the {@link InlineNotification} before it have finished.
     *
     * @param appMsg The {@link InlineNotification} whose turn it is to be shown.
     */
    final void enqueue(final InlineNotification appMsg) {
        // The default animations below are set after the notification is added but before
        // processQueue, so display never finds them null.
        pendingQueue.add(appMsg);

        // Set the default in/out animations if necessary.
        if (appMsg.inAnimation == null) {
            appMsg.inAnimation = AnimationUtils.loadAnimation(appMsg.getActivity(), android.R.anim.fade_in);
        }

        if (appMsg.outAnimation == null) {
            appMsg.outAnimation = AnimationUtils.loadAnimation(appMsg.getActivity(), android.R.anim.fade_out);
            appMsg.outAnimation.setAnimationListener(appMsg);
        }

        // After some processing, ask the queue to continue which should happen next.
        processQueue();
    }

    /**
     * Removes an {@link InlineNotification} from the {@link InlineNotificationManager}.
     *
     * @param appMsg The {@link InlineNotification}
     */
    final void removeNotification(final InlineNotification appMsg) {
        // Only notifications this manager knows about are touched; any other is ignored.
        if (pendingQueue.contains(appMsg) || displayedQueue.contains(appMsg)) {
            // 794631: display queued, -1040157475: add to display, -1040155167: remove from display
            removeMessages(794631, appMsg);
            removeMessages(-1040157475, appMsg);
            removeMessages(-1040155167, appMsg);

            pendingQueue.remove(appMsg);
            displayedQueue.remove(appMsg);

            // dismiss() calls back into removeNotification. That second call finds the
            // notification already gone from both queues and returns, which ends the recursion.
            dismiss(appMsg);
            InlineNotificationManager.showing = false;
        }
    }

    private void clearAll() {
        // Go through all notifications, and add notifications that need removing to
        // a list.  Then after that, remove all notifications regardless if they are
        // showing or already cleared.
        removeMessages(794631);
        removeMessages(-1040157475);
        removeMessages(-1040155167);

        final Collection<InlineNotification> toRemove = new HashSet<InlineNotification>();
        collectShowing(pendingQueue, toRemove);
        collectShowing(displayedQueue, toRemove);

        // Take every notification that is still showing off the display.
        for (final InlineNotification inlineNotif : toRemove) {
            removeNotification(inlineNotif);
        }

        pendingQueue.clear();
        displayedQueue.clear();
    }

    private static void collectShowing(final Collection<InlineNotification> queue,
                                       final Collection<InlineNotification> toAdd) {
        for (final InlineNotification msg : queue) {
            if (msg.isShowing()) {
                toAdd.add(msg);
            }
        }
    }

    /** This function proceeds to display the inline notification in line with other possible inline notifications scheduled to be emitted. */
    private void processQueue() {
        // Only the head of the queue is considered, so one suppressed or long-lived notification
        // holds up the ones behind it.
        if (!pendingQueue.isEmpty() && canShow.get()) {
            // Peek at the first element.
            final InlineNotification inlineNotif = pendingQueue.peek();

            // dont show notifs until after a certain time
            if (SystemClock.uptimeMillis() < suppressUntil) {
                return;
            }

            if (inlineNotif.shouldShow()) {
                if (!inlineNotif.isShowing()) {
                    // Not showing yet, so add this inline notification to the display.
                    final Message msg = this.obtainMessage(-1040157475);
                    msg.obj = inlineNotif;

                    this.sendMessage(msg);
                } else if (inlineNotif.getDuration() != -1) {
                    // Already showing: check the queue again once it has run its course.
                    sendMessageDelayed(this.obtainMessage(794631),
                            inlineNotif.getDuration() + inlineNotif.inAnimation.getDuration() + inlineNotif.outAnimation.getDuration());
                }
                InlineNotificationManager.showing = true;
            } else {
                removeNotification(inlineNotif);
            }
        }
    }

    /** This stops the inline notification from showing. */
    private void dismiss(final InlineNotification inlineNotif) {
        removeNotification(inlineNotif);

        final View rootView = inlineNotif.getView();
        // Assumes the view was set. A view that was never attached skips the out animation.
        final ViewGroup parent = (ViewGroup)rootView.getParent();

        if (parent != null) {
            inlineNotif.remove();
        }

        // Queues a check for the next pending notification after each dismissal.
        sendMessage(this.obtainMessage(794631));
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case -1040157475: { // add to display
                final InlineNotification inlineNotif = (InlineNotification)msg.obj;
                final View inlineView = inlineNotif.getView();

                // A view that is already attached, such as a non-floating one that was hidden, is
                // reused without being added again or triggering onBecomeVisible.
                if (inlineView.getParent() == null) {
                    final ViewGroup parent = inlineNotif.getParent();
                    final ViewGroup.LayoutParams params = inlineNotif.getLayoutParams();
                    if (parent != null) {
                        parent.addView(inlineView, params);
                    } else {
                        // Used when no parent was set; this assumes the activity is still alive.
                        inlineNotif.getActivity().addContentView(inlineView, params);
                    }

                    inlineNotif.onBecomeVisible();
                }

                inlineView.clearAnimation();
                inlineView.startAnimation(inlineNotif.inAnimation);

                if (inlineView.getVisibility() != View.VISIBLE) {
                    inlineView.setVisibility(View.VISIBLE);
                }

                final int duration = inlineNotif.getDuration();
                if (duration != -1) {
                    // Schedule its removal once the duration has passed.
                    final Message newMsg = this.obtainMessage(-1040155167);
                    newMsg.obj = inlineNotif;

                    this.sendMessageDelayed(newMsg, duration);
                } else {
                    // A duration of -1 keeps the notification until it is removed.
                    pendingQueue.remove(inlineNotif);
                    displayedQueue.add(inlineNotif);
                    sendMessage(this.obtainMessage(794631));
                }

                break;
            }

            case -1040155167: { // remove from display
                removeNotification((InlineNotification)msg.obj);
                break;
            }

            case 794631: { // display queued
                processQueue();
                break;
            }

            default: {
                super.handleMessage(msg);
                break;
            }
        }
    }

    public interface AppLifecycleRegistrar {
        void register(Application app);
    }

    /**
     * Registers once per application, so a destroyed activity has its notifications cancelled.
     */
    static class DefaultAppLifecycleRegistrar implements Application.ActivityLifecycleCallbacks, AppLifecycleRegistrar {
        private WeakReference<Application> applicationRef;

        @Override
        public void register(Application app) {
            // Registering the same application twice would deliver every callback twice.
            if (applicationRef != null && applicationRef.get() == app) {
                return;
            }
            applicationRef = new WeakReference<Application>(app);
            app.registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            cancelAllForActivity(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
