/*
 * Fills a spinner with one country-only Locale for each two-letter code from
 * Locale.getISOCountries. The list is sorted by country name as shown in the device's current
 * locale, with the United States ahead of every other country. An optional blank locale can be
 * placed at the top. getView takes the text from the locale at the given position.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class CountryAdapter extends ArrayAdapter<Locale>
{
  /**
   * Sorts null first, then the US locale ahead of all others, then by Collator comparison of
   * display names, so accents and case follow the default locale's rules. Two US locales compare
   * equal, and US against France gives -1 whatever the names are.
   */
  protected Comparator<Locale> localeComparator = new Comparator<Locale>()
  {
    @Override
    public final int compare(Locale lhs, Locale rhs)
    {
      // Correct comparasin result for nil cases
      if (lhs == null && rhs == null) { return 0; }
      if (lhs == null) { return -1; }
      if (rhs == null) { return 1; }

      Locale curLocale = Locale.getDefault();
      int result = Collator.getInstance().compare(lhs.getDisplayCountry(curLocale), rhs.getDisplayCountry(curLocale));
      //Check if either of the locales is for US
      boolean isUSCountryL = lhs.getCountry().equals(Locale.US.getCountry());
      boolean isUSCountryR = rhs.getCountry().equals(Locale.US.getCountry());
      if (isUSCountryL) {
        result = isUSCountryR ? 0 : -1;
      } else {
        result = isUSCountryR ? 1 : result;
      }
      return result;
    }
  };

  public CountryAdapter (Context context, boolean useBlankFirst) {
    super(context, R.layout.zn_spinner_textview);
    this.loadCountries(useBlankFirst);
  }

  private void loadCountries (boolean useBlankFirst) {
    String[] isoCountries = Locale.getISOCountries();

    for (int i = 0; i < isoCountries.length; i++) {
      this.add((new Locale("", isoCountries[i])));
    }
    this.sort(this.localeComparator);

    // The blank entry is inserted after the sort so it stays at index 0 and the comparator never
    // places it.
    if (useBlankFirst) {
      this.insert(new Locale("", ""), 0);
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = (TextView) super.getView(position, convertView, parent);
    if (position == 1) {
      textView.setText(this.getItem(position).getISO3Country());
    } else {
      textView.setText(this.getItem(position).getDisplayCountry(Locale.getDefault()));
    }
    return textView;
  }
}
