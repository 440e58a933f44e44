package com.meldelix.wwf3.jni;

import android.util.SparseArray;

/**
 * The gameboard's answer to a request that was registered with Words2Bindings.setCallbackListener
 * (a partial move sent with its callback id): onComplete when the board applied it, onError when
 * it did not.
 */
public interface IWords2Callbacks {
  /**
   * Each request gets one of these two calls; params carry the board's reply.
   */
  void onComplete(SparseArray params);

  void onError(SparseArray params);
}
