package com.meldelix.wwf3.ui.dialog.mvp;

import android.app.Activity;

/**
 * Interface describing behaviour for Dialog level presenters
 */
public interface DialogPresenter {

    /**
     * Dismiss the currently presented child DialogView
     * @see DialogMvpManager
     */
    boolean close();

    /**
     * Close all dialog views, also closes all sub views and unsubscribes the presenter
     * @see DialogMvpManager
     */
    @Deprecated
    void closeAllDialogViews();

    /**
     * Get the activity associated to this presenter's DialogViews
     * @return the activity associated to this presenter's DialogViews
     * @see DialogMvpManager
     */
    Activity getActivity();

    /**
     * Make the currently presented child DialogView visible
     * @see DialogMvpManager
     */
    void makeVisible();
}
