/*
 * Shares the FTUE task handling of the dependency protocols and leaves the three readiness checks
 * to subclasses. Finishing seen tasks goes through Words2Callbacks when a gameboard surface view
 * exists, and otherwise is done inline against the native seen flag. The DependencyManager is
 * fetched from W2ComponentProvider on first use and cached in the public field.
 */
package com.meldelix.wwf3.dependency.ui;

import com.chartboost.heliumsdk.impl.FtueFilterRunnable;
import com.chartboost.heliumsdk.impl.ms1;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.dependency.domain.DependencyManager;
import com.meldelix.wwf3.jni.Words2Callbacks;

import java.util.List;

public abstract class BaseDependencyProtocol implements DependencyProtocol {
  public DependencyManager dependencyManager;

  @Override
  public void detach() {
    getClass().getSimpleName();
    String.format("%s detach", getProtocolName());
  }

  @Override
  public void finishGameboardFtueTasksIfSeen(List<String> taskNames, Runnable finishTasksRunnable) {
    // Without a surface view the filter runs synchronously: each name the native side reports as
    // seen is finished, and the runnable, if not null, runs after the loop.
    if (W2ComponentProvider.get().provideGameboardLifecycleDelegate().hasSurfaceView()) {
      Words2Callbacks.runSetOfCallbacks(new FtueFilterRunnable(this, taskNames, finishTasksRunnable));
    } else {
      for (String s : taskNames) {
        if (nativeHasSeenFtue(s)) {
          getDependencyManager().finishTask(s);
        }
      }
      if (finishTasksRunnable != null) {
        finishTasksRunnable.run();
      }
    }
  }

  public DependencyManager getDependencyManager() {
    if (dependencyManager == null) {
      dependencyManager = W2ComponentProvider.get().provideDependencyManager();
    }
    return dependencyManager;
  }

  @Override
  public void onFtueViewed(final String taskName) {
    UIUtils.runOnUIThread(new ms1(this, taskName));
  }

  // thin JNI call out to access native FTUE seen data
  public static native boolean nativeHasSeenFtue(String taskName);

  @Override
  public String getProtocolName() {
    return "DependencyProtocol";
  }

}
