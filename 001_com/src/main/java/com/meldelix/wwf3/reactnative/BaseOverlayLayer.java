/*
 * Base FrameLayout for overlays that host a React root view. Each constructor adds the view that
 * the shared RN helper returns for the subclass's component name.
 */
package com.meldelix.wwf3.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meldelix.wwf3.W2ComponentProvider;

import javax.annotation.Nullable;

public abstract class BaseOverlayLayer extends FrameLayout {
    public BaseOverlayLayer(Context context) {
        super(context);

        addReactRootView();
    }

    public BaseOverlayLayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        addReactRootView();
    }

    /**
     * Called from the superclass constructor, before subclass fields are initialized, so
     * implementations must not depend on instance state.
     */
    public abstract String getComponentName();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the layer itself never consumes a touch.
        return false;
    }

    public final void addReactRootView() {
        addView(W2ComponentProvider.get().provideRNHelper().getOrCreateReactRootView(RNHelper.ReactRootViewContainerType.NONE,
                getComponentName(),
                null,
                false));
    }
}
