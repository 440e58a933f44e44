/*
 * Keeps a multi-choice alert dialog's checked-item array in step with its list view, and passes
 * each tap on to the dialog's checkbox listener. It reads the list's check state after the tap,
 * once the list view has already toggled that position.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public class AlertItemClickListener2 implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController.RecycleListView listView;
    public final AlertController dialogController;

    public AlertItemClickListener2(AlertController.AlertParams alertParams, AlertController.RecycleListView recycleListView, AlertController alertController) {
        this.params = alertParams;
        this.listView = recycleListView;
        this.dialogController = alertController;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.params.mCheckedItems != null) {
            // The per-position array is updated only when the dialog was given one, so the array
            // and the list stay aligned by index.
            this.params.mCheckedItems[position] = this.listView.isItemChecked(position);
        }
        this.params.mOnCheckboxClickListener.onClick(this.dialogController.mDialog, position, this.listView.isItemChecked(position));
    }
}
