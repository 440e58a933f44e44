/*
 * Runs one runtime permission request from an activity and reports the outcome to a listener.
 * execute stores the request data, logs a pre-prompt view, then either shows a two-button
 * explanation dialog or goes straight to the system prompt. Choosing yes in the dialog leads to
 * the system prompt; choosing no or cancelling records the request through
 * UpdatePermissionRequestedTimestampUseCase and reports a decline. The system-prompt path
 * registers this object on the event bus. onEventDispatched then matches the returned
 * PermissionGrantResultEvent, deregisters, logs yes or no and notifies the listener. Every
 * callback reads the data field, so execute must run first.
 */
package com.meldelix.words2.permissions.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class RequestPermissionNavigator extends BaseNavigator<PermissionRequestNavigatorData> implements EventBus.IEventHandler
{
    TaxonomyUseCase taxonomyUseCase;
    UpdatePermissionRequestedTimestampUseCase updatePermissionUseCase;
    /**
     * Holds the request from the most recent execute call; the dialog callbacks, the event handler
     * and the listener notifications all read it.
     */
    PermissionRequestNavigatorData data;
    private EventBus eventBus;

    @Inject
    public RequestPermissionNavigator(final Words2UXBaseActivity activity,
                                      @Provided TaxonomyUseCase taxonomyUseCase,
                                      @Provided UpdatePermissionRequestedTimestampUseCase updatePermissionUseCase,
                                      @Provided EventBus eventBus)
    {
        super(activity);
        this.taxonomyUseCase = taxonomyUseCase;
        this.updatePermissionUseCase = updatePermissionUseCase;
        this.eventBus = eventBus;
    }

    final void requestPermission(final Activity activity)
    {
        // Registering before requesting means the handler is already in place when the grant
        // result event is dispatched.
        eventBus.registerEvent(Event.Type.PERMISSION_GRANT_RESULT, this);
        // Only the single permission from data is requested, which matches onEventDispatched
        // ignoring any result array whose length is not one. Request code 1 is not checked when
        // the result comes back.
        ActivityCompat.requestPermissions(activity, new String[] { data.permission() }, 1);
    }

    final void notifyPermissionDeclined()
    {
        // The weak reference is read inside the runnable, so a listener collected in the meantime
        // is skipped without error.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                Listener listener = data.listener().get();
                if (listener != null) {
                    listener.onPermissionDeclined();
                }
            }
        });
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // Events of other types, results covering several permissions, and results for a different
        // permission are all ignored, and this handler stays registered for them.
        if(event instanceof PermissionGrantResultEvent)
        {
            PermissionGrantResultEvent permissionGrantResultEvent = (PermissionGrantResultEvent) event;

            String[] permissions = permissionGrantResultEvent.getPermissions();
            if(permissions.length == 1)
            {
                if (data.permission().equalsIgnoreCase(permissions[0]))
                {
                    // Matching ignores case. On a match the handler deregisters before doing
                    // anything else, so a later result event is not handled again.
                    eventBus.deregisterHandler(this);

                    // Only the first grant result is read, paired with the only permission;
                    // PERMISSION_GRANTED counts as yes and any other code is treated as a decline.
                    final boolean given = permissionGrantResultEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED;
                    if (given)
                    {
                        // Taxonomy
                        taxonomyUseCase.execute(
                            Words2ZTrackEvent.builder()
                                             .counter("flows")
                                             .kingdom(data.taxonomyKingdom())
                                             .phylum(data.taxonomyPhylum())
                                             .clazz("dial_contact_actual_prompt")
                                             .family("clicked")
                                             .value("yes")
                                             .includeTimestamp(true)
                                             .build());
                        // Notifies onPermissionGranted the same way notifyPermissionDeclined
                        // notifies a decline: the weak listener is read on the UI thread.
                        UIUtils.runOnUIThreadImmediate(new Runnable() {
                            @Override
                            public void run() {
                                Listener listener = data.listener().get();
                                if (listener != null) {
                                    listener.onPermissionGranted();
                                }
                            }
                        });
                    }
                    else
                    {
                        // Taxonomy
                        taxonomyUseCase.execute(
                            Words2ZTrackEvent.builder()
                                             .counter("flows")
                                             .kingdom(data.taxonomyKingdom())
                                             .phylum(data.taxonomyPhylum())
                                             .clazz("dial_contact_actual_prompt")
                                             .family("clicked")
                                             .value("no")
                                             .includeTimestamp(true)
                                             .build());
                        // On this system-prompt path no request count or timestamp is written;
                        // only the pre-prompt's no and cancel paths call updatePermissionUseCase.
                        notifyPermissionDeclined();
                    }
                }
            }
        }
    }

    @Override
    public void execute(final PermissionRequestNavigatorData data)
    {
        final Activity activity = getActivity();
        // A missing or finishing activity ends the request with no tracking and no listener
        // callback, and data keeps its previous value.
        if (activity == null || activity.isFinishing())
        {
            return;
        }

        // setup data
        this.data = data;
        // The pre-prompt "viewed" event is logged on every run that gets this far, even when the
        // pre-prompt itself is skipped.
        taxonomyUseCase.execute(
            Words2ZTrackEvent.builder()
                             .counter("flows")
                             .kingdom(data.taxonomyKingdom())
                             .phylum(data.taxonomyPhylum())
                             .clazz("dial_contact_pre_prompt")
                             .family("viewed")
                             .includeTimestamp(true)
                             .build());

        // show the pre-prompt only when it's enabled and the system suggests explaining the request
        if(data.checkForPrePrompt() && ActivityCompat.shouldShowRequestPermissionRationale(activity, data.permission()))
        {
            // The dialog appears only when checkForPrePrompt is set and the system reports that a
            // rationale should be shown.
            TwoButtonDialogPresenter twoButtonDialogPresenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
                @Override
                public void onComplete(Boolean aBoolean) {
                    // Reads the field rather than the execute parameter, so the values used are
                    // those from the latest execute call at the moment the user answers.
                    final PermissionRequestNavigatorData data = RequestPermissionNavigator.this.data;
                    if (aBoolean.booleanValue()) {
                        // Taxonomy
                        taxonomyUseCase.execute(
                            Words2ZTrackEvent.builder()
                                             .counter("flows")
                                             .kingdom(data.taxonomyKingdom())
                                             .phylum(data.taxonomyPhylum())
                                             .clazz("dial_contact_pre_prompt")
                                             .family("clicked")
                                             .value("yes")
                                             .includeTimestamp(true)
                                             .build());
                        // The yes path logs two events, the pre-prompt click and the actual-prompt
                        // view, before the system dialog opens.
                        taxonomyUseCase.execute(
                            Words2ZTrackEvent.builder()
                                             .counter("flows")
                                             .kingdom(data.taxonomyKingdom())
                                             .phylum(data.taxonomyPhylum())
                                             .clazz("dial_contact_actual_prompt")
                                             .family("viewed")
                                             .includeTimestamp(true)
                                             .build());

                        // the user agreed, so show the real permission dialog
                        requestPermission(activity);
                        // Returning here keeps the yes path out of the decline handling below.
                        return;
                    }

                    // the user rejected our pre-prompt; record the request so we wait before asking again
                    // Taxonomy
                    taxonomyUseCase.execute(
                        Words2ZTrackEvent.builder()
                                         .counter("flows")
                                         .kingdom(data.taxonomyKingdom())
                                         .phylum(data.taxonomyPhylum())
                                         .clazz("dial_contact_pre_prompt")
                                         .family("clicked")
                                         .value("no")
                                         .includeTimestamp(true)
                                         .build());
                    // Starts the use case that adds one to the stored count and stamps the current
                    // time. From a count of 0 this gives 1, so ShouldRequestPermissionUseCase
                    // waits two days before the next ask; from a count of 2 upward it waits
                    // fourteen.
                    updatePermissionUseCase.execute(data.permission());
                    notifyPermissionDeclined();
                }
            });
            // Cancelling the dialog is handled exactly like choosing no: it logs a "no" click,
            // records the request and reports a decline.
            twoButtonDialogPresenter.setCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    final PermissionRequestNavigatorData data = RequestPermissionNavigator.this.data;
                    // Taxonomy
                    taxonomyUseCase.execute(
                        Words2ZTrackEvent.builder()
                                         .counter("flows")
                                         .kingdom(data.taxonomyKingdom())
                                         .phylum(data.taxonomyPhylum())
                                         .clazz("dial_contact_pre_prompt")
                                         .family("clicked")
                                         .value("no")
                                         .includeTimestamp(true)
                                         .build());
                    updatePermissionUseCase.execute(data.permission());
                    notifyPermissionDeclined();
                }
            });
            // Title and message come from the caller's string resources in data; the two button
            // labels are fixed app strings.
            twoButtonDialogPresenter.setTitle(activity.getString(data.permissionDialogTitle()),
                                              activity.getString(data.permissionDialogMessage()),
                                              activity.getString(R.string.permission_request_dialog_positive_button),
                                              activity.getString(R.string.permission_request_dialog_negative_button));
            twoButtonDialogPresenter.show(activity);
        }
        else   // otherwise go straight to the real permission dialog
        {
            // Without the pre-prompt, no click events and no actual-prompt "viewed" event are
            // logged before the system dialog opens.
            requestPermission(activity);
        }
    }

    /**
     * For each answered request, one of these two methods is called, through
     * runOnUIThreadImmediate; a request stopped early in execute calls neither.
     */
    public interface Listener {
        void onPermissionGranted();
        void onPermissionDeclined();
    }
}
