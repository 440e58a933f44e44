/*
 * Drives one runtime-permission request for an activity. execute stores the request data and logs
 * a "viewed" event. It then either shows a two-button explanation dialog or goes straight to
 * requestPermission, which registers for grant-result events and calls the system request.
 * onEventDispatched matches the result to the stored permission, deregisters, logs yes or no, and
 * posts a granted or declined runnable on the UI thread. declinePrePrompt is the path taken when
 * the explanation dialog is refused: it logs, bumps the stored request count and timestamp, and
 * posts the declined runnable.
 */
package com.meldelix.wwf3.permissions.ui;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.chartboost.heliumsdk.impl.PermissionDeclinedNotifier;
import com.chartboost.heliumsdk.impl.PermissionGrantedRunnable;
import com.chartboost.heliumsdk.impl.PermissionDialogCallback;
import com.chartboost.heliumsdk.impl.PermissionCancelListener;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import javax.inject.Inject;

@AutoFactory
public class RequestPermissionNavigator extends BaseNavigator<PermissionRequestNavigatorData> implements EventBus.IEventHandler {

  public TaxonomyUseCase taxonomyUseCase;
  public UpdatePermissionRequestedTimestampUseCase updatePermissionUseCase;
  public EventBus eventBus;
  /**
   * Set in execute and read later by requestPermission and onEventDispatched, so execute must run
   * first for those calls.
   */
  public PermissionRequestNavigatorData data;

  @Inject
  public RequestPermissionNavigator(@Nullable Words2UXBaseActivity activity,
                                    @Provided TaxonomyUseCase taxonomyUseCase,
                                    @Provided UpdatePermissionRequestedTimestampUseCase updatePermissionUseCase,
                                    @Provided EventBus eventBus) {
    super(activity);
    this.taxonomyUseCase = taxonomyUseCase;
    this.updatePermissionUseCase = updatePermissionUseCase;
    this.eventBus = eventBus;
  }

  @Override
  public void execute(PermissionRequestNavigatorData data) {
    Activity activity = getActivity();
    // A missing or finishing activity ends the call here, before data is stored or anything is
    // logged.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    this.data = data;

    taxonomyUseCase.execute(Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(data.taxonomyKingdom())
        .phylum(data.taxonomyPhylum())
        .clazz("dial_contact_pre_prompt")
        .family("viewed")
        .includeTimestamp(true)
        .build());

    // shouldShowRequestPermissionRationale is normally false on a first request and true after the
    // user has denied once. So with the flag on, a first request goes straight to the system
    // prompt, and a later one shows the custom dialog first.
    boolean displayCustomPermissionDialog = data.checkForPrePrompt() &&
            ActivityCompat.shouldShowRequestPermissionRationale(activity, data.permission());
    if (displayCustomPermissionDialog) {
      // The dialog callback and cancel listener both receive this navigator, which lets them reach
      // requestPermission or declinePrePrompt later.
      TwoButtonDialogPresenter dialogPresenter = new TwoButtonDialogPresenter(new PermissionDialogCallback(this, activity));

      dialogPresenter.setCancelListener(new PermissionCancelListener(this));

      // Title and message come from the request data, while the button labels are fixed resources
      // shared by all permission requests.
      dialogPresenter.setTitle(activity.getString(this.data.permissionDialogTitle()),
              activity.getString(this.data.permissionDialogMessage()),
              activity.getString(R.string.permission_request_dialog_positive_button),
              activity.getString(R.string.permission_request_dialog_negative_button));

      dialogPresenter.show(activity);
    } else {
      requestPermission(activity);
    }
  }

  public final void requestPermission(Activity activity) {
    // Registration happens before the system request, so the result event cannot arrive before a
    // handler exists.
    this.eventBus.registerEvent(Event.Type.PERMISSION_GRANT_RESULT, this);

    String[] permissionsToRequest = new String[1];
    permissionsToRequest[0] = this.data.permission();

    // Exactly one permission is requested with request code 1. onEventDispatched relies on this by
    // rejecting results that do not have exactly one entry.
    ActivityCompat.requestPermissions(activity, permissionsToRequest, 1);
  }

  /**
   * Static, and it takes the data explicitly, so callers outside the instance flow can run it. It
   * logs a "no" click on the pre-prompt and records the request through the timestamp use case.
   */
  public static void declinePrePrompt(RequestPermissionNavigator navigator,
                                      PermissionRequestNavigatorData data) {
    navigator.taxonomyUseCase.execute(
            Words2ZTrackEvent.builder()
                    .counter("flows")
                    .kingdom(data.taxonomyKingdom())
                    .phylum(data.taxonomyPhylum())
                    .clazz("dial_contact_pre_prompt")
                    .family("clicked")
                    .value("no")
                    .includeTimestamp(true)
                    .build());

    navigator.updatePermissionUseCase.execute(data.permission());

    UIUtils.runOnUIThreadImmediate(new PermissionDeclinedNotifier(navigator));
  }

  @Override
  public void onEventDispatched(Event event) {
    if (event instanceof PermissionGrantResultEvent) {
      PermissionGrantResultEvent grantResultEvent = (PermissionGrantResultEvent) event;

      // Results for multi-permission requests are skipped, and the handler stays registered.
      if (grantResultEvent.getPermissions().length != 1) return;

      // A result for a different permission leaves this navigator registered, so it keeps waiting
      // for its own result.
      if (!(this.data.permission().equalsIgnoreCase(grantResultEvent.getPermissions()[0]))) return;

      // Deregisters only once its own result has arrived, so a later result is not handled twice.
      this.eventBus.deregisterHandler(this);

      // Only the first grant code is checked. Anything other than PERMISSION_GRANTED, such as a
      // denial, takes the declined branch.
      boolean permissionGranted = grantResultEvent.getGrantResults()[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
      if (permissionGranted) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(this.data.taxonomyKingdom())
                .phylum(this.data.taxonomyPhylum())
                .clazz("dial_contact_actual_prompt")
                .family("clicked")
                .value("yes")
                .includeTimestamp(true)
                .build());

        UIUtils.runOnUIThreadImmediate(new PermissionGrantedRunnable(this));
      } else {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(this.data.taxonomyKingdom())
                .phylum(this.data.taxonomyPhylum())
                .clazz("dial_contact_actual_prompt")
                .family("clicked")
                .value("no")
                .includeTimestamp(true)
                .build());

        UIUtils.runOnUIThreadImmediate(new PermissionDeclinedNotifier(this));
      }
    }
  }

  /**
   * Callback pair for the request's outcome, supplied through a weak reference in the request
   * data.
   */
  public interface Listener {
    void onPermissionGranted();
    void onPermissionDeclined();
  }
}
