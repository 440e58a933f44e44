/*
 * A per-fragment stream of lifecycle states. sendLifecycleChange pushes a state to current
 * observers only. A PublishRelay keeps no last value, so an observer that subscribes late misses
 * earlier states.
 */
package com.meldelix.wwf3.base.fragmentmvp;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import javax.inject.Inject;

import rx.Observable;

@PerFragment
public class ViewLifecycleRelay {
  public Relay<MvpFragment.LifecycleState, MvpFragment.LifecycleState> relay = PublishRelay.create();

  @Inject
  public ViewLifecycleRelay() {
  }

  public Observable<MvpFragment.LifecycleState> observeLifecycle() {
    return relay.asObservable();
  }

  public void sendLifecycleChange(MvpFragment.LifecycleState lifecycleState) {
    relay.call(lifecycleState);
  }
}
