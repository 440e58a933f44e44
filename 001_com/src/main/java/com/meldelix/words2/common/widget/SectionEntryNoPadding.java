/*
 * A clickable block that inflates its own layout and forwards clicks on the inner container,
 * entryView, to a listener as this widget. The attribute constructors call initialize first, then
 * initTitle, because initTitle looks up views in the inflated layout. initTitle sets an optional
 * title, centers it and shows the chevron according to XML attributes. The code-only constructor
 * skips initTitle, so the layout keeps its defaults.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

/**
 * A widget that appears as a clickable 'block'-- with no outer padding, set the padding to appear to meet the layout.
 */
public class SectionEntryNoPadding extends FrameLayout implements View.OnClickListener {

    private String title; /* Literal text for title.  Can be null. */
    private View entryView; /* Clickable container view for this section */
    /**
     * When null, clicks are ignored.
     */
    private SectionEntryNoPaddingListener listener;

    protected void initTitle(Context context, AttributeSet atts) {
        TextView toggleTitle = (TextView) findViewById(R.id.toggle_title);
        View chevron = findViewById(R.id.chevron);
        // Without the optional attributes, the title text, gravity and chevron keep the layout's
        // values.
        final TypedArray styledAttrs = context.obtainStyledAttributes(atts, R.styleable.SectionEntryNoPadding);

        // These are entirely optional parameters.
        title = styledAttrs.getString(R.styleable.SectionEntryNoPadding_section_entry_no_padding);
        if (null != title) {
            toggleTitle.setText(title);
        }

        if (styledAttrs.getBoolean(R.styleable.SectionEntryNoPadding_section_entry_no_padding_centered, /*default*/
                false)) {
            // The cast requires the title's parent in the inflated layout to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toggleTitle.getLayoutParams();
            params.gravity = Gravity.CENTER;
            toggleTitle.setLayoutParams(params);
        }

        if (styledAttrs.getBoolean(R.styleable.SectionEntryNoPadding_section_entry_no_padding_show_chevron, /*default*/
                false)) {
            // show a chevron to notify this is clickable.
            chevron.setVisibility(View.VISIBLE);
        }
        // Recycling comes last, after all three attributes are read.
        styledAttrs.recycle();
    }

    protected void initialize(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.common_section_entry_no_padding, this);
        entryView = findViewById(R.id.section_entry_no_padding);
        // Clicks are taken on the container rather than on this FrameLayout, so setEnabled below
        // acts on that container.
        entryView.setOnClickListener(this);
    }

    public SectionEntryNoPadding(Context context) {
        super(context);
        initialize(context);
    }

    public SectionEntryNoPadding(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);
        initTitle(context, attributeSet);
    }

    public SectionEntryNoPadding(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initialize(context);
        initTitle(context, attributeSet);
    }

    /* Interface definition for a callback to be invoked when this widget is clicked. */
    public interface SectionEntryNoPaddingListener {
        void onClick(SectionEntryNoPadding sectionEntry);
    }

    /** Set the listener for control interactions. */
    public void setListener(SectionEntryNoPaddingListener listener) {
        this.listener = listener;
    }

    /**
     * This overload takes a resource id and styles the inner container, not this FrameLayout.
     */
    public void setBackground(int resID) {
        entryView.setBackgroundResource(resID);
    }

    /**
     * The view is added inside entryView, which must be a ViewGroup. Vertical centering is always
     * added: for example, Gravity.END becomes END|CENTER_VERTICAL.
     */
    public void addLayout(ViewGroup viewGroup, int gravity) {
        LayoutParams lp = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity | Gravity.CENTER_VERTICAL;
        ((ViewGroup) entryView).addView(viewGroup, lp);
    }

    public void setTextColor(final int color) {
        TextView toggleTitle = (TextView) findViewById(R.id.toggle_title);
        if (toggleTitle != null) {
            toggleTitle.setTextColor(color);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // entryView is null if this runs before initialize, such as during the superclass
        // constructor, so the check avoids a crash then.
        if (entryView != null) {
            entryView.setEnabled(enabled);
        }
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onClick(this);
        }
    }
}
