/*
 * An FTUE row that offers a Facebook connect instead of a game. It has no user, so it shows the
 * placeholder state, and its button tap goes to the Interactor's onFacebookClicked.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.wwf3.R;

public class W3FTUEFacebookCellPresenter extends W3FTUECellPresenter
{
    public W3FTUEFacebookCellPresenter()
    {
        super();
        this.buttonString = context.getString(R.string.ftue_connect);
        // Positive ids, so the view holder applies both the colour and the background.
        this.buttonTextColor = R.color.auth_button_facebook_text_color;
        this.buttonDrawable = R.drawable.button_blank_blue;
    }

    @Override
    public void onRightButtonClicked()
    {
        Interactor interactor = getInteractor();
        if(interactor != null) {
            interactor.onFacebookClicked();
        }
    }
}
