/*
 * Turns a list of activities resolved for a share intent into list rows, each showing the owning
 * app's label and icon. getView inflates social_share_item only when no row is being recycled,
 * keeps its text and image views in a ViewHolder2 stored as the row's tag, and refills them on
 * every call. The list given to the constructor goes both to ArrayAdapter, which supplies the row
 * count, and into resolveInfos for the lookups.
 */
package com.meldelix.wwf3.socialsharing;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.R;

import java.util.List;

public class ShareIntentListAdapter extends ArrayAdapter<ResolveInfo> {
  /**
   * getView reads this field for each position, but reassigning it does not change the list
   * ArrayAdapter counts rows from.
   */
  public List<ResolveInfo> resolveInfos;

  public final Context context;

  public ShareIntentListAdapter(Context context, List<ResolveInfo> resolveInfos) {
    super(context, R.layout.social_share_item, resolveInfos);
    this.context = context;
    this.resolveInfos = resolveInfos;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // if convertView is null then inflate the appropriate layout file
    ViewHolder2 viewHolder;
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) context
              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.social_share_item, parent, false);
      viewHolder = new ViewHolder2();
      viewHolder.labelView = (TextView) convertView.findViewById(R.id.text_share);
      viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image_share);
      convertView.setTag(viewHolder);
    } else { // if convertView is not null then just reuse it
      viewHolder = (ViewHolder2) convertView.getTag();
    }

    // A row at or past the end of resolveInfos keeps whatever label and icon the recycled view
    // last held.
    if (position < resolveInfos.size()) {
      ResolveInfo packageInfo = resolveInfos.get(position);
      // Label and icon come from the application, not the activity, so two share targets from one
      // app show identical rows.
      viewHolder.labelView.setText(packageInfo.activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
      viewHolder.iconView.setImageDrawable(packageInfo.activityInfo.applicationInfo.loadIcon(context.getPackageManager()));
    }

    return convertView;
  }

  public static class ViewHolder2 {
    public TextView labelView;
    public ImageView iconView;
  }
}
