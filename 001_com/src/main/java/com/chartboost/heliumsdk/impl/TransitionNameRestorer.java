/*
 * Renames each listed view's transition name by looking up its current name in a map, and runs as
 * a Runnable so the renaming can be deferred.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Map;

/**
 * Replaces each view's transition name with the name it maps to.
 */
public class TransitionNameRestorer implements Runnable {

    public final ArrayList views;
    public final Map nameMap;

    public TransitionNameRestorer(FragmentTransitionImpl fragmentTransitionImpl, ArrayList views, Map nameMap) {
        this.views = views;
        this.nameMap = nameMap;
    }

    @Override
    public void run() {
        // The size is read once, so the list must not change while the loop runs.
        int numSharedElements = this.views.size();
        for (int i = 0; i < numSharedElements; i++) {
            // Every element must be a View, or the cast throws.
            final View view = (View) this.views.get(i);
            final String transitionName = ViewCompat.getTransitionName(view);
            // A name missing from the map gives null, which clears the name. For example, with the
            // map {"hero"→"card"}, "hero" becomes "card" and "other" becomes null.
            ViewCompat.setTransitionName(view, (String) this.nameMap.get(transitionName));
        }
    }
}
