/*
 * Records that a permission was just requested. The stream reads the stored request count, writes
 * it back plus one, then stores the current time as the last-request timestamp, and emits whatever
 * that timestamp write emits. The writes are chained, so the timestamp is written only after the
 * count write emits. ShouldRequestPermissionUseCase later reads both stored values to decide when
 * to ask again.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class UpdatePermissionRequestedTimestampUseCase extends UseCase<Long, String>
{
    private PermissionsRepository permissionsRepository;

    @Inject
    public UpdatePermissionRequestedTimestampUseCase(PermissionsRepository permissionsRepository,
                                                     MemoryLeakMonitor memoryLeakMonitor,
                                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                     @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.permissionsRepository = permissionsRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(final String permission)
    {
        Observable<Long> updateRequestCountObservable =
            this.permissionsRepository.getNumberOfRequestsForPermission(permission)
                                      .flatMap(new Func1<Integer, Observable<Integer>>()
                                      {
                                          @Override
                                          public Observable<Integer> call(Integer numberOfRequests)
                                          {
                                              // For example, a stored count of 2 is written back
                                              // as 3; each value the read stream emits triggers
                                              // its own increment.
                                              return permissionsRepository.setNumberOfRequestsForPermission(permission, numberOfRequests + 1);
                                          }
                                      })
                                      .flatMap(new Func1<Object, Observable<Long>>() {
                                          @Override
                                          public Observable<Long> call(Object object)
                                          {
                                              return permissionsRepository.setLastRequestedTimestampForPermission(permission, System.currentTimeMillis());
                                          }
                                      });

        return updateRequestCountObservable;
    }
}
