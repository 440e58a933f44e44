/*
 * Connects React Native props to RNTImageCapInsetView. React creates one view per component
 * through createViewInstance, and each prop change calls the matching ReactProp setter with that
 * view and the new value. Both setters only forward values to the view.
 */
package com.meldelix.words2.reactnative.imageCapInsets;

import android.content.Context;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nullable;

/**
 * The native view manager W2RNPackage registers: JavaScript's "RNTImageCapInset" component, an image
 * whose caps (the insets) keep their size while its middle stretches.
 */
public class RNTImageCapInsetManager extends ViewManager<RNTImageCapInsetView, ReactShadowNode> {
    /**
     * getName returns this, and React matches this manager to the JavaScript component by that
     * name.
     */
    public static final String REACT_CLASS = "RNTImageCapInset";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    public RNTImageCapInsetView createViewInstance(Context context) {
        return new RNTImageCapInsetView(context);
    }

    /**
     * The "source" prop: an http(s) URL or a drawable resource name.
     */
    @ReactProp(name = "source")
    public void setSource(RNTImageCapInsetView view, @Nullable String uri) {
        // A null uri, which React sends when the prop is removed, is passed on unchanged.
        view.setSource(uri);
    }

    /**
     * The "capInsets" prop: top, left, bottom and right, in dp.
     */
    @ReactProp(name = "capInsets")
    public void setCapInsets(RNTImageCapInsetView view, @Nullable ReadableMap capInsets) {
        // A removed or null prop resets all four insets to zero, so no edge is kept fixed.
        if (capInsets == null) {
            view.setCapInsets(0, 0, 0, 0);
            return;
        }
        view.setCapInsets(inset(capInsets, "top"), inset(capInsets, "left"),
                inset(capInsets, "bottom"), inset(capInsets, "right"));
    }

    private static double inset(ReadableMap capInsets, String side) {
        // A missing side becomes 0, so a map with only top 4 gives 4, 0, 0, 0 in top, left,
        // bottom, right order.
        return capInsets.hasKey(side) ? capInsets.getDouble(side) : 0;
    }
}
