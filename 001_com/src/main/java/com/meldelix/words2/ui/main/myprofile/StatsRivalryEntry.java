/*
 * Profile stats row for one rival, exposing its user id and WTLBar.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.view.View;
import android.widget.RelativeLayout;

public class StatsRivalryEntry extends RelativeLayout {

    private long userId;

    private WTLBar wtlBar;
    private View container;

    /**
     * Tags and click listeners go to the inner container view, not to this layout, so a click
     * handler reads its tags from that view.
     */
    public void setLayoutTag(int id, Object value) {
        container.setTag(id, value);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        container.setOnClickListener(listener);
    }

    public long getUserId() {
        return userId;
    }

    public WTLBar getWTLBar() {
        return wtlBar;
    }

    protected StatsRivalryEntry() {
        super(null);
    }
}
