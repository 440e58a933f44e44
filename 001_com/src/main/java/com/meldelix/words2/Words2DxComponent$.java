/*
 * Static helpers that take an already built Words2DxComponent and return two of its bindings as
 * framework types: the remote service as IRemoteService and the user center as IUserCenter. Each
 * helper only forwards the call to the instance passed in, so a null component fails with a
 * NullPointerException.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.wfframework.WFDxComponent;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.badge.BadgeDxModule;
import com.meldelix.wfframework.challenge.ChallengeDxModule;
import com.meldelix.wfframework.economy.EconomyDxModule;
import com.meldelix.wfframework.inventory.InventoryDxModule;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wwf3.zoom.ZoomDxModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Declares the same eight modules, in the same order, as the Words2DxComponent interface.
 */
@Component(modules = {NetworkDxModule.class, Words2AppDxModule.class, ChallengeDxModule.class, BadgeDxModule.class,
    SchedulersDxModule.class, InventoryDxModule.class, ZoomDxModule.class, EconomyDxModule.class})
@Singleton
public class Words2DxComponent$ implements WFDxComponent {
  // Exposes the Words2 component's bindings under the framework's interface types.
  public static IRemoteService provideRemoteService(Words2DxComponent component) {
    return component.provideRemoteService();
  }

  public static IUserCenter provideUserCenter(Words2DxComponent component) {
    return component.provideUserCenter();
  }
}
