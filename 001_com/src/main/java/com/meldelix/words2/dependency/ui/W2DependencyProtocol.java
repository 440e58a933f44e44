/*
 * Injectable concrete protocol that reuses the base class's task-finishing logic and answers every
 * readiness query with false. The dictionary, after-turn and hamburger-menu features are therefore
 * never reported ready.
 */
package com.meldelix.words2.dependency.ui;

import javax.inject.Inject;

public class W2DependencyProtocol extends BaseDependencyProtocol {
    @Inject
    public W2DependencyProtocol() {
    }

    @Override
    public boolean isDictionaryFtueReady() {
        return false;
    }

    @Override
    public boolean isAfterTurnUXReady() {
        return false;
    }

    @Override
    public boolean isHamburgerMenuFtueReady() {
        return false;
    }
}
