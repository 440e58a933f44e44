package com.meldelix.wwf2.free;

import com.torroza.android.internal.MraidAdLayout;
import com.torroza.android.mraid.MraidView;

/** The MRAID view's listener of a MraidAdLayout. */
public class MraidListener implements MraidView.MraidViewListener {
    private final MraidAdLayout layout;

    /**
     * The layout is fixed at construction and cannot be replaced.
     */
    public MraidListener(MraidAdLayout layout) {
        this.layout = layout;
    }
}
