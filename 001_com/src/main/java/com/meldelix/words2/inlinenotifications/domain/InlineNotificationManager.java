/*
 * Queues InlineNotifications for one Activity and shows them one at a time through Handler
 * messages. enqueue adds to pendingQueue and calls displayNext, which peeks the head and posts
 * MESSAGE_SHOW. That handler attaches and animates the view, then posts MESSAGE_REMOVE after its
 * duration. MESSAGE_REMOVE hides it through hideNotification and cancelNotification, which drop it
 * from the queues, start its out animation and post MESSAGE_DEQUEUE so displayNext moves on.
 * Managers live in a static map keyed weakly by Activity, and the showing flag and suppression
 * time are static, so all managers share them.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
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

public class InlineNotificationManager extends Handler {

	/**
	 * Waiting notifications in FIFO order; the one on screen stays at the head until it is hidden,
	 * so displayNext peeks rather than polls.
	 */
	private final Queue<InlineNotification> pendingQueue = new LinkedBlockingQueue<InlineNotification>();
	/**
	 * Notifications with duration -1 once shown; they leave only through cancelNotification or
	 * clearAll.
	 */
	private final Queue<InlineNotification> shownQueue = new LinkedList<InlineNotification>();

	private static final int MESSAGE_SHOW = -1040157475;
    private static final int MESSAGE_REMOVE = -1040155167;
    private static final int MESSAGE_DEQUEUE = 794631;

	private static WeakHashMap<Activity, InlineNotificationManager> managers;
	private static ApplicationRegistrar lifecycleRegistrar;
	/**
	 * Set when displayNext finds a head to show and cleared by cancelNotification; one value for
	 * every activity.
	 */
	private static boolean showing = false;
	/**
	 * When false, displayNext returns early. Setting it back to true shows nothing by itself; the
	 * next enqueue, MESSAGE_DEQUEUE or popAndDisplay does.
	 */
	private AtomicBoolean canShow = new AtomicBoolean(true);

	/**
	 * Long.MIN_VALUE means no suppression, since uptime is never below it.
	 */
	private static long suppressUntil = Long.MIN_VALUE;
	public static void supressNotifications(long suppressAmount) {
		// At uptime 10000 ms, an amount of 5000 holds displayNext back until 15000. Nothing
		// retries after the window, so waiting notifications appear only on a later trigger. An
		// amount large enough to overflow the sum wraps negative and suppresses nothing.
		suppressUntil = SystemClock.uptimeMillis() + suppressAmount;
	}

    private InlineNotificationManager() {
    }

    interface ApplicationRegistrar {
        void register(Application application);
    }

    /**
     * Synchronized on the class, like the other static methods that touch managers. A new manager
     * is a Handler on the calling thread's Looper, and the lifecycle registrar is registered with
     * the activity's application so that a destroyed activity's manager gets cleared.
     */
    public static synchronized InlineNotificationManager getInstance(Activity activity) {
    	if (managers == null) {
    		managers = new WeakHashMap<Activity, InlineNotificationManager>(1);
    	}
    	InlineNotificationManager manager = managers.get(activity);
    	if (manager == null) {
    		manager = new InlineNotificationManager();
    		if (lifecycleRegistrar == null) {
                lifecycleRegistrar = new ActivityLifecycleRegistrar();
    		}
    		lifecycleRegistrar.register(activity.getApplication());
    		managers.put(activity, manager);
    	}
    	return manager;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    static final class ActivityLifecycleRegistrar implements Application.ActivityLifecycleCallbacks, InlineNotificationManager.ApplicationRegistrar {
        private WeakReference<Application> applicationRef;

        public final void register(Application application) {
            // Skips an application already registered, compared by reference; a different or
            // collected one is registered anew.
            if (applicationRef != null && applicationRef.get() == application) {
                return;
            }
            applicationRef = new WeakReference<Application>(application);
            application.registerActivityLifecycleCallbacks(this);
        }

        public final void onActivityDestroyed(Activity activity) {
            // Drops the destroyed activity's manager and clears it, so its pending show and remove
            // messages are discarded.
            InlineNotificationManager.removeForActivity(activity);
        }

        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public final void onActivityPaused(Activity activity) {
        }

        public final void onActivityResumed(Activity activity) {
        }

        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public final void onActivityStarted(Activity activity) {
        }

        public final void onActivityStopped(Activity activity) {
        }
    }

    static synchronized void removeForActivity(Activity activity) {
    	if (managers != null) {
    		InlineNotificationManager manager = managers.remove(activity);
    		if (manager != null) {
    			manager.clearAll();
    		}
    	}
    }

    static synchronized void cancelAll() {
    	if (managers != null) {
        	// Each manager is cleared and then removed in turn.
        	for (Iterator<InlineNotificationManager> i = managers.values().iterator(); i.hasNext(); ) {
        		InlineNotificationManager manager = i.next();
        		if (manager != null) {
        			manager.clearAll();
        		}
        		i.remove();
        	}
        	managers.clear();
    	}
    }

	public void setCanShowInlineNotif(boolean canShow) {
		this.canShow.set(canShow);
	}

	public void popAndDisplay() {
		// Runs the MESSAGE_DEQUEUE branch at once on the caller's thread. The message goes
		// straight to handleMessage and is never sent, so the main-looper Handler it names is not
		// used.
		Message msg = Message.obtain(new Handler(Looper.getMainLooper()), MESSAGE_DEQUEUE);
		handleMessage(msg);
	}

	public static boolean isShowingInlineNotif() {
		return showing;
	}

    final void enqueue(InlineNotification notification) {
        pendingQueue.add(notification);
        // Default fades are loaded only where none were set. Only the out animation needs this
        // notification as listener, since its end finishes the hide.
        if (notification.inAnimation == null) {
            notification.inAnimation = AnimationUtils.loadAnimation(notification.getActivity(), android.R.anim.fade_in);
        }
        if (notification.outAnimation == null) {
            notification.outAnimation = AnimationUtils.loadAnimation(notification.getActivity(), android.R.anim.fade_out);
            notification.outAnimation.setAnimationListener(notification);
        }
        displayNext();
    }

    final void cancelNotification(InlineNotification notification) {
    	// A notification in neither queue is ignored, so a second cancel of the same notification
    	// does nothing.
    	if (pendingQueue.contains(notification) || shownQueue.contains(notification)) {
    		removeMessages(MESSAGE_DEQUEUE, notification);
    		removeMessages(MESSAGE_SHOW, notification);
    		removeMessages(MESSAGE_REMOVE, notification);
    		pendingQueue.remove(notification);
    		shownQueue.remove(notification);
            hideNotification(notification);
            // Cleared after hideNotification has posted MESSAGE_DEQUEUE; displayNext sets it again
            // when that message finds another notification.
            showing = false;
    	}
    }

    private void clearAll() {
    	// clear out internal state
		removeMessages(MESSAGE_DEQUEUE);
		removeMessages(MESSAGE_SHOW);
		removeMessages(MESSAGE_REMOVE);
		cancelShowing();
		pendingQueue.clear();
		shownQueue.clear();
    }

    private void cancelShowing() {
        // Gathered first because cancelNotification removes from the very queues being walked; the
        // set also holds a notification only once.
        Collection<InlineNotification> stillShowing = new HashSet<InlineNotification>();
        collectShowing(pendingQueue, stillShowing);
        collectShowing(shownQueue, stillShowing);
        for (InlineNotification notification : stillShowing) {
            cancelNotification(notification);
        }
    }

    private static void collectShowing(Collection<InlineNotification> notifications, Collection<InlineNotification> stillShowing) {
        for (InlineNotification notification : notifications) {
            if (notification.isShowing()) {
                stillShowing.add(notification);
            }
        }
    }

    private void displayNext() {
        if (pendingQueue.isEmpty() || !canShow.get()) {
        	return;
        }
        
        InlineNotification nextMessage = (InlineNotification) pendingQueue.peek();

        // While suppressed, the head stays queued and nothing here reschedules it.
        if (SystemClock.uptimeMillis() < suppressUntil) {
            return;
        }

        if (nextMessage.shouldShow()) {
	        // A head that is already visible is the one on screen. Instead of showing it again, a
	        // MESSAGE_DEQUEUE is scheduled after its full run: with duration 3000 and 500 ms fades
	        // each way, 4000 ms later.
	        if (!nextMessage.isShowing()) {
	            Message message = obtainMessage(MESSAGE_SHOW);
	            message.obj = nextMessage;
	            sendMessage(message);
	        } else if (nextMessage.getDuration() != -1) {
	            // a duration of -1 keeps the notification until it is cancelled
	            sendMessageDelayed(obtainMessage(MESSAGE_DEQUEUE), nextMessage.getDuration() + nextMessage.inAnimation.getDuration() + nextMessage.outAnimation.getDuration());
	        }
	        showing = true;
        } else {
            // A head that fails shouldShow is dropped and hidden, which posts MESSAGE_DEQUEUE for
            // the next one.
            cancelNotification(nextMessage);
        }
    }

    private void hideNotification(InlineNotification msg) {
        if (pendingQueue.contains(msg) || shownQueue.contains(msg)) {
            // cancelNotification empties the queues and calls back here once to finish the hide.
            cancelNotification(msg);
            return;
        }
        // Check to make sure this message actually has a parent before trying
        // to remove the view which may or may not have a parent
    	ViewGroup viewGroup = (ViewGroup) msg.getView().getParent();
        if (viewGroup != null) {
            msg.remove();
        }
    	// Sent rather than run inline, so displayNext runs in a later pass of the loop.
    	sendMessage(obtainMessage(MESSAGE_DEQUEUE));
    }

	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

        case MESSAGE_SHOW:
            final InlineNotification message = (InlineNotification) msg.obj;
            final View view = message.getView();

            // Only add the view to the container if it doesn't already have a parent
            if (view.getParent() == null) {
                final ViewGroup parent = message.getParent();
            	final ViewGroup.LayoutParams layoutParams = message.getLayoutParams();
            	if (parent != null) {
            		parent.addView(view, layoutParams);
            	} else {
	            	Activity activity = message.getActivity();
	            	// With no parent set, the view goes into the activity's content layer with the
	            	// notification's layout params.
	            	activity.addContentView(view, layoutParams);
            	}
                message.onBecomeVisible();
            }
            // Any animation still on the view is cleared so the in animation starts fresh, and a
            // view left GONE by an earlier hide is made VISIBLE.
            view.clearAnimation();
        	view.startAnimation(message.inAnimation);
        	if (view.getVisibility() != View.VISIBLE) {
            	view.setVisibility(View.VISIBLE);
        	}
            final int duration = message.getDuration();
            // A -1 notification moves to shownQueue, which frees the head of pendingQueue so
            // MESSAGE_DEQUEUE can show the next one at once.
            if (duration == -1) {
            	pendingQueue.remove(message);
            	shownQueue.add(message);
            	sendMessage(obtainMessage(MESSAGE_DEQUEUE));
            	return;
            }

            final Message deUpMsg = obtainMessage(MESSAGE_REMOVE);
            deUpMsg.obj = message;
            // The timer starts together with the in animation, so its length counts as part of
            // duration.
            sendMessageDelayed(deUpMsg, duration);

            break;

        case MESSAGE_DEQUEUE:
            displayNext();
            break;

        case MESSAGE_REMOVE:
            hideNotification((InlineNotification) msg.obj);
            break;

        default:
            // Unknown codes go to Handler's default, which does nothing.
            super.handleMessage(msg);
        }
    }
}
