/*
 * Native-list version of the opponent profile that reuses W2TheirProfileFragment and only swaps in
 * the W3 injection component.
 */
package com.meldelix.wwf3.theirprofile.ui;

import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3TheirProfileFragment extends W2TheirProfileFragment {
  public static W2TheirProfileFragment newInstance(long opponentId) {
    W2TheirProfileFragment params = new W3TheirProfileFragment();
    params.setOpponentUserId(opponentId);
    return params;
  }

  @Override
  public void buildObjectGraph() {
    // Relies on opponentUserId having been set through newInstance, and the module is built with
    // its current value.
    W3ComponentProvider.get().newW3TheirProfileViewDxComponent(
        new TheirProfileViewDxModule(this, this.opponentUserId)
    ).inject(this);
  }
}
