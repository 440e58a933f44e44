package com.meldelix.words2.base.fragmentmvp;
import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base class for all fragments. Manages the state of the view through
 * a standard {@link LifecycleState} enum and forwards it to the presenter
 * and lifecycle listeners.
 */
public abstract class MvpFragment<Presenter extends FragmentPresenter>
    extends Words2UXBaseFragment
    implements FragmentView {

  // Global class tag.
  private static final String LOG_TAG = "MvpFragment";

  @Inject public Presenter mPresenter;
  @Inject protected ViewLifecycleRelay mViewLifecycleRelay;
  @Inject protected ExceptionLogger mExceptionLogger;

  // VIEW_PAGER layouts follow onEnterFragment()/onLeaveFragment(),
  // ACTIVITY layouts follow onResume()/onPause().
  private LifecycleType mLifecycleType;

  // Current lifecycle state of the view.
  private LifecycleState mLifecycleState = LifecycleState.HIDDEN;

  // Keep track of subscriptions if needed.
  protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

  // Set once onAttach() has run while the view was not visible.
  private boolean mOnAttachCalled;

  /**
   * Whether the next onResume() should mark the view as visible.
   */
  private boolean mVisibleOnResumeForViewPager;

  // --------------------------------------------------------------------------
  // FRAGMENT LIFECYCLE
  // --------------------------------------------------------------------------

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Records attachment only when not already visible; onEnterFragment before this defers
    // visibility to the next onResume.
    if (mLifecycleState != LifecycleState.VISIBLE) {
      mOnAttachCalled = true;
    }

    // Decided once; a type set earlier through setLifecycleType is kept.
    if (mLifecycleType == null) {
      // A Words2UXActivity on a phone hosts the fragment in a view pager.
      if (activity instanceof Words2UXActivity &&
          !W2ComponentProvider.get().provideIsTablet()) {
        mLifecycleType = LifecycleType.VIEW_PAGER;
      } else {
        mLifecycleType = LifecycleType.ACTIVITY;
      }
    }
  }

  // Our subclasses can change the lifecycle when needed.
  public void setLifecycleType(LifecycleType type) {
    mLifecycleType = type;
  }

  public void registerSubscription(Subscription s) {
    mCompositeSubscription.add(s);
  }

  public void unregisterSubscription(Subscription s) {
    mCompositeSubscription.remove(s);
  }

  protected boolean isActivityAliveAndNotFinishing() {
    Activity activity = getActivity();
    return (activity != null && !activity.isFinishing());
  }

  /**
   * Updates the lifecycle state and notifies lifecycle listeners.
   */
  private void setLifecycleState(LifecycleState state) {
    mLifecycleState = state;

    // Alert listeners.
    mViewLifecycleRelay.sendLifecycleChange(mLifecycleState);
    if (mExceptionLogger != null) {
      mExceptionLogger.log(this.getClass().getSimpleName() + ".setLifecycleState " + mLifecycleState);
    }
  }

  // -------------------------------------------------------------------------
  // ACTIVITY LIFECYCLE
  /**
   * For most of the activity based layouts, we call our enter/exit lifecycle
   * callbacks in the onResume/onPause activities.
   */
  // -------------------------------------------------------------------------
  @Override
  public void onResume() {
    super.onResume();
    // A view-pager fragment becomes visible here only if onEnterFragment ran before attach or the
    // page was paused while visible.
    if (mLifecycleType == LifecycleType.ACTIVITY ||
        mVisibleOnResumeForViewPager) {
      setLifecycleState(LifecycleState.VISIBLE);
      mPresenter.onEnterFragment();
      mVisibleOnResumeForViewPager = false;
    }
  }

  // -------------------------------------------------------------------------
  // VIEW PAGER LIFECYCLE
  /**
   * For view pagers and other tabbed/fragment swapping layouts, we only
   * respond to the lifecycle callbacks of onEnterFragment()/onLeaveFragment().
   */
  // -------------------------------------------------------------------------
  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    // Before attach the presenter may not be ready, so entry is deferred to onResume.
    if (!mOnAttachCalled) {
      mVisibleOnResumeForViewPager = true;
    } else if (mLifecycleType == LifecycleType.VIEW_PAGER) {
      setLifecycleState(LifecycleState.VISIBLE);
      if (mPresenter != null) {
        mPresenter.onEnterFragment();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing a visible page flags it so the next onResume restores visibility in either lifecycle
    // type.
    if (mLifecycleState == LifecycleState.VISIBLE) {
      setLifecycleState(LifecycleState.HIDDEN);
      mPresenter.onLeaveFragment();
      mVisibleOnResumeForViewPager = true;
    }
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();
    // In ACTIVITY mode onPause handles leaving instead, so this is ignored there.
    if (mLifecycleType == LifecycleType.VIEW_PAGER) {
      setLifecycleState(LifecycleState.HIDDEN);
      if (mPresenter != null) {
        mPresenter.onLeaveFragment();
      }
    }
  }

  // --------------------------------------------------------------------------
  // TEARDOWN
  // --------------------------------------------------------------------------

  @Override
  public void onDestroy() {
    // The presenter is destroyed and cleared before DESTROYED is sent; later calls that use
    // mPresenter without a null check would fail.
    super.onDestroy();
    mPresenter.onDestroy();
    mPresenter = null;
    mCompositeSubscription.unsubscribe();
    setLifecycleState(LifecycleState.DESTROYED);
  }

  @Override
  @Nullable
  public abstract View onCreateView(LayoutInflater inflater,
                                    @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState);

  // --------------------------------------------------------------------------
  // CLASSES/INTERFACES
  // --------------------------------------------------------------------------

  public enum LifecycleState {
    HIDDEN,
    VISIBLE,
    DESTROYED
  }

  // Types of lifecycles possible based on parent content.
  public enum LifecycleType {
    // Phone-based view pagers, etc.
    VIEW_PAGER,

    // Tablet layouts and other activities.
    ACTIVITY
  }
}
