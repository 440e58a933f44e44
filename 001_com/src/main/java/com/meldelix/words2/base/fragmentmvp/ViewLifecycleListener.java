/*
 * Read-only view over a fragment's lifecycle relay, for code that should observe state changes but
 * not send them; both classes carry the same PerFragment scope.
 */
package com.meldelix.words2.base.fragmentmvp;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import javax.inject.Inject;

import rx.Observable;

/**
 * Exposes the lifecycle state changes of a fragment's view to subscribers.
 */
@PerFragment
public class ViewLifecycleListener {
  private ViewLifecycleRelay mViewLifecycleRelay;

  @Inject
  public ViewLifecycleListener(final ViewLifecycleRelay viewLifecycleRelay) {
    mViewLifecycleRelay = viewLifecycleRelay;
  }

  public Observable<MvpFragment.LifecycleState> observeLifecycle() {
    return mViewLifecycleRelay.observeLifecycle();
  }
}
