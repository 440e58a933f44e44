/*
 * Records that a permission was just requested. It reads the stored request count for the
 * permission, writes back that count plus one, and then writes the current wall-clock time as the
 * last-request timestamp. The two writes are chained, so the timestamp is written only after the
 * count write emits. The inherited UseCase runs the chain on the injected subscribe and observe
 * schedulers.
 */
package com.meldelix.wwf3.permissions.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.permissions.data.PermissionsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class UpdatePermissionRequestedTimestampUseCase extends UseCase<Long, String> {

  public PermissionsRepository permissionsRepository;

  @Inject
  public UpdatePermissionRequestedTimestampUseCase(PermissionsRepository permissionsRepository,
                                                   MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                   @Named("scheduler_observer") Scheduler observeScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observeScheduler);

    this.permissionsRepository = permissionsRepository;
  }

  @Override
  public Observable<Long> buildUseCaseObservable(final String permission) {

      // Worked example: a stored count of 3 leads to setNumberOfRequestsForPermission(permission,
      // 4). Each value the read emits starts its own increment.
      return this.permissionsRepository.getNumberOfRequestsForPermission(permission)
                 .flatMap(new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Integer requestCount) {
                      return UpdatePermissionRequestedTimestampUseCase.this.permissionsRepository.setNumberOfRequestsForPermission(permission, requestCount + 1);
                    }
                 })

                 .flatMap(new Func1<Object, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Object object) {
                      return UpdatePermissionRequestedTimestampUseCase.this.permissionsRepository.setLastRequestedTimestampForPermission(permission, System.currentTimeMillis());
                    }
                 });
  }
}
