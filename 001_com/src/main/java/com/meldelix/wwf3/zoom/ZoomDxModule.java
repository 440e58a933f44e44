/*
 * Supplies Zoom wiring values to Dagger: one shared relay for ZoomMessage objects, plus the host
 * name and the port, both read from Words2Config each time they are requested.
 */
package com.meldelix.wwf3.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ZoomDxModule {
    public static final String ZOOM_RELAY = "zoom_relay";

    /**
     * Singleton scope gives every injection point the same relay, so the code that publishes and
     * the code that subscribes meet on one stream.
     */
    @Provides
    @Singleton
    @Named(ZOOM_RELAY)
    public PublishRelay<ZoomMessage> provideZoomRelay() {
        return PublishRelay.create();
    }

    @Provides
    @Named("zoom_host_name")
    public String provideZoomHostName() {
        return Words2Config.getZoomServerHostName();
    }

    @Provides
    @Named("zoom_port_number")
    public int provideZoomPortNumber() {
        return Words2Config.getZoomPortNumber();
    }
}
