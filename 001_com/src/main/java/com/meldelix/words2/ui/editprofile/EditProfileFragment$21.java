/*
 * Applies a country picked from a dialog list backed by Words2CountryAdapter, clearing
 * hasPendingChanges first. Picking a US locale enables the zip code field, restores its hint and
 * refills it with the profile's saved zip if one exists. Any other country empties the zip field,
 * removes its hint and makes it unfocusable.
 */
package com.meldelix.words2.ui.editprofile;


import com.meldelix.words2.editprofile.ui.Words2CountryAdapter;
import android.content.DialogInterface;

import com.meldelix.wwf2.free.R;

import java.util.Locale;

final class EditProfileFragment$21 implements DialogInterface.OnClickListener
{
    final EditProfileFragment fragment;
    final Words2CountryAdapter adapter;
    
    EditProfileFragment$21(final EditProfileFragment fragment, final Words2CountryAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.fragment.hasPendingChanges = false;
        final Locale item = this.adapter.getItem(which);
        final String country = item.getCountry();
        final String id = Locale.US.getCountry();
        // Only the two-letter country code is compared, so any locale whose country is US takes
        // this branch, for example en_US or es_US.
        if (country.equals(id)) {
            if (this.fragment.profile != null && this.fragment.profile.getLocation() != null && this.fragment.profile.getLocation().getZip() != null) {
                this.fragment.zipCodeField.setText(this.fragment.profile.getLocation().getZip());
            }
            this.fragment.zipCodeField.setHint(this.fragment.getResources().getString(R.string.profile_edit_hint_zip));
            this.fragment.zipCodeField.setFocusableInTouchMode(true);
            // US selections pass the three-letter ISO code, while others pass the country name in
            // the default locale; the two-letter code is passed in both cases.
            this.fragment.onCountrySelected(item.getISO3Country(), item.getCountry());
        }
        else {
            this.fragment.zipCodeField.setText("");
            this.fragment.zipCodeField.setHint("");
            // setFocusable(false) also turns off focus in touch mode; the US branch restores both,
            // since setFocusableInTouchMode(true) also makes the view focusable.
            this.fragment.zipCodeField.setFocusable(false);
            this.fragment.onCountrySelected(item.getDisplayCountry(Locale.getDefault()), item.getCountry());
        }
    }
}
