/*
 * Builds the create-game dialog, where one gameplay language is picked from a single-choice grid.
 * setOpponent sets the opponent and the all-languages flag, which getNormalResult reads, so it has
 * to be called before build or getResult. getResult returns the grid dialog unless the opponent
 * has no supported languages, in which case LocalizationManager supplies an upgrade-suggestion
 * dialog instead. The grid is filled from all gameplay languages, the opponent's languages or the
 * local user's languages. After the first layout the first entry is preselected, and
 * getSelectedLanguage later reads the checked position back. Title, message and buttons come from
 * the inherited basicData and listeners.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class CreateGameLocGridDialogBuilder extends ConfirmationDialogBuilder
{
    /**
     * Set only when the dialog is built with a non-zero image value; while it is null,
     * getSelectedLanguage returns UNSUPPORTED.
     */
    private GridView gridView;
    private User opponent;
    /**
     * True only after setOpponent receives no opponent and a user id of -1; the grid then lists
     * every available gameplay language.
     */
    private boolean useAllLanguages;
    
    public CreateGameLocGridDialogBuilder() {
        this.useAllLanguages = false;
    }
    
    public Dialog build() {
        return this.getResult();
    }
    
    @Override
    public Dialog getResult() {
        // Without an opponent, or with one whose languages are supported, the normal grid dialog
        // is built; the other result is also stored in the inherited dialog field.
        if (this.opponent == null) {
            return this.getNormalResult();
        }
        if (LocalizationManager.doesUserHaveSupportedLanguages(this.opponent)) {
            return this.getNormalResult();
        }
        return super.dialog = LocalizationManager.getSuggestLanguageUpgradeResult(super.basicData.getContext(), super.basicData.getTitleTxt(), false, this.opponent.getUserId());
    }
    
    public Dialog getNormalResult() {
        // Returns null when the user lookup below throws, and the inherited dialog field is not
        // updated in that case.
        final Context context = super.basicData.getContext();
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView adds content, so
        // this call has to stay ahead of it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.create_game_dialog_layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Run after setContentView so the window spans the full width and wraps its height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final TextView textView = (TextView)dialog.findViewById(R.id.textview_confirmation_dialog_title);
        dialog.findViewById(R.id.layout_confirmation_dialog_image).setVisibility(View.GONE);
        if (super.basicData.getTitleTxt() != null) {
            textView.setText(super.basicData.getTitleTxt());
            textView.setVisibility(View.VISIBLE);
        }
        else {
            textView.setVisibility(View.GONE);
        }
        // The image layout was just hidden, so the image value only decides whether the language
        // grid is inflated.
        if (super.basicData.getImage() != 0) {
            ((ViewStub)dialog.findViewById(R.id.locale_gridview_stub)).inflate();
            (this.gridView = (GridView)dialog.findViewById(R.id.dialog_locale_container)).setVisibility(View.VISIBLE);
            this.gridView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            List availableGameplayLanguageList;
            if (this.useAllLanguages) {
                availableGameplayLanguageList = LocalizationManager.getAvailableGameplayLanguageList();
            }
            else {
                try {
                    User user;
                    // Uses the opponent when one is set and otherwise the local user; the result
                    // is copied into a new ArrayList, so the English fallback below adds to a
                    // local list.
                    if (this.opponent != null) {
                        user = this.opponent;
                    }
                    else {
                        user = Words2Application.getInstance().getUserCenter().getUser();
                    }
                    availableGameplayLanguageList = new ArrayList<>(LocalizationManager.getSupportedEnabledLanguagesForUser(user));
                }
                catch (UserNotFoundException ex) {
                    Words2Application.getInstance().caughtException(ex);
                    return null;
                }
            }
            // An empty list gets English, so the grid always holds at least one entry and the
            // first-layout preselection has an item to check.
            if (availableGameplayLanguageList.size() <= 0) {
                availableGameplayLanguageList.add(GameLanguage.ENGLISH);
            }
            final LocalizationGridAdapter adapter = new LocalizationGridAdapter(context, availableGameplayLanguageList);
            adapter.setShowDefaultCheckbox(true);
            // The default position is the index of the local user's default language in the grid
            // list, or -1 when that language is not shown.
            adapter.setDefaultPosition(availableGameplayLanguageList.indexOf(LocalizationManager.getDefaultLanguageForLocalUser()));
            this.gridView.setAdapter(adapter);
            this.gridView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(final View view, final MotionEvent motionEvent) {
                    // Move events are consumed, so dragging does not scroll the grid, while taps
                    // still reach the item click listener.
                    return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
            this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // Runs once after the first layout, because the listener removes itself. If
                    // the adapter has no selection yet, position 0 is checked in the grid and
                    // selected in the adapter, so both states agree.
                    final LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter)CreateGameLocGridDialogBuilder.this.gridView.getAdapter();
                    if (CreateGameLocGridDialogBuilder.this.gridView.getCount() > 0 && !localizationGridAdapter.hasSelection()) {
                        CreateGameLocGridDialogBuilder.this.gridView.setSelection(0);
                        CreateGameLocGridDialogBuilder.this.gridView.setItemChecked(0, true);
                        localizationGridAdapter.select(0);
                    }
                    UIUtils.removeOnGlobalLayoutListener(CreateGameLocGridDialogBuilder.this.gridView.getViewTreeObserver(), this);
                }
            });
            this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(final AdapterView<?> listView, final View view, final int selection, final long id) {
                    // The single choice mode checks the tapped item in the grid; the adapter is
                    // told as well so its own selection stays in step.
                    listView.setSelection(selection);
                    final LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter)listView.getAdapter();
                    if (localizationGridAdapter != null) {
                        localizationGridAdapter.select(selection);
                    }
                }
            });
        }
        final String messagetxt = super.basicData.getMessagetxt();
        final String negativetxt = super.basicData.getNegativetxt();
        final String neutraltxt = super.basicData.getNeutraltxt();
        final String positivetxt = super.basicData.getPositivetxt();
        ((TextView)dialog.findViewById(R.id.textview_confirmation_dialog_message)).setText(messagetxt);
        // Each button is shown only when its text is non-null, and its inherited listener receives
        // the dialog before being attached.
        final Button button = (Button)dialog.findViewById(R.id.button_confirmation_dialog_negative);
        if (negativetxt != null) {
            button.setText(negativetxt);
            button.setVisibility(View.VISIBLE);
            super.negativeListener.setDialog(dialog);
            button.setOnClickListener(super.negativeListener);
        }
        else {
            button.setVisibility(View.GONE);
        }
        final View viewById = dialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
        if (viewById != null) {
            // The negative divider appears only when a negative button and at least one other
            // button are shown.
            viewById.setVisibility((negativetxt != null && (neutraltxt != null || positivetxt != null)) ? View.VISIBLE : View.GONE);
        }
        final Button button2 = (Button)dialog.findViewById(R.id.button_confirmation_dialog_neutral);
        if (neutraltxt != null) {
            button2.setText(neutraltxt);
            button2.setVisibility(View.VISIBLE);
            super.neutralListener.setDialog(dialog);
            button2.setOnClickListener(super.neutralListener);
        }
        else {
            button2.setVisibility(View.GONE);
        }
        final View viewById2 = dialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if (viewById2 != null) {
            // The neutral divider appears only when both neutral and positive buttons are shown.
            viewById2.setVisibility((neutraltxt != null && positivetxt != null) ? View.VISIBLE : View.GONE);
        }
        final Button button3 = (Button)dialog.findViewById(R.id.button_confirmation_dialog_positive);
        // The positive text colour is set even when the button ends up hidden.
        button3.setTextColor(context.getResources().getColor(R.color.theme_dialog_create_game_positive_button_text));
        if (positivetxt != null) {
            button3.setText(positivetxt);
            button3.setVisibility(View.VISIBLE);
            super.positiveListener.setDialog(dialog);
            button3.setOnClickListener(super.positiveListener);
        }
        else {
            button3.setVisibility(View.GONE);
            // The positive listener gets the dialog even with no positive button.
            super.positiveListener.setDialog(dialog);
        }
        return super.dialog = dialog;
    }
    
    public GameLanguage getSelectedLanguage() {
        // Gives UNSUPPORTED when no grid or adapter exists, the grid is empty, nothing is checked
        // (position -1), or the checked position is past the end. Otherwise it gives the adapter
        // item at the checked position.
        if (this.gridView == null) {
            return GameLanguage.UNSUPPORTED;
        }
        final LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter)this.gridView.getAdapter();
        if (localizationGridAdapter == null) {
            return GameLanguage.UNSUPPORTED;
        }
        final int count = localizationGridAdapter.getCount();
        final int checkedItemPosition = this.gridView.getCheckedItemPosition();
        if (count == 0 || count <= checkedItemPosition || checkedItemPosition == -1) {
            return GameLanguage.UNSUPPORTED;
        }
        return (GameLanguage)localizationGridAdapter.getItem(checkedItemPosition);
    }
    
    public void setOpponent(final User opponent, final long userId) {
        // A non-null opponent is used directly. A null opponent with id -1 switches to all
        // languages and leaves the stored opponent unchanged. Any other id is looked up, and a
        // failed lookup clears the opponent and reports the exception, so the local user's
        // languages are listed.
        if (opponent != null) {
            this.useAllLanguages = false;
            this.opponent = opponent;
        }
        else if (userId == -1L) {
            this.useAllLanguages = true;
        }
        else {
            this.useAllLanguages = false;
            try {
                this.opponent = Words2Application.getInstance().getUserCenter().getUser(userId);
            }
            catch (UserNotFoundException ex) {
                this.opponent = null;
                Words2Application.getInstance().caughtException(ex);
            }
        }
    }
}
