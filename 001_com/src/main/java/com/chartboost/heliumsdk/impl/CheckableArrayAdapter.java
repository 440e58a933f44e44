/*
 * An array adapter for a dialog list that, as each row view is produced, marks that row checked in
 * the list view when the dialog parameters' mCheckedItems flags its position.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController;

public class CheckableArrayAdapter extends ArrayAdapter<CharSequence> {
    public final AlertController.AlertParams alertParams;
    public final AlertController.RecycleListView listView;

    public CheckableArrayAdapter(AlertController.AlertParams alertParams2, Context context, int i, int i2, CharSequence[] charSequenceArr, AlertController.RecycleListView recycleListView) {
        super(context, i, i2, charSequenceArr);
        this.alertParams = alertParams2;
        this.listView = recycleListView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        boolean[] zArr = this.alertParams.mCheckedItems;
        // A null array means no preset checks; rows are only ever set checked here, never cleared,
        // and a non-null array must cover every position asked for or indexing throws.
        if (zArr != null && zArr[i]) {
            this.listView.setItemChecked(i, true);
        }
        return view2;
    }
}
