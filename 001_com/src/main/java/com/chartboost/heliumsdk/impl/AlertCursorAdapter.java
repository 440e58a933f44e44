/*
 * Fills a dialog list from a cursor: one column gives each row's text and another sets that row's
 * checked state in the owning list view, not in the row view itself.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController;

public class AlertCursorAdapter extends CursorAdapter {
    public final int checkColumnIndex;
    public final AlertController controller;
    public final AlertController.AlertParams params;
    public final AlertController.RecycleListView listView;
    public final int textColumnIndex;

    public AlertCursorAdapter(AlertController.AlertParams alertParams, Context context, Cursor cursor, boolean z, AlertController.RecycleListView recycleListView, AlertController alertController) {
        super(context, cursor, z);
        this.params = alertParams;
        this.listView = recycleListView;
        this.controller = alertController;
        Cursor cursor2 = getCursor();
        // Both column indices are resolved once here, so a cursor lacking either column named by
        // params.a_14 or params.b_7 makes construction throw IllegalArgumentException.
        this.textColumnIndex = cursor2.getColumnIndexOrThrow(alertParams.a_14);
        this.checkColumnIndex = cursor2.getColumnIndexOrThrow(alertParams.b_7);
    }

    @Override // android.widget.CursorAdapter
    public void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.textColumnIndex));
        // Only a stored 1 checks the row at the cursor's position; 0, 2 or any other value leaves
        // it unchecked.
        this.listView.setItemChecked(cursor.getPosition(), cursor.getInt(this.checkColumnIndex) == 1);
    }

    @Override // android.widget.CursorAdapter, android.widget.BaseAdapter, android.widget.ListAdapter, android.widget.SpinnerAdapter
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.params.a_20.inflate(this.controller.l, viewGroup, false);
    }
}
