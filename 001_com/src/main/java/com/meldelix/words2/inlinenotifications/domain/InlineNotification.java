/*
 * Holds one in-app message view shown over an Activity, with the settings
 * InlineNotificationManager reads when it displays it: the view, how long it stays, whether it is
 * added and removed or only shown and hidden, its parent, its layout params and its in and out
 * animations. show hands the notification to the activity's manager, which adds or reveals the
 * view and schedules its removal. remove starts the out animation. onAnimationEnd, registered as
 * that animation's listener, then detaches a floating view or sets a fixed one to GONE. The
 * Activity is held weakly, so once it is collected show, cancel, setText, setAnimation and
 * setParent do nothing.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class InlineNotification implements Animation.AnimationListener {

	private static final String TAG = "InlineNotification";

	private final WeakReference<Activity> activityRef;

	public View view;

    /**
     * Milliseconds the manager waits after starting the in animation before hiding the view; -1
     * keeps it shown until cancelled.
     */
    public int duration = 3000;

    /**
     * True: the view is attached for each showing and detached afterwards. False: it stays in the
     * layout and only its visibility changes.
     */
    public boolean	 floating;

    private ViewGroup.LayoutParams layoutParams;
    /**
     * When null, the manager adds the view to the activity's content view instead.
     */
    private ViewGroup parent;
    
    protected Animation inAnimation;
    /**
     * Package-private so the manager can fill in a fade-out default and attach this object as its
     * listener.
     */
    Animation outAnimation;

    public InlineNotification(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    protected static InlineNotification makeText(Activity activity, CharSequence text, int duration, View view, boolean floatingNotification, View.OnClickListener toastClickListener) {
    	InlineNotification ret = new InlineNotification(activity);
    	// Clickable so the view takes taps itself; the text is set only if the view holds a
    	// TextView with id android.R.id.message.
    	view.setClickable(true);
    	TextView tv = (TextView) view.findViewById(android.R.id.message);
    	if (tv != null) {
    		tv.setText(text);
    	}
    	ret.view = view;
    	ret.duration = duration;
    	ret.floating = floatingNotification;
    	if (toastClickListener != null) {
            view.setOnClickListener(toastClickListener);
    	}
    	return ret;
    }

    public static void cancelAll() {
    	InlineNotificationManager.cancelAll();
    }
    
    public static void cancelAll(Activity activity) {
    	InlineNotificationManager.removeForActivity(activity);
    }

    /**
     * Removes the notification before its duration has expired
     */
    public void remove() {
    	// Only starts the out animation; detaching or hiding happens in onAnimationEnd. Without an
    	// out animation nothing happens.
    	if (view != null && outAnimation != null) {
        	view.clearAnimation();
    		view.startAnimation(outAnimation);
    	}
    }
    
    /**
     * Displays the created notification
     */
    public void show() {
    	Activity activity = getActivity();
    	if (activity != null) {
    		InlineNotificationManager.getInstance(activity).enqueue(this);
    	}
    }

    /**
     * Hook the manager calls right after adding a view that had no parent; empty here.
     */
    public void onBecomeVisible() {
    }
    
    /**
     * The manager checks this when the notification reaches the head of its queue, and cancels it
     * instead of showing it if this is false.
     */
    public boolean shouldShow() {
        if (showCriteria != null) {
            return showCriteria.shouldShow();
        }
        return true;
    }
    
    public interface ShowCriteria {
        public boolean shouldShow();
    }
    private ShowCriteria showCriteria;
    public void setShowCriteria(ShowCriteria showCriteria) {
        this.showCriteria = showCriteria;
    }
    
    /**
     * Used to tell if this message is currently showing.
     */
    public boolean isShowing() {
        // A floating view counts as showing while it is attached to any parent; a fixed one while
        // it is VISIBLE.
        if (floating) {
    		return view != null && view.getParent() != null;
        } else {
        	return view.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Cancels this notification.
     */
    public void cancel() {
    	Activity activity = getActivity();
    	if (activity != null) {
    		InlineNotificationManager.getInstance(activity).cancelNotification(this);
    	}
    }
    
    public Activity getActivity() {
        return activityRef.get();
    }

    public void setView(View view) {
        this.view = view;
    }
    
    /**
     * Returns this notification's view.
     * 
     */
    public View getView() {
        return view;
    }
    
    public void setDuration(int duration) {
        this.duration = duration;
    }
    
    /**
     * Returns the declared duration.
     */
    public int getDuration() {
        return duration;
    }

    public void setText(int stringResId) {
		Activity activity = getActivity();
    	if (activity == null) {
			return;
		}
		// The activity check comes before the view checks, so with a collected activity this
		// returns quietly even if the view is missing.
		CharSequence stringText = activity.getText(stringResId);
        if (view == null) {
            throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
        }
        
        TextView tv = (TextView) view.findViewById(android.R.id.message);
        if (tv == null) {
            throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
        } else {
            tv.setText(stringText);
        }
    }
	
    public ViewGroup.LayoutParams getLayoutParams() {
    	// Created lazily and kept, so later calls return the same object: full width, height
    	// wrapping the content.
    	if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
          		    ViewGroup.LayoutParams.MATCH_PARENT, 
    			    ViewGroup.LayoutParams.WRAP_CONTENT);
    	}
    	return layoutParams;
    }
    
    public InlineNotification setLayoutParams(ViewGroup.LayoutParams layoutParams) {
    	this.layoutParams = layoutParams;
    	return this;
    }
    
    public InlineNotification setLayoutGravity(int layoutGravity) {
        // Replaces any params set before, always as FrameLayout params.
        this.layoutParams = new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.MATCH_PARENT, 
    			FrameLayout.LayoutParams.WRAP_CONTENT, 
    			layoutGravity);
        return this;
    }
    
    public void setFloating(boolean floating) {
    	this.floating = floating;
    }

    public InlineNotification setAnimation(int inResourceId, int outResourceId) {
        Activity activity = getActivity();
    	if (activity == null) {
    		return this;
    	}
		final Animation inAnimation = AnimationUtils.loadAnimation(activity, inResourceId);
        final Animation outAnimation = AnimationUtils.loadAnimation(activity, outResourceId);
        this.inAnimation = inAnimation;
        // Both animations report to this object, though onAnimationEnd acts only on the out
        // animation.
        this.inAnimation.setAnimationListener(this);
        this.outAnimation = outAnimation;
        this.outAnimation.setAnimationListener(this);
        return this;
    }

    public ViewGroup getParent() {
		return parent;
	}

	public void setParent(int resId) {
		Activity activity = getActivity();
    	if (activity != null) {
    		// Looked up once here; if the id is not found, parent becomes null and the activity's
    		// content view is used.
    		parent = (ViewGroup) activity.findViewById(resId);
    	}
	}

	public void onAnimationEnd(Animation animation) {
        if (animation == outAnimation) {
    	    final View view = getView();
    	    if (this.floating) {
    	    	// submit removal to the end of the pending event queue
    	    	final ViewGroup parent = (ViewGroup) view.getParent();
    	    	if (parent != null) {
        	        parent.post(new Runnable() { public void run() {
        	        	parent.removeView(view);
        	        }});
    	        } 
    	    } else {
        	    // A fixed view stays in place but hidden; a later MESSAGE_SHOW makes it VISIBLE
        	    // again.
        	    view.setVisibility(View.GONE);
    	    }
        }
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
