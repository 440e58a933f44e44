/*
 * Records that a permission was requested. It reads the stored request count for the given
 * permission name, writes that count plus one back, and then writes the current wall-clock time as
 * the permission's last-requested timestamp. The chain is built by buildUseCaseObservable and run
 * through UseCase.execute, which applies the subscribe and observe schedulers.
 */
package com.meldelix.words2.permissions;

import com.meldelix.wfframework.permissions.PermissionsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class UpdatePermissionRequestedTimestampUseCase extends UseCase<Long, String> {
    PermissionsRepository permissionsRepository;

    @Inject
    public UpdatePermissionRequestedTimestampUseCase(PermissionsRepository permissionsRepository, MemoryLeakMonitor memoryLeakMonitor,
                                                     @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                     @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.permissionsRepository = permissionsRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(final String permissionName) {
        return this.permissionsRepository.getNumberOfRequestsForPermission(permissionName).flatMap(new Func1<Integer, Observable<Integer>>() {
            @Override
            public final Observable<Integer> call(Integer count) {
                // For a stored count of 2 this writes 3. flatMap performs one such write for each
                // count the repository emits.
                return UpdatePermissionRequestedTimestampUseCase.this.permissionsRepository.setNumberOfRequestsForPermission(permissionName, count.intValue() + 1);
            }
        }).flatMap(new Func1<Object, Observable<Long>>() {
            @Override
            public final Observable<Long> call(Object o) {
                // The value emitted by the count write is ignored. The timestamp is read only when
                // that write emits, so it marks the end of the count update rather than the moment
                // of subscription.
                return UpdatePermissionRequestedTimestampUseCase.this.permissionsRepository.setLastRequestedTimestampForPermission(permissionName, System.currentTimeMillis());
            }
        });
    }
}
