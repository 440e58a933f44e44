/*
 * Base presenter that holds its fragment view, tracks whether that view is shown, and owns the Rx
 * subscriptions subclasses register. The fragment drives it: onEnterFragment and onLeaveFragment
 * toggle the paused flag, and onDestroy drops the view and unsubscribes all registered
 * subscriptions at once.
 */
package com.meldelix.words2.base.fragmentmvp;

import android.app.Activity;

import androidx.annotation.CallSuper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragmentPresenter<View extends FragmentView> implements FragmentPresenter {

  private final CompositeSubscription mCompositeSubscription;
  /**
   * Starts paused, so isVisible is false until the first onEnterFragment.
   */
  private boolean mViewIsPaused = true;
  public View mFragmentView;

  public BaseFragmentPresenter(View fragmentView) {
    super();
    mFragmentView = fragmentView;
    mCompositeSubscription = new CompositeSubscription();
  }

  protected void registerSubscription(Subscription s) {
    mCompositeSubscription.add(s);
  }

  protected void unregisterSubscription(Subscription s) {
    mCompositeSubscription.remove(s);
  }

  public boolean isVisible() {
    return !mViewIsPaused;
  }

  public boolean isPaused() {
    return mViewIsPaused;
  }
  
  @Override
  @CallSuper
  public void onEnterFragment() {
    mViewIsPaused = false;
  }

  @Override
  @CallSuper
  public void onLeaveFragment() {
    mViewIsPaused = true;
  }

  @Override
  @CallSuper
  public void onDestroy() {
    mFragmentView = null;
    mCompositeSubscription.unsubscribe();
  }
  
  /**
   * Returns null after onDestroy, since the view reference is cleared there.
   */
  @Override
  public Activity getActivity() {
    if (mFragmentView == null) {
      return null;
    }
    return mFragmentView.getActivity();
  }
}
