/*
 * Shows a single-choice dialog for one profile field and reports the outcome through the data's
 * callback. execute picks where the items come from by field: a string array resource for
 * UserName, a String array for Gender, or a country adapter for Country. A click passes the index
 * or the country item to onSuccess. Cancel and dismissal both lead to onFailure(null), and a
 * shared flag stops the outcome from being reported twice.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import android.app.Activity;
import android.app.AlertDialog;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.editprofile.Words2CountryAdapter;

import javax.inject.Inject;

public class EditProfileSelectorNavigator extends BaseNavigator<EditProfileNavigatorData> {

  @Inject
  public EditProfileSelectorNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(final EditProfileNavigatorData data) {
    Activity activity = this.activityRef.get();
    // Stops before building anything when the activity is collected or finishing, and in that case
    // the callback is never called.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    Activity activity1 = this.activityRef.get();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity1, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    // A one-element array, because lambdas can capture only effectively final locals; the
    // listeners below share it as a mutable flag.
    final boolean[] reported = {false};

    // A field outside these three cases adds no items, but the dialog still shows and ends in
    // onFailure when it is dismissed.
    switch (data.getField()) {
      case UserName:
        // setItems(int) loads the entries from an array resource; which is the clicked position,
        // for example 2 for the third entry.
        builder.setItems((Integer) data.getOptions(), (dialog, which) -> {
          reported[0] = true;
          onUserNameSelected(data, which);
        });
        break;
      case Gender:
        builder.setItems((String[]) data.getOptions(), (dialog, which) -> {
          reported[0] = true;
          onGenderSelected(data, which);
        });
        break;
      case Country:
        // onCountrySelected maps the position back to the adapter's item, so the callback gets the
        // country object and not its index.
        Words2CountryAdapter adapter = new Words2CountryAdapter(activity, true);
        builder.setAdapter(adapter, (dialog, which) -> {
          reported[0] = true;
          onCountrySelected(data, adapter, which);
        });
        break;
    }
    // Cancel calls onFailure once; dismissal calls onFailure only when neither a selection nor a
    // cancel has already reported an outcome.
    builder.setOnCancelListener(dialog -> {
      reported[0] = true;
      onCancelled(data);
    });
    builder.setOnDismissListener(dialog -> {
      if (!reported[0]) {
        onDismissed(data);
      }
    }).create().show();
  }

  private static void onUserNameSelected(EditProfileNavigatorData data, int n) {
    if (data.getCallback() != null) {
      data.getCallback().onSuccess(n);
    }
  }

  private static void onGenderSelected(EditProfileNavigatorData data, int n) {
    if (data.getCallback() != null) {
      data.getCallback().onSuccess(n);
    }
  }

  private static void onCountrySelected(EditProfileNavigatorData data, Words2CountryAdapter words2CountryAdapter, int n) {
    if (data.getCallback() != null) {
      data.getCallback().onSuccess(words2CountryAdapter.getItem(n));
    }
  }

  private static void onCancelled(EditProfileNavigatorData data) {
    if (data.getCallback() != null) {
      data.getCallback().onFailure(null);
    }
  }

  private static void onDismissed(EditProfileNavigatorData data) {
    if (data.getCallback() != null) {
      data.getCallback().onFailure(null);
    }
  }
}
