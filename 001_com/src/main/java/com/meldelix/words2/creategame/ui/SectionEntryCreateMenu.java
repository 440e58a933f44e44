/*
 * Builds one entry of the create-game menu as a FrameLayout. It inflates a phone or tablet layout
 * into itself, caches the icon, text, button, ribbon and badge child views, then fills the icon
 * and texts from the CreateGameEntry XML attributes. Setters let code change the texts and the
 * badge count after inflation.
 */
package com.meldelix.words2.creategame.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class SectionEntryCreateMenu extends FrameLayout {
    private Button button;
    protected ImageView iconView;
    private TextView mainTextView;
    private ImageView ribbonView;
    private TextView subTextView;
    private TextView badgeView;

    public SectionEntryCreateMenu(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateViews(context);
        initAttributes(context, attributeSet);
    }

    public SectionEntryCreateMenu(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflateViews(context);
        initAttributes(context, attributeSet);
    }

    private void inflateViews(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        // The tablet flag is read from the application singleton, so the layout is chosen once at
        // inflation; if a layout lacks one of the ids looked up below, that field stays null.
        if (Words2Application.getInstance().isTablet()) {
            from.inflate(R.layout.create_section_entry_tablet, this);
        } else {
            from.inflate(R.layout.create_section_entry, this);
        }
        this.iconView = (ImageView) findViewById(R.id.imageview_creategame_entry_icon);
        this.mainTextView = (TextView) findViewById(R.id.textview_creategame_entry_main);
        this.subTextView = (TextView) findViewById(R.id.textview_creategame_entry_sub);
        this.button = (Button) findViewById(R.id.button_creategame_entry);
        this.ribbonView = (ImageView) findViewById(R.id.imageview_creategame_entry_ribbon);
        this.badgeView = (TextView) findViewById(R.id.textview_creategame_badge);
    }

    protected void initAttributes(Context context, AttributeSet attributeSet) {
        // getResourceId falls back to 0 when entry_icon is unset, and getString returns null for a
        // missing text; the TypedArray is recycled only after every value is read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CreateGameEntry);
        this.iconView.setImageResource(obtainStyledAttributes.getResourceId(R.styleable.CreateGameEntry_entry_icon, 0));
        setMainText(obtainStyledAttributes.getString(R.styleable.CreateGameEntry_main_text));
        setSubText(obtainStyledAttributes.getString(R.styleable.CreateGameEntry_sub_text));
        setButtonText(obtainStyledAttributes.getString(R.styleable.CreateGameEntry_button_text));
        obtainStyledAttributes.recycle();
    }

    /**
     * This code-only constructor inflates the views but reads no attributes, so the icon and texts
     * keep whatever the layout supplies until the setters are called.
     */
    public SectionEntryCreateMenu(Context context) {
        super(context);
        inflateViews(context);
    }

    public void setBadgeCount(int i) {
        // 8 and 0 are View.GONE and View.VISIBLE, so a count of 0 hides the badge and a count of 3
        // shows it with the text "3".
        this.badgeView.setVisibility(i == 0 ? 8 : 0);
        if (i > 0) {
            this.badgeView.setText(Integer.toString(i));
        }
    }

    public void setMainText(String str) {
        this.mainTextView.setText(str);
    }

    public void setSubText(String str) {
        this.subTextView.setText(str);
    }

    public void setButtonText(String str) {
        this.button.setText(str);
    }
}
