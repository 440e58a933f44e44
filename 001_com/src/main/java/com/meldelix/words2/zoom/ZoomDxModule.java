/*
 * Supplies the Zoom connection settings and the message relay to the dependency graph. The host
 * name and port are read from Words2Config each time they are provided. The relay is bound under
 * @Singleton, so one scope shares one relay.
 */
package com.meldelix.words2.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.words2.config.domain.Words2Config;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ZoomDxModule {
    @Provides @Named("zoom_host_name")
    public String provideZoomHostName() {
        return Words2Config.getZoomServerHostName();
    }

    @Provides @Named("zoom_port_number")
    public int provideZoomPortNumber() {
        return Words2Config.getZoomPortNumber();
    }

    @Provides @Named("zoom_relay") @Singleton
    public PublishRelay<ZoomMessage> provideZoomRelay() {
        return PublishRelay.create();
    }
}
