/*
 * A per-fragment, read-only view of the lifecycle relay, so consumers can observe state changes
 * without being able to send them.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import javax.inject.Inject;

import rx.Observable;

@PerFragment
public class ViewLifecycleListener {
  public ViewLifecycleRelay viewLifecycleRelay;

  @Inject
  public ViewLifecycleListener(ViewLifecycleRelay viewLifecycleRelay) {
    this.viewLifecycleRelay = viewLifecycleRelay;
  }

  public Observable<MvpFragment.LifecycleState> observeLifecycle() {
    return viewLifecycleRelay.observeLifecycle();
  }
}
