/*
 * Reassigns the targets of two fragment transitions around one shared view. If the first
 * transition object exists, the shared view is removed from its targets, and the views collected
 * for the fragment are appended to enteringViews. If exitingViews exists, the second transition's
 * targets found in that list are swapped for the shared view, and the list is then cut down to
 * that view alone. The two steps are independent, so either, both or neither may run, depending on
 * which of these values are null.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

/**
 * Retargets a fragment transition from the shared view to the collected views, and replaces the
 * targets of the second transition with the shared view.
 */
public class SharedElementTransitionTask implements Runnable {

    public final Object transitionObject;
    public final FragmentTransitionImpl transitionImpl;
    public final View sharedView;
    public final Fragment fragment;
    public final ArrayList sharedElements;
    public final ArrayList enteringViews;
    public final ArrayList exitingViews;
    public final Object transition;


    public SharedElementTransitionTask(Object transitionObject,
                                FragmentTransitionImpl transitionImpl,
                                View sharedView,
                                Fragment fragment,
                                ArrayList sharedElements,
                                ArrayList enteringViews,
                                ArrayList exitingViews,
                                Object transition) {
        this.transitionObject = transitionObject;
        this.transitionImpl = transitionImpl;
        this.sharedView = sharedView;
        this.fragment = fragment;
        this.sharedElements = sharedElements;
        this.enteringViews = enteringViews;
        this.exitingViews = exitingViews;
        this.transition = transition;
    }

    @Override
    public void run() {
        // A null transition object skips this step and leaves enteringViews unchanged.
        if (transitionObject != null) {
            transitionImpl.removeTarget(transitionObject, sharedView);
            ArrayList<View> pendingExitViews = FragmentTransitionHelper.collectTransitionViews(transitionImpl, transitionObject,
                    fragment, sharedElements, sharedView);
            // Appends rather than replaces, so views already in enteringViews stay.
            enteringViews.addAll(pendingExitViews);
        }
        if (exitingViews != null) {
            // With no second transition, only the list is reset and no transition targets change.
            if (transition != null) {
                ArrayList<View> tempExiting = new ArrayList<>();
                tempExiting.add(sharedView);
                transitionImpl.replaceTargets(transition, exitingViews, tempExiting);
            }
            // Clearing must come after replaceTargets, which reads the list's old contents as the
            // targets to swap out.
            exitingViews.clear();
            exitingViews.add(sharedView);
        }
    }
}
