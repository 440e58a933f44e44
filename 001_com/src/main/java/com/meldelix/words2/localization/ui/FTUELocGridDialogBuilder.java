/*
 * Builds the first-run multi-language dialog: a multi-choice grid of gameplay languages without
 * the local user's first-run default language. After the first layout, the user's enabled
 * languages other than the default are pre-checked. The grid, the default language and the initial
 * languages are static, so the static getSelectedItems and getInitialLanguages read whatever the
 * most recently built dialog left there. Each builder registers for the back-press event in its
 * constructor. On that event, if the local user still has no enabled languages, it saves a default
 * language and an enabled list from the initial languages or the first-run default. Each call to
 * getResult also records when the dialog was viewed.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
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
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.ui.dialogs.BaseLocalizationGridDialog;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class FTUELocGridDialogBuilder extends ConfirmationDialogBuilder implements EventBus.IEventHandler
{
    /**
     * Removed from the grid list, so its ordinal is used to shift grid positions back to full
     * positions in getSelectedItems.
     */
    private static GameLanguage defaultLanguage;
    private static GridView gridView;
    /**
     * Null until the first layout callback succeeds; the back-press handler falls back to the
     * first-run default while it is null or empty.
     */
    private static List<GameLanguage> initialLanguages;
    /**
     * Set in getResult, and passed to LocalizationManager when the back-press event saves
     * languages.
     */
    private Context context;
    
    public FTUELocGridDialogBuilder() {
        EventBus.getInstance().registerEvent(Event.Type.APP_BACK_PRESSED_ON_FTUE_LOC_DIALOG, this);
    }
    
    public Dialog build() {
        return this.getResult();
    }
    
    @Override
    public Dialog getResult() {
        // Every call replaces the static grid and default language, so the static readers see only
        // the latest dialog.
        this.context = super.basicData.getContext();
        final Dialog dialog = new BaseLocalizationGridDialog(this.context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_themed_ftue);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        final TextView textView = (TextView)dialog.findViewById(R.id.textview_confirmation_dialog_title);
        if (super.basicData.getTitleTxt() != null) {
            textView.setText(super.basicData.getTitleTxt());
            textView.setVisibility(View.VISIBLE);
        }
        else {
            textView.setVisibility(View.GONE);
        }
        // The language grid is inflated only for a non-zero image value; otherwise the static grid
        // keeps its earlier value.
        if (super.basicData.getImage() != 0) {
            ((ViewStub)dialog.findViewById(R.id.locale_gridview_stub)).inflate();
            (FTUELocGridDialogBuilder.gridView = (GridView)dialog.findViewById(R.id.dialog_locale_container)).setVisibility(View.VISIBLE);
            // Multiple choice lets several languages be checked at once.
            FTUELocGridDialogBuilder.gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            final List<GameLanguage> availableGameplayLanguageList = LocalizationManager.getAvailableGameplayLanguageList();
            FTUELocGridDialogBuilder.defaultLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
            // The default language is left out of the grid, so it cannot be unchecked, and
            // getSelectedItems adds it back as selected.
            availableGameplayLanguageList.remove(FTUELocGridDialogBuilder.defaultLanguage);
            final LocalizationGridAdapter adapter = new LocalizationGridAdapter(this.context, availableGameplayLanguageList);
            adapter.setShowDefaultCheckbox(false);
            FTUELocGridDialogBuilder.gridView.setAdapter(adapter);
            FTUELocGridDialogBuilder.gridView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(final View view, final MotionEvent motionEvent) {
                    return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
            FTUELocGridDialogBuilder.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // Counts the tracking state only on devices that are not global English, then
                    // loads the user's enabled languages. Each of them other than the default is
                    // checked in both the grid and the adapter, and positions outside the grid are
                    // skipped. The listener is removed only when this succeeds; if the user lookup
                    // throws, the exception is reported and the callback runs again on the next
                    // layout.
                    try {
                        if (!LocalizationManager.isGlobalEnglishDevice()) {
                            Words2ZTrackHelper.getInstance().countMLGP_295_State("out");
                        }
                        FTUELocGridDialogBuilder.initialLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(Words2Application.getInstance().getUserCenter().getUser());
                        // pre-check the user's already enabled languages, except the default one
                        final LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter)FTUELocGridDialogBuilder.gridView.getAdapter();
                        for (final GameLanguage gameLanguage : FTUELocGridDialogBuilder.initialLanguages) {
                            if (gameLanguage != FTUELocGridDialogBuilder.defaultLanguage) {
                                final int positionOfLanguage = localizationGridAdapter.getPositionOfLanguage(gameLanguage);
                                if (positionOfLanguage < 0 || positionOfLanguage >= localizationGridAdapter.getCount()) {
                                    continue;
                                }
                                FTUELocGridDialogBuilder.gridView.setItemChecked(positionOfLanguage, true);
                                // Toggled once per pre-checked language, keeping the adapter's
                                // selection in step with the grid's checked state.
                                localizationGridAdapter.toggleSelection(positionOfLanguage);
                            }
                        }
                        UIUtils.removeOnGlobalLayoutListener(FTUELocGridDialogBuilder.gridView.getViewTreeObserver(), this);
                    }
                    catch (UserNotFoundException ex) {
                        Words2Application.getInstance().caughtException(ex);
                    }
                }
            });
            FTUELocGridDialogBuilder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(final AdapterView<?> listView, final View view, final int position, final long id) {
                    // The multi-choice grid flips the checked state by itself; the adapter is
                    // toggled so its selection follows.
                    final LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter)listView.getAdapter();
                    if (localizationGridAdapter != null) {
                        localizationGridAdapter.toggleSelection(position);
                    }
                }
            });
        }
        final String messagetxt = super.basicData.getMessagetxt();
        final String negativetxt = super.basicData.getNegativetxt();
        final String neutraltxt = super.basicData.getNeutraltxt();
        final String positivetxt = super.basicData.getPositivetxt();
        ((TextView)dialog.findViewById(R.id.textview_confirmation_dialog_message)).setText(messagetxt);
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
            viewById2.setVisibility((neutraltxt != null && positivetxt != null) ? View.VISIBLE : View.GONE);
        }
        final Button button3 = (Button)dialog.findViewById(R.id.button_confirmation_dialog_positive);
        if (positivetxt != null) {
            button3.setText(positivetxt);
            button3.setVisibility(View.VISIBLE);
            super.positiveListener.setDialog(dialog);
            button3.setOnClickListener(super.positiveListener);
        }
        else {
            button3.setVisibility(View.GONE);
            super.positiveListener.setDialog(dialog);
        }
        super.dialog = dialog;
        // Records the first-run view time from the client-server adjusted clock each time the
        // dialog is built.
        Words2Application.getInstance().getUserCenter().getUserPreferences().logMultiLanguageFTUEViewedTimeStamp(Words2Application.getInstance().getClientServerAdjustedTime());
        return dialog;
    }
    
    /**
     * Maps grid positions back to positions that include the default language,
     * which is left out of the grid, and marks the default language as selected.
     */
    public static SparseBooleanArray getSelectedItems() {
        // Returns null when no grid has been built. The shift assumes the grid lists languages in
        // ordinal order with only the default removed. Example: with a default ordinal of 2, grid
        // positions 0, 1, 2 and 3 become 0, 1, 3 and 4, and position 2 is set true. Unchecked
        // entries reported by the grid are copied with their false values.
        if (FTUELocGridDialogBuilder.gridView != null) {
            final SparseBooleanArray checkedItemPositions = FTUELocGridDialogBuilder.gridView.getCheckedItemPositions();
            final SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
            for (int i = 0; i < checkedItemPositions.size(); ++i) {
                int position = checkedItemPositions.keyAt(i);
                final boolean value = checkedItemPositions.get(position);
                if (position >= FTUELocGridDialogBuilder.defaultLanguage.ordinal()) {
                    ++position;
                }
                sparseBooleanArray.put(position, value);
            }
            sparseBooleanArray.put(FTUELocGridDialogBuilder.defaultLanguage.ordinal(), true);
            return sparseBooleanArray;
        }
        return null;
    }
    
    /**
     * Returns the list loaded by the most recent layout callback, or null if none has run.
     */
    public static List<GameLanguage> getInitialLanguages() {
        return FTUELocGridDialogBuilder.initialLanguages;
    }
    
    @Override
    public void onEventDispatched(final Event event) {
        // Acts only when the local user has no enabled languages. The enabled list becomes the
        // initial languages' codes, or only the first-run default's code when none were loaded.
        // The first-run default is also the default language, unless it is null or UNSUPPORTED, in
        // which case the first initial language is used. The default language is set before the
        // enabled list is stored.
        switch (event.getEventType()) {
            case APP_BACK_PRESSED_ON_FTUE_LOC_DIALOG: {
                final ArrayList<String> list = new ArrayList<String>();
                if (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0) {
                    GameLanguage gameLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
                    if (FTUELocGridDialogBuilder.initialLanguages == null || FTUELocGridDialogBuilder.initialLanguages.size() == 0) {
                        list.add(gameLanguage.toLanguageCode());
                    }
                    else {
                        for (int i = 0; i < FTUELocGridDialogBuilder.initialLanguages.size(); ++i) {
                            list.add(FTUELocGridDialogBuilder.initialLanguages.get(i).toLanguageCode());
                        }
                        gameLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
                        if (gameLanguage == null || gameLanguage == GameLanguage.UNSUPPORTED) {
                            gameLanguage = FTUELocGridDialogBuilder.initialLanguages.get(0);
                        }
                    }
                    LocalizationManager.setDefaultLanguage(this.context, gameLanguage);
                    LocalizationManager.setEnabledLanguages(this.context, list);
                    break;
                }
                break;
            }
            default:
                break;
        }
    }
}
