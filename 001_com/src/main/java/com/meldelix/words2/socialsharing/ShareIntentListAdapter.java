/*
 * Supplies rows for a list of resolved share activities, each row showing the owning app's label
 * and icon as loaded through the package manager. getView inflates social_share_item only when no
 * recycled row is offered. It stores the row's text and image views in a ShareItemViewHolder kept
 * as the view's tag, so reused rows skip the lookups. The same list goes to the ArrayAdapter base
 * and to a field; getView reads the field, while getItem callers go through the base.
 */
package com.meldelix.words2.socialsharing;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ShareItemViewHolder;

import java.util.List;

/**
 * This class sets up the list of share intents for the share dialog that pops up.
 */
public class ShareIntentListAdapter extends ArrayAdapter<ResolveInfo>
{
    private final Context context;
    /**
     * The same list object passed to super, so both views of the data stay in step.
     */
    private List<ResolveInfo> shareIntents;

    public ShareIntentListAdapter(Context context, List<ResolveInfo> shareIntents)
    {
        super(context, R.layout.social_share_item, shareIntents);
        this.context = context;
        this.shareIntents = shareIntents;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShareItemViewHolder holder;
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.social_share_item, parent, false);
            holder = new ShareItemViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.text_share);
            holder.icon = (ImageView) convertView.findViewById(R.id.image_share);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated.
            holder = (ShareItemViewHolder) convertView.getTag();
        }
        // Positions past the end are skipped, and such a row keeps whatever label and icon it
        // showed before.
        if (position < this.shareIntents.size()) {
            ResolveInfo shareIntent = this.shareIntents.get(position);
            holder.label.setText(shareIntent.activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
            holder.icon.setImageDrawable(shareIntent.activityInfo.applicationInfo.loadIcon(context.getPackageManager()));
        }

        return convertView;
    }
}
