/*
 * Describes one in-app banner: its view, the activity it belongs to, how long it stays, its in and
 * out animations and whether it floats. show hands it to the activity's InlineNotificationManager,
 * which queues it, attaches and animates the view in, and later calls remove; onAnimationEnd here
 * finishes the hide once the out animation ends. Floating banners are detached from their parent
 * at that point, while others stay attached and are only set to GONE, and isShowing reads
 * whichever of these states applies. The activity is held weakly, so most methods do nothing once
 * it has been collected.
 */
package com.meldelix.wwf3.inlinenotifications.domain;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.WeakHashMap;

public class InlineNotification implements Animation.AnimationListener {
  /**
   * Weak so that a queued banner does not keep a finished activity in memory; getActivity returns
   * null after collection.
   */
  public final WeakReference<Activity> mContext;
  public Animation mInAnimation;
  public Animation mOutAnimation;
  public View mView;
  /**
   * Set only through setParent; when it is null, the manager adds the view to the activity's
   * content area instead.
   */
  public ViewGroup mParent;
  /**
   * Milliseconds the banner stays after animating in, 3000 by default; the manager treats -1 as
   * staying until cancelled.
   */
  public int mDuration = InlineNotification.LENGTH_STANDARD;
  public ViewGroup.LayoutParams mLayoutParams;
  public boolean mFloating;
  public ShowCriteria mShowCriteria;
  private static final int LENGTH_STANDARD = 3 * 1000;

  /**
   * Lets the caller decide whether the notification should show.
   */
  public interface ShowCriteria {
    boolean shouldShow();
  }

  /**
   * Called after the view has been attached to its parent.
   */
  public void onBecomeVisible() {
    // Override-able.
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Only the end of the out animation finishes a hide; the in animation also reports here but is
    // ignored.
    if (animation == mOutAnimation) {
      final View toas = getView();
      if (mFloating) {
        ViewGroup parent = (ViewGroup) toas.getParent();
        if (parent != null) {
          // Removal is posted to the parent's message queue, so it runs after this callback
          // returns rather than during it.
          parent.post(new Runnable() {
            @Override
            public void run() {
              parent.removeView(toas);
            }
          });
        }
      } else {
        // Hide the view so isShowing returns false
        toas.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Make a standard InlineNotification which just contains text.
   */
  @NonNull
  public static InlineNotification makeText(@NonNull Activity context,
                                            @NonNull CharSequence text,
                                            int duration,
                                            @NonNull View contextToas,
                                            boolean isFloating,
                                            @Nullable View.OnClickListener onClickListener) {
    InlineNotification result = new InlineNotification(context);

    // A clickable view consumes touches, so taps on the banner do not reach the views underneath.
    contextToas.setClickable(true);

    // The layout is expected to hold a TextView with id android.R.id.message; without one the text
    // is dropped silently here, whereas setText throws.
    TextView tv = (TextView) contextToas.findViewById(android.R.id.message);

    if (tv != null) {
      tv.setText(text);
    }

    result.setView(contextToas);
    result.setDuration(duration);
    result.setFloating(isFloating);

    if (onClickListener != null) {
      contextToas.setOnClickListener(onClickListener);
    }

    return result;
  }

  public InlineNotification(@NonNull Activity context) {
    mContext = new WeakReference<>(context);
  }

  public Activity getActivity() {
    return mContext.get();
  }

  public View getView() {
    return mView;
  }

  public void setView(View view) {
    mView = view;
  }

  public int getDuration() {
    return mDuration;
  }

  public void setDuration(int duration) {
    mDuration = duration;
  }

  /**
   * Created lazily at full width and content height when none has been set; setLayoutGravity and
   * setLayoutParams replace it.
   */
  public ViewGroup.LayoutParams getLayoutParams() {
    if (mLayoutParams == null) {
      mLayoutParams =
              new ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    return mLayoutParams;
  }

  public InlineNotification setLayoutParams(ViewGroup.LayoutParams params) {
    mLayoutParams = params;
    return this;
  }

  public ViewGroup getParent() {
    return mParent;
  }

  /**
   * Both animations report to this object, which is what lets onAnimationEnd react to the out
   * animation. Nothing changes if the activity is gone.
   */
  public InlineNotification setAnimation(int inAnimId, int outAnimId) {
    Activity context = getActivity();

    if (context == null) {
      return this;
    }

    Animation inAnim = AnimationUtils.loadAnimation(context, inAnimId);
    Animation outAnim = AnimationUtils.loadAnimation(context, outAnimId);
    mInAnimation = inAnim;
    mInAnimation.setAnimationListener(this);
    mOutAnimation = outAnim;
    mOutAnimation.setAnimationListener(this);

    return this;
  }

  /*
   * Floating notifications are removed from their parent when hidden; others are set to GONE.
   */
  public void setFloating(boolean isFloating) {
    mFloating = isFloating;
  }

  public void setParent(int resourceId) {
    Activity context = getActivity();

    if (context == null) {
      return;
    }

    mParent = (ViewGroup) context.findViewById(resourceId);
  }

  /**
   * Replaces any earlier params with FrameLayout.LayoutParams, whose gravity takes effect when the
   * parent is a FrameLayout.
   */
  public InlineNotification setLayoutGravity(int gravity) {
    mLayoutParams =
            new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity);

    return this;
  }

  /**
   * Needs a view built like makeText's, with an android.R.id.message TextView, and throws
   * otherwise, though only after confirming the activity is still alive.
   */
  public void setText(int resourceId) {
    Activity context = getActivity();

    if (context == null) {
      return;
    }

    CharSequence text = context.getText(resourceId);

    if (mView == null) {
      throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
    }

    TextView tv = (TextView) mView.findViewById(android.R.id.message);

    if (tv == null) {
      throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
    }

    tv.setText(text);
  }

  public void setShowCriteria(ShowCriteria criteria) {
    mShowCriteria = criteria;
  }

  /**
   * With no criteria set the banner always shows; the manager asks this when the banner reaches
   * the head of its queue and cancels it on false.
   */
  public boolean shouldShow() {
    if (mShowCriteria != null) {
      return mShowCriteria.shouldShow();
    }
    return true;
  }

  public void show() {
    Activity context = getActivity();

    if (context == null) {
      return;
    }

    InlineNotificationManager manager = InlineNotificationManager.getInstance(context);
    // Queued first; the default fade animations are filled in before showNext runs, because the
    // manager reads both animations' durations when it schedules the next check.
    manager.pendingQueue.add(this);

    if (mInAnimation == null) {
      mInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
      mInAnimation.setAnimationListener(this);
    }

    if (mOutAnimation == null) {
      mOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
      mOutAnimation.setAnimationListener(this);
    }

    manager.showNext();
  }

  public void cancel() {
    Activity activity = getActivity();
    if (activity != null) {
      InlineNotificationManager manager =
              InlineNotificationManager.getInstance(activity);
      manager.cancelNotification(this);
    }
  }

  public void remove() {
    // Starting mOutAnimation leads to onAnimationEnd when it finishes, which detaches or hides the
    // view; without both a view and an out animation nothing happens.
    if (mView != null && mOutAnimation != null) {
      mView.clearAnimation();
      mView.startAnimation(mOutAnimation);
    }
  }

  public boolean isShowing() {
    // A floating banner counts as showing while attached, any other while VISIBLE, which needs
    // mView to be set.
    if (mFloating) {
      return mView != null && mView.getParent() != null;
    } else {
      return mView.getVisibility() == View.VISIBLE;
    }
  }

  public static void cancelAll() {
    // Locks the same monitor as InlineNotificationManager's static synchronized methods, so
    // getInstance and cancelForActivity cannot change the map during the iteration.
    synchronized (InlineNotificationManager.class) {
      WeakHashMap<Activity, InlineNotificationManager> instances = InlineNotificationManager.instances;
      if (instances != null) {
        // Each manager cancels its own banners before its entry is dropped; afterwards an activity
        // gets a fresh manager on its next getInstance.
        for (Iterator<InlineNotificationManager> it = instances.values().iterator(); it.hasNext(); ) {
          InlineNotificationManager manager = it.next();

          if (manager != null) {
            manager.cancelAll();
          }

          it.remove();
        }

        InlineNotificationManager.instances.clear();
      }
    }
  }

  public static void cancelAll(Activity activity) {
    InlineNotificationManager.cancelForActivity(activity);
  }
}
