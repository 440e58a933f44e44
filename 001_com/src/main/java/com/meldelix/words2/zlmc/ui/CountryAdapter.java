package com.meldelix.words2.zlmc.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class CountryAdapter extends ArrayAdapter<Locale> {
	/**
	 * List countries sorted by their localized country name, with the US first.
	 */
	protected Comparator<Locale> countryComparator = new Comparator<Locale>() {
		/**
		 * Implements comparator interface.
		 * @param locale1 Locale 1
		 * @param locale2 Locale 2
		 * @return Represents which locale is greater by an integer
		 */
		@Override
		public final int compare(final Locale locale1, final Locale locale2) {
			// Two nulls compare equal. Otherwise a null sorts before any non-null locale.
			if (locale1 == null && locale2 == null) return 0;
			if (locale1 != null && locale2 != null) {
				Locale defaultLocale = Locale.getDefault();
				// Compares country names as shown in the default locale, using the default
				// collator. Sorting therefore follows the user's language and not the ISO codes.
				int compare = Collator.getInstance().compare(locale1.getDisplayCountry(defaultLocale), locale2.getDisplayCountry(defaultLocale));
				boolean locale1US = locale1.getCountry().equals(Locale.US.getCountry());
				boolean locale2US = locale2.getCountry().equals(Locale.US.getCountry());
				// The US always sorts first. Both sides being US gives 0, and every other pair
				// falls back to the collated name order.
				return (locale1US ? (locale2US ? 0 : -1) : (locale2US ? 1 : compare));
			}
			else if (locale1 == null) return -1;
			else return 1;
		}
	};

	/**
	* Constructor.
	* @param context Android context in which this adapter is working
	* @param includeEmptyCountry Whether an empty country is inserted at the top of the list
	*/
	public CountryAdapter(Context context, boolean includeEmptyCountry) {
		// The super constructor is given no list, so the adapter starts empty and
		// populateCountries fills it.
		super(context, R.layout.zn_spinner_textview);
		populateCountries(includeEmptyCountry);
	}

	/**
	* Build a list of countries available locales.
	*/
	private void populateCountries(boolean includeEmptyCountry) {
		String[] isoCountries = Locale.getISOCountries();
		for (int index = 0; index < isoCountries.length; ++index) {
			// Each entry has an empty language and only the ISO country code.
			this.add(new Locale("", isoCountries[index]));
		}
		// Sorting runs before the empty entry is inserted, so the blank row stays at index 0 and
		// is never moved by the US-first rule.
		this.sort(countryComparator);
		if (includeEmptyCountry) {
			this.insert(new Locale("", ""), 0);
		}
	}

	/**
	 * Override of array adapter to bind data to views of the spinner.
	 * @param pos Position of the data item
	 * @param convertView View representing data item
	 * @param parent View holding data
	 */
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = super.getView(pos, convertView, parent);
		// Position 1 shows the three-letter ISO code and every other row shows the localized name.
		// With the empty row present, index 1 holds the first sorted country.
		if (pos == 1) {
			((TextView) view).setText(this.getItem(pos).getISO3Country());
		}
		else {
			((TextView) view).setText(this.getItem(pos).getDisplayCountry(Locale.getDefault()));
		}
		return view;
	}
}
