/*
 * Row presenter that holds a UIString and an alignment for TextDescriptionViewHolder; it uses no
 * interactor, hence the Void type parameter.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.wwf3.base.uistring.UIString;

public class TextDescriptionPresenter extends RecyclerViewPresenter<Void> implements TextDescriptionViewHolder.Presenter {
    public UIString text;
    public TextDescriptionViewHolder.Alignment alignment;

    public TextDescriptionPresenter() {
        super(TextDescriptionViewHolder.class);
        // Alignment defaults to LEFT, and text stays null until setText is called.
        this.alignment = TextDescriptionViewHolder.Alignment.LEFT;
    }

    public TextDescriptionPresenter(TextDescriptionViewHolder.Alignment alignment) {
        super(TextDescriptionViewHolder.class);
        this.alignment = alignment;
    }

    @Override
    public UIString getText() {
        return text;
    }

    @Override
    public TextDescriptionViewHolder.Alignment getTextAlignment() {
        return alignment;
    }

    public void setText(UIString text) {
        // Takes effect only when the holder next runs bindPresenterData and reads getText.
        this.text = text;
    }
}
