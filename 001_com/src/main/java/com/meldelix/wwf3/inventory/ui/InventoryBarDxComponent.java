/*
 * PerFragment-scoped subcomponent with scheduler bindings; its one method injects the fields of an
 * InventoryBarView.
 */
package com.meldelix.wwf3.inventory.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {SchedulersDxModule.class})
public interface InventoryBarDxComponent {
    void inject(InventoryBarView inventoryBarView);
}
