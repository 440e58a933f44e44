package com.chartboost.heliumsdk.impl;

import com.appboy.models.cards.Card;
import com.appboy.ui.AppboyFeedFragment;

import java.util.Comparator;

/**
 * Sorts cards so that highlighted ones come after the rest; the order within each group is left as
 * is.
 */
public final class CardHighlightComparator implements Comparator {
    public static final CardHighlightComparator INSTANCE = new CardHighlightComparator();

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        Card card = (Card) left;
        Card other = (Card) right;
        // The value is not used; only the static field is read
        String tag = AppboyFeedFragment.TAG;
        // Highlighted cards sort after the others
        return card.isIndicatorHighlighted() == other.isIndicatorHighlighted() ? 0
                : card.isIndicatorHighlighted() ? 1 : -1;
    }
}
