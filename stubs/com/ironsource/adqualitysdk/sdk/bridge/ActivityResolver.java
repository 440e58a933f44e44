package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad-quality SDK's internal view lookups in an Activity (not in the first commit): its root
 * view, the first view of a type under a view (its children only, or deep), and whether a view is laid out
 * in a window.
 */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    public static View findRootView(Activity activity) {
        return activity.getWindow() != null ? activity.getWindow().getDecorView().getRootView() : null;
    }

    public static <E extends View> E searchView(View root, Class<E> type, boolean deep) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        if (deep) {
            for (int i = 0; i < group.getChildCount(); i++) {
                E found = searchView(group.getChildAt(i), type, true);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean isReady(View view) {
        return view.isAttachedToWindow() && view.isLaidOut();
    }
}
