/*
 * Changes the row text of the base country adapter. The base class builds each row, and this
 * override replaces the text according to the row's position.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words2.zlmc.ui.CountryAdapter;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class Words2CountryAdapter extends CountryAdapter {
  public Words2CountryAdapter(Context context, boolean shouldPopulateCountryList) {
    super(context, shouldPopulateCountryList);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // initiate view from base class
    TextView view = (TextView) super.getView(position, convertView, parent);

    // Row 0 is a do-not-share choice rather than a country. Row 1 shows the raw three-letter ISO
    // country code of its locale, and every later row shows the country name in the device's
    // default locale.
    if (position == 0) {
      view.setText(getContext().getString(R.string.profile_edit_do_not_share));
    } else if (position == 1) {
      // don't localize text here.
      view.setText(getItem(position).getISO3Country());
    } else {
      view.setText(getItem(position).getDisplayCountry(Locale.getDefault()));
    }

    return view;
  }
}
