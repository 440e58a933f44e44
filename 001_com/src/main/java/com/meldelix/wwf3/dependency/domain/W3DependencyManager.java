/*
 * Extends the shared DependencyManager so that, before finished tasks are marked, three listed
 * task ids go to DependencyProtocol to be finished if they were already seen. The base marking
 * runs from the protocol's callback, so it happens only when and if the protocol invokes that
 * callback.
 */
package com.meldelix.wwf3.dependency.domain;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.dependency.domain.DependencyManager;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DependencyManager extends DependencyManager {

    // Gameboard FTUE tasks that are marked finished if they have already been seen
    public static final String[] ftueTaskIds = {
            "w3_hamburger",
            "w3_dictionary",
            "w3_atux"
    };

    public DependencyProtocol dependencyProtocol;

    @Inject
    public W3DependencyManager(DependencyRepository dependencyRepository, DependencyEOSConfig dependencyEOSConfig,
            EventBus eventBus, DependencyProtocol dependencyProtocol) {
        super(dependencyRepository, dependencyEOSConfig, eventBus);
        this.dependencyProtocol = dependencyProtocol;
    }

    @Override
    public void markFinishedTasks() {
        // initialized comes from the base class; until it is set, neither the protocol nor the
        // base marking runs.
        if (!initialized) {
            return;
        }

        // super inside the lambda refers to DependencyManager's method, so the callback bypasses
        // this override and cannot recurse into it.
        Runnable callback = () -> { super.markFinishedTasks(); };
        // Arrays.asList wraps the static array without copying it, so the list is fixed in size.
        dependencyProtocol.finishGameboardFtueTasksIfSeen(Arrays.asList(ftueTaskIds), callback);
    }
}
