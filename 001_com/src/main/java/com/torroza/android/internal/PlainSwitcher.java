/*
 * A ViewSwitcher that holds at most one child in a FrameLayout. It swaps views at once, with no
 * animation.
 */
package com.torroza.android.internal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.torroza.android.TorrozaAdView;
import com.meldelix.wwf2.free.ViewSwitcher;

public class PlainSwitcher extends FrameLayout implements ViewSwitcher {

    public PlainSwitcher(final Context context) {
        super(context);
    }

    /**
     * The single current child, or null when empty.
     */
    private View child;

    @Override
    public final void setView(View child) {
        // Setting the same child again does nothing. A new child replaces the old one and reports
        // display to the parent, which must be a TorrozaAdView.
        if (this.child != child) {
            if (this.child != null) removeView(this.child);
            this.child = child;
            addView(child);
            ((TorrozaAdView)getParent()).onDisplay();		
        }
    }

    @Override
    public final View takeView() {
        // Detaches the child and returns it, leaving the switcher empty. Returns null if it was
        // already empty.
        if (child != null) removeView(child);
        View r = child;
        child = null;
        return r;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (child != null) {
            // INVISIBLE on the switcher becomes GONE on the child, so the child takes no space.
            // Other values are copied as they are.
            if (visibility == View.INVISIBLE) {
                child.setVisibility(View.GONE);
            }
            else {
                child.setVisibility(visibility);
            }
        }
    }

    @Override
    public final boolean isAnimating() {
        // Always false, because swaps happen at once.
        return false;
    }

    /**
     * The animation type is ignored.
     */
    @Override
    public void setAnimationType(String animationType) {
    }

    @Override
    public View getCurrentView() {
        return child;
    }

}
