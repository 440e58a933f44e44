/*
 * Per-subtab step of GetStorePackagesForTabUseCase: for one group of packages it wraps each
 * package in a StoreItemPresenter made by the use case's presenter factory with the request's view
 * context. It then collects that group into a single list sorted by the packages' storePriority,
 * lowest first.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.words2.store.presenter.StoreItemPresenter;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

public final class GetStorePackagesForTabUseCase$1
  implements Func1<GroupedObservable<StoreSubtab, Package>, Observable<List<StoreItemPresenter>>>
{
  public final GetStorePackagesForTabUseCase useCase;
  final GetStorePackagesForTabUseCase.GetStorePackagesForTabData data;
  
  GetStorePackagesForTabUseCase$1(GetStorePackagesForTabUseCase paramGetStorePackagesForTabUseCase, GetStorePackagesForTabUseCase.GetStorePackagesForTabData data)
  {
    this.useCase = paramGetStorePackagesForTabUseCase;
    this.data = data;
  }
  
  @Override
  public final Observable<List<StoreItemPresenter>> call(GroupedObservable<StoreSubtab, Package> paramGroupedObservable)
  {
    Observable<StoreItemPresenter> localObservable = paramGroupedObservable.map(
        pkg -> GetStorePackagesForTabUseCase.getStoreItemPresenterFactory(useCase).create(pkg, data.storeViewContext()));
    // The comparator sorts ascending and returns 0 on ties; priorities 5, 1 and 3 come out as 1,
    // 3, 5. toSortedList emits its list only once the group completes.
    return localObservable.toSortedList((storeItemPresenter, storeItemPresenter2) -> {
      if (storeItemPresenter.getPackage().storePriority() < storeItemPresenter2.getPackage().storePriority()) {
        return -1;
      } else if (storeItemPresenter.getPackage().storePriority() == storeItemPresenter2.getPackage().storePriority()) {
        return 0;
      } else {
        return 1;
      }
    });
  }
}
