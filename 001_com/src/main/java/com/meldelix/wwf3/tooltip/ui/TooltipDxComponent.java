/*
 * Dagger subcomponent that fills the injected fields of a Words3UXTooltip.
 */
package com.meldelix.wwf3.tooltip.ui;

import dagger.Subcomponent;

@Subcomponent()
public interface TooltipDxComponent {
    void inject(Words3UXTooltip target);
}
