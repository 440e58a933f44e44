/*
 * Queues and sequences inline banners for one activity, running each step as a Handler message. A
 * banner enters pendingQueue through show; unless the manager is switched off or suppression is in
 * force, showNext sends MESSAGE_REMOVE for the head, whose handler attaches the view and animates
 * it in. A banner with a finite duration is dismissed by MESSAGE_DISMISS after that time, while
 * one with duration -1 moves to shownQueue and the next banner is processed. Cancelling takes a
 * banner out of both queues, starts its out animation and posts MESSAGE_SHOW so the queue keeps
 * moving, and static state maps each activity to its manager and clears it when the activity is
 * destroyed.
 */
package com.meldelix.wwf3.inlinenotifications.domain;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The no-argument Handler constructor binds to the Looper of the thread that first calls
 * getInstance for the activity.
 */
public class InlineNotificationManager extends Handler {
  /**
   * Banners waiting or up for a finite time; its head is the one showNext works on.
   */
  public final Queue<InlineNotification> pendingQueue =
          new LinkedBlockingQueue<>();
  /**
   * Banners with duration -1 that are up with no timeout; they leave only through cancellation.
   */
  public final Queue<InlineNotification> shownQueue =
          new LinkedList<>();
  /**
   * Per-manager switch read by showNext; while false, banners wait in pendingQueue.
   */
  public AtomicBoolean canShow = new AtomicBoolean(true);

  /**
   * Uptime until which new notifications are held back.
   */
  public static long suppressUntil = Long.MIN_VALUE;
  /**
   * Shared by every manager: set when a banner passes showNext's checks and cleared by any
   * cancellation, so with several activities it reflects the last change.
   */
  public static boolean notificationShowing = false;
  public static LifecycleRegistrar lifecycleRegistrar;
  /**
   * Mapping between activities and their associated managers.
   */
  public static WeakHashMap<Activity, InlineNotificationManager> instances;

  /**
   * What-codes for this Handler's three messages: MESSAGE_SHOW runs showNext, MESSAGE_REMOVE
   * attaches and animates in the banner in msg.obj, MESSAGE_DISMISS cancels the banner in msg.obj.
   */
  private static final int MESSAGE_SHOW = 794631;
  private static final int MESSAGE_REMOVE = -1040157475;
  private static final int MESSAGE_DISMISS = -1040155167;

  /**
   * Prevent showing notifications for some time. Specifically, prevent future notifications
   * from being shown until this time has elapsed (though existing notifications that already
   * shown will be left as is).
   *
   * @param duration duration to supress notifications. Set to 0 to enable,
   *                 use > 0 to supress
   */
  public static void supressNotifications(long duration) {
    // Example: at uptime 10000 ms a duration of 5000 sets suppressUntil to 15000, so a showNext at
    // 12000 returns and leaves the banner at the head of pendingQueue; a duration of 0 sets it to
    // now, which showNext's strict comparison treats as not suppressed.
    suppressUntil = SystemClock.uptimeMillis() + duration;
  }

  /**
   * One manager per activity; its notifications are cancelled when the activity is destroyed.
   */
  public static synchronized InlineNotificationManager getInstance(@NonNull Activity activity) {
    // The map is keyed weakly by activity, so an entry goes away once its activity is collected;
    // lifecycle callbacks are registered once per Application because register skips the one it
    // already holds.
    if (instances == null) {
      instances = new WeakHashMap<Activity, InlineNotificationManager>(1);
    }

    InlineNotificationManager manager = instances.get(activity);

    if (manager == null) {
      manager = new InlineNotificationManager();
      if (lifecycleRegistrar == null) {
        lifecycleRegistrar = new ApplicationLifecycleRegistrar();
      }
      lifecycleRegistrar.register(activity.getApplication());
      instances.put(activity, manager);
    }

    return manager;
  }
  public static boolean isShowingInlineNotif() {
    return notificationShowing;
  }

  public static synchronized void cancelForActivity(Activity activity) {
    if (instances == null) {
      return;
    }

    // Removing first means a later getInstance for the same activity builds a new, empty manager.
    InlineNotificationManager manager = instances.remove(activity);

    if (manager != null) {
      manager.cancelAll();
    }
  }

  /**
   * Used by cancelAll to pick out banners whose views are up; the rest are simply dropped with the
   * queues.
   */
  public static void collectShowing(Collection<InlineNotification> notifications,
                                    Collection<InlineNotification> out) {
    for (InlineNotification notification : notifications) {
      if (notification.isShowing()) {
        out.add(notification);
      }
    }
  }

  public final void cancelAll() {
    // Queued messages are dropped first; the MESSAGE_SHOW that each dismiss below posts then runs
    // against the cleared queues and returns at once unless new banners have arrived.
    removeMessages(MESSAGE_REMOVE);
    removeMessages(MESSAGE_DISMISS);
    removeMessages(MESSAGE_SHOW);

    HashSet<InlineNotification> cancellationSet = new HashSet<>();
    collectShowing(pendingQueue, cancellationSet);
    collectShowing(shownQueue, cancellationSet);

    for (InlineNotification notification : cancellationSet) {
      cancelNotification(notification);
    }

    pendingQueue.clear();
    shownQueue.clear();
  }

  public void cancelNotification(InlineNotification notification) {
    // Queue membership is the guard: after this call the banner is in neither queue, so the nested
    // cancelNotification that dismiss makes returns without doing anything.
    if (pendingQueue.contains(notification) || shownQueue.contains(notification)) {
      // Cancel existing timeouts to remove & dismiss this notification.
      removeMessages(MESSAGE_SHOW, notification);
      removeMessages(MESSAGE_REMOVE, notification);
      removeMessages(MESSAGE_DISMISS, notification);
      // Remove this notification from the queue if it is there.
      pendingQueue.remove(notification);
      shownQueue.remove(notification);
      // Remove the view if it is showing.
      dismiss(notification);
      notificationShowing = false;
    }
  }
  public void setCanShowInlineNotif(boolean canShow) {
    this.canShow.set(canShow);
  }

  public final void showNext() {
    // If there are no notifications to show, or we shouldn't show, stop.
    if (pendingQueue.isEmpty() || canShow.get() == false) {
      return;
    }

    InlineNotification notification = pendingQueue.peek();
    long suppression = suppressUntil;
    // The head stays queued while suppressed and is picked up by a later showNext once uptime
    // passes suppressUntil.
    if (suppression > SystemClock.uptimeMillis()) {
      // Notifications are suppressed for now.
      return;
    }

    if (!notification.shouldShow()) {
      // The toast shouldn't show, so cancel it.
      cancelNotification(notification);
    } else {
      // A head that is not yet up gets MESSAGE_REMOVE, which attaches and animates it in; one that
      // is already up only gets a recheck scheduled, so it is not animated in twice.
      if (!notification.isShowing()) {
        Message msg = obtainMessage(MESSAGE_REMOVE);
        msg.obj = notification;

        sendMessage(msg);
      } else {
        final int duration = notification.getDuration();

        if (duration != -1) {
          // Example: a 3000 ms banner with 500 ms in and out animations is rechecked 4000 ms
          // later; a banner with duration -1 gets no recheck here.
          Message msg = obtainMessage(MESSAGE_SHOW);

          // Check the queue again once the shown notification has animated in, stayed and animated out.
          sendMessageDelayed(msg, duration + notification.mInAnimation.getDuration() +
                  notification.mOutAnimation.getDuration());
        }
      }

      // Set even when only a recheck was scheduled.
      notificationShowing = true;
    }
  }

  /**
   * When reached from cancelNotification, the banner has already left both queues, so the
   * cancelNotification call here returns at once. The out animation starts only while the view is
   * attached, and MESSAGE_SHOW is posted so the next pending banner gets its turn.
   */
  public final void dismiss(InlineNotification notification) {
    cancelNotification(notification);
    ViewGroup parent = (ViewGroup) notification.getView().getParent();

    if (parent != null) {
      notification.remove();
    }

    sendMessage(obtainMessage(MESSAGE_SHOW));
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case MESSAGE_SHOW:
        showNext();
        break;
      case MESSAGE_REMOVE: {
        InlineNotification notification = (InlineNotification) msg.obj;
        View notificationView = notification.getView();

        // Attach the view if it isn't attached yet.
        if (notificationView.getParent() == null) {
          // A parent set through setParent takes priority; otherwise the view goes into the
          // activity's content area, which needs the activity to still be alive.
          ViewGroup parent = notification.getParent();
          ViewGroup.LayoutParams params = notification.getLayoutParams();

          if (parent != null) {
            parent.addView(notificationView, params);
          } else {
            Activity activity = notification.getActivity();
            activity.addContentView(notificationView, params);
          }

          notification.onBecomeVisible();
        }

        // Any running animation, such as an out animation, is cleared before animating in.
        notificationView.clearAnimation();
        notificationView.startAnimation(notification.mInAnimation);

        if (notificationView.getVisibility() != View.VISIBLE) {
          notificationView.setVisibility(View.VISIBLE);
        }

        final int duration = notification.getDuration();

        // A finite duration gets a timed MESSAGE_DISMISS carrying this banner, and the banner
        // stays at the head of pendingQueue until then, holding back those behind it; duration -1
        // moves it to shownQueue at once and lets the next banner through.
        if (duration != -1) {
          Message postToast = obtainMessage(MESSAGE_DISMISS);
          postToast.obj = notification;
          sendMessageDelayed(postToast,
                  duration);
        } else {
          pendingQueue.remove(notification);
          shownQueue.add(notification);
          sendMessage(obtainMessage(MESSAGE_SHOW));
        }
        break;
      }
      case MESSAGE_DISMISS:
        cancelNotification((InlineNotification) msg.obj);
        break;
      default:
        super.handleMessage(msg);
    }
  }

  /**
   * Runs showNext synchronously on the calling thread: the message is handed straight to
   * handleMessage rather than sent, so only its what-code matters.
   */
  public void popAndDisplay() {
    handleMessage(Message.obtain(new Handler(Looper.getMainLooper()), MESSAGE_SHOW));
  }

  /**
   * Hook for registering lifecycle callbacks; getInstance creates an ApplicationLifecycleRegistrar
   * when none has been assigned.
   */
  public interface LifecycleRegistrar {
    void register(Application app);
  }

  @TargetApi(14)
  public static class ApplicationLifecycleRegistrar
          implements Application.ActivityLifecycleCallbacks, LifecycleRegistrar {
    public WeakReference<Application> applicationRef;

    /**
     * A repeat call with the Application already held returns early, so callbacks are not added
     * twice.
     */
    @Override
    public void register(Application app) {
      if (applicationRef != null && applicationRef.get() == app) {
        return;
      }
      applicationRef = new WeakReference<>(app);
      app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      cancelForActivity(activity);
    }

    /**
     * The other lifecycle events need no handling.
     */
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
