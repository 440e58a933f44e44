/*
 * Per-fragment Dagger subcomponent that combines the request-data module with the schedulers
 * module and fills the injected fields of a GdprRequestDataFragment.
 */
package com.meldelix.words2.gdpr.ui;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragment;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        GdprRequestDataDxModule.class,
        SchedulersDxModule.class
    }
)
@PerFragment
public interface GdprRequestDataDxComponent {
    public void inject(GdprRequestDataFragment fragment);
}
