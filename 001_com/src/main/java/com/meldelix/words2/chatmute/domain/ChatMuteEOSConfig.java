/*
 * Holds the remote switches for chat mute: whether the feature is on and the banner view limit,
 * both taken from the "wwf3_chat_mute" optimization in EOSManager. The constructor stores the
 * manager and then runs initialize. Because initialize is public, it can run again to reload both
 * values.
 */
package com.meldelix.words2.chatmute.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatMuteEOSConfig extends EOSConfig {
    private boolean chatMuteEnabled;

    private int bannerViewCount;
    private EOSManager eosManager;

    @Inject
    ChatMuteEOSConfig(EventBus eventBus, EOSManager eOSManager) {
        super(eventBus);
        // The manager must be assigned before initialize runs, because initialize reads it.
        this.eosManager = eOSManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = this.eosManager.getOptimization("wwf3_chat_mute");
        // Without the optimization, the fields keep their prior values. On the first run those are
        // false and 0, so the feature is off and the banner limit is zero.
        if (optimization != null) {
            this.chatMuteEnabled = optimization.getVariable("master_on", false);
            this.bannerViewCount = optimization.getVariable("view_count", 0);
        }
    }

    public boolean isChatMuteEnabled() {
        return this.chatMuteEnabled;
    }

    public int getChatBannerViewCount() {
        return this.bannerViewCount;
    }
}
