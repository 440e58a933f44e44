/*
 * Parcelable creator that rebuilds a builder from a parcel through the package-private
 * constructor. newArray returns an array of nulls with the requested length.
 */
package com.meldelix.words2.ui.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

final class NewAlertDialogFragment$Builder$1 implements Parcelable.Creator<NewAlertDialogFragment$Builder> {
    
    @Override
    public final NewAlertDialogFragment$Builder createFromParcel(Parcel aParcel) {
        return new NewAlertDialogFragment$Builder(aParcel, (byte) 0);
    }
    
    @Override
    public final NewAlertDialogFragment$Builder[] newArray(int size) {
        return new NewAlertDialogFragment$Builder[size];
    }
}
