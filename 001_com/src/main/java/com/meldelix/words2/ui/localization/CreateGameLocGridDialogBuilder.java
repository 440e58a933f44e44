/*
 * Builds the create-game dialog, with an optional language grid, on top of
 * ConfirmationDialogBuilder's title, message and three buttons. setOpponent must be called first:
 * it sets opponent and showAllLanguages, which getResult uses to choose between this dialog and
 * the language-upgrade suggestion, and which getNormalResult uses to pick the languages listed.
 * The three listener classes attached to localeGrid keep the adapter's selection and the grid's
 * checked item in step, and getSelectedLanguage later reads the checked item back.
 */
package com.meldelix.words2.ui.localization;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.meldelix.wfframework.datamodel.Game$GameLanguage;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class CreateGameLocGridDialogBuilder extends ConfirmationDialogBuilder {
    /**
     * Package-private so the listener classes can reach it; set only when getNormalResult inflates
     * the grid, so it stays null when basicData's image is zero.
     */
    GridView localeGrid;
    private User opponent;

    // Set when no opponent is given, so every available gameplay language is offered.
    private boolean showAllLanguages = false;

    public Dialog build() {
        return getResult();
    }

    @Override // com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder
    public Dialog getResult() {
        // Falls back to the upgrade suggestion only when an opponent is set and has no supported
        // languages; that dialog is also kept in this.dialog, as getNormalResult does for its own.
        return this.opponent == null ? getNormalResult() : LocalizationManager.doesUserHaveSupportedLanguages(this.opponent) ? getNormalResult() : (this.dialog = LocalizationManager.getSuggestLanguageUpgradeResult(this.basicData.getContext(), this.basicData.getTitleTxt(), false, this.opponent.getUserId()));
    }

    public Dialog getNormalResult() {
        final Context context = this.basicData.getContext();
        final Dialog dialog = new Dialog(context);
        // No-title feature and fullscreen flag; requestFeature must run before setContentView,
        // which Android enforces by throwing.
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setFlags(1024, 1024);
        dialog.setContentView(R.layout.create_game_dialog_layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(-1, -2);
        TextView textView = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_title);
        dialog.findViewById(R.id.layout_confirmation_dialog_image).setVisibility(8);
        if (this.basicData.getTitleTxt() != null) {
            textView.setText(this.basicData.getTitleTxt());
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
        // The image value acts only as a switch for the grid here; without it no languages are
        // offered and getSelectedLanguage returns UNSUPPORTED.
        if (this.basicData.getImage() != 0) {
            ((ViewStub) dialog.findViewById(R.id.locale_gridview_stub)).inflate();
            this.localeGrid = (GridView) dialog.findViewById(R.id.dialog_locale_container);
            this.localeGrid.setVisibility(0);
            this.localeGrid.setChoiceMode(1);
            List<Game$GameLanguage> arrayList;
            if (this.showAllLanguages) {
                arrayList = LocalizationManager.getAvailableGameplayLanguageList();
            } else {
                try {
                    // The opponent's languages are listed when one is set, otherwise the local
                    // user's; copying into an ArrayList lets ENGLISH be added below.
                    arrayList = new ArrayList(LocalizationManager.getSupportedEnabledLanguagesForUser(this.opponent != null ? this.opponent : Words2Application.getInstance().getUserCenter().getUser()));
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                    // Returning null means build and getResult can yield no dialog, so callers
                    // must check for null before showing it.
                    return null;
                }
            }
            // An empty list becomes just ENGLISH, so the grid always has at least one item for the
            // layout listener to select.
            if (arrayList.size() <= 0) {
                arrayList.add(Game$GameLanguage.ENGLISH);
            }
            LocalizationGridAdapter localizationGridAdapter = new LocalizationGridAdapter(context, arrayList);
            localizationGridAdapter.setShowDefaultCheckbox(true);
            // The default position is the default language's index in the list, or -1 when the
            // list does not hold it.
            localizationGridAdapter.setDefaultPosition(arrayList.indexOf(LocalizationManager.getDefaultLanguageForLocalUser()));
            this.localeGrid.setAdapter(localizationGridAdapter);
            this.localeGrid.setOnTouchListener(new CreateGameLocGridDialogBuilder$1(this));
            this.localeGrid.getViewTreeObserver().addOnGlobalLayoutListener(new CreateGameLocGridDialogBuilder$2(this));
            this.localeGrid.setOnItemClickListener(new CreateGameLocGridDialogBuilder$3(this));
        }
        String messagetxt = this.basicData.getMessagetxt();
        String negativetxt = this.basicData.getNegativetxt();
        String neutraltxt = this.basicData.getNeutraltxt();
        String positivetxt = this.basicData.getPositivetxt();
        ((TextView) dialog.findViewById(R.id.textview_confirmation_dialog_message)).setText(messagetxt);
        Button button = (Button) dialog.findViewById(R.id.button_confirmation_dialog_negative);
        if (negativetxt != null) {
            button.setText(negativetxt);
            button.setVisibility(0);
            this.negativeListener.setDialog(dialog);
            button.setOnClickListener(this.negativeListener);
        } else {
            button.setVisibility(8);
        }
        View findViewById = dialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
        if (findViewById != null) {
            // Shown only between a negative button and at least one more button: negative plus
            // positive shows it, while negative alone or neutral plus positive hides it.
            findViewById.setVisibility((negativetxt == null || (neutraltxt == null && positivetxt == null)) ? 8 : 0);
        }
        Button button2 = (Button) dialog.findViewById(R.id.button_confirmation_dialog_neutral);
        if (neutraltxt != null) {
            button2.setText(neutraltxt);
            button2.setVisibility(0);
            this.neutralListener.setDialog(dialog);
            button2.setOnClickListener(this.neutralListener);
        } else {
            button2.setVisibility(8);
        }
        View findViewById2 = dialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if (findViewById2 != null) {
            // Shown only when both neutral and positive buttons are present.
            findViewById2.setVisibility((neutraltxt == null || positivetxt == null) ? 8 : 0);
        }
        Button button3 = (Button) dialog.findViewById(R.id.button_confirmation_dialog_positive);
        button3.setTextColor(context.getResources().getColor(R.color.theme_dialog_create_game_positive_button_text));
        if (positivetxt != null) {
            button3.setText(positivetxt);
            button3.setVisibility(0);
            this.positiveListener.setDialog(dialog);
            button3.setOnClickListener(this.positiveListener);
        } else {
            button3.setVisibility(8);
            // The positive listener gets the dialog even with its button hidden, unlike the
            // negative and neutral listeners.
            this.positiveListener.setDialog(dialog);
        }
        this.dialog = dialog;
        return dialog;
    }

    /**
     * Reads the grid's checked position, not the adapter's selection; UNSUPPORTED covers no grid,
     * no adapter, an empty list, nothing checked (-1) or a position past the end, e.g. count 3
     * with position 3.
     */
    public Game$GameLanguage getSelectedLanguage() {
        if (this.localeGrid == null) {
            return Game$GameLanguage.UNSUPPORTED;
        }
        LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter) this.localeGrid.getAdapter();
        if (localizationGridAdapter == null) {
            return Game$GameLanguage.UNSUPPORTED;
        }
        int count = localizationGridAdapter.getCount();
        int checkedItemPosition = this.localeGrid.getCheckedItemPosition();
        return (count == 0 || count <= checkedItemPosition || checkedItemPosition == -1) ? Game$GameLanguage.UNSUPPORTED : (Game$GameLanguage) localizationGridAdapter.getItem(checkedItemPosition);
    }

    /**
     * A non-null user wins; userId -1 with no user offers all languages; any other id is looked
     * up, and a failed lookup leaves opponent null with showAllLanguages false, so the dialog
     * lists the local user's languages.
     */
    public void setOpponent(User user, long userId) {
        if (user != null) {
            this.showAllLanguages = false;
            this.opponent = user;
        } else if (userId == -1) {
            this.showAllLanguages = true;
        } else {
            this.showAllLanguages = false;
            try {
                this.opponent = Words2Application.getInstance().getUserCenter().getUser(userId);
            } catch (UserNotFoundException e) {
                this.opponent = null;
                Words2Application.getInstance().caughtException(e);
            }
        }
    }
}
