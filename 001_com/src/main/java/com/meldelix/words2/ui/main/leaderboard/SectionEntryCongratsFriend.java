/*
 * Leaderboard row for a friend's congratulation entry. It inflates its own layout into itself,
 * keeps references to the avatar, badge, name, message and time views, and accepts no click
 * listener.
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

public class SectionEntryCongratsFriend extends MeasuredLinearLayout {
    private static final String TAG = SectionEntryCongratsFriend.class.getSimpleName();

    private ImageView avatarImage;
    private ImageView badgeImage;

    private TextView nameText;
    private TextView messageText;
    private TextView timeText;

    public SectionEntryCongratsFriend(Context context) {
        super(context);
        init(context);
    }

    public SectionEntryCongratsFriend(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With this layout as root and attached, the inflated views become its children, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.section_entry_congratulations_friend, this);

        // Each view is found by a fixed numeric id; if the layout lacks that id, the field stays
        // null.
        avatarImage = (ImageView) view.findViewById(2131624498);
        nameText = (TextView) view.findViewById(2131624499);
        badgeImage = (ImageView) view.findViewById(2131624500);
        messageText = (TextView) view.findViewById(2131624501);
        timeText = (TextView) view.findViewById(2131624502);
    }

    // Click listeners are ignored for this entry.
    @Override
    public void setOnClickListener(View.OnClickListener listener) {}
}
