/*
 * Background step that checks each FTUE name against the native seen-state and then passes a
 * SeenFtuesRunnable to the UI thread. That runnable carries the same dependency and callback along
 * with the names that passed.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.dependency.ui.BaseDependencyProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FtueFilterRunnable implements Runnable {
    public final BaseDependencyProtocol dependency;
    public final List names;
    public final Runnable callback;

    @Override
    public final void run() {
        // A null dependency throws NullPointerException before any lookup is made.
        Objects.requireNonNull(this.dependency);
        // Keep only the FTUEs that have already been seen, then hand them over on the UI thread.
        ArrayList<String> seenNames = new ArrayList<>();
        // Each element must be a String or the cast throws; input order is kept, and an empty list
        // hands over an empty list.
        for (String name : (List<String>) this.names) {
            if (BaseDependencyProtocol.nativeHasSeenFtue(name)) {
                seenNames.add(name);
            }
        }
        // The result goes into a fresh list, so the caller's names list is not modified.
        UIUtils.runOnUIThread(new SeenFtuesRunnable(this.dependency, seenNames, this.callback));
    }

    public FtueFilterRunnable(BaseDependencyProtocol dependency, List names, Runnable callback) {
        this.dependency = dependency;
        this.names = names;
        this.callback = callback;
    }
}
