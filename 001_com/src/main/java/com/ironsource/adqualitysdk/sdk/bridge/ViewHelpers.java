/*
 * Reads positional arguments and hands the work to ActivityResolver: creating a WebView for an
 * activity, finding an activity's root view, searching a view tree for a type, or checking whether
 * a view is ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal view utilities.
 */
public final class ViewHelpers extends ArgHelper {
    public static WebView createWebView(List<Object> args) {

        Activity activity = getArg(args, 0, Activity.class);
        // The optional arguments are read in the order id, data, classes. Each is read only when
        // all earlier ones are present, so [activity, 5] leaves data null and classes empty.
        int id = -1;
        List classes = new ArrayList();
        String data = null;

        if (args.size() > 1) {

            id = getArg(args, 1, Integer.class);

            if (args.size() > 2) {

                data = getArg(args, 2, String.class);

                if (args.size() > 3) {

                    classes = getArg(args, 3, List.class);
                }
            }
        }

        return ActivityResolver.createView(activity, WebView.class, id, classes, data);
    }

    public static View getActivityRoot(List<Object> args) {

        Activity activity = getArg(args, 0, Activity.class);

        return ActivityResolver.findRootView(activity);
    }

    public static <E extends View> E findViewOfType(List<Object> args) {

        View root = getArg(args, 0, View.class);
        Class<E> clazz = getArg(args, 1, Class.class);
        // The third argument is unboxed into a boolean, so here it is required, unlike
        // createWebView's trailing arguments.
        boolean deep = getArg(args, 2, Boolean.class);

        return ActivityResolver.searchView(root, clazz, deep);
    }

    public static boolean isViewReady(List<Object> args) {

        View view = getArg(args, 0, View.class);

        return ActivityResolver.isReady(view);
    }
}
