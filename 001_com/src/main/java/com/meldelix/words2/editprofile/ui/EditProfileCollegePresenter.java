/*
 * Presents the college row. On construction it reads a raw resource of college names, one per
 * line, sorts them and wraps them in an ArrayAdapter for the row's drop-down. validateCollege puts
 * the row in error when non-empty text is missing from that list, and isUpdated runs it before the
 * base comparison. showCollegeDialog shows a not-found dialog and clears the text.
 */
package com.meldelix.words2.editprofile.ui;


import com.meldelix.words2.ui.editprofile.navigation.EditProfileDialogNavigator;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.StreamUtils;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EditProfileCollegePresenter
  extends EditProfileBaseCellPresenter
  implements EditProfileCollegeViewHolder.Presenter
{

  private EditProfileDialogNavigator dialogNavigator;

  protected List<String> colleges;
  protected ArrayAdapter<String> adapter;

  @Inject
  public EditProfileCollegePresenter(
      final Words2ZTrackHelper trackHelper,
      final Words2Application app,
      final EditProfileDialogNavigator dialogNavigator,
      final ExceptionLogger exceptionLogger)
  {
    // The super constructor already sets the field and runs setupView; the helper fields are
    // assigned here because that constructor leaves them unset.
    super(ProfilesDefs.ProfileField.College, EditProfileCollegeViewHolder.class);

    this.trackHelper     = trackHelper;
    this.app             = app;
    this.dialogNavigator = dialogNavigator;
    this.exceptionLogger = exceptionLogger;
    this.profileField = ProfilesDefs.ProfileField.College;

    if (colleges == null)
    {
      colleges = new ArrayList<>();
    }
    else
    {
      colleges.clear();
    }

    try
    {
      InputStream inputStream = context.getResources().openRawResource(R.raw.colleges);
      String content = StreamUtils.readFully(inputStream);
      inputStream.close();

      // Splits on a newline with an optional carriage return and one optional space before it, so
      // both line-ending styles work; split drops trailing empty entries.
      for (String entry : content.split(" ?\\r?\\n"))
      {
          colleges.add(entry);
      }

      // Sorting is required because validateCollege uses binarySearch, which needs a list in
      // natural order.
      Collections.sort(colleges);
    }
    catch (IOException exception)
    {
      // On a read failure the error is logged and the list keeps whatever was added, possibly
      // nothing; with an empty list, any non-empty text fails validation.
      this.exceptionLogger.caughtException(exception);
    }

    adapter = new ArrayAdapter<>(context, R.layout.profile_drop_down_entry, colleges);
  }

  @Override
  public ArrayAdapter<String> getArrayAdapter()
  {
    return adapter;
  }

  @Override
  public void showCollegeDialog()
  {
    // Only the message and the try-again button text are supplied; a positive click is logged, and
    // the other callbacks do nothing.
    BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(null, null, null, 0, context.getResources().getString(R.string.profile_edit_college_not_found_message), context.getResources().getString(R.string.dialog_try_again), null);
    dialogData.setFragmentDialogOnClickListener(new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener()
    {
      @Override
      public void onCancelled()
      {

      }

      @Override
      public void onNeutralClicked()
      {

      }

      @Override
      public void onNegativeClicked()
      {

      }

      @Override
      public void onPositiveClicked()
      {
        trackHelper.countFlowsProfile("edit_profile_screen", "clicked", "okay", null, null, null);
      }
    });

    dialogNavigator.execute(dialogData);

    trackHelper.countFlowsProfile("edit_profile_screen", "viewed", "not_approved_college", null, null, null);

    // The rejected name is cleared before updateCellSafe is called.
    text = "";

    updateCellSafe();
  }

  @Override
  public void validateCollege()
  {
    // Empty text counts as valid and is logged as an edit, just like a listed name; only the flag
    // is set, not errorMessage. Example: "Foo" not in the list gives a negative binarySearch
    // result, so the row goes into error.
    if (!TextUtils.isEmpty(text) && Collections.binarySearch(colleges, text.toString()) < 0)
    {
      inErrorState = true;
    }
    else
    {
      trackHelper.countFlowsProfile("edit_profile_screen", "edited", "college", getText(), null, null);
      inErrorState = false;
    }
  }

  @Override
  public boolean isUpdated() {
    validateCollege();

    return super.isUpdated();
  }
}
