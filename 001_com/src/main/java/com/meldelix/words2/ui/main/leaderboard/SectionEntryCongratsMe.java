/*
 * Leaderboard row for the user's own congratulation entry. It is inflated from its own layout,
 * holds the avatar, badge, time, message and name views, and ignores click listeners.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.common.widget.MeasuredLinearLayout;
import com.meldelix.wwf2.free.R;

public class SectionEntryCongratsMe extends MeasuredLinearLayout {
    private static final String TAG = SectionEntryCongratsMe.class.getSimpleName();

    private ImageView avatarImage;
    private ImageView badgeImage;

    private TextView timeText;
    private TextView messageText;
    private TextView nameText;

    public SectionEntryCongratsMe(Context context) {
        super(context);
        init(context);
    }

    public SectionEntryCongratsMe(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the attached root adds the layout's views under this row, so the lookups
        // below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.section_entry_congratulations_me, this);


        // The ids are fixed integers looked up out of layout order; each lookup returns null if
        // the layout has no view with that id.
        avatarImage = (ImageView) view.findViewById(2131624505);
        badgeImage = (ImageView) view.findViewById(2131624503);
        messageText = (TextView) view.findViewById(2131624506);
        timeText = (TextView) view.findViewById(2131624504);
        nameText = (TextView) view.findViewById(2131624507);

    }

    // Click listeners are ignored for this entry.
    @Override
    public void setOnClickListener(View.OnClickListener listener) {}
}
