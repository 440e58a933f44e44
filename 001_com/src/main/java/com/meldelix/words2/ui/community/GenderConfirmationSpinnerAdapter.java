/*
 * Supplies the gender dialog's spinner with its string entries and applies one shared font to
 * every row it builds. Both getView and getDropDownView reuse the superclass's row creation and
 * only set the typeface on the returned view.
 */
package com.meldelix.words2.ui.community;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Array adapter that applies the custom font to both the selected view and the dropdown rows.
 */
final class GenderConfirmationSpinnerAdapter extends ArrayAdapter<String> {
    final GenderConfirmationDialog dialog;
    /**
     * One typeface per adapter, shared by every row it returns.
     */
    Typeface typeface;

    GenderConfirmationSpinnerAdapter(GenderConfirmationDialog genderConfirmationDialog, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.dialog = genderConfirmationDialog;
        // The typeface is loaded once per adapter rather than on every getView call. A missing
        // asset throws here, while the dialog is being built.
        this.typeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/MuseoSansRounded-500.otf");
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The resource row layout must itself be a TextView, not a layout that contains one, or
        // the cast below throws ClassCastException.
        View view = super.getView(position, convertView, parent);
        ((TextView) view).setTypeface(this.typeface);
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view).setTypeface(this.typeface);
        return view;
    }
}
