/*
 * Array adapter that shows each CropOption as a row from the crop_selector layout, with the
 * option's icon in an ImageView and its title in a TextView. Rows are recycled through
 * convertView.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class CropOptionAdapter extends ArrayAdapter<CropOption> {
  private ArrayList<CropOption> options;

  private LayoutInflater inflater;

  public CropOptionAdapter(Context context, ArrayList<CropOption> options) {
    super(context, R.layout.crop_selector, options);
    // The same list handed to the superclass is kept here, so getView reads the items the base
    // adapter counts.
    this.options = options;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup group) {
    View row = convertView;
    if(row == null) {
      // Inflated without a parent, so the layout's root parameters are not applied against the
      // list.
      row = this.inflater.inflate(R.layout.crop_selector, null);
    }
    // Position comes from the list, which asks only for indexes below getCount, the size of this
    // same list.
    CropOption item = this.options.get(position);
    if(item != null) {
      ((ImageView)row.findViewById(R.id.imageview_icon)).setImageDrawable(item.icon);
      ((TextView)row.findViewById(R.id.textview_title)).setText(item.title);
    } else {
      // A null entry yields a null row rather than a reused view showing stale data.
      row = null;
    }
    return row;
  }
}
