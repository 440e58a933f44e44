package com.meldelix.words2.common.recyclerview;

import com.meldelix.words2.base.uistring.UIString;

/**
 * Presenter for a TextDescriptionViewHolder
 */
public class TextDescriptionPresenter extends RecyclerViewPresenter<Void> implements TextDescriptionViewHolder.Presenter {

    private UIString text;
    private TextDescriptionViewHolder.Alignment textAlignment;

    /**
     * Construct a new TextDescriptionPresenter with left-aligned text
     */
    public TextDescriptionPresenter() {
        super(TextDescriptionViewHolder.class);
        // Left is the default so getTextAlignment never returns null from this constructor.
        textAlignment = TextDescriptionViewHolder.Alignment.LEFT;
    }

    /**
     * Construct a new TextDescriptionPresenter with the specified alignment
     * @param textAlignment  Text alignment
     */
    public TextDescriptionPresenter(TextDescriptionViewHolder.Alignment textAlignment) {
        super(TextDescriptionViewHolder.class);
        this.textAlignment = textAlignment;
    }

    /**
     * No cell refresh here; callers must trigger an update for a bound view to show the change.
     */
    protected void setText(UIString newText) {
        this.text = newText;
    }

    @Override
    public UIString getText() {
        return text;
    }

    @Override
    public TextDescriptionViewHolder.Alignment getTextAlignment() {
        return textAlignment;
    }
}
