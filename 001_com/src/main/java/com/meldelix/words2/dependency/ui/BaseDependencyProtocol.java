/*
 * Shared base for dependency protocols that mark FTUE tasks as finished in the DependencyManager.
 * A viewed FTUE is finished on the UI thread. For gameboard checks, each id is tested with
 * nativeHasSeenFtue and only the seen ones are finished. When the gameboard has a surface view,
 * the tests run through Words2Callbacks and the finishing is posted to the UI thread; otherwise
 * both happen on the caller's thread. All paths share one lazily fetched DependencyManager, and
 * subclasses supply the readiness queries.
 */
package com.meldelix.words2.dependency.ui;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.jni.Words2Callbacks;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDependencyProtocol implements DependencyProtocol {
    private static String protocolName = "DependencyProtocol";

    private DependencyManager dependencyManager;

    @Override
    public String getProtocolName() {
        return protocolName;
    }

    @Override
    public void detach() {
        String className = this.getClass().getSimpleName();
        final String debugMsg = String.format("%s detach", getProtocolName());
    }

    private void finishFtueTask(String taskId) {
        getDependencyManager().finishTask(taskId);
    }

    @Override
    public void onFtueViewed(final String ftueName) {
        // The finish call is posted to the UI thread, so it runs after this method returns and not
        // during it.
        UIUtils.runOnUIThread(() -> finishFtueTask(ftueName));
    }

    public native static boolean nativeHasSeenFtue(String ftueId);

    @Override
    public void finishGameboardFtueTasksIfSeen(final List<String> tasksToTest, final Runnable runnable) {
        // The surface-view check decides which path runs. With a surface view the native checks go
        // through Words2Callbacks; without one they run synchronously on the caller's thread.
        boolean useOpenGL = W2ComponentProvider.get().provideGameboardLifecycleDelegate().hasSurfaceView();
        if (useOpenGL) {
            // Filtering and finishing both happen later. Any runnable is run only after the seen
            // tasks are finished on the UI thread.
            Words2Callbacks.runSetOfCallbacks(() -> filterSeenAndFinish(tasksToTest, runnable));
        } else {
            // Without a surface view, check and finish the tasks directly.
            for (String ftueId : tasksToTest) {
                if (nativeHasSeenFtue(ftueId)) {
                    getDependencyManager().finishTask(ftueId);
                }
            }
            // runnable may be null, in which case the tasks are only finished.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Runs inside the Words2Callbacks set. It only reads native seen-state here and collects the
     * seen ids into a new list. All DependencyManager calls are deferred to finishTasks on the UI
     * thread.
     */
    private void filterSeenAndFinish(final List<String> taskIds, final Runnable runnable) {
        final List<String> seenTasks = new ArrayList<>();
        for (String ftueId : taskIds) {
            if (nativeHasSeenFtue(ftueId)) {
                seenTasks.add(ftueId);
            }
        }
        // The lambda captures seenTasks, which is not modified after this point. An empty list
        // still triggers the runnable.
        UIUtils.runOnUIThread(() -> finishTasks(seenTasks, runnable));
    }

    /**
     * Finishes tasks in input order, then runs the optional runnable, so the runnable sees every
     * seen task already finished.
     */
    private void finishTasks(List<String> seenTasks, Runnable runnable) {
        for (String task : seenTasks) {
            getDependencyManager().finishTask(task);
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Fetched from W2ComponentProvider on the first call and cached in the field, so later calls
     * reuse the same manager.
     */
    protected DependencyManager getDependencyManager() {
        if (dependencyManager == null) {
            dependencyManager = W2ComponentProvider.get().provideDependencyManager();
        }
        return dependencyManager;
    }
}
