/*
 * Forwards a clicked list item's position to the dialog's click listener. It then dismisses the
 * dialog unless the list is single-choice.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

/**
 * Maps item click events into the listener specified by the developer.
 **/
public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController controller;

    public AlertItemClickListener(AlertController.AlertParams alertParams, AlertController alertController) {
        this.params = alertParams;
        this.controller = alertController;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        this.params.mOnClickListener.onClick(this.controller.mDialog, i);
        // A single-choice dialog stays open after a pick. Any other list closes as soon as an item
        // is chosen.
        if (!this.params.mIsSingleChoice) {
            this.controller.mDialog.dismiss();
        }
    }
}
