/*
 * Backs one row of the edit-profile list. The presenter holds the row's profile field, its
 * baseline and current text, hint, error state and icon; the view holder reads these when binding
 * and reports text edits and focus changes back. The profile field selects the hint, background,
 * spacer, analytics label and whether the row is validated. Only Email is validated, first by a
 * format check and then by a required check. setProfileField, or the field-taking constructor,
 * must run before any of these switches, and setOriginalText sets the baseline that isUpdated and
 * check compare against.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.ui.AbstractValidator;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditProfileBaseCellPresenter extends RecyclerViewPresenter<EditProfileBaseCellPresenter.Interactor> implements EditProfileBaseCellViewHolder.Presenter
{
  /**
   * Callbacks a screen can implement for this row; nothing in this class calls them.
   */
  public interface Interactor
  {
    String getZip();

    boolean shouldShowGenderPickerDialog();

    boolean shouldShowCountryPickerDialog();

    void setGender(String gender);

    void dismissDialog();

    void enableOrDisableSaveAction();

    void showProgressSpinner();

    void dismissProgressSpinner();
  }

  protected Words2Application app;
  protected Words2ZTrackHelper trackHelper;
  protected ExceptionLogger exceptionLogger;

  protected String text;
  protected String originalText;
  /**
   * Copy of text taken when an error is set through setErrorState; validateField uses it to keep
   * that error while the text has not changed.
   */
  protected String textOnError;

  protected Drawable drawable;

  protected boolean inErrorState    = false;
  /**
   * Starts false, so the bound edit text stays disabled until setInteractable is called.
   */
  protected boolean interactable;

  protected CharSequence errorMessage;

  // Internationalization
  protected String                    hint;
  /**
   * Selects every per-row behaviour below; switching on a null enum throws NullPointerException,
   * so it must be set before those methods run.
   */
  protected ProfilesDefs.ProfileField profileField;

  // Validators
  private EmailValidator    emailValidator;
  private RequiredValidator requiredValidator;

  /**
   * For RecyclerView
   */
  @Inject
  public EditProfileBaseCellPresenter(
      final Words2ZTrackHelper trackHelper,
      final ExceptionLogger exceptionLogger)
  {
    super(EditProfileBaseCellViewHolder.class);

    this.trackHelper     = trackHelper;
    this.exceptionLogger = exceptionLogger;

    // Validators capture EditProfileBaseCellPresenter.this.context as it is at construction time; this injected constructor never
    // sets profileField, so setProfileField must run before any method that switches on it.
    emailValidator    = new EmailValidator(EditProfileBaseCellPresenter.this.context);
    requiredValidator = new RequiredValidator(EditProfileBaseCellPresenter.this.context);
  }

  /**
   * For RecyclerView
   */
  public EditProfileBaseCellPresenter(ProfilesDefs.ProfileField profileField, Class viewHolderClass)
  {
    // Unlike the injected constructor, this one creates no validators and sets none of the helper
    // fields; subclasses assign those themselves.
    super(viewHolderClass);

    this.profileField = profileField;

    setupView();
  }

  /**
   * Call before the row is bound, because every switch reads profileField; it also refreshes the
   * hint.
   */
  public void setProfileField(ProfilesDefs.ProfileField profileField)
  {
    this.profileField = profileField;

    setupView();
  }

  public ProfilesDefs.ProfileField getProfileField()
  {
    return profileField;
  }

  public void setupView()
  {
    // Only FirstName, LastName and Email set a hint; every other field leaves hint unchanged,
    // which is null unless it was set before.
    switch (profileField)
    {
      default:
      case UserName:
      case Gender:
      case Country:
        break;
      case FirstName:
        hint = EditProfileBaseCellPresenter.this.context.getString(R.string.profile_edit_hint_first);
        break;
      case LastName:
        hint = EditProfileBaseCellPresenter.this.context.getString(R.string.profile_edit_hint_last);
        break;
      case Email:
        hint = EditProfileBaseCellPresenter.this.context.getString(R.string.profile_edit_hint_email);
        break;
    }
  }

  /**
   * Sets the baseline and the current text together, so isUpdated returns false until the text is
   * edited.
   */
  public void setOriginalText(String text)
  {
    originalText = text;
    this.text    = text;
  }

  @Override
  public void setNewText(String text)
  {
    this.text = text;
  }

  @Override
  public String getText()
  {
    return text;
  }

  @Override
  public String getHint()
  {
    return hint;
  }

  /**
   * Clearing only resets the flag; the message, icon and text snapshot stay until they are
   * replaced. Setting an error snapshots the current text, so the next validateField keeps this
   * error, and loads the red icon.
   */
  public void setErrorState(boolean errorState, CharSequence message)
  {
    inErrorState = errorState;

    if (inErrorState)
    {
      textOnError  = text;
      this.errorMessage = message;
      setDrawable(false);
    }
  }

  @Override
  public boolean isInErrorState()
  {
    return inErrorState;
  }

  public void setDrawable(boolean isPositive)
  {
    if (isPositive)
    {
      drawable = EditProfileBaseCellPresenter.this.context.getResources().getDrawable(R.drawable.green_check);
    }
    else
    {
      drawable = EditProfileBaseCellPresenter.this.context.getResources().getDrawable(R.drawable.red_clear);
    }

    // A Drawable draws into its bounds, so they are set to the intrinsic size before the view
    // shows it.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
  }

  @Override
  public Drawable getDrawable()
  {
    return drawable;
  }

  public void setErrorMessage(CharSequence errorMessage)
  {
    this.errorMessage = errorMessage;
  }

  @Override
  public CharSequence getErrorMessage()
  {
    return errorMessage;
  }

  /**
   * Returns a color resource or a drawable resource; the view passes either one to
   * setBackgroundResource. Unless the edit_profile_set_backgrounds flag is true the result stays
   * white; when it is true, Email and FirstName get the top drawable and every other field gets
   * the middle one.
   */
  @Override
  public int getBackground()
  {
    int result = R.color.white;

    if (EditProfileBaseCellPresenter.this.context.getResources().getBoolean(R.bool.edit_profile_set_backgrounds))
    {
      switch (profileField)
      {
        default:
        case UserName:
        case LastName:
        case Gender:
        case Country:
          result = R.drawable.profile_edit_text_middle;
          break;
        case Email:
        case FirstName:
          result = R.drawable.profile_edit_text_top_no_top;
          break;
      }
    }

    return result;
  }

  /**
   * Only Email rows show the top spacer.
   */
  @Override
  public boolean shouldShowSpacer()
  {
    boolean result = false;

    switch (profileField)
    {
      default:
      case UserName:
      case Gender:
      case Country:
      case LastName:
        break;
      case Email:
        result = true;
        break;
    }

    return result;
  }

  /**
   * Logs an edit with a label chosen from the field; a field outside the listed cases logs
   * nothing. The view holder calls this when the field gains focus and when a non-validated row
   * loses focus.
   */
  @Override
  public void countFlowProfile()
  {
    switch (profileField)
    {
      case UserName:
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "username", null, null, null);
        break;
      case FirstName:
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
        break;
      case LastName:
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "last", null, null, null);
        break;
      case Password:
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "password", null, null, null);
        break;
      case Email:
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "email", null, null, null);
        break;
      case Country:
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "country", null, null, null);
        break;
      case Gender:
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "gender", null, null, null);
        break;
      default:
        break;
      case College:
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
        break;
    }
  }

  /**
   * Only Email returns true; the view holder uses this to decide whether losing focus runs
   * validateField.
   */
  @Override
  public boolean needsValidation()
  {
    boolean result = false;

    switch (profileField)
    {
      default:
      case UserName:
      case FirstName:
      case LastName:
      case Gender:
      case Password:
      case Country:
        break;
      case Email:
        result = true;
    }

    return result;
  }

  @Override
  public void validateField()
  {
    if (!TextUtils.isEmpty(textOnError) && TextUtils.equals(text, textOnError))
    {
      textOnError = null;
    }
    else
    {
      // Only success and the error message are used here; the updated flag is ignored.
      ValidatorResult results = check(text);

      if (results.success())
      {
        inErrorState      = false;
        errorMessage = null;
      }
      else
      {
        inErrorState      = true;
        errorMessage = results.error();
      }
    }
  }

  /**
   * For Email the format check runs first, and the required check runs only if the format passes,
   * so the message comes from whichever validator ran last. An empty value passes the format check
   * and then fails the required check, while "abc" fails the format check. Every other field
   * succeeds with no message. updated is true only when a valid value equals originalText.
   */
  protected ValidatorResult check(String value)
  {
    boolean isValid             = true;
    boolean originalValueInCase = false;
    AbstractValidator validator = null;
    String validatorMessage     = null;

    switch (profileField)
    {
      default:
        break;
      case Email:
        validator = emailValidator;
        isValid &= ((EmailValidator) validator).isValid(value);

        if (isValid)
        {
          validator = requiredValidator;
          isValid &= ((RequiredValidator) validator).isValid(value);
        }

        break;
    }

    if (validator != null)
    {
      validatorMessage = validator.getMessage();
    }

    if (isValid)
    {
      originalValueInCase = TextUtils.equals(originalText, value);
    }

    return ValidatorResult.builder().success(isValid).updated(originalValueInCase).error(validatorMessage)
                          .build();
  }

  final class EmailValidator extends AbstractValidator
  {
    String message = null;

    public EmailValidator(Context context)
    {
      super(context);
    }

    @Override
    public final boolean isValid(String email)
    {
      message = null;

      if (!TextUtils.isEmpty(email))
      {
        if (!email.matches(".+@.+\\.[a-z]+"))
        {
          Resources resources = context.getResources();
          message = resources.getString(R.string.zn_account_updating_account_email_error);
        }
      }

      return message == null;
    }

    @Override
    public final String getMessage()
    {
      return message;
    }
  }

  final class RequiredValidator extends AbstractValidator
  {
    String message = null;

    private RequiredValidator(Context context)
    {
      super(context);
    }

    @Override
    public final boolean isValid(String data)
    {
      // Each call clears message first, so getMessage reflects only the latest call.
      message = null;

      if (data == null || TextUtils.isEmpty(data))
      {
        Resources resources = context.getResources();
        message = resources.getString(R.string.zn_account_updating_account_required_error);
        return false;
      }

      return true;
    }

    @Override
    public final String getMessage()
    {
      return message;
    }
  }

  /**
   * With no baseline, any non-empty text counts as an update; otherwise any difference counts,
   * including clearing the text. Example: baseline "Ann" with text "" gives true, and a null
   * baseline with text "" gives false.
   */
  public boolean isUpdated()
  {
    boolean isUpdated = true;

    // Check if it's already changed or not, cannot be an empty string either...
    if (TextUtils.isEmpty(originalText))
    {
      isUpdated = !TextUtils.isEmpty(text);
    }
    else
    {
      isUpdated = !TextUtils.equals(originalText, text);
    }

    return isUpdated;
  }

  public void setInteractable()
  {
    interactable = true;
  }

  @Override
  public boolean isInteractable()
  {
    return interactable;
  }

  /**
   * Returns a new single-entry map from this row's field to its current text, which is null if no
   * text was ever set.
   */
  public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues()
  {
    Map<ProfilesDefs.ProfileField, Object> result = new HashMap<>();
    result.put(profileField, text);

    return result;
  }
}
