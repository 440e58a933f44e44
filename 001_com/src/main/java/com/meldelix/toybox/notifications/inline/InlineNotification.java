package com.meldelix.toybox.notifications.inline;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * An in-app notification that either floats atop the view hierarchy or is
 * attached as a member of the view hierarchy, depending on its floating flag.
 */
public class InlineNotification implements Animation.AnimationListener {
    /**
     * The log tag is kept for use with android.util.Log, though nothing in this file logs yet.
     */
    private static final String TAG                  = InlineNotification.class.getSimpleName();
    protected            View   view;
    protected            int    duration             = 3000;

    // True if this notification should float atop the view hierarchy, instead of
    // attaching as a member of the view hierarchy.
    protected boolean floating;
    protected Animation inAnimation;
    Animation outAnimation;
    /**
     * The activity is held weakly, so a queued notification does not keep a finished activity
     * alive; every use must handle getActivity() returning null.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * When set, the view is added to this container; when null, it goes to the activity's content
     * view.
     */
    private       ViewGroup               parent;
    private       ViewGroup.LayoutParams  layoutParams;

    private ShowCriteria showCriteria;

    /** Constructor. */
    public InlineNotification(final Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * Builds a notification around a caller-supplied view that must already be inflated. The text
     * goes into the child with id android.R.id.message if there is one, and is dropped silently if
     * not.
     */
    protected static InlineNotification makeText(final Activity activity,
                                  final CharSequence text,
                                  final int duration,
                                  final View inlineView,
                                  final boolean floating,
                                  final View.OnClickListener onClickListener) {
        final InlineNotification inlineNotif = new InlineNotification(activity);
        // Marks the view clickable, so touches on the notification do not pass through to the
        // views beneath it.
        inlineView.setClickable(true);

        // Set the message.
        TextView tv = (TextView)inlineView.findViewById(android.R.id.message);
        if (tv != null) {
            tv.setText(text);
        }

        inlineNotif.view = inlineView;
        inlineNotif.duration = duration;
        inlineNotif.floating = floating;

        if (onClickListener != null) {
            inlineView.setOnClickListener(onClickListener);
        }

        return inlineNotif;
    }

    /** Explicitly request the notification to be removed. */
    public void remove() {
        // Play the out animation; its end callback takes the view away.
        if (view != null && outAnimation != null) {
            view.clearAnimation();
            view.startAnimation(outAnimation);
        }
    }

    /** Invoked when the notification has become visible due to a show() call. */
    public void onBecomeVisible() {
    }

    /** Request for the InlineNotification to be displayed. */
    public void show() {
        // Once the activity has been collected, show() quietly does nothing.
        final Activity activity = getActivity();

        if (activity != null) {
            InlineNotificationManager.getInstance(activity).enqueue(this);
        }
    }

    public boolean shouldShow() {
        // With no criteria set, the notification is always eligible to show.
        return showCriteria != null ? showCriteria.shouldShow() : true;
    }

    public void setShowCriteria(ShowCriteria criteria) {
        showCriteria = criteria;
    }

    /** Tell whether this notification is currently displayed. */
    public boolean isShowing() {
        // Floating notifications count as showing while they are attached to a parent.
        // Non-floating ones stay attached and count as showing only while VISIBLE. The
        // non-floating branch assumes view is non-null.
        boolean isShowing = true;

        if (floating) {
            isShowing = (view != null && view.getParent() != null);
        } else {
            isShowing = (view.getVisibility() == View.VISIBLE);
        }

        return isShowing;
    }

    /**
     * Explicitly cancel this {@link InlineNotification}.
     * <p/>
     * The {@link InlineNotification} will be removed from view(or not added to
     * view if cancel() has been called before it is actually shown) and will no
     * longer be shown.
     */
    public void cancel() {
        final Activity activity = getActivity();

        if (activity != null) {
            InlineNotificationManager.getInstance(activity).removeNotification(this);
        }
    }

    /**
     * Explicitly cancel all {@link InlineNotification}s.
     * <p/>
     * All {@link InlineNotification}s will be removed from view and will no longer
     * be shown.
     */
    public static void cancelAll() {
        InlineNotificationManager.cancelAllActivities();
    }

    /**
     * Explicitly cancel all {@link InlineNotification}s for an activity.
     * <p/>
     * All {@link InlineNotification}s will be removed from view and will no longer
     * be shown.
     *
     * @param activity The activity associated with the InlineNotification to cancel.
     */
    public static void cancelAll(final Activity activity) {
        InlineNotificationManager.cancelAllForActivity(activity);
    }

    /**
     * Gets the activity associated with this InlineNotification.
     */
    public Activity getActivity() {
        return this.activityRef.get();
    }

    /**
     * Set the view that will be displayed within the duration of this inline notification.
     */
    public void setView(final View view) {
        this.view = view;
    }

    /**
     * Returns the view that is displayed by this inline notification.
     */
    public View getView() {
        return view;
    }

    /**
     * Sets how long this inline notification shows on display.
     */
    public void setDuration(final int duration) {
        this.duration = duration;
    }

    /**
     * Returns duration of how long this inline notification shows on display.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Creates an inline notification with a string.
     *
     * @param resourceId The resource id of the string
     */
    public void setText(final int resourceId) {
        final Activity activity = getActivity();

        // If the activity is gone, the text is not changed and no exception is thrown.
        if (activity != null) {
            CharSequence text = activity.getText(resourceId);

            if (view != null) {
                final TextView tv = (TextView)view.findViewById(android.R.id.message);

                if (tv != null) {
                    tv.setText(text);
                } else {
                    throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
                }
            } else {
                throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
            }
        }
    }

    /**
     * Returns the LayoutParams used to display the view.
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        // By default the view gets full width and wraps its height, created lazily on first use.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    /**
     * Set the LayoutParams used to display the view.
     */
    public InlineNotification setLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    /**
     * Replaces any earlier layout params with FrameLayout params that carry the gravity. This only
     * has an effect when the parent is a FrameLayout.
     */
    public InlineNotification setLayoutGravity(final int gravity) {
        this.layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        return this;
    }

    public void setFloating(final boolean floating) {
        this.floating = floating;
    }

    /**
     * Add an animation to in/out this inline notification.
     */
    public InlineNotification setAnimation(final int inAnimResourceId, final int outAnimResourceId) {
        final Activity activity = getActivity();

        if (activity != null) {
            Animation in = AnimationUtils.loadAnimation(activity, inAnimResourceId);
            Animation out = AnimationUtils.loadAnimation(activity, outAnimResourceId);

            // Both animations report back to this object, so onAnimationEnd can tell the out
            // animation apart by identity.
            inAnimation = in;
            inAnimation.setAnimationListener(this);
            outAnimation = out;
            outAnimation.setAnimationListener(this);
        }

        return this;
    }

    /* Internal animation callbacks */
    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Only the end of the out animation removes or hides the view; the end of the in animation
        // is ignored.
        if (animation == outAnimation) {
            final View view = getView();

            if (floating) {
                final ViewGroup parent = (ViewGroup)view.getParent();

                if (parent != null) {
                    // Removal is posted rather than done at once, because taking a view out of its
                    // parent from inside its own animation callback, while the parent may still be
                    // drawing it, is not allowed.
                    parent.post(new Runnable() {
                        public void run() {
                            parent.removeView(view);
                        }
                    });
                }
            } else {
                // Non-floating views stay in the hierarchy and are only hidden, so they can be
                // shown again later.
                view.setVisibility(View.GONE);
            }
        }
    }

    public ViewGroup getParent() {
        return parent;
    }

    public void setParent(final int id) {
        final Activity activity = getActivity();

        if (activity != null) {
            // Looks the id up in the activity's current layout. A missing id leaves parent null,
            // and display falls back to addContentView.
            parent = (ViewGroup)activity.findViewById(id);
        }
    }

    public static interface ShowCriteria {
        public boolean shouldShow();
    }
}
