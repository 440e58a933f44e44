package com.meldelix.wwf3.reactnative;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.views.view.ReactViewGroup;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.meldelix.words2.common.utils.UIUtils;

import javax.annotation.Nullable;

/**
 * This custom layer is responsible for containing and displaying all the dialogs / modals as we surface them
 * using react native.
 */
public class DialogSurfacingLayer extends BaseOverlayLayer {
    public DialogSurfacingLayer(Context context) {
        super(context);
    }

    public DialogSurfacingLayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getComponentName() {
        return "DialogSurfacingLayer";
    }

    /**
     * Iterate over all the view elements on this screen and see
     * if the X/Y elements hit one of the interactive elements.
     * This is used to selective swallow touches that either are
     * on non-touchable views, or are passed to one of our native views.
     *
     * @param view The react view to hit test.
     * @param x    The screen x coordinate of the touch.
     * @param y    The screen y coordinate of the touch.
     * @return boolean stating if this was a hit
     */
    public final boolean hitTestView(View view, int x, int y) {
        int[] viewCoords = new int[2];
        UIUtils.getLocationOnScreen(view, viewCoords);
        int left = viewCoords[0];
        int top = viewCoords[1];

        Rect viewBounds = new Rect(left, top, (left + view.getWidth()), (top + view.getHeight()));
        if (!viewBounds.contains(x, y)) {
            return false;
        }

        if (view instanceof ReactViewGroup) {
            ReactViewGroup reactView = (ReactViewGroup) view;
            PointerEvents pointerEvents = reactView.getPointerEvents();
            // AUTO and BOX_ONLY mean the group itself takes the touch; NONE excludes it and all
            // descendants.
            if (pointerEvents == PointerEvents.AUTO || pointerEvents == PointerEvents.BOX_ONLY) {
                return true;
            } else if (pointerEvents == PointerEvents.NONE) {
                return false;
            }

            // Other modes, such as BOX_NONE, only count as a hit through a child that is hit.
            for (int i = 0; i < reactView.getChildCount(); i++) {
                View child = reactView.getChildAt(i);
                if (hitTestView(child, x, y)) {
                    return true;
                }
            }
        } else {
            // Any non ReactViewGroup view inside the bounds counts as a hit.
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event decides; returning false for later events leaves them to whichever
        // view got the down event.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // getX and getY are relative to this layer, so offset them by its screen location.
            int[] layerCoords = new int[2];
            UIUtils.getLocationOnScreen(this, layerCoords);
            int x = (int) ev.getX() + layerCoords[0];
            int y = (int) ev.getY() + layerCoords[1];

            if (getChildCount() > 0 && getChildAt(0) instanceof RNGestureHandlerEnabledRootView) {
                // Look into RNGestureHandlerEnabledRootView for all the dialogs
                RNGestureHandlerEnabledRootView rootView = ((RNGestureHandlerEnabledRootView) getChildAt(0));
                for (int i = 0; i < rootView.getChildCount(); i++) {
                    View surfacedDialogView = rootView.getChildAt(i);

                    // Loop over all the children of each dialog and check for hitTest on each
                    if (hitTestView(surfacedDialogView, x, y)) {
                        return false;
                    }
                }
            }

            // Touches outside every dialog are intercepted, and onTouchEvent returns false for
            // them, so they pass to the views beneath.
            return true;
        }

        return false;
    }
}
