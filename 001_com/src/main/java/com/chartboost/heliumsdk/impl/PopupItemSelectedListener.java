/*
 * Selection listener for a ListPopupWindow's list. A real selection clears the selectionHidden
 * flag on the window's a_10 list, and nothing-selected events are ignored.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public class PopupItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ListPopupWindow popupWindow;

    public PopupItemSelectedListener(ListPopupWindow listPopupWindow) {
        this.popupWindow = listPopupWindow;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        PopupList popupList;
        // Position -1 is AdapterView's invalid position, so the flag is left as is; a null a_10 is
        // also skipped.
        if (i != -1 && (popupList = this.popupWindow.a_10) != null) {
            popupList.selectionHidden = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
