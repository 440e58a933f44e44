/*
 * Runs an action with itself marked as pending. onAction pushes this object onto the front of the
 * shared pending list, runs the action with that list, then pops the front entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs the action with itself prepended to the pending list.
 */
public final class PendingAction implements ActionListener {
    private List pending;
    private ActionRunner action;
    private AdUnit adUnit;
    private AdContext context;

    public PendingAction(List pending, ActionRunner action, AdUnit adUnit, AdContext context) {
        this.pending = pending;
        this.action = action;
        this.adUnit = adUnit;
        this.context = context;
    }

    @Override
    public final void onAction() {
        pending.add(0, this);
        action.run(adUnit, context, pending);
        // This removes index 0. That is this entry only if the action left the list's front as it
        // found it.
        pending.remove(0);
    }
}
