/*
 * A per-fragment injector for the request-data fragment, built from its own module plus the
 * schedulers module; inject fills the fragment's injected members.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {GdprRequestDataDxModule.class, SchedulersDxModule.class})
@PerFragment
public interface GdprRequestDataDxComponent {

  void inject(GdprRequestDataFragment fragment);

}
