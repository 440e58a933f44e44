/*
 * Dagger subcomponent that injects the badge case fragment, drawing on the badge case module and
 * the schedulers module. Its singleton bindings live as long as the component instance.
 */
package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Subcomponent(modules={BadgeCaseDxModule.class, SchedulersDxModule.class})
@Singleton
public interface BadgeCaseDxComponent {
  public void inject(W2BadgeCaseFragment w2BadgeCaseFragment);
}
