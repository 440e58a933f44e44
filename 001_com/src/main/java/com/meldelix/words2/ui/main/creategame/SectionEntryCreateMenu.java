/*
 * A FrameLayout that inflates one create-game entry row and keeps references to its icon, texts,
 * button, ribbon and badge. It chooses the tablet or phone layout from the application's isTablet
 * flag. Constructors that receive XML attributes then fill the icon and three texts from the
 * CreateGameEntry styleable, while the one-argument constructor leaves them for the setters.
 * initViews must run first, because initAttributes and every setter write to the views it looks
 * up.
 */
package com.meldelix.words2.ui.main.creategame;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class SectionEntryCreateMenu extends FrameLayout
{
    protected ImageView icon;
    private TextView mainText;
    private TextView subText;
    private Button button;
    private ImageView ribbon;
    private TextView badge;

    public SectionEntryCreateMenu(Context context)
    {
        super(context);
        initViews(context);
    }

    /**
     * Sets the badge count to the proper badge icon.
     */
    public void setBadgeCount(int count)
    {
        // Zero hides the badge and a positive count shows it with that number; a negative count
        // makes it visible but keeps the earlier text.
        badge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count > 0)
        {
            badge.setText(Integer.toString(count));
        }
    }

    private void initViews(Context context)
    {
        // The lookups below use the same six ids for either layout, so both layouts need them.
        if (Words2Application.getInstance().isTablet())
        {
            LayoutInflater.from(context).inflate(R.layout.create_section_entry_tablet, this);
        }
        else
        {
            LayoutInflater.from(context).inflate(R.layout.create_section_entry, this);
        }

        icon = (ImageView) findViewById(R.id.imageview_creategame_entry_icon);
        mainText = (TextView) findViewById(R.id.textview_creategame_entry_main);
        subText = (TextView) findViewById(R.id.textview_creategame_entry_sub);
        button = (Button) findViewById(R.id.button_creategame_entry);
        ribbon = (ImageView) findViewById(R.id.imageview_creategame_entry_ribbon);
        badge = (TextView) findViewById(R.id.textview_creategame_badge);
    }

    protected void initAttributes(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreateGameEntry);

        // Absent string attributes come back as null and go straight to setText.
        icon.setImageResource(typedArray.getResourceId(R.styleable.CreateGameEntry_entry_icon, 0));
        setMainText(typedArray.getString(R.styleable.CreateGameEntry_main_text));
        setSubText(typedArray.getString(R.styleable.CreateGameEntry_sub_text));
        setButtonText(typedArray.getString(R.styleable.CreateGameEntry_button_text));

        // Returns the TypedArray to the framework; it must follow the last read.
        typedArray.recycle();
    }

    public SectionEntryCreateMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
        initAttributes(context, attrs);
    }

    public SectionEntryCreateMenu(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttributes(context, attrs);
    }

    public void setMainText(String text)
    {
        mainText.setText(text);
    }

    public void setSubText(String text)
    {
        subText.setText(text);
    }

    public void setButtonText(String text)
    {
        button.setText(text);
    }
}
