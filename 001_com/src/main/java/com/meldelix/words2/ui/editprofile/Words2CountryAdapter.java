/*
 * Country list adapter that relabels the rows built by CountryAdapter. Position 0 reads as a
 * do-not-share option, position 1 shows its item's three-letter ISO country code, and every later
 * row shows the country name in the device's default locale.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.ui.profiles.CountryAdapter;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class Words2CountryAdapter extends CountryAdapter
{
  public Words2CountryAdapter(Context context, boolean displayNoCountry)
  {
    super(context, displayNoCountry);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Reuses the superclass row and assumes it is a TextView; any other view type would throw a
    // ClassCastException in the casts below.
    View view = super.getView(position, convertView, parent);
    if (position == 0) {
      ((TextView) view).setText(getContext().getString(R.string.profile_edit_do_not_share));
    } else if (position == 1) {
      ((TextView) view).setText(getItem(position).getISO3Country());
    } else {
      ((TextView) view).setText(getItem(position).getDisplayCountry(Locale.getDefault()));
    }
    return view;
  }
}
