package com.meldelix.wfframework;

import com.meldelix.toybox.ToyboxDxComponent;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.log.data.LogProvider;

/**
 * The framework's component: the managers that framework code reaches through WFComponentProvider.get().
 */
public interface WFDxComponent extends ToyboxDxComponent {
    /**
     * Members injection: fills the injected fields of a SyncService the component didn't create.
     */
    void inject(SyncService syncService);

    /**
     * Each provide method returns what the bound module supplies; its scope decides whether
     * callers share one object.
     */
    ZTrackManager provideZTrackManager();

    SyncServiceManager provideSyncServiceManager();

    InventoryManager provideInventoryManager();

    IUserCenter provideUserCenter();

    LogProvider provideLogProvider();

    IRemoteService provideRemoteService();

    PopupManager providePopUpManager();

    LapsedUserManager provideLapsedUserManager();

    EOSManager provideEOSManager();

    IChatCenter provideChatCenter();

    BlockUsersManager provideBlockUsersManager();
}
