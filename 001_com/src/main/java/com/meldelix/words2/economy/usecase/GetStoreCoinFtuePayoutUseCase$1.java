/*
 * Deferred supplier for GetStoreCoinFtuePayoutUseCase: each call reads the use case's
 * economyManager field at that moment and returns its getFtueCoinPayout() observable.
 */
package com.meldelix.words2.economy.usecase;

import rx.Observable;
import rx.functions.Func0;

final class GetStoreCoinFtuePayoutUseCase$1
  implements Func0<Observable<Integer>>
{
  final GetStoreCoinFtuePayoutUseCase useCase;
  
  GetStoreCoinFtuePayoutUseCase$1(GetStoreCoinFtuePayoutUseCase paramGetStoreCoinFtuePayoutUseCase)
  {
    this.useCase = paramGetStoreCoinFtuePayoutUseCase;
  }
  
  @Override
  public final Observable<Integer> call()
  {
    return this.useCase.economyManager.getFtueCoinPayout();
  }
}
