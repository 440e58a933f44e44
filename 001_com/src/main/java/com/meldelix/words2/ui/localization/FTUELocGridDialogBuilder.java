/*
 * Builds a full-screen themed first-run dialog whose grid lets the user tick gameplay languages in
 * addition to a default language, and shares the choice through static state. getResult inflates
 * the grid only when an image id is set and drops the default language from the list. On the first
 * layout pass it preselects the user's already enabled languages and records them in
 * initialLanguages. getSelectedItems turns the grid's checked positions back into language
 * ordinals, with the default always set, so it only returns data after getResult has built a grid.
 * On back press, if the local user has no enabled languages yet, the handler saves a default and
 * an enabled list taken from initialLanguages, or from the default alone.
 */
package com.meldelix.words2.ui.localization;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.dialogs.Words2Dialog;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The static fields are shared by every instance, so the static getters report the grid and
 * languages of whichever dialog was built last.
 */
public class FTUELocGridDialogBuilder extends ConfirmationDialogBuilder implements IEventHandler
{
  /**
   * Set only when getResult inflates the grid; while it is null, getSelectedItems returns null.
   */
  static GridView localeGrid;
  /**
   * The language left out of the grid; getSelectedItems uses its ordinal as the point from which
   * positions shift up by one.
   */
  static Game.GameLanguage defaultLanguage;
  // Languages enabled for the user when the grid was first laid out
  static List<Game.GameLanguage> initialLanguages;
  /**
   * Set only in getResult and later read by the back-press handler, so it is null if back is
   * pressed before any dialog was built.
   */
  private Context context;

  public FTUELocGridDialogBuilder()
  {
    super();
    // Back presses reach onEventDispatched, which only saves languages if the user has none
    // enabled.
    EventBus.getInstance().registerEvent(Event.Type.APP_BACK_PRESSED, this);
  }

  public Dialog build()
  {
    return getResult();
  }

  @Override
  public Dialog getResult()
  {
    context = this.basicData.getContext();
    Dialog dialog = new Words2Dialog(context);
    // The no-title feature is requested before setContentView, because Android rejects window
    // feature requests once content has been added.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    dialog.setContentView(R.layout.dialog_themed_ftue);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    // A fully transparent window background lets the themed layout supply its own shape.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    TextView dialogTitle = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_title);

    if (this.basicData.getTitleTxt() != null)
    {
      dialogTitle.setText(this.basicData.getTitleTxt());
      dialogTitle.setVisibility(View.VISIBLE);
    }
    else
    {
      dialogTitle.setVisibility(View.GONE);
    }

    // Nothing beyond this check reads the image id; a nonzero value is what switches on the
    // language grid.
    if (this.basicData.getImage() != 0)
    {
      ViewStub stub = (ViewStub) dialog.findViewById(R.id.locale_gridview_stub);
      stub.inflate();
      localeGrid = (GridView) dialog.findViewById(R.id.dialog_locale_container);
      localeGrid.setVisibility(View.VISIBLE);
      localeGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
      // The default language is taken out so it is not offered as a choice; getSelectedItems adds
      // it back as selected.
      List<Game.GameLanguage> languageList = LocalizationManager.getAvailableGameplayLanguageList();
      defaultLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
      languageList.remove(defaultLanguage);
      LocalizationGridAdapter localizationListAdapter = new LocalizationGridAdapter(context, languageList);
      localizationListAdapter.setShowDefaultCheckbox(false);
      localeGrid.setAdapter(localizationListAdapter);
      // Consuming ACTION_MOVE stops drag scrolling of the grid, while down and up events return
      // false and still reach it, so taps keep working.
      localeGrid.setOnTouchListener(new View.OnTouchListener()
      {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
          if (event.getAction() == MotionEvent.ACTION_MOVE)
          {
            return true;
          }
          return false;
        }
      });

      // Preselection waits for a global layout so items are checked on a grid that has been laid
      // out. The listener removes itself only after a successful pass, so after a
      // UserNotFoundException it stays registered and runs again on the next layout.
      localeGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
      {
        @Override
        public void onGlobalLayout()
        {
          try
          {
            // track the MLGP state as out if not global english
            if (!LocalizationManager.isGlobalEnglishDevice())
            {
              Words2ZTrackHelper.getInstance().countMLGP_295_State("out");
            }

            // Also kept statically for getInitialLanguages and for the back-press fallback.
            initialLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(Words2Application.getInstance().getUserCenter().getUser());
            // preselect the user's initial languages other than the default language
            LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter) localeGrid.getAdapter();
            for (Game.GameLanguage initialLanguage : initialLanguages)
            {
              // The default language has no grid position, so it is skipped; any position outside
              // 0 to count minus one is skipped too.
              if (initialLanguage != defaultLanguage)
              {
                int position = localizationGridAdapter.getPositionOfLanguage(initialLanguage);
                if (position >= 0 && position < localizationGridAdapter.getCount())
                {
                  // The grid's checked state and the adapter's selection are set together,
                  // matching what a tap does.
                  localeGrid.setItemChecked(position, true);
                  localizationGridAdapter.toggleSelection(position);
                }
              }
            }
            UIUtils.removeOnGlobalLayoutListener(localeGrid.getViewTreeObserver(), this);
          }
          catch (UserNotFoundException e)
          {
            Words2Application.getInstance().caughtException(e);
          }
        }
      });

      localeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          // In CHOICE_MODE_MULTIPLE the grid already flips the checked state of the tapped
          // position, and this keeps the adapter's own selection in step with it.
          LocalizationGridAdapter adapter = (LocalizationGridAdapter) parent.getAdapter();
          if (null != adapter)
          {
            adapter.toggleSelection(position);
          }
        }
      });
    }

    String messagetxt = this.basicData.getMessagetxt();
    String negativetxt = this.basicData.getNegativetxt();
    String neutraltxt = this.basicData.getNeutraltxt();
    String positivetxt = this.basicData.getPositivetxt();

    TextView textViewDialogMessage = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_message);
    textViewDialogMessage.setText(messagetxt);

    Button negativeButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_negative);
    // Each button is shown only when its text is set, and its listener is given the dialog before
    // it is attached.
    if (negativetxt != null)
    {
      negativeButton.setText(negativetxt);
      negativeButton.setVisibility(Button.VISIBLE);
      this.negativeListener.setDialog(dialog);
      negativeButton.setOnClickListener(this.negativeListener);
    }
    else
    {
      negativeButton.setVisibility(Button.GONE);
    }
    View negativeDivider = dialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
    if (negativeDivider != null)
    {
      // A divider shows only between two visible buttons. For example, with negative and positive
      // text but no neutral text, the negative divider shows and the neutral divider is hidden.
      negativeDivider.setVisibility(negativetxt != null && (neutraltxt != null || positivetxt != null) ? View.VISIBLE : View.GONE);
    }

    Button neutralButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_neutral);
    if (neutraltxt != null)
    {
      neutralButton.setText(neutraltxt);
      neutralButton.setVisibility(Button.VISIBLE);
      this.neutralListener.setDialog(dialog);
      neutralButton.setOnClickListener(this.neutralListener);
    }
    else
    {
      neutralButton.setVisibility(Button.GONE);
    }
    View neutralDivider = dialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
    if (neutralDivider != null)
    {
      neutralDivider.setVisibility(neutraltxt != null && positivetxt != null ? View.VISIBLE : View.GONE);
    }

    Button positiveButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_positive);
    if (positivetxt != null)
    {
      positiveButton.setText(positivetxt);
      positiveButton.setVisibility(Button.VISIBLE);
      this.positiveListener.setDialog(dialog);
      positiveButton.setOnClickListener(this.positiveListener);
    }
    else
    {
      positiveButton.setVisibility(Button.GONE);
      // The positive listener gets the dialog even when its button is hidden.
      this.positiveListener.setDialog(dialog);
    }

    this.dialog = dialog;

    // log time stamp view for FTUE language selection
    Words2Application.getInstance().getUserCenter().getUserPreferences().logMultiLanguageFTUEViewedTimeStamp(Words2Application.getInstance().getClientServerAdjustedTime());

    return dialog;
  }

  /**
   * Example: with a default ordinal of 2, checked grid positions 0 and 2 become keys 0 and 3, and
   * key 2 is then added as true.
   */
  public static SparseBooleanArray getSelectedItems()
  {
    if (localeGrid != null)
    {
      // The array can hold positions that were unchecked, with the value false, and these are
      // copied across as false.
      SparseBooleanArray selectedItems = localeGrid.getCheckedItemPositions();
      SparseBooleanArray adjustedList = new SparseBooleanArray();
      // The default language is not in the grid, so grid positions are mapped back to language ordinals.
      for (int i = 0; i < selectedItems.size(); i++)
      {
        int key = selectedItems.keyAt(i);
        boolean selected = selectedItems.get(key);

        // All items at or after the default language are shifted by one
        if (key >= defaultLanguage.ordinal())
        {
          key++;
        }
        adjustedList.put(key, selected);
      }
      // Make sure the default language item is always selected
      adjustedList.put(defaultLanguage.ordinal(), true);
      return adjustedList;
    }
    return null;
  }

  /**
   * Null until the first layout pass of a built grid has succeeded.
   */
  public static List<Game.GameLanguage> getInitialLanguages()
  {
    return initialLanguages;
  }

  @Override
  public void onEventDispatched(Event<Event.Type> event)
  {
    switch (event.getEventType())
    {
      case APP_BACK_PRESSED:
        ArrayList<String> validLanguages = new ArrayList<>();
        // Runs only while the local user has no enabled languages, so a back press after languages
        // were saved changes nothing.
        if (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0)
        {
          Game.GameLanguage defaultLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
          // initialLanguages is only set by the layout pass, so before the grid was laid out it is
          // null and only the default language is used.
          if (initialLanguages == null || initialLanguages.size() == 0)
          {
            validLanguages.add(defaultLanguage.toLanguageCode());
          }
          else
          {
            // Every initial language is enabled, including the default if it is among them.
            for (int i = 0; i < initialLanguages.size(); i++)
            {
              validLanguages.add(initialLanguages.get(i).toLanguageCode());
            }
            // This local variable shadows the static field, so the value stored by getResult is
            // left as it was.
            defaultLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
            // Without a supported default, fall back to the first initial language
            if (defaultLanguage == null || defaultLanguage == Game.GameLanguage.UNSUPPORTED)
            {
              defaultLanguage = initialLanguages.get(0);
            }
          }
          try
          {
            // If there is no user, none of these three calls runs and the exception is only
            // reported.
            Words2Application.getInstance().getUserCenter().getUser().setIsInInitialLanguageSelection(false);
            LocalizationManager.setDefaultLanguage(context, defaultLanguage);
            LocalizationManager.setEnabledLanguages(context, validLanguages);
          }
          catch (UserNotFoundException e)
          {
            Words2Application.getInstance().caughtException(e);
          }
        }
        break;
      default:
        break;
    }
  }
}
