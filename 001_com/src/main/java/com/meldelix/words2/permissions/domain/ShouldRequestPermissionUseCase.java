/*
 * Decides whether the app should ask the user for a permission now. It zips the stored request
 * count and last-request timestamp from PermissionsRepository into one result, combined with a
 * live check of whether the permission is already held. An ungranted permission with a zero count
 * or a zero timestamp is asked for at once. After a count of exactly one the app waits two days,
 * and after any other count it waits fourteen. The two named schedulers are handed to the UseCase
 * base.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.common.utils.PermissionsUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func2;

public class ShouldRequestPermissionUseCase extends UseCase<ShouldRequestPermissionResult, String>
{
    private Words2Application application;
    private PermissionsRepository permissionsRepository;

    @Inject
    public ShouldRequestPermissionUseCase(final Words2Application application, PermissionsRepository permissionsRepository,
                                          MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                          @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.application = application;
        this.permissionsRepository = permissionsRepository;
    }

    @Override
    public Observable<ShouldRequestPermissionResult> buildUseCaseObservable(final String permission)
    {
        // zip pairs the first count with the first timestamp and emits one result per pair; if
        // either repository stream completes without emitting, no result is produced.
        return Observable.zip(permissionsRepository.getNumberOfRequestsForPermission(permission),
                              permissionsRepository.getLastRequestedTimestampForPermission(permission),
                              new Func2<Integer, Long, ShouldRequestPermissionResult>()
        {
            // Both arguments are unboxed in the comparisons below, so a null emission from either
            // stream throws here.
            @Override
            public ShouldRequestPermissionResult call(Integer numberOfRequests, Long lastRequestedTimeStamp)
            {
                // only ask when the permission isn't granted yet
                boolean shouldRequestPermission = !PermissionsUtils.hasPermission(application, permission);

                // For example, a count of 1 with the last request three days ago leaves now minus
                // two days later than the timestamp, so the request goes ahead; if the last
                // request was one day ago, it is held back.
                if(shouldRequestPermission)
                {
                    // if permission hasn't been requested, always show dialog
                    if(lastRequestedTimeStamp != 0 && numberOfRequests != 0)
                    {
                        // base interval is two weeks
                        long commonInterval = 1000 * 60 * 60 * 24 * 14;

                        // if permission has been requested once already, show in 2 days
                        if(numberOfRequests == 1)
                        {
                            // Two days is 172,800,000 ms and fourteen days is 1,209,600,000 ms;
                            // both fit in an int, so these int products do not overflow.
                            commonInterval = 1000 * 60 * 60 * 24 * 2;
                        }

                        // if the interval + time when last requested is less than now, we can try again
                        if(System.currentTimeMillis() - commonInterval <= lastRequestedTimeStamp)
                        {
                            // requested too recently, don't ask yet
                            shouldRequestPermission = false;
                        }
                    }
                }

                // numberOfPreviousRequests reports the stored count even when
                // shouldRequestPermission is false, including when the permission is already
                // granted.
                return ShouldRequestPermissionResult.builder().permission(permission).shouldRequestPermission(shouldRequestPermission).numberOfPreviousRequests(numberOfRequests).build();
            }
        });
    }
}
