/*
 * Runs a runtime-permission request and reports the result to a weakly held listener. execute()
 * stores the request data and records a pre-prompt view. It then either shows a two-button
 * explanatory dialog, when Android says a rationale should be shown, or goes straight to the
 * system prompt. requestPermission() registers this object on the EventBus before calling
 * ActivityCompat.requestPermissions, and onEventDispatched() picks out the matching
 * PermissionGrantResultEvent, deregisters, logs the choice and notifies the listener on the UI
 * thread. All the callbacks read the shared permissionData field, so they see the data from the
 * latest execute() call.
 */
package com.meldelix.words2.permissions;
import com.meldelix.wwf2.free.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.events.PermissionGrantResultEvent;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.presenter.TaxonomyUseCase;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

public class RequestPermissionNavigator extends BaseNavigator<PermissionRequestNavigatorData> implements EventBus.IEventHandler {

  /**
   * Used to receive the permission result; this object is registered only in requestPermission()
   * and removed only in onEventDispatched() once a matching result arrives.
   */
  private EventBus eventBus;

  // Dependencies provided by dagger.
  TaxonomyUseCase taxonomyUseCase;
  UpdatePermissionRequestedTimestampUseCase updateTimestampUseCase;

  /**
   * Set by each execute() and read later by the dialog callbacks, the event handler and
   * notifyPermissionDeclined(); a second execute() before the first one finishes replaces it for
   * both requests.
   */
  PermissionRequestNavigatorData permissionData;

  @Inject
  public RequestPermissionNavigator(Words2UXBaseActivity activity,
                                    TaxonomyUseCase taxonomyUseCase,
                                    UpdatePermissionRequestedTimestampUseCase updateTimestampUseCase,
                                    EventBus eventBus) {
    super(activity);
    this.taxonomyUseCase = taxonomyUseCase;
    this.updateTimestampUseCase = updateTimestampUseCase;
    this.eventBus = eventBus;
  }


  @Override
  public void execute(PermissionRequestNavigatorData data) {
    Activity activity = getActivity();
    // No dialog or request is attempted when the activity is missing or finishing, and
    // permissionData is left as it was.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    // Must be assigned before the dialog is shown or requestPermission() is called, because their
    // callbacks read this field rather than the data argument.
    this.permissionData = data;

    // Store a reference to our permission data.
    PermissionRequestNavigatorData permissionRequestData = this.permissionData;

    // Track the user viewing the "are you sure you want to allow?" dialog (pre prompt)
    taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows")
      .kingdom(permissionRequestData.taxonomyKingdom())
      .phylum(permissionRequestData.taxonomyPhylum())
      .clazz("dial_contact_pre_prompt")
      .family("viewed")
      .includeTimestamp(true).build());

    // Determine if we should-show the rationale for this dialog.
    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, data.permission())) {
      // shouldShowRequestPermissionRationale is true when the user has denied this permission
      // before without choosing not to be asked again, so only then does the explanatory dialog
      // come first.
      TwoButtonDialogPresenter dialog = new TwoButtonDialogPresenter(
        new DialogMvpPresenter.DialogResultCallback<Boolean>() {
          @Override
          public void onComplete(Boolean userClickedOk) {
            // The Boolean is unboxed here: true leads on to the system prompt, and false leads to
            // the declined path.
            if (userClickedOk) {
              // User clicked yes in pre-prompt dialog
              taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows")
                .kingdom(permissionData.taxonomyKingdom())
                .phylum(permissionData.taxonomyPhylum())
                .clazz("dial_contact_pre_prompt")
                .family("clicked")
                .value("yes")
                .includeTimestamp(true).build());

              // User hit allow on "are you sure you want to allow?" dialog
              taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows")
                .kingdom(permissionData.taxonomyKingdom())
                .phylum(permissionData.taxonomyPhylum())
                .clazz("dial_contact_actual_prompt")
                .family("viewed")
                .includeTimestamp(true).build());

              // Actually request the permission, OS will prompt.
              requestPermission(activity);
            } else {
              // User clicked no in pre-prompt dialog
              taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows")
                .kingdom(permissionData.taxonomyKingdom())
                .phylum(permissionData.taxonomyPhylum())
                .clazz("dial_contact_pre_prompt")
                .family("clicked")
                .value("no")
                .includeTimestamp(true).build());

              // Stamps the request time for this permission before telling the listener it was
              // declined.
              updateTimestampUseCase.execute(permissionData.permission());
              notifyPermissionDeclined();
            }
          }
        }
      );

      // We need to handle the case of the user canceling the dialog. This will occur if they touch
      // outside the dialog or touch the device's back button.
      dialog.setCancelListener(
        new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialogInterface) {
            // A cancel is logged with exactly the same event as a "no" click, so the analytics
            // cannot tell the two apart.
            taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows")
              .kingdom(permissionData.taxonomyKingdom())
              .phylum(permissionData.taxonomyPhylum())
              .clazz("dial_contact_pre_prompt")
              .family("clicked")
              .value("no")
              .includeTimestamp(true).build());

            // Ends the same way as the "no" branch: stamp the time, then notify the decline.
            updateTimestampUseCase.execute(permissionData.permission());
            notifyPermissionDeclined();
          }
        }
      );

      // Title and message come from the request data, while the button labels are fixed app
      // strings, with the negative label passed before the positive one.
      dialog.setTitle(
        activity.getString(permissionData.permissionDialogTitle()),
        activity.getString(permissionData.permissionDialogMessage()),
        activity.getString(R.string.permission_request_dialog_negative_button),
        activity.getString(R.string.permission_request_dialog_positive_button)
      );

      // The outcome arrives later through the result callback or the cancel listener, never as a
      // return value here.
      dialog.show(activity);
    } else {
      // In this case, no rationale to show, so we will just make the request directly.
      requestPermission(activity);
    }
  }

  /**
   * The listener lookup is wrapped in a Runnable for UIUtils.runOnUIThreadImmediate, and a
   * listener that has already been collected is skipped without error.
   */
  final void notifyPermissionDeclined() {
    UIUtils.runOnUIThreadImmediate(new Runnable() {
      @Override
      public void run() {
        // Notify caller the permission was declined
        RequestPermissionNavigator.Listener listener = permissionData.listener().get();
        if (listener != null) {
          listener.onPermissionDeclined();
        }
      }
    });
  }

  /**
   * Registration has to happen before requestPermissions so that the later result event reaches
   * this handler.
   */
  final void requestPermission(Activity activity) {
    eventBus.registerEvent(Event.Type.PERMISSION_GRANT_RESULT, this);
    // The request code 1 is fixed; the handler never looks at it and matches the result by
    // permission name instead.
    ActivityCompat.requestPermissions(activity, new String[]{permissionData.permission()}, 1);
  }

  @Override
  public void onEventDispatched(Event event) {
    // Events of any other type that reach this handler are ignored.
    if (event instanceof PermissionGrantResultEvent) {
      PermissionGrantResultEvent permissionGrantResultEvent = (PermissionGrantResultEvent) event;
      String[] permissions = permissionGrantResultEvent.getPermissions();

      // Only a single-permission result naming this permission, compared ignoring case, is
      // handled; for any other result the handler stays registered and keeps waiting.
      if ((permissions.length == 1) && permissionData.permission().equalsIgnoreCase(permissions[0])) {
        eventBus.deregisterHandler(this);
        // Index 0 is the grant result for that one permission, and any value other than
        // PERMISSION_GRANTED counts as a decline.
        boolean permissionGranted = (permissionGrantResultEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED);

        if (permissionGranted) {
          PermissionRequestNavigatorData permissionData = this.permissionData;

          // User clicked 'yes' in permission dialog.
          taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows")
            .kingdom(permissionData.taxonomyKingdom())
            .phylum(permissionData.taxonomyPhylum())
            .clazz("dial_contact_actual_prompt")
            .family("clicked")
            .value("yes")
            .includeTimestamp(true).build());

          // The listener is read from the field inside the Runnable, so it reflects permissionData
          // at the time the Runnable runs.
          UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
              RequestPermissionNavigator.Listener listener = RequestPermissionNavigator.this.permissionData.listener().get();
              if (listener != null) {
                listener.onPermissionGranted();
              }
            }
          });
        } else {
          // Unlike the two pre-prompt decline paths, this path does not update the requested
          // timestamp before notifying.
          PermissionRequestNavigatorData permissionData = this.permissionData;
          // User clicked 'no' in permission dialog.
          taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows")
            .kingdom(permissionData.taxonomyKingdom())
            .phylum(permissionData.taxonomyPhylum())
            .clazz("dial_contact_actual_prompt")
            .family("clicked")
            .value("no")
            .includeTimestamp(true).build());

          notifyPermissionDeclined();
        }
      }
    }
  }

  /**
   * Implemented by the caller and passed in through PermissionRequestNavigatorData as a weak
   * reference; each handled outcome calls one of these two methods.
   */
  public interface Listener {
    void onPermissionGranted();
    void onPermissionDeclined();
  }
}
