/*
 * Cleans up the delegate's transient UI when the content frame leaves its window; attaching does
 * nothing. On detach it dismisses the decor parent's popups, tears down and nulls a_13, calls the
 * delegate's j(), and closes the menu of panel state 0 if one exists.
 */
package com.chartboost.heliumsdk.impl;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.DecorContentParent;

public class AppCompatDecorAttachListener implements ContentFrameLayout.OnAttachListener {
    
    public final AppCompatDelegateImpl delegate;

    public AppCompatDecorAttachListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAttachedFromWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
        AppCompatDelegateImpl appCompatDelegateImpl = this.delegate;
        DecorContentParent decorContentParent = appCompatDelegateImpl.a_24;
        if (decorContentParent != null) {
            decorContentParent.dismissPopups();
        }
        if (appCompatDelegateImpl.a_13 != null) {
            // Removed before a_13 is nulled, so a queued a_26 on the a_12 decor view cannot run
            // afterwards.
            appCompatDelegateImpl.a_12.getDecorView().removeCallbacks(appCompatDelegateImpl.a_26);
            if (appCompatDelegateImpl.a_13.isShowing()) {
                // An IllegalArgumentException from dismiss is swallowed, so a_13 is still nulled
                // and the rest of the teardown still runs.
                try {
                    appCompatDelegateImpl.a_13.dismiss();
                } catch (IllegalArgumentException unused) {
                }
            }
            appCompatDelegateImpl.a_13 = null;
        }
        appCompatDelegateImpl.j();
        AppCompatDelegateImpl.PanelFeatureState panelState = appCompatDelegateImpl.getPanelState(0, false);
        if (panelState != null) {
            MenuBuilder menuBuilder = panelState.a_8;
            if (menuBuilder != null) {
                menuBuilder.close();
            }
        }
    }
}
