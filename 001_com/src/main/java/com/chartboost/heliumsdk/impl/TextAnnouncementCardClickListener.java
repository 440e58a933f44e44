/*
 * Click handler bound to one text announcement card and its view. A click passes the view's
 * mContext, mCardAction and TAG, plus the card, to handleCardClick, and ignores the clicked View
 * argument.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.appboy.models.cards.TextAnnouncementCard;
import com.appboy.ui.widget.TextAnnouncementCardView;

public final class TextAnnouncementCardClickListener implements View.OnClickListener {

    public final TextAnnouncementCardView cardView;
    public final TextAnnouncementCard card;

    public TextAnnouncementCardClickListener(TextAnnouncementCardView cardView, TextAnnouncementCard card) {
        this.cardView = cardView;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        cardView.handleCardClick(this.cardView.mContext, card, this.cardView.mCardAction, TextAnnouncementCardView.TAG);
    }
}
