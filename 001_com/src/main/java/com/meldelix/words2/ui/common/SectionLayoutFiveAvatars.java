/*
 * Holds a row of SectionEntryFiveAvatars in an inflated inner LinearLayout and accepts at most
 * five of them. Each of the first four gets the configured right padding as spacing, while the
 * fifth keeps its own padding. entryCount counts the entries added since the last clearEntries.
 */
package com.meldelix.words2.ui.common;


import com.meldelix.words2.common.widget.MeasuredLinearLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meldelix.wwf2.free.R;

public class SectionLayoutFiveAvatars extends MeasuredLinearLayout {
    private int entryCount = 0;
    /**
     * Read only when an entry is added, so setPaddingRight affects later entries but not ones
     * already placed.
     */
    private int paddingRight = 0;
    private View.OnClickListener clickListener;
    private LinearLayout entriesLayout;

    public SectionLayoutFiveAvatars(Context context, int paddingRight) {
        super(context);

        this.paddingRight = paddingRight;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_section_layout_fiveavatars, this);
        entriesLayout = (LinearLayout)findViewById(R.id.linearlayout_fiveavatars);
    }

    /**
     * This constructor leaves paddingRight at 0, so entries get no spacing until setPaddingRight
     * is called.
     */
    public SectionLayoutFiveAvatars(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_section_layout_fiveavatars, this);
        entriesLayout = (LinearLayout)findViewById(R.id.linearlayout_fiveavatars);
    }

    /**
     * Returns false and adds nothing once five entries are present; for example, with entryCount 4
     * the entry goes in at index 4 and the count becomes 5, and after that every call fails until
     * clearEntries.
     */
    public boolean addEntry(SectionEntryFiveAvatars entry) {
        if(entryCount < 4){
            // Also overwrites the entry's left, top and bottom padding with 0.
            entry.setPadding(0,0,this.paddingRight,0);
            entriesLayout.addView(entry, entryCount);
            entryCount++;
            invalidateMeasures();
        } else if(entryCount == 4){
            // the fifth and last entry gets no right padding
            entriesLayout.addView(entry, entryCount);
            entryCount++;
            invalidateMeasures();
        } else {
            return false;
        }

        return true;
    }

    public void setPaddingRight(int paddingRight){
        this.paddingRight = paddingRight;
    }

    public void clearEntries() {
        // Resetting the count together with the views lets addEntry accept five new entries.
        entriesLayout.removeAllViews();
        entryCount = 0;
        invalidateMeasures();
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener){
        this.clickListener = clickListener;
        super.setOnClickListener(clickListener);
    }
}
