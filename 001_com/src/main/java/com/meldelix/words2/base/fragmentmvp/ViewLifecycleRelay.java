/*
 * Per-fragment channel for lifecycle states: MvpFragment pushes each new state in, and observers
 * receive it.
 */
package com.meldelix.words2.base.fragmentmvp;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import javax.inject.Inject;

import rx.Observable;

@PerFragment
public class ViewLifecycleRelay {

  /**
   * A PublishRelay replays nothing, so subscribers only see states sent after they subscribe.
   */
  private Relay<MvpFragment.LifecycleState, MvpFragment.LifecycleState> mStateRelay = PublishRelay.create();

  @Inject
  public ViewLifecycleRelay() {}

  public void sendLifecycleChange(MvpFragment.LifecycleState state) {
    mStateRelay.call(state);
  }

  public Observable<MvpFragment.LifecycleState> observeLifecycle() {
    return mStateRelay.asObservable();
  }

}
