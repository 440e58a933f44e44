/*
 * Declares what a dialog presenter offers: making its view visible, exposing the owning activity,
 * closing, and tearing down its views.
 */
package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;

public interface DialogPresenter {

    void makeVisible();

    Activity getActivity();

    boolean close();

    @Deprecated
    void closeAllDialogViews();
}
