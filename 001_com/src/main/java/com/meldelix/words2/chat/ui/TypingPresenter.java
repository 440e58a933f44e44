/*
 * Pairs a row's panel data with TypingViewHolder and adds nothing to the base presenter.
 */
package com.meldelix.words2.chat.ui;

public class TypingPresenter
        extends ChatRecyclerViewPresenter
        implements TypingViewHolder.Presenter {

    public TypingPresenter(ChatPanelData data) {
        super(TypingViewHolder.class, data);
    }
}
