/*
 * Guarded runnable that empties a queue of pending view updates into React Native's UI manager and
 * skips entries whose shadow node is gone. It dispatches the view updates itself only when the UI
 * manager's operation queue was empty beforehand.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.GuardedRunnable;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.UIManagerReanimatedHelper;
import com.swmansion.reanimated.NodesManager;

import java.util.Queue;

public class NodesManagerUpdate extends GuardedRunnable {

    public final NodesManager nodesManager;
    public final Queue operations;

    public NodesManagerUpdate(NodesManager nodesManager, ReactContext reactContext, Queue operations) {
      super(reactContext);
      this.nodesManager = nodesManager;
      this.operations = operations;
    }

    @Override
    public void runGuarded() {
      // Read before the queue is drained, so the value reflects the state before this batch's
      // updates were applied.
      boolean queueWasEmpty = UIManagerReanimatedHelper.isOperationQueueEmpty(
        nodesManager.a_16
      );
      while (!operations.isEmpty()) {
        NodesManager.b op = (NodesManager.b) operations.remove();
        ReactShadowNode shadowNode = nodesManager.a_16.resolveShadowNode(
          op.a
        );
        // An update whose shadow node no longer resolves is dropped and is not retried.
        if (shadowNode == null) {
          continue;
        }
        nodesManager.a_14.updateView(
          op.a,
          shadowNode.getViewClass(),
          op.a_4
        );
      }

      // When operations were already pending, no dispatch happens here; otherwise
      // dispatchViewUpdates is called with -1 as its argument.
      if (queueWasEmpty) {
        nodesManager.a_16.dispatchViewUpdates(-1);
      }
    }
  }
