/*
 * Turns the list of profiles a fetch produces into an Observable that emits only the list's first
 * entry. It fits a step that maps a value to a new Observable.
 */
package com.meldelix.words2.zlmc.usecase;

import com.meldelix.sdk.zlmc.profiles.Profile;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Reduces the fetched profile list to its first element.
 */
final class FetchProfileFirstProfileFunc
  implements Func1<List<Profile>, Observable<Profile>>
{
  /**
   * Held from construction; call reads only its argument.
   */
  final FetchProfileUseCase useCase;

  FetchProfileFirstProfileFunc(FetchProfileUseCase useCase)
  {
    this.useCase = useCase;
  }

  @Override
  public final Observable<Profile> call(List<Profile> profiles)
  {
    // An empty list throws IndexOutOfBoundsException here, which surfaces as an error in the
    // stream.
    return Observable.just(profiles.get(0));
  }
}
