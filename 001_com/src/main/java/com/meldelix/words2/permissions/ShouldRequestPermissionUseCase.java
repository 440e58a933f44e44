/*
 * Decides whether the app should prompt for a runtime permission now. buildUseCaseObservable()
 * zips the stored request count and the last-request timestamp for the permission from
 * PermissionsRepository. It then combines them with the current grant state and the system clock
 * into a ShouldRequestPermissionResult. Scheduling and the MemoryLeakMonitor are handed to the
 * UseCase base class.
 */
package com.meldelix.words2.permissions;

import com.meldelix.words2.common.utils.PermissionsUtils;
import com.meldelix.wfframework.permissions.PermissionsRepository;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func2;

public class ShouldRequestPermissionUseCase extends UseCase<ShouldRequestPermissionResult, String> {
  /**
   * Used as the context for the grant check inside the zip function.
   */
  Words2Application app;
  private PermissionsRepository permissionsRepository;

  @Inject
  public ShouldRequestPermissionUseCase(Words2Application app,
                                        PermissionsRepository repository,
                                        MemoryLeakMonitor mMemoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                        @Named("scheduler_observer") Scheduler observeScheduler) {
    super(mMemoryLeakMonitor, subscribeScheduler, observeScheduler);
    this.app = app;
    permissionsRepository = repository;
  }

  @Override
  public Observable<ShouldRequestPermissionResult> buildUseCaseObservable(final String requestedPermission) {
    // zip pairs the two repository emissions in order, so a result is produced only after both
    // sources have emitted.
    return Observable.zip(
      permissionsRepository.getNumberOfRequestsForPermission(requestedPermission),
      permissionsRepository.getLastRequestedTimestampForPermission(requestedPermission),
      new Func2<Integer, Long, ShouldRequestPermissionResult>() {
        @Override
        public ShouldRequestPermissionResult call(Integer numberOfRequests, Long lastRequestedTimestamp) {
          boolean requestPermission;

          // Is the permission already granted?
          if (PermissionsUtils.hasPermission(app, requestedPermission)) {
            requestPermission = false;
          } else {
            // Permission not yet granted.
            if (lastRequestedTimestamp == 0 || numberOfRequests == 0) {
              // We have not requested.  We can prompt the user.
              requestPermission = true;
            } else {
              // Determine how long we need to "wait" before allowing a prompt:
              // 2 days after the first request, 14 days after any later request.
              long timeSincePromptTimeInMillis = (numberOfRequests == 1) ? (1000L * 60 * 60 * 24 * 2) : (1000L * 60 * 60 * 24 * 14);
              // With numberOfRequests at 1 the wait is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms;
              // with 2 or more it is 1,209,600,000 ms.
              long currentTimeInMillis = System.currentTimeMillis();

              // At least "timeSincePromptTimeInMillis" milliseconds since the last prompt on this permission?
              if ((currentTimeInMillis - (timeSincePromptTimeInMillis)) > lastRequestedTimestamp) {
                requestPermission = true;
              } else {
                requestPermission = false;
              }
            }
          }

          // The count is passed through unchanged, so callers see it alongside the decision.
          return ShouldRequestPermissionResult.builder()
            .permission(requestedPermission)
            .shouldRequestPermission(requestPermission)
            .numberOfPreviousRequests(numberOfRequests)
            .build();
        }
      }
    );
  }
}
