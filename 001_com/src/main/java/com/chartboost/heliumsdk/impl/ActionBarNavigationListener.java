/*
 * Adapts an AdapterView item-selection callback into an ActionBar navigation callback, passing the
 * selected position and row id straight through, while a cleared selection is ignored.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;

public class ActionBarNavigationListener implements AdapterView.OnItemSelectedListener {

    /**
     * May be null, in which case every selection event is dropped by the check in onItemSelected.
     */
    public final ActionBar.OnNavigationListener navigationListener;

    public ActionBarNavigationListener(ActionBar.OnNavigationListener onNavigationListener) {
        navigationListener = onNavigationListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (navigationListener != null) {
            navigationListener.onNavigationItemSelected(position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing
    }
}
