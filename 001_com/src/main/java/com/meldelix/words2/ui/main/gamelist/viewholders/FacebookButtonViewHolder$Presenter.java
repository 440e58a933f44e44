/*
 * Supplies the button's title text and handles its click.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

public interface FacebookButtonViewHolder$Presenter {
    String getTitleString();

    void onFacebookButtonClicked();
}
